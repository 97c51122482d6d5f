/*
 * Builds a horizontally flying enemy worth 58 points. create randomly picks a direction and a
 * height within rangeMin..rangeMax. It gives the new sprite deep copies of both texture regions
 * and starts the move, flipping the sprite when it heads right.
 */
package com.telmebex.echdoibung;

import com.telmebex.frog.ConstantService;
import com.telmebex.frog.MainActivity;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.math.MathUtils;

public class BoCanhCung extends EnemyHorizontal {

	public BoCanhCung(float pX, float pY, ITiledTextureRegion ptile,
			VertexBufferObjectManager pVertexBufferObjectManager,TiledTextureRegion txt_catch) {
		super(pX, pY, ptile, pVertexBufferObjectManager,txt_catch);
		// Replaces the inherited score after the super constructor.
		SCORE = 58;
	}

	public static BoCanhCung create(
			ITiledTextureRegion ptile,TiledTextureRegion txt_catch) {
		TiledTextureRegion region = null;
		// Yields 1 or 2 only; the default branch cannot run.
		int t = MathUtils.random(1, 2);
		int height = MathUtils.random(ConstantService.rangeMin, ConstantService.rangeMax);
		BoCanhCung mos = null;
		switch (t) {
		case 1:
			mos = new BoCanhCung(-ptile.getWidth(), height, ptile.deepCopy(),
					MainActivity.getApp().getVertexBufferObjectManager(),txt_catch!=null?txt_catch.deepCopy():region);
			mos.move(-mos.getWidth(), ConstantService.CAMERA_WIDTH);
			mos.setFlippedHorizontal(true);
			break;
		case 2:
			mos = new BoCanhCung(-ptile.getWidth(), height, ptile.deepCopy(),
					MainActivity.getApp().getVertexBufferObjectManager(),txt_catch!=null?txt_catch.deepCopy():region);
			mos.move(ConstantService.CAMERA_WIDTH, -mos.getWidth());
			break;

		default:
			break;
		}

		return mos;
	}

}
