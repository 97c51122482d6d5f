/*
 * Mosquito-type enemy scoring 50, the same as the base default, with SPEED raised to 17 for a
 * longer slide and slower frames. create() picks a random height from ConstantService's range and
 * a random travel direction, then starts the movement before returning the sprite.
 */
package com.telmebex.echdoibung;

import com.telmebex.frog.ConstantService;
import com.telmebex.frog.MainActivity;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.math.MathUtils;

public class Mostique extends EnemyHorizontal {

	public Mostique(float pX, float pY, ITiledTextureRegion ptile,
			VertexBufferObjectManager pVertexBufferObjectManager,
			TiledTextureRegion txt_catch) {
		super(pX, pY, ptile, pVertexBufferObjectManager, txt_catch);
		SCORE = 50;
		SPEED = 17;
	}

	public static Mostique create(ITiledTextureRegion tr,
			TiledTextureRegion txt_catch) {
		TiledTextureRegion img_catch = null;
		// 1 means entering from the left, mirrored, toward CAMERA_WIDTH. 2 means crossing right to
		// left to minus the sprite width.
		int t = MathUtils.random(1, 2);
		int height = MathUtils.random(ConstantService.rangeMin, ConstantService.rangeMax);
		Mostique mos = null;
		switch (t) {
		case 1:
			mos = new Mostique(-tr.getWidth(), height, tr,
					MainActivity.getApp().getVertexBufferObjectManager(),
					txt_catch != null ? txt_catch : img_catch);
			mos.move(-mos.getWidth(), ConstantService.CAMERA_WIDTH);
			mos.setFlippedHorizontal(true);
			break;
		case 2:
			mos = new Mostique(-tr.getWidth(), height, tr,
					MainActivity.getApp().getVertexBufferObjectManager(),
					txt_catch != null ? txt_catch : img_catch);
			mos.move(ConstantService.CAMERA_WIDTH, -mos.getWidth());
			break;
		}
		return mos;
	}
}
