/*
 * Prepares the shared HUD textures for score digits, timer digits, a level label, and gold and
 * heart icons. The constructor packs these images into three atlases at fixed pixel offsets.
 * load() and unload() then move all three atlases on and off the GPU together. The tiled digit
 * regions let callers pick a single frame by index.
 */
package com.telmebex.texture;

import com.telmebex.frog.ConstantService;
import com.telmebex.frog.MainActivity;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class UltilsTexture {
	private BitmapTextureAtlas map;
	private TiledTextureRegion numberScore;
	private TextureRegion txt_level;
	
	private BitmapTextureAtlas mapIcons;
	private TextureRegion txt_goldicon;
	private TextureRegion txt_heart;
	
	private BitmapTextureAtlas mapTime;
	private TiledTextureRegion numberTimer;
	
	
	
	public UltilsTexture() 
	{
		loadResource();
	}
	private void loadResource()
	{
		/*
		 * gold icon and heart
		 */
		mapIcons = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(),512,128, ConstantService.options);
		// Both icons sit at y=40, gold at x=0 and heart at x=40, so the gold image must be at most
		// 40 pixels wide to avoid overlapping the heart. The 128-high atlas leaves each icon 88
		// pixels of height.
		txt_goldicon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mapIcons, MainActivity.getApp(), "gfx/seasondetails/gold_icon.png",0,40);
		txt_heart =BitmapTextureAtlasTextureRegionFactory.createFromAsset(mapIcons, MainActivity.getApp(), "gfx/seasondetails/heart.png",40,40);
		
		/*
		 * number score 
		 */
		map = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), 512,64, ConstantService.options);
		// number.png is cut into 10 equal frames in one row. txt_level is placed at x=240 in the
		// same atlas, so the strip must be no wider than 240 pixels, which is at most 24 pixels
		// per frame.
		numberScore = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(map, MainActivity.getApp(), "gfx/seasondetails/number.png", 0,0,10,1);
		txt_level = BitmapTextureAtlasTextureRegionFactory.createFromAsset(map, MainActivity.getApp(), "gfx/seasondetails/level.png", 240, 0);
		
		/*
		 * number timer
		 */
		mapTime = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), 264,40, ConstantService.options);
		// Eleven frames in one row; if the strip fills the 264-wide atlas, each frame is 24 by 40
		// pixels.
		numberTimer = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mapTime, MainActivity.getApp(), "gfx/seasondetails/number_timer.png", 0,0,11,1);
	
	}
	public void load()
	{
		System.out.println("Ultils load");
		// All three atlases must be loaded before any region from this class is drawn, since the
		// regions are spread across all of them.
		map.load();
		mapTime.load();
		mapIcons.load();
	}
	
	/**
	 * Returns the ten-tile strip from number.png.
	 */
	public TiledTextureRegion getNumberScore() {
		return numberScore;
	}
	public TiledTextureRegion getNumberTimer() {
		return numberTimer;
	}
	public TextureRegion getTxt_goldicon() {
		return txt_goldicon;
	}
	public TextureRegion getTxt_level() {
		return txt_level;
	}
	public TextureRegion getTxt_heart() {
		return txt_heart;
	}
	
	public void unload()
	{
		System.out.println("ultils unload");
		map.unload();
		mapTime.unload();
		mapIcons.unload();
	}
	
	
	
	
}
