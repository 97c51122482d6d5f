/*
 * Builds a win screen from one texture atlas that holds the background, banner text and cup
 * images. The constructor loads that atlas before building the scene because the sprites need its
 * regions. The banner is centred horizontally near the top. The cup is centred with a 50-pixel
 * downward offset and animates in from invisible.
 */
package com.telmebex.frog;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;

public class Congratulation {
	private Scene scene;
	private BitmapTextureAtlas map;
	private TextureRegion background;
	private TextureRegion textwin;
	private TextureRegion cup;
	private AlphaModifier alpha;
	private ParallelEntityModifier parallel;
	private ScaleModifier scale;
	private Sprite spr_cup;
	private ScaleModifier zoomfit;

	public Congratulation() {
		loadResource();
		createScene();
	}

	public void loadResource() {
		// The regions sit side by side in the 2048x512 atlas at x 0, 800 and 1266, so each image
		// must fit its slot without overlapping the next one.
		map = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), 2048, 512);
		background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(map, MainActivity.getApp(), "gfx/congratulate/win_bgr.png", 0, 0);
		textwin = BitmapTextureAtlasTextureRegionFactory.createFromAsset(map, MainActivity.getApp(), "gfx/congratulate/win_text.png", 1266, 0);
		cup = BitmapTextureAtlasTextureRegionFactory.createFromAsset(map, MainActivity.getApp(), "gfx/congratulate/win_cup.png", 800, 0);
		MainActivity.getApp().getTextureManager().loadTexture(map);

	}

	public void createScene() {
		scene = new Scene();
		Sprite bg = new Sprite(0, 0, background, MainActivity.getApp().getVertexBufferObjectManager());
		scene.setBackground(new SpriteBackground(bg));
		Sprite text = new Sprite((ConstantService.CAMERA_WIDTH - textwin.getWidth()) / 2, 10, textwin, MainActivity.getApp().getVertexBufferObjectManager());
		scene.attachChild(text);
		createModifier();
	}

	public void createModifier() {

		// Runs at the end of createScene, which must already have created scene, because the cup
		// is attached to it here.
		spr_cup = new Sprite((ConstantService.CAMERA_WIDTH - cup.getWidth()) / 2, (ConstantService.CAMERA_HEIGHT - cup.getHeight()) / 2 + 50, cup, MainActivity.getApp()
				.getVertexBufferObjectManager());
		scene.attachChild(spr_cup);
		zoomfit = new ScaleModifier(.3f, 1.2f, 1.0f);
		zoomfit.setAutoUnregisterWhenFinished(true);
		scale = new ScaleModifier(5, 0.0f, 1.2f) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
			}
		};
		alpha = new AlphaModifier(5, 0.0f, 1.0f);
		parallel = new ParallelEntityModifier(scale, alpha);
		parallel.setAutoUnregisterWhenFinished(true);
		// Over five seconds the cup scales from 0 to 1.2 while its alpha fades in from 0 to 1. It
		// then shrinks to 1.0 in 0.3 seconds, which gives a slight overshoot before it settles.
		SequenceEntityModifier seq = new SequenceEntityModifier(parallel, zoomfit);
		seq.setAutoUnregisterWhenFinished(true);
		spr_cup.registerEntityModifier(seq);
	}

	public Scene getScene() {
		return scene;
	}

}
