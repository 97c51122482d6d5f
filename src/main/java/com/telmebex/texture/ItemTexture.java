/*
 * Holds the animated pickup items. Each item has its own atlas and a tiled region that splits one
 * horizontal strip image into frames. The constructor only builds the atlases and regions, so
 * load() must run before the regions are drawn. unload() frees the same seven atlases.
 */
package com.telmebex.texture;

import com.telmebex.frog.ConstantService;
import com.telmebex.frog.MainActivity;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class ItemTexture {
	/**
	 * Tiled regions whose frames are picked by index. Addcoin, health and speed have two frames;
	 * apple, clock, grape and peach have three.
	 */
	private TiledTextureRegion map_addcoin;
	private TiledTextureRegion map_apple;

	private TiledTextureRegion map_clock;
	private TiledTextureRegion map_grape;
	private TiledTextureRegion map_health;
	private TiledTextureRegion map_peach;
	private TiledTextureRegion map_speed; 
	
	/**
	 * One atlas per item, each as wide as its frame count times 67 pixels and 67 pixels high.
	 */
	private BitmapTextureAtlas iaddcoin;
	private BitmapTextureAtlas iapple;

	private BitmapTextureAtlas iclock;
	private BitmapTextureAtlas igrape;
	private BitmapTextureAtlas ihealth;
	private BitmapTextureAtlas ipeach; 
	private BitmapTextureAtlas ispeed;
	
	public ItemTexture(){
		loadResource();
	}
	
	
	private void loadResource() {
		// Two-frame atlases are 134x67. The 2, 1 arguments cut the image into 2 columns and 1 row,
		// so a 134-pixel-wide image gives frames 67 pixels wide.
		iaddcoin=new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(),134, 67 , ConstantService.options);
		map_addcoin=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(iaddcoin, MainActivity.getApp(), "gfx/item/map_addcoin.png", 0, 0, 2, 1);
		
		// Three-frame atlases are 201x67: 201 / 3 columns gives frames 67 pixels wide, matching
		// the 67-pixel height.
		iapple=new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), 201, 67, ConstantService.options);
		map_apple=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(iapple, MainActivity.getApp(), "gfx/item/map_apple.png", 0, 0, 3, 1);
		
		iclock=new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), 201, 67, ConstantService.options);
		map_clock=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(iclock, MainActivity.getApp(), "gfx/item/map_clock.png", 0, 0, 3, 1);
		
		igrape=new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), 201, 67, ConstantService.options);
		map_grape=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(igrape, MainActivity.getApp(), "gfx/item/map_grape.png", 0, 0, 3, 1);
		
		ihealth=new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(),134, 67 , ConstantService.options);
		map_health=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(ihealth, MainActivity.getApp(), "gfx/item/map_health.png", 0, 0, 2, 1);
		
		ipeach=new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), 201, 67, ConstantService.options);
		map_peach=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(ipeach, MainActivity.getApp(), "gfx/item/map_peach.png", 0, 0, 3, 1);
		
		ispeed=new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(),134, 67 , ConstantService.options);
		map_speed=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(ispeed, MainActivity.getApp(), "gfx/item/map_speed.png", 0, 0, 2, 1);
	}


	/**
	 * Each atlas loads itself through the texture manager passed to it in loadResource, so no
	 * separate manager call is needed here.
	 */
	public void load() {
		iaddcoin.load();
		iapple.load();
		iclock.load();
		igrape.load();
		ihealth.load();
		ipeach.load();
		ispeed.load();
	}


	public TiledTextureRegion getMap_addcoin() {
		return map_addcoin;
	}


	public TiledTextureRegion getMap_apple() {
		return map_apple;
	}


	public TiledTextureRegion getMap_clock() {
		return map_clock;
	}


	public TiledTextureRegion getMap_grape() {
		return map_grape;
	}


	public TiledTextureRegion getMap_health() {
		return map_health;
	}


	public TiledTextureRegion getMap_peach() {
		return map_peach;
	}


	public TiledTextureRegion getMap_speed() {
		return map_speed;
	}


	/**
	 * Unloading keeps the atlas and region objects in their fields, so a later load() can upload
	 * the same textures again.
	 */
	public void unload() {
		iaddcoin.unload();
		iapple.unload();
		iclock.unload();
		igrape.unload();
		ihealth.unload();
		ipeach.unload();
		ispeed.unload();
	}
	
}
