/*
 * Builds a horizontally flying enemy worth 75 points at the inherited speed. create gives each
 * sprite deep copies of both texture regions and a random height within the configured range. It
 * starts the pass from a randomly chosen side, mirroring the sprite when it heads right.
 */
package com.telmebex.echdoibung;

import com.telmebex.frog.ConstantService;
import com.telmebex.frog.MainActivity;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.math.MathUtils;

public class Eage extends EnemyHorizontal {

	public Eage(float pX, float pY, ITiledTextureRegion ptile,
			VertexBufferObjectManager pVertexBufferObjectManager,TiledTextureRegion txt_catch) {
		super(pX, pY, ptile, pVertexBufferObjectManager,txt_catch);
		// Set after the super constructor, replacing the inherited score.
		SCORE = 75;
	}
	
	public static Eage create(ITiledTextureRegion ptile,TiledTextureRegion txt_catch) {
		TiledTextureRegion region = null; 
		// Returns 1 or 2 only, so the default branch never runs and mos is set.
		int t =MathUtils.random(1, 2);
		 int height = MathUtils.random(ConstantService.rangeMin, ConstantService.rangeMax);
		 Eage mos = null;
		 switch (t) {
		case 1:
			mos= new Eage(-ptile.getWidth(), height, ptile.deepCopy(), MainActivity.getApp()
					.getVertexBufferObjectManager(),txt_catch!=null?txt_catch.deepCopy():region);
			mos.move(-mos.getWidth(), ConstantService.CAMERA_WIDTH);
			mos.setFlippedHorizontal(true);
			break;
		case 2:
			mos= new Eage(-ptile.getWidth(), height, ptile.deepCopy(), MainActivity.getApp()
					.getVertexBufferObjectManager(),txt_catch!=null?txt_catch.deepCopy():region);
			mos.move(ConstantService.CAMERA_WIDTH, -mos.getWidth());
			break;

		default:
			break;
		}
		
		return mos;
	}

}
