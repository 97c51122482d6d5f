/*
 * Two-page help screen. Both images live in one 800x960 atlas stacked vertically, and they are
 * shown as side-by-side sprites that the player drags horizontally. Dragging either sprite moves
 * both by the same amount. On release, the touched sprite's handler decides whether to snap to
 * page one or page two with a half-second slide. getScene builds everything on first use, and
 * unload frees the texture and clears the scene so the next getScene reloads it.
 */
package com.telmebex.frog;

import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;

public class HelpScene {
	private BitmapTextureAtlas map;
	private TextureRegion help1;
	private TextureRegion help2;
	private Scene scene;
	private Sprite sp_help1;
	private Sprite sp_help2;

	public void loadResource() {
		map = new BitmapTextureAtlas(
				MainActivity.getApp().getTextureManager(),
				ConstantService.CAMERA_WIDTH, ConstantService.CAMERA_HEIGHT*2,
				TextureOptions.BILINEAR);
		help1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(map,
				MainActivity.getApp(), "gfx/help/help1.png", 0, 0);
		help2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(map,
				MainActivity.getApp(), "gfx/help/help2.png", 0, ConstantService.CAMERA_HEIGHT);

		MainActivity
				.getApp()
				.getTextureManager().loadTexture(map);

	}

	private void createScene() {
		// getScene calls this only while scene is null, so the texture is always reloaded before
		// the sprites use its regions.
		if(scene==null)loadResource();
		scene = new Scene();
		sp_help1 = new Sprite(0, 0, help1,
				MainActivity.getApp().getVertexBufferObjectManager()) {
			private float X;

			@Override
			public boolean onAreaTouched(TouchEvent pEvent, float pX, float pY) {
				switch (pEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					// Stores the touch x in the sprite's local coordinates. Each move event then
					// shifts both pages by the distance from this point.
					X = pX;
					break;
				case TouchEvent.ACTION_UP:
					// If page one was dragged right past its rest position, both pages snap back
					// to page one. Otherwise, if page two is partly on screen, any leftward drag
					// advances. For 800-wide pages, a 100-pixel left drag leaves page one at -100
					// and page two at 700, so the second branch slides to page two.
					if (sp_help1.getX() + sp_help1.getWidth() > ConstantService.CAMERA_WIDTH) {
						MoveXModifier move1 = new MoveXModifier(.5f,
								sp_help1.getX(), 0);
						move1.setAutoUnregisterWhenFinished(true);
						MoveXModifier move2 = new MoveXModifier(.5f,
								sp_help2.getX(), ConstantService.CAMERA_WIDTH);
						move2.setAutoUnregisterWhenFinished(true);
						sp_help1.registerEntityModifier(move1);
						sp_help2.registerEntityModifier(move2);
					} else if (sp_help2.getX() < ConstantService.CAMERA_WIDTH
							&& sp_help2.getX() + ConstantService.CAMERA_WIDTH > ConstantService.CAMERA_WIDTH) {
						MoveXModifier move1 = new MoveXModifier(.5f,
								sp_help1.getX(), -ConstantService.CAMERA_WIDTH);
						move1.setAutoUnregisterWhenFinished(true);
						MoveXModifier move2 = new MoveXModifier(.5f,
								sp_help2.getX(), 0);
						move2.setAutoUnregisterWhenFinished(true);
						sp_help1.registerEntityModifier(move1);
						sp_help2.registerEntityModifier(move2);
					}
					break;
				case TouchEvent.ACTION_MOVE:
					sp_help1.setPosition(sp_help1.getX() + (pX - X), 0);
					sp_help2.setPosition(sp_help2.getX() + (pX - X), 0);
					break;
				}
				return super.onAreaTouched(pEvent, pX, pY);
			}
		};
		
		sp_help2 = new Sprite(ConstantService.CAMERA_WIDTH, 0, help2,
				MainActivity.getApp().getVertexBufferObjectManager()) {
			private float X;

			@Override
			public boolean onAreaTouched(TouchEvent pEvent, float pX, float pY) {
				switch (pEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					X = pX;
					break;
				case TouchEvent.ACTION_UP:
					// Mirror of page one's rule: a leftward drag snaps back to page two, and a
					// rightward drag while page one is partly on screen returns to page one. A
					// 100-pixel right drag leaves page two at 100 and page one at -700, so page
					// one slides back in.
					if (sp_help2.getX() < 0) {
						MoveXModifier move1 = new MoveXModifier(.5f,
								sp_help1.getX(), -ConstantService.CAMERA_WIDTH);
						move1.setAutoUnregisterWhenFinished(true);
						MoveXModifier move2 = new MoveXModifier(.5f,
								sp_help2.getX(), 0);
						move2.setAutoUnregisterWhenFinished(true);
						sp_help1.registerEntityModifier(move1);
						sp_help2.registerEntityModifier(move2);
					} else if (sp_help1.getX() < 0
							&& sp_help2.getX() + ConstantService.CAMERA_WIDTH > ConstantService.CAMERA_WIDTH) {
						MoveXModifier move1 = new MoveXModifier(.5f,
								sp_help1.getX(), 0);
						move1.setAutoUnregisterWhenFinished(true);
						MoveXModifier move2 = new MoveXModifier(.5f,
								sp_help2.getX(), ConstantService.CAMERA_WIDTH);
						move2.setAutoUnregisterWhenFinished(true);
						sp_help1.registerEntityModifier(move1);
						sp_help2.registerEntityModifier(move2);
					}
					break;
				case TouchEvent.ACTION_MOVE:
					sp_help1.setPosition(sp_help1.getX() + (pX - X), 0);
					sp_help2.setPosition(sp_help2.getX() + (pX - X), 0);
					break;
				}
				return super.onAreaTouched(pEvent, pX, pY);
			}
		};
		scene.attachChild(sp_help1);
		scene.registerTouchArea(sp_help1);
		scene.attachChild(sp_help2);
		scene.registerTouchArea(sp_help2);
	}

	public Scene getScene() {
		if(scene==null)createScene();
		return scene;
	}
	/**
	 * Does nothing if the scene was never built. map is set to null only after its texture has
	 * been unloaded and its sources cleared.
	 */
	public void unload(){
		if(scene!=null){
			scene.detachChildren();
			MainActivity.getApp().getTextureManager().unloadTexture(map);
			map.clearTextureAtlasSources();
			scene = null;
			map=null;
		}		
	}
}
