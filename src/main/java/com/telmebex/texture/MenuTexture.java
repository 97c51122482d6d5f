/*
 * Supplies the main-menu graphics. The constructor puts each image in its own atlas: the
 * background atlas is sized to the camera, and small fixed-size atlases hold the buttons and
 * animations. load() and unload() upload or free all ten atlases together. The getters hand out
 * plain TextureRegions, or two-frame TiledTextureRegions for play, frog, spider and sound. getMap
 * also exposes the background atlas itself.
 */
package com.telmebex.texture;

import com.telmebex.frog.ConstantService;
import com.telmebex.frog.MainActivity;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class MenuTexture {
	private TextureRegion background;
	private TiledTextureRegion play;
	private TextureRegion help;
	private TextureRegion infor;
	private TextureRegion download;
	private TextureRegion exit;
	private TiledTextureRegion frog;
	private TiledTextureRegion spider;
	private TextureRegion share;
	private TiledTextureRegion sound;
	
	private BitmapTextureAtlas map;
	private BitmapTextureAtlas mplay;
	private BitmapTextureAtlas mhelp;
	private BitmapTextureAtlas minfor;
	private BitmapTextureAtlas mdownload;
	private BitmapTextureAtlas mexit;
	private BitmapTextureAtlas mfrog;
	private BitmapTextureAtlas mspider;
	private BitmapTextureAtlas mshare;
	private BitmapTextureAtlas msound;
	
	
	public MenuTexture(){
		loadResources();
	}
	private void loadResources() {
		// The background atlas is CAMERA_WIDTH by CAMERA_HEIGHT, so menu.png must not exceed the
		// camera size.
		map = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), ConstantService.CAMERA_WIDTH,ConstantService.CAMERA_HEIGHT, ConstantService.options);
		background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(map, MainActivity.getApp(), "gfx/menu/menu.png", 0, 0);

		mspider = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), 300,158, ConstantService.options);
		// The 2, 1 arguments cut the strip into two columns and one row; if the image spans the
		// 300-pixel atlas, each spider frame is 150 pixels wide.
		spider = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mspider, MainActivity.getApp(), "gfx/menu/spider.png",0, 0, 2, 1);

		mfrog = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), 676,271, ConstantService.options);
		frog = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mfrog, MainActivity.getApp(), "gfx/menu/bran-name.png", 0, 0, 2, 1);
	
		mplay = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), 380, 105, ConstantService.options);
		play = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mplay, MainActivity.getApp(),"gfx/menu/play.png", 0, 0, 2, 1);
		
		// The help, infor, download, exit and share icons each get a 57x57 atlas that holds a
		// single non-tiled region.
		mhelp = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), 57, 57, ConstantService.options);
		help = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mhelp, MainActivity.getApp(),"gfx/menu/help.png", 0, 0);
		
		minfor = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), 57, 57, ConstantService.options);
		infor = BitmapTextureAtlasTextureRegionFactory.createFromAsset(minfor ,MainActivity.getApp(),"gfx/menu/infor.png", 0, 0);

		mdownload = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), 57, 57, ConstantService.options);
		download = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mdownload, MainActivity.getApp(),"gfx/menu/download.png", 0, 0);
		
		mexit = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), 57, 57, ConstantService.options);
		exit = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mexit, MainActivity.getApp(),"gfx/menu/exit.png", 0, 0);
		// This atlas is built without ConstantService.options, so unlike the others it uses the
		// engine's default texture options.
		mshare = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), 57, 57);
		share = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mshare, MainActivity.getApp(),"gfx/menu/share.png", 0, 0);
		msound = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), 142,102, ConstantService.options);
		// The sound strip has two frames, 71 pixels each if the image spans the 142-pixel atlas,
		// and the caller chooses between them by tile index.
		sound = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(msound, MainActivity.getApp(),"gfx/menu/sound.png", 0, 0,2,1);
	}
	
	public BitmapTextureAtlas getMap() {
		return map;
	}
	/**
	 * Loads every atlas created in loadResources, and unload() walks the same ten, so a new atlas
	 * has to be added to both methods.
	 */
	public void load() {
		System.out.println("menu load");
		map.load();
		mshare.load();
		mdownload.load();
		mexit.load();
		mfrog.load();
		mhelp.load();
		minfor.load();
		mplay.load();
		msound.load();
		mspider.load();
	}
	public TiledTextureRegion getSound() {
		return sound;
	}
	public TextureRegion getShare() {
		return share;
	}
	public void unload() {
		System.out.println("menu unload");
		map.unload();
		mshare.unload();
		mdownload.unload();
		mexit.unload();
		mfrog.unload();
		mhelp.unload();
		minfor.unload();
		mplay.unload();
		msound.unload();
		mspider.unload();
	}
	public TextureRegion getBackground() {
		return background;
	}
	public TiledTextureRegion getPlay() {
		return play;
	}
	public TextureRegion getHelp() {
		return help;
	}
	public TextureRegion getInfor() {
		return infor;
	}
	public TextureRegion getDownload() {
		return download;
	}
	public TextureRegion getExit() {
		return exit;
	}
	public TiledTextureRegion getFrog() {
		return frog;
	}
	public  TiledTextureRegion getSpider() {
		return spider;
	}

	
}
