/*
 * Builds the textures for a season-selection screen. The constructor creates one atlas per image
 * and cuts a region from each asset at the atlas origin, so the regions exist before anything is
 * uploaded. load() then uploads all five atlases and unload() releases them. The getters hand out
 * the regions, which can only be drawn between those two calls. The background atlas is sized to
 * the camera, and every other picture gets an atlas of its own instead of sharing one.
 */
package com.telmebex.texture;

import com.telmebex.frog.ConstantService;
import com.telmebex.frog.MainActivity;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class SelectSeasonTexture {
	private BitmapTextureAtlas map;
	private TextureRegion background;
	
	private BitmapTextureAtlas mapSpring;
	private TextureRegion spring; 
	
	private BitmapTextureAtlas mapSummer;
	private TextureRegion summer;
	
	private BitmapTextureAtlas mapUnl;
	private TextureRegion unavailable;
	
	private BitmapTextureAtlas bran;
	/**
	 * Holds two frames laid side by side in one strip; the tiled split is made in loadResource.
	 */
	private TiledTextureRegion branname;
	
	public SelectSeasonTexture()
	{
		loadResource();
	}
	private void loadResource()
	{
		map = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), ConstantService.CAMERA_WIDTH, ConstantService.CAMERA_HEIGHT, ConstantService.options);
		background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(map, MainActivity.getApp(), "gfx/season/bgss.png", 0, 0);
		
		// Each 216x216 atlas holds one image placed at (0,0), so the asset must fit within 216
		// pixels each way.
		mapSpring = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), 216, 216, ConstantService.options);
		spring = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mapSpring, MainActivity.getApp(), "gfx/season/ss2.png", 0, 0);
		
		mapSummer = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), 216, 216, ConstantService.options);
		summer =BitmapTextureAtlasTextureRegionFactory.createFromAsset(mapSummer, MainActivity.getApp(), "gfx/season/ss1.png", 0, 0);
		
		mapUnl = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), 216, 216, ConstantService.options);
		unavailable = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mapUnl, MainActivity.getApp(), "gfx/season/coming.png", 0, 0);
		
		bran = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), 676,271, ConstantService.options);
		// The image is split into 2 columns by 1 row; if it fills the 676x271 atlas, each tile is
		// 338 pixels wide and 271 high.
		branname = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bran, MainActivity.getApp(), "gfx/season/bran-name.png", 0,0,2,1);
		
		
		
	}
	
	public void load()
	{
		System.out.println("Select season load");
		// Must run before any region from the getters is drawn, and again after unload(), because
		// the regions keep pointing at these same atlases.
		map.load();
		mapSpring.load();
		mapSummer.load();
		mapUnl.load();
		bran.load();
	}
	public void unload()
	{
		System.out.println("select season unload");
		// Releases all five atlases; the region objects from the getters still exist but have no
		// texture behind them until load() runs again.
		map.unload();
		mapSpring.unload();
		mapSummer.unload();
		mapUnl.unload();
		bran.unload();
	}
	public TextureRegion getBackground() {
		return background;
	}
	public TextureRegion getSpring() {
		return spring;
	}
	public TextureRegion getSummer() {
		return summer;
	}
	public TextureRegion getUnavailable() {
		return unavailable;
	}
	public TiledTextureRegion getBran() {
		return branname;
	}
	
}
