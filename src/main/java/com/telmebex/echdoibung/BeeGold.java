/*
 * Builds a horizontally flying enemy worth 120 points. create chooses a random direction and a
 * height between rangeMin and rangeMax, builds the sprite on the caller's regions without copying
 * them, and sets it moving across the camera width.
 */
package com.telmebex.echdoibung;

import com.telmebex.frog.ConstantService;
import com.telmebex.frog.MainActivity;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.math.MathUtils;

public class BeeGold extends EnemyHorizontal {

	public BeeGold(float pX, float pY,
			ITiledTextureRegion ptile,
			VertexBufferObjectManager pVertexBufferObjectManager, TiledTextureRegion txt_catch) {
		super(pX, pY, ptile, pVertexBufferObjectManager, txt_catch);
		// Set after the super constructor returns, so it replaces the inherited value.
		SCORE= 120;
	}

	public static BeeGold create(ITiledTextureRegion ptile,TiledTextureRegion txt_catch) {
		TiledTextureRegion region = null;
		// Only 1 or 2 can come back, so the default branch is unreachable.
		int t = MathUtils.random(1, 2);
		int height = MathUtils.random(ConstantService.rangeMin, ConstantService.rangeMax);
		BeeGold mos = null;
		switch (t) {
		case 1:
			mos = new BeeGold(-ptile.getWidth(), height,
					ptile, MainActivity.getApp()
							.getVertexBufferObjectManager(),txt_catch!=null?txt_catch:region);
			mos.move(-mos.getWidth(), ConstantService.CAMERA_WIDTH);
			// Case 1 travels rightward, so the sprite is mirrored to face that way.
			mos.setFlippedHorizontal(true);
			break;
		case 2:
			mos = new BeeGold(-ptile.getWidth(), height,
					ptile, MainActivity.getApp()
							.getVertexBufferObjectManager(),txt_catch!=null?txt_catch:region);
			mos.move(ConstantService.CAMERA_WIDTH, -mos.getWidth());
			break;

		default:
			break;
		}

		return mos;
	}

}
