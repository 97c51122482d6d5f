/*
 * Builds a horizontally flying enemy worth 50 points. create picks a random side and height, then
 * gives each instance its own deep copies of the sprite and catch regions instead of sharing the
 * caller's. It then starts the crossing: case 1 goes left to right and is flipped, case 2 goes
 * right to left.
 */
package com.telmebex.echdoibung;

import com.telmebex.frog.ConstantService;
import com.telmebex.frog.MainActivity;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.math.MathUtils;

public class BlackMostique extends EnemyHorizontal {

	public BlackMostique(float pX, float pY,
			ITiledTextureRegion ptile,
			VertexBufferObjectManager pVertexBufferObjectManager,TiledTextureRegion txt_catch) {
		super(pX, pY, ptile, pVertexBufferObjectManager,txt_catch);
		// Overrides the inherited score once the super constructor has run.
		SCORE= 50;
	}
	public static BlackMostique create( 
			ITiledTextureRegion ptile,TiledTextureRegion txt_catch) {
		TiledTextureRegion region = null;
		// The result is inclusive of both ends, so only cases 1 and 2 occur and mos is never null.
		int t = MathUtils.random(1, 2);
		int height = MathUtils.random(ConstantService.rangeMin, ConstantService.rangeMax);
		BlackMostique mos = null;
		switch (t) {
		case 1:
			mos = new BlackMostique(-ptile.getWidth(), height,
					ptile.deepCopy(), MainActivity.getApp()
							.getVertexBufferObjectManager(),txt_catch!=null?txt_catch.deepCopy():region);
			mos.move(-mos.getWidth(), ConstantService.CAMERA_WIDTH);
			mos.setFlippedHorizontal(true);
			break;
		case 2:
			mos = new BlackMostique(-ptile.getWidth(), height,
					ptile.deepCopy(), MainActivity.getApp()
							.getVertexBufferObjectManager(),txt_catch!=null?txt_catch.deepCopy():region);
			mos.move(ConstantService.CAMERA_WIDTH, -mos.getWidth());
			break;

		default:
			break;
		}

		return mos;
	}

}
