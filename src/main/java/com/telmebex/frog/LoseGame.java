/*
 * Builds the screen shown after a lost level: a full-screen background image, a row of black
 * stars, and replay and exit buttons. The constructor loads one texture atlas per image, creates
 * the scene, then adds the stars and the buttons. Each button acts on touch release: it switches
 * the engine to a new scene and unloads these atlases. Replay starts a new Loading for the same
 * season and level, and exit opens SeasonSelected for the season.
 */
package com.telmebex.frog;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;

public class LoseGame  {

	/**
	 * Each atlas holds a single image at (0,0) and is sized for it, so four separate textures are
	 * loaded and unloaded together.
	 */
	private BitmapTextureAtlas map;
	private TextureRegion background;
	
	private BitmapTextureAtlas mapBlack;
	private TextureRegion star_black;
	private BitmapTextureAtlas mapreplay;
	private TextureRegion replay;
	private BitmapTextureAtlas mapexit;
	private TextureRegion exit;
	
	
	private Scene scene;
	private int level;
	private int season;

	public LoseGame(int level,int season){
		this.level=level;
		this.season=season;
		loadResource();
		createScene();
		this.calculate();
		this.createButtonLose();
	}
	
	public void loadResource(){
		// Camera-sized, so the background image can cover the whole screen.
		map = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), ConstantService.CAMERA_WIDTH, ConstantService.CAMERA_HEIGHT, ConstantService.options);
		background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(map, MainActivity.getApp(), "gfx/finish/man-hinh-thua.png", 0, 0);
		
		mapBlack = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), 61, 59, ConstantService.options);
		star_black = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mapBlack, MainActivity.getApp(), "gfx/finish/bt_star_black.png", 0, 0);
		
		mapreplay = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), 81, 70, ConstantService.options);
		replay = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mapreplay, MainActivity.getApp(), "gfx/finish/bt_replay.png", 0, 0);
		
		mapexit = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), 81, 70, ConstantService.options);
		exit = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mapexit, MainActivity.getApp(), "gfx/finish/bt_exit.png", 0, 0);
		
		
		
		// The regions are defined first; load() then hands each atlas to the texture manager so
		// the sprites can be drawn.
		map.load();
		mapBlack.load();
		mapexit.load();
		mapreplay.load();
	}
	
	/**
	 * Releases all four atlases; sprites built from them can't be drawn afterwards, so call this
	 * only once the engine is showing another scene.
	 */
	public void unload (){
		map.unload();
		mapBlack.unload();
		mapexit.unload();
		mapreplay.unload();
	}
	
	public void createScene() {
		scene = new Scene();
		// Set as the scene background rather than attached as a child, so it is drawn behind the
		// stars and buttons.
		Sprite bg = new Sprite(0, 0, background, MainActivity.getApp().getVertexBufferObjectManager());		
		scene.setBackground(new SpriteBackground(bg));	
		this.calculate();
	}
	
	public Scene getScene(){
		return scene;
	}

	private void calculate() {
		Sprite star1 = new Sprite(340, 40, star_black, MainActivity.getApp().getVertexBufferObjectManager());
		// Each star starts where the previous one ends: with a 61-px-wide image, the stars sit at
		// x = 340, 401 and 462.
		Sprite star2 = new Sprite(star1.getX() + star1.getWidth(), 40, star_black, MainActivity.getApp().getVertexBufferObjectManager());
		Sprite star3 = new Sprite(star2.getX() + star2.getWidth(), 40, star_black, MainActivity.getApp().getVertexBufferObjectManager());
		
		scene.attachChild(star1);
		scene.attachChild(star2);
		scene.attachChild(star3);
	}
	public void createButtonLose(){
		Sprite spr_replay = new Sprite(340,100, replay, MainActivity.getApp().getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Acts only on release, so one tap switches scenes once.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) 
				{
					// LOADING lets MainActivity pause and resume the loading animation.
					MainActivity.currentScreen=ConstantService.LOADING;
					unload();
					// Constructing Loading already starts its texture thread; getScene then
					// registers its animation timer.
					MainActivity.getApp().getEngine().setScene(new Loading(season,level).getScene(),1);
					unload();
				}
				// Returns the default result rather than true.
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,pTouchAreaLocalY);
			}
			
		};
		scene.attachChild(spr_replay);
		// Registering the touch area is what makes onAreaTouched get called; attaching the sprite
		// only makes it drawn.
		scene.registerTouchArea(spr_replay);
		// Placed 10 px to the right of replay: with an 81-px-wide image, that is x = 431.
		Sprite spr_exit = new Sprite(spr_replay.getX() + spr_replay.getWidth() + 10,100, exit, MainActivity.getApp().getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) 
				{ 
					// SEASON_SCREEN_SELECTED makes Back return to the season scene.
					MainActivity.currentScreen=ConstantService.SEASON_SCREEN_SELECTED;
					MainActivity.getApp().getEngine().setScene(new SeasonSelected(season).getScene(),1);
					unload();
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,pTouchAreaLocalY);
			}
		};
		scene.attachChild(spr_exit);
		scene.registerTouchArea(spr_exit);
	}

}
