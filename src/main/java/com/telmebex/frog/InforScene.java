/*
 * Information screen. The constructor loads a five-frame animated background and two stroke fonts,
 * then builds a scene with the looping background and a column of text lines. load and unload only
 * load or release the atlas and the fonts; the scene and its Text objects are kept. load must
 * therefore run again before the scene is shown after an unload.
 */
package com.telmebex.frog;

import android.graphics.Color;
import android.graphics.Typeface;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class InforScene {
	private TiledTextureRegion bg;
	private BitmapTextureAtlas map;
	private Scene scene;
	private AnimatedSprite as;
	private StrokeFont title;
	private StrokeFont content;
	private BitmapTextureAtlas maptitle;
	private BitmapTextureAtlas mapcontent;

	public InforScene() {
		loadGraphics();
		createScene();
	}

	private void loadGraphics() {
		// The 2000x225 atlas holds the background as five tiles in one row, and the AnimatedSprite
		// cycles through them.
		map = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), 1000 * 2, 225, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bg = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(map, MainActivity.getApp(), "gfx/infor/bghelp.png", 0, 0, 5, 1);
		mapcontent = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		maptitle = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Both fonts use the same typeface. The title is size 40, blue with a white stroke of
		// width 2; the content is size 30, white with a black stroke of width 1. Each font has its
		// own 256x256 atlas.
		title = FontFactory.createStroke(MainActivity.getApp().getFontManager(), maptitle, Typeface.createFromAsset(MainActivity.getApp().getAssets(),
				"fonts/UVNBanhMi.ttf"), 40, true, Color.BLUE, 2, Color.WHITE);
		content = FontFactory.createStroke(MainActivity.getApp().getFontManager(), mapcontent, Typeface.createFromAsset(MainActivity.getApp().getAssets(),
				"fonts/UVNBanhMi.ttf"), 30, true, Color.WHITE, 1, Color.BLACK);
		load();
	}

	public void load() {
		map.load();
		title.load();
		content.load();
	}
	public void unload(){
		map.unload();
		content.unload();
		title.unload();
	}

	private void createScene() {
		scene = new Scene();
		as = new AnimatedSprite(0, 0, bg, MainActivity.getApp().getVertexBufferObjectManager());
		// Each frame shows for 200 ms, so the five-frame loop repeats every second.
		as.animate(200);
		scene.attachChild(as);
		createText();
	}

	public Scene getScene() {
		// The constructor already builds the scene and this class never clears it, so this returns
		// the scene from the constructor.
		if(scene==null)createScene();
		return scene;
	}

	public void createText() {
		// The title sits at (250, 50). The content lines start at x 280 and step down 50 pixels
		// from y 100 to y 400, so the seven lines fit below the title within the 480-pixel camera
		// height.
		Text t_title = new Text(250, 50, title, "PH\u8115T H\u810cNH B\u5cc4\u6ff1 STUDIO EXAMPLE", MainActivity.getApp().getVertexBufferObjectManager());
		scene.attachChild(t_title);
		Text web = new Text(280, 100, content, "Web: http://studio.example", MainActivity.getApp().getVertexBufferObjectManager());
		Text support = new Text(280, 150, content, "Support: +00.0.0.000.0000", MainActivity.getApp().getVertexBufferObjectManager());
		Text email = new Text(280, 200, content, "Email: support@studio.example", MainActivity.getApp().getVertexBufferObjectManager());
		Text daodien = new Text(280, 250, content, "\u81bc\u5cb7\ue4f5 di\u5cc4\u536c: Tr\u5cb7\ue734 Vi\u5cc4\u5652 \u81bc\u5cc4\u30fd", MainActivity.getApp().getVertexBufferObjectManager());
		Text dev = new Text(280, 300, content, "Ph\u8c29t tri\u5cc4\u50f4: Ph\u5cb7\ue4f3 H\u5cc4\u6409g K\u5cc4\ufffd", MainActivity.getApp().getVertexBufferObjectManager());
		Text graphics = new Text(280, 350, content, "\u81bc\u5cc4\ufffd h\u5cc4\u5cda: L\u74e2\u5564ng S\u5564n T\u9709ng", MainActivity.getApp().getVertexBufferObjectManager());
		Text tester = new Text(280, 400, content, "Test: Le Minh Chau", MainActivity.getApp().getVertexBufferObjectManager());
		scene.attachChild(web);
		scene.attachChild(support);
		scene.attachChild(email);
		scene.attachChild(daodien);
		scene.attachChild(dev);
		scene.attachChild(graphics);
		scene.attachChild(tester);
	}
}
