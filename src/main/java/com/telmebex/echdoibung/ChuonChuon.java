/*
 * Builds a horizontally flying enemy worth 250 points with SPEED 40. create picks a random side
 * and height, shares the caller's sprite region but deep-copies the catch region, and starts the
 * crossing. Case 1 moves rightward with a flipped sprite, case 2 leftward.
 */
package com.telmebex.echdoibung;

import com.telmebex.frog.ConstantService;
import com.telmebex.frog.MainActivity;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.math.MathUtils;

public class ChuonChuon extends EnemyHorizontal {

	public ChuonChuon(float pX, float pY, ITiledTextureRegion ptile,
			VertexBufferObjectManager pVertexBufferObjectManager,TiledTextureRegion txt_catch) {
		super(pX, pY, ptile, pVertexBufferObjectManager,txt_catch);
		// Overrides the inherited values after the super constructor returns.
		SCORE= 250;
		SPEED= 40;
	}

	

	public static ChuonChuon create(ITiledTextureRegion ptile,TiledTextureRegion txt_catch) {
		TiledTextureRegion region = null;
		int t = MathUtils.random(1, 2);
		// A random height within rangeMin..rangeMax, inclusive.
		int height = MathUtils.random(ConstantService.rangeMin, ConstantService.rangeMax);
		ChuonChuon mos = null;
		switch (t) {
		case 1:
			mos = new ChuonChuon(-ptile.getWidth(), height, ptile,
					MainActivity.getApp().getVertexBufferObjectManager(),txt_catch!=null?txt_catch.deepCopy():region);
			mos.move(-mos.getWidth(), ConstantService.CAMERA_WIDTH);
			mos.setFlippedHorizontal(true);
			break;
		case 2:
			mos = new ChuonChuon(-ptile.getWidth(), height, ptile,
					MainActivity.getApp().getVertexBufferObjectManager(),txt_catch!=null?txt_catch.deepCopy():region);
			mos.move(ConstantService.CAMERA_WIDTH, -mos.getWidth());
			break;

		default:
			break;
		}

		return mos;
	}

}
