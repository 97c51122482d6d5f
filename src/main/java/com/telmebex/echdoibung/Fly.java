/*
 * Fly enemy worth 66 points with SPEED 20, the slowest slide and animation of these enemies.
 * create() spawns one at a random height in ConstantService's range, moving in a random direction.
 * Because move() runs after the constructor, the raised SPEED is used for its duration.
 */
package com.telmebex.echdoibung;

import com.telmebex.frog.ConstantService;
import com.telmebex.frog.MainActivity;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.math.MathUtils;

public class Fly extends EnemyHorizontal {

	public Fly(float pX, float pY, ITiledTextureRegion ptile,
			VertexBufferObjectManager pVertexBufferObjectManager,
			TiledTextureRegion txt_catch) {
		super(pX, pY, ptile, pVertexBufferObjectManager, txt_catch);
		SCORE = 66;
		SPEED = 20;
	}

	public static Fly create(ITiledTextureRegion tr, TiledTextureRegion txt_catch) {
		TiledTextureRegion img_catch = null;
		// With t = 1 the fly starts off-screen left at minus its width, is mirrored and heads to
		// CAMERA_WIDTH. With t = 2 it goes the other way, unmirrored. The slide sets x from its
		// start, whatever x the constructor received.
		int t = MathUtils.random(1, 2);
		int height = MathUtils.random(ConstantService.rangeMin, ConstantService.rangeMax);
		Fly mos = null;
		switch (t) {
		case 1:
			mos = new Fly(-tr.getWidth(), height, tr,
					MainActivity.getApp().getVertexBufferObjectManager(),
					txt_catch != null ? txt_catch : img_catch);
			mos.move(-mos.getWidth(), ConstantService.CAMERA_WIDTH);
			mos.setFlippedHorizontal(true);
			break;
		case 2:
			mos = new Fly(-tr.getWidth(), height, tr,
					MainActivity.getApp().getVertexBufferObjectManager(),
					txt_catch != null ? txt_catch : img_catch);
			mos.move(ConstantService.CAMERA_WIDTH, -mos.getWidth());
			break;
		}
		return mos;
	}

}
