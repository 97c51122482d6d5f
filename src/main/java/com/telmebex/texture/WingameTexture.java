/*
 * Holds the textures for a win screen: a camera-sized background, filled and black star images,
 * replay, next and exit buttons, and two animated frog strips. The constructor creates every atlas
 * and region at once, but nothing reaches the GPU until load() uploads all eight atlases. unload()
 * releases the same eight. Callers fetch regions through the getters and should only draw them
 * while the atlases are loaded. Each image has its own atlas, so every region starts at (0,0).
 */
package com.telmebex.texture;

import com.telmebex.frog.ConstantService;
import com.telmebex.frog.MainActivity;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class WingameTexture {
	private BitmapTextureAtlas map;
	private TextureRegion background;
	
	private BitmapTextureAtlas mapstar;
	/**
	 * The filled and black stars each get a 61x61 atlas of their own.
	 */
	private BitmapTextureAtlas mapblack;
	private TextureRegion star;
	private TextureRegion star_black;
	
	private BitmapTextureAtlas mapreplay;
	private TextureRegion replay;
	
	private BitmapTextureAtlas mapnext;
	private TextureRegion next;
	
	private BitmapTextureAtlas mapexit;
	private TextureRegion exit;
	
	private BitmapTextureAtlas frogEat;
	private TiledTextureRegion eat;
	
	private BitmapTextureAtlas froghappy;
	private TiledTextureRegion happy;
	
	public WingameTexture()
	{
		loadResource();
	}
	
	private void loadResource()
	{
		/*
		 * background
		 */
		map = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), ConstantService.CAMERA_WIDTH,ConstantService.CAMERA_HEIGHT, ConstantService.options);
		background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(map, MainActivity.getApp(), "gfx/finish/night1.png", 0,0);
		
		/*
		 * star button
		 */
		mapstar = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), 61, 61, ConstantService.options);
		star = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mapstar, MainActivity.getApp(), "gfx/finish/bt_star.png", 0, 0);
		
		mapblack = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), 61,61, ConstantService.options);
		star_black = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mapblack, MainActivity.getApp(), "gfx/finish/bt_star_black.png", 0, 0);
		
		/*
		 * replay button
		 */
		mapreplay = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), 100,75, ConstantService.options);
		replay = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mapreplay, MainActivity.getApp(), "gfx/finish/bt_replay_win.png", 0, 0);
		
		mapnext = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), 100,75, ConstantService.options);
		next = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mapnext, MainActivity.getApp(), "gfx/finish/bt_next_win.png", 0, 0);
		
		mapexit = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), 100,75, ConstantService.options);
		exit = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mapexit, MainActivity.getApp(), "gfx/finish/bt_exit_win.png", 0, 0);
		
		/*
		 * Frog eat
		 */
		frogEat = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), 540, 180);
		// Three frames in one row; if the image fills the 540x180 atlas, each frame is 180 by 180.
		eat = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(frogEat, MainActivity.getApp(), "gfx/finish/sprite-eat.png",0,0,3,1);
		
		/*
		 * frog happy
		 */
		
		froghappy =new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), 360, 180);
		// Two frames in one row; a 360x180 image yields two 180x180 frames, the same size as the
		// eat frames.
		happy = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(froghappy, MainActivity.getApp(), "gfx/finish/sprite-happy.png",0,0,2,1);
		
		
	}
	public TextureRegion getBackground() {
		return background;
	}
	
	public void load()
	{
		// All eight atlases must be loaded before any getter's region is drawn.
		map.load();
		frogEat.load();
		froghappy.load();
		mapblack.load();
		mapexit.load();
		mapnext.load();
		mapreplay.load();
		mapstar.load();
		
	}
	public void unload()
	{
		// Unloads exactly the atlases loaded above, so the load and unload calls stay paired.
		map.unload();
		frogEat.unload();
		froghappy.unload();
		mapblack.unload();
		mapexit.unload();
		mapnext.unload();
		mapreplay.unload();
		mapstar.unload();
	}
	public TextureRegion getStar() {
		return star;
	}
	public TextureRegion getStar_black() {
		return star_black;
	}
	public TextureRegion getReplay() {
		return replay;
	}
	public TextureRegion getNext() {
		return next;
	}
	public TextureRegion getExit() {
		return exit;
	}
	public TiledTextureRegion getEat() {
		return eat;
	}
	public TiledTextureRegion getHappy() {
		return happy;
	}
	
	
}
