/*
 * Prepares five loading-screen images, each a JPEG placed at the origin of its own 1024x512 atlas.
 * The constructor creates the atlases and regions without uploading them. load() and unload() move
 * all five atlases on and off the GPU together, and getLoad1 to getLoad5 return the region for
 * each image.
 */
package com.telmebex.texture;

import com.telmebex.frog.ConstantService;
import com.telmebex.frog.MainActivity;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;

public class LoadingTexture {
	private TextureRegion load1,load2,load3,load4,load5;
	/**
	 * map1 to map5 pair one-to-one with load1 to load5.
	 */
	private BitmapTextureAtlas map1,map2,map3,map4,map5;
	public LoadingTexture(){
		loadResource();
	}

	private void loadResource() {
		// Each image sits alone in its atlas, so each JPEG must fit within 1024x512.
		map1=new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), 1024,512, ConstantService.options);
		map2=new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), 1024,512, ConstantService.options);
		map3=new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), 1024,512, ConstantService.options);
		map4=new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), 1024,512, ConstantService.options);
		map5=new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), 1024,512, ConstantService.options);
		load1=BitmapTextureAtlasTextureRegionFactory.createFromAsset(map1, MainActivity.getApp(), "gfx/loading/01.jpg", 0,0);
		load2=BitmapTextureAtlasTextureRegionFactory.createFromAsset(map2, MainActivity.getApp(), "gfx/loading/02.jpg", 0,0);
		load3=BitmapTextureAtlasTextureRegionFactory.createFromAsset(map3, MainActivity.getApp(), "gfx/loading/03.jpg", 0,0);
		load4=BitmapTextureAtlasTextureRegionFactory.createFromAsset(map4, MainActivity.getApp(), "gfx/loading/04.jpg", 0,0);
		load5=BitmapTextureAtlasTextureRegionFactory.createFromAsset(map5, MainActivity.getApp(), "gfx/loading/05.jpg", 0,0);
	}

	/**
	 * All five atlases are loaded at once, whichever image the screen shows; unload() frees the
	 * same five.
	 */
	public void load() {
		map1.load();
		map2.load();
		map3.load();
		map4.load();
		map5.load();
	}

	public void unload() {
		map1.unload();
		map2.unload();
		map3.unload();
		map4.unload();
		map5.unload();
	}

	public TextureRegion getLoad1() {
		return load1;
	}

	public TextureRegion getLoad2() {
		return load2;
	}

	public TextureRegion getLoad3() {
		return load3;
	}

	public TextureRegion getLoad4() {
		return load4;
	}

	public TextureRegion getLoad5() {
		return load5;
	}
	
}
