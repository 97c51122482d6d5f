/*
 * Builds a horizontally flying enemy that keeps the inherited score and speed. create picks a
 * random side and a random height within the configured range, builds the sprite on the shared
 * texture regions, and starts it across the screen.
 */
package com.telmebex.echdoibung;

import com.telmebex.frog.ConstantService;
import com.telmebex.frog.MainActivity;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.math.MathUtils;

public class BeeBattle extends EnemyHorizontal {

	public BeeBattle(float pX, float pY,
			ITiledTextureRegion ptile,
			VertexBufferObjectManager pVertexBufferObjectManager, TiledTextureRegion txt_catch) {
		super(pX, pY, ptile, pVertexBufferObjectManager, txt_catch);

	}

	public static BeeBattle create(ITiledTextureRegion ptile,TiledTextureRegion txt_catch) {
		// Stays null; it is passed only when txt_catch is null, so the catch region is null then
		// too.
		TiledTextureRegion region = null;
		// 1 means a left-to-right pass and 2 a right-to-left one; MathUtils.random is inclusive,
		// so the default branch never runs and mos is never returned null.
		int t = MathUtils.random(1, 2);
		int height = MathUtils.random(ConstantService.rangeMin, ConstantService.rangeMax);
		BeeBattle mos = null;
		switch (t) {
		case 1:
			mos = new BeeBattle(-ptile.getWidth(), height,
					ptile, MainActivity.getApp()
							.getVertexBufferObjectManager(),txt_catch!=null?txt_catch:region);
			mos.move(-mos.getWidth(), ConstantService.CAMERA_WIDTH);
			// Mirrored so the sprite faces along its left-to-right path.
			mos.setFlippedHorizontal(true);
			break;
		case 2:
			mos = new BeeBattle(-ptile.getWidth(), height,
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
