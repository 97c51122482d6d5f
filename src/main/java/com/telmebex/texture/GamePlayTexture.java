/*
 * Builds the in-game textures: the constructor creates four bitmap atlases, fills them with
 * regions from asset files and loads the font right away. The three image atlases reach the GPU
 * only when load() is called and leave it with unload(). Callers fetch regions through the
 * getters, and getBackground picks the scene backdrop from a season constant.
 */
package com.telmebex.texture;

import android.graphics.Color;

import com.telmebex.frog.ConstantService;
import com.telmebex.frog.MainActivity;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;

public class GamePlayTexture {
	
	private TextureRegion background_spring;
	private TextureRegion background_summer;
	private TextureRegion bgpause;
	private TextureRegion leaf;
	private Font font;
	private BitmapTextureAtlas map;
	private BitmapTextureAtlas map_summer;
	private BitmapTextureAtlas map_pause;
	private ITexture map_font;
	
	public GamePlayTexture(){
		// All atlases share ConstantService.options; this 512x256 atlas holds only the pause
		// panel.
		map_pause = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), 512	, 256, ConstantService.options);
		map = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), 1024	, 1024, ConstantService.options);
		map_summer = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), 1024	, 512, ConstantService.options);
		map_font = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), 256, 256, ConstantService.options);
		
		// The font is drawn into its own 256x256 atlas at size 40 with antialiasing. font.load()
		// sends it to the GPU at once, so the font can be used without calling load().
		font = FontFactory.createFromAsset(MainActivity.getApp().getFontManager(), map_font, MainActivity.getApp().getAssets(), "fonts/UVNBenXuan_B.ttf", 40, true, Color.rgb(143, 100, 58));
		font.load();
		background_spring = BitmapTextureAtlasTextureRegionFactory.createFromAsset(map, MainActivity.getApp(), "gfx/gameplay/lake.png", 0, 0);
		background_summer = BitmapTextureAtlasTextureRegionFactory.createFromAsset(map_summer, MainActivity.getApp(), "gfx/gameplay/night.png", 0, 0);
		// The leaf shares the 1024x1024 atlas with the lake image and sits at y=512, so the lake
		// image must fit in the top 512 rows or the two regions would overlap.
		leaf = BitmapTextureAtlasTextureRegionFactory.createFromAsset(map, MainActivity.getApp(),	"gfx/gameplay/leaf.png",
				0, 512);

		bgpause= BitmapTextureAtlasTextureRegionFactory.createFromAsset(map_pause,
						MainActivity.getApp(), "gfx/gameplay/bt_bg.png", 0, 0);

	}

	public void load() {
		System.out.println("Game load");
		// Only the three image atlases are loaded here; the font's texture was already loaded in
		// the constructor.
		MainActivity.getApp().getTextureManager().loadTexture(map_pause);
		MainActivity.getApp().getTextureManager().loadTexture(map);
		MainActivity.getApp().getTextureManager().loadTexture(map_summer);
	}

	public void unload() {
		System.out.println("game play unload");
		MainActivity.getApp().getTextureManager().unloadTexture(map);
		MainActivity.getApp().getTextureManager().unloadTexture(map_summer);
		MainActivity.getApp().getTextureManager().unloadTexture(map_pause);
	}

	/**
	 * SPRING gives the lake background and SUMMER the night one; any other value returns null.
	 */
	public TextureRegion getBackground(int season) {
		TextureRegion back=null;
		// These case labels compile only because ConstantService.SPRING and SUMMER are
		// compile-time constants.
		switch (season) {
		case ConstantService.SPRING:
			back=background_spring;
			break;
		case ConstantService.SUMMER:
			back=background_summer;
			break;
		}
		return back;
	}

	public TextureRegion getLeaf() {
		return leaf;
	}

	public Font getFont() {
		return font;
	}

	public TextureRegion getBgpause() {
		return bgpause;
	}
	
}
