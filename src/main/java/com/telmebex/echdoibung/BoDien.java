/*
 * Builds a horizontally flying enemy worth 75 points with SPEED raised to 25. create picks a
 * random side and a height between rangeMin and rangeMax, then starts the pass. It shares the
 * caller's regions rather than copying them.
 */
package com.telmebex.echdoibung;

import com.telmebex.frog.ConstantService;
import com.telmebex.frog.MainActivity;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.math.MathUtils;

public class BoDien extends EnemyHorizontal {

	public BoDien(float pX, float pY, ITiledTextureRegion ptile,
			VertexBufferObjectManager pVertexBufferObjectManager,TiledTextureRegion txt_catch) {
		super(pX, pY, ptile, pVertexBufferObjectManager,txt_catch);
		SCORE = 75;
		// Set in the constructor, so the value is in place before create calls move.
		SPEED = 25;
	}

	public static BoDien create(ITiledTextureRegion ptile,TiledTextureRegion txt_catch) {
		TiledTextureRegion region = null; 
		// 1 sends it rightward with a mirrored sprite and 2 leftward; no other value is returned.
		int t = MathUtils.random(1, 2);
		int height = MathUtils.random(ConstantService.rangeMin, ConstantService.rangeMax);
		BoDien mos = null;
		switch (t) {
		case 1:
			mos = new BoDien(-ptile.getWidth(), height, ptile,
					MainActivity.getApp().getVertexBufferObjectManager(),txt_catch!=null?txt_catch:region);
			mos.move(-mos.getWidth(), ConstantService.CAMERA_WIDTH);
			mos.setFlippedHorizontal(true);
			break;
		case 2:
			mos = new BoDien(-ptile.getWidth(), height, ptile,
					MainActivity.getApp().getVertexBufferObjectManager(),txt_catch!=null?txt_catch:region);
			mos.move(ConstantService.CAMERA_WIDTH, -mos.getWidth());
			break;

		default:
			break;
		}

		return mos;
	}

}
