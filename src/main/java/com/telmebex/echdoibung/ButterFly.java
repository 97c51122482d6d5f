/*
 * Builds a horizontally flying enemy worth 150 points with SPEED set to 30. create chooses a
 * random direction and height and reuses the caller's texture regions. It starts the move,
 * mirroring the sprite on the left-to-right pass.
 */
package com.telmebex.echdoibung;

import com.telmebex.frog.ConstantService;
import com.telmebex.frog.MainActivity;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.math.MathUtils;

public class ButterFly extends EnemyHorizontal {

	public ButterFly(float pX, float pY,
			ITiledTextureRegion ptile,
			VertexBufferObjectManager pVertexBufferObjectManager, TiledTextureRegion txt_catch) {
		super(pX, pY, ptile, pVertexBufferObjectManager,txt_catch);
		// Both values are assigned after the super constructor and before create starts the move.
		SPEED= 30;
        SCORE=150;
	}
	public static ButterFly create( ITiledTextureRegion ptile,TiledTextureRegion txt_catch) {
		TiledTextureRegion region = null;
		// An inclusive range of 1..2, so one of the two cases always runs.
		int t = MathUtils.random(1, 2);
		int height = MathUtils.random(ConstantService.rangeMin, ConstantService.rangeMax);
		ButterFly mos = null;
		switch (t) {
		case 1:
			mos = new ButterFly(-ptile.getWidth(), height,
					ptile, MainActivity.getApp()
							.getVertexBufferObjectManager(),txt_catch!=null?txt_catch:region);
			mos.move(-mos.getWidth(), ConstantService.CAMERA_WIDTH);
			mos.setFlippedHorizontal(true);
			break;
		case 2:
			mos = new ButterFly(-ptile.getWidth(), height,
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
