/*
 * Builds the enemy sprite textures for the game. The constructor runs loadResource, which creates
 * one BitmapTextureAtlas per image under gfx/enemy and cuts an animation region from each image,
 * placed at the atlas origin. Callers read those regions through the getters to build sprites.
 * load() and unload() hand the atlases to, or take them from, the engine's texture manager. The
 * region objects exist from construction on, but their pixels reach the GPU only after load(), so
 * load() has to run before enemy sprites are drawn.
 */
package com.telmebex.texture;

import com.telmebex.frog.ConstantService;
import com.telmebex.frog.MainActivity;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class EnemyTexture {
	/**
	 * Animated regions for enemies in flight; each is cut into equal frames, by columns and rows,
	 * from one atlas image.
	 */
	private TiledTextureRegion ttr_mostique;
	private TiledTextureRegion ttr_fly;
	private TiledTextureRegion ttr_apple;
	private TiledTextureRegion ttr_butterfly;
	private TiledTextureRegion ttr_bee_battle;
	private TiledTextureRegion ttr_bee_gold;
	private TiledTextureRegion ttr_bocanhcung;
	private TiledTextureRegion ttr_ladybug;
	private TiledTextureRegion ttr_queen_bee;
	private TiledTextureRegion ttr_beetle;
	private TiledTextureRegion ttr_beetle_rock;
	private TiledTextureRegion ttr_spider;
	private TiledTextureRegion ttr_spider_gold;
	//Catched items
	
	private TiledTextureRegion ttr_mostique_catched;
	private TiledTextureRegion ttr_fly_catched;
	private TiledTextureRegion ttr_apple_catched;
	private TiledTextureRegion ttr_butterfly_catched;
	private TiledTextureRegion ttr_bee_battle_catched;
	private TiledTextureRegion ttr_bee_gold_catched;
	private TiledTextureRegion ttr_bocanhcung_catched;
	private TiledTextureRegion ttr_ladybug_catched;
	private TiledTextureRegion ttr_queen_bee_catched;
	
	
	/**
	 * One atlas per enemy image, created at the pixel size given in loadResource and holding a
	 * single image at (0,0), so each atlas must be at least as large as its image to hold it.
	 */
	private  BitmapTextureAtlas mMos;
	private  BitmapTextureAtlas mFly;
	private  BitmapTextureAtlas mApple;
	private  BitmapTextureAtlas mButterFly;
	private  BitmapTextureAtlas mBeeBattle;
	private  BitmapTextureAtlas mBeeGold;
	private  BitmapTextureAtlas mBoCanhCung;
	private  BitmapTextureAtlas mLadybug;
	private  BitmapTextureAtlas mQueenBee;
	private  BitmapTextureAtlas mBeetle;
	private  BitmapTextureAtlas mBeetleRock;
	private  BitmapTextureAtlas mSpider ;
	private  BitmapTextureAtlas mSpiderGold ;
	
	/**
	 * Atlases backing the caught regions, one image each; a caught region only shows real pixels
	 * while its atlas is loaded.
	 */
	private  BitmapTextureAtlas mMosCatched;
	private  BitmapTextureAtlas mFlyCatched;
	private  BitmapTextureAtlas mButterFlyCatched;
	private  BitmapTextureAtlas mBeeBattleCatched;
	private  BitmapTextureAtlas mBeeGoldCatched;
	private  BitmapTextureAtlas mBocanhCungCatched;
	private  BitmapTextureAtlas mLadyBugCatched;
	private  BitmapTextureAtlas mQueenBeeCatched;
	
	
	/**
	 * Each remaining pair keeps an atlas next to the region cut from it, and they go through the
	 * same create, load and unload path as the fields above.
	 */
	private  BitmapTextureAtlas mapBlackMos;
	private  TiledTextureRegion blackMos;
	
	private  BitmapTextureAtlas mapBoDien;
	private  TiledTextureRegion boDien;
	
	private  BitmapTextureAtlas mapChuonChuon;
	private  TiledTextureRegion chuonChuon;
	
	private  BitmapTextureAtlas mapOngRuoi;
	private  TiledTextureRegion ongRuoi;
	
	private  BitmapTextureAtlas mapRuoiXanh;
	private  TiledTextureRegion ruoiXanh;
	
	/**
	 * Builds the atlases and regions immediately, so MainActivity.getApp() must already return the
	 * running activity with its texture manager and assets; nothing is uploaded to the GPU until
	 * load() is called.
	 */
	public EnemyTexture() {
		loadResource();
	}

	/**
	 * Each step pairs a fixed-size atlas with createTiledFromAsset, which places the asset image
	 * at offset 0,0 and splits it into the given columns and rows; a frame is the image width
	 * divided by the columns and the height divided by the rows. For example, if mostique.png
	 * fills its 156x52 atlas, 3 columns by 1 row give three 52x52 frames. Changing an image's
	 * pixel size needs a matching atlas size here.
	 */
	private void loadResource()
	{
		mMos = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(),	156, 52, ConstantService.options);
		ttr_mostique = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMos, MainActivity.getApp(), "gfx/enemy/mostique.png",0,0, 3, 1);
		
		mFly = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(),	106, 40, ConstantService.options);
		ttr_fly = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mFly, MainActivity.getApp(), "gfx/enemy/fly.png",0,0, 3, 1);
		
		mApple = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(),	316, 71, ConstantService.options);
		ttr_apple = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mApple, MainActivity.getApp(), "gfx/enemy/apple.png",0,0, 4, 1);
		
		mButterFly = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(),	1008, 98, ConstantService.options);
		// Eight frames across: an image filling the 1008-pixel width gives 126-pixel-wide frames.
		ttr_butterfly = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mButterFly, MainActivity.getApp(), "gfx/enemy/butterfly.png",0,0, 8, 1);
		
		mBeeBattle = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(),	267, 62, ConstantService.options);
		ttr_bee_battle = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBeeBattle, MainActivity.getApp(), "gfx/enemy/bee_battle.png",0,0, 3, 1);
		
		mBeeGold = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(),	363, 127, ConstantService.options);
		ttr_bee_gold = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBeeGold, MainActivity.getApp(), "gfx/enemy/bee_gold.png",0,0, 3, 1);
		
		mBoCanhCung = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(),	234, 58, ConstantService.options);
		ttr_bocanhcung = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBoCanhCung, MainActivity.getApp(), "gfx/enemy/bocanhcung.png",0,0, 3, 1);
		
		mLadybug = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(),	285, 90, ConstantService.options);
		ttr_ladybug = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mLadybug, MainActivity.getApp(), "gfx/enemy/ladybug.png",0,0, 3, 1);
		
		mQueenBee = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(),	246, 119, ConstantService.options);
		ttr_queen_bee = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mQueenBee, MainActivity.getApp(), "gfx/enemy/queen_bee.png",0,0, 3, 1);
		
		mBeetle = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(),	600, 130, ConstantService.options);
		ttr_beetle = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBeetle, MainActivity.getApp(), "gfx/enemy/beetle.png",0,0, 3, 1);
		
		mBeetleRock = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(),	600, 284, ConstantService.options);
		// The only grid here with two rows: an image filling 600x284, split 3 by 2, gives six
		// frames of 200x142.
		ttr_beetle_rock = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBeetleRock, MainActivity.getApp(), "gfx/enemy/beetle_rock.png",0,0, 3, 2);
		
		mSpider = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(),	400, 105, ConstantService.options);
		ttr_spider = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mSpider, MainActivity.getApp(), "gfx/enemy/spider.png",0,0, 4, 1);
		
		// Caught variants are two-frame strips, so the atlas width holds two frames; for example,
		// 138 pixels wide gives 69-pixel frames.
		mMosCatched = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(),	138, 52, ConstantService.options);
		ttr_mostique_catched = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMosCatched, MainActivity.getApp(), "gfx/enemy/mostique_catched.png",0,0, 2, 1);
		
		mFlyCatched = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(),	200, 67, ConstantService.options);
		ttr_fly_catched = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mFlyCatched, MainActivity.getApp(), "gfx/enemy/fly_catched.png",0,0, 2, 1);
		
		mButterFlyCatched = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(),	236, 91, ConstantService.options);
		ttr_butterfly_catched = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mButterFlyCatched, MainActivity.getApp(), "gfx/enemy/butterfly_catched.png",0,0, 2, 1);
		
		mBeeGoldCatched = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(),	182, 104, ConstantService.options);
		ttr_bee_gold_catched = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBeeGoldCatched, MainActivity.getApp(), "gfx/enemy/bee_gold_catched.png",0,0, 2, 1);
		
		mBocanhCungCatched = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(),	150, 58, ConstantService.options);
		ttr_bocanhcung_catched = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBocanhCungCatched, MainActivity.getApp(), "gfx/enemy/bocanhcung_catched.png",0,0, 2, 1);
		
		mLadyBugCatched = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(),	174, 81, ConstantService.options);
		ttr_ladybug_catched = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mLadyBugCatched, MainActivity.getApp(), "gfx/enemy/ladybug_catched.png",0,0, 2, 1);
		
		// Although it is built after the caught group, this is a five-frame flight animation: an
		// image filling the 500-pixel width gives 100-pixel frames.
		mSpiderGold = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(),	500, 122, ConstantService.options);
		ttr_spider_gold = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mSpiderGold, MainActivity.getApp(), "gfx/enemy/spider_gold.png",0,0, 5, 1);
		
		// The last five images follow a different file naming style under gfx/enemy but are built
		// the same way, each in its own atlas.
		mapBlackMos = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(),	150, 50, ConstantService.options);
		blackMos = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mapBlackMos, MainActivity.getApp(), "gfx/enemy/Muoi.png",0,0, 3, 1);

		mapBoDien = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(),	405, 72, ConstantService.options);
		boDien = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mapBoDien, MainActivity.getApp(), "gfx/enemy/bo-dien.png",0,0, 5, 1);

		
		mapChuonChuon = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(),	420, 70, ConstantService.options);
		chuonChuon = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mapChuonChuon, MainActivity.getApp(), "gfx/enemy/Chuon.png",0,0, 4, 1);
		
		
		
		mapOngRuoi = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(),	220, 51, ConstantService.options);
		ongRuoi = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mapOngRuoi, MainActivity.getApp(), "gfx/enemy/Ong.png",0,0, 4, 1);
		
		
		mapRuoiXanh = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(),	250, 50, ConstantService.options);
		ruoiXanh = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mapRuoiXanh, MainActivity.getApp(), "gfx/enemy/Ruoi.png",0,0, 5, 1);

	}

	/**
	 * Each getter returns the stored region instance itself, so every sprite built from it draws
	 * from the same shared atlas and only shows its pixels once load() has run.
	 */
	public TiledTextureRegion getmostique()	{
		return ttr_mostique;
	}

	public TiledTextureRegion getfly()	{
		return ttr_fly;
	}
	
	public TiledTextureRegion getbeetle()	{
		return ttr_beetle;
	}
	
	public TiledTextureRegion getapple()	{
		return ttr_apple;
	}
	
	public TiledTextureRegion getbutterfly()	{
		return ttr_butterfly;
	}
	
	public TiledTextureRegion getbee_battle()	{
		return ttr_bee_battle;
	}
	
	public TiledTextureRegion getbee_gold()	{
		return ttr_bee_gold;
	}
	
	public TiledTextureRegion getbocanhcung()	{
		return ttr_bocanhcung;
	}
	
	public TiledTextureRegion getladybug()	{
		return ttr_ladybug;
	}
	
	public TiledTextureRegion getqueen_bee()	{
		return ttr_queen_bee;
	}
	
	public TiledTextureRegion getbeetle_rock()	{
		return ttr_beetle_rock;
	}
	
	public TiledTextureRegion getspider()	{
		return ttr_spider;
	}
	
	public TiledTextureRegion getspider_gold()	{
		return ttr_spider_gold;
	}
	
	public TiledTextureRegion getmostique_catched()	{
		return ttr_mostique_catched;
	}

	public TiledTextureRegion getfly_catched()	{
		return ttr_fly_catched;
	}
	
	public TiledTextureRegion getapple_catched()	{
		return ttr_apple_catched;
	}
	
	public TiledTextureRegion getbutterfly_catched()	{
		return ttr_butterfly_catched;
	}
	
	public TiledTextureRegion getbee_battle_catched()	{
		return ttr_bee_battle_catched;
	}
	
	public TiledTextureRegion getbee_gold_catched()	{
		return ttr_bee_gold_catched;
	}
	
	public TiledTextureRegion getbocanhcung_catched()	{
		return ttr_bocanhcung_catched;
	}
	
	public TiledTextureRegion getladybug_catched()	{
		return ttr_ladybug_catched;
	}
	
	public TiledTextureRegion getqueen_bee_catched()	{
		return ttr_queen_bee_catched;
	}
	
	public TiledTextureRegion getBoDien( ) {
		return boDien;
	}

	public TiledTextureRegion getChuonChuon( ) {
		return chuonChuon;
	}

	public TiledTextureRegion getBlackMos( ) {
		return blackMos;
	}

	public TiledTextureRegion getOngRuoi( ) {
		return ongRuoi;
	}

	public TiledTextureRegion getRuoiXanh( ) {
		return ruoiXanh;
	}
	
	/**
	 * Queues the atlases built in loadResource with the engine's texture manager for upload to the
	 * GPU; call it before a scene draws enemy sprites.
	 */
	public void load(){
		System.out.println("Enemy load");
		mApple.load();
		mBeeBattle.load();
		mBeeGold.load();
		mBeeGoldCatched.load();
		mBeetle.load();
		mBeetleRock.load();
		mBeeBattle.load();
		mBoCanhCung.load();
		mBocanhCungCatched.load();
		mMos.load();
		mMosCatched.load();
		mButterFly.load();
		mButterFlyCatched.load();
		mFly.load();
		mFlyCatched.load();
		mLadybug.load();
		mLadyBugCatched.load();
		mSpider.load();
		mSpiderGold.load();
		mQueenBee.load();

		// These five atlases are loaded after the older group; order does not matter, since each
		// atlas uploads on its own.
		mapBlackMos.load();
		mapBoDien.load();
		mapChuonChuon.load();
		mapOngRuoi.load();
		mapRuoiXanh.load();
	}
	
	/**
	 * Releases the GPU memory of the atlases loaded above; the region objects keep their
	 * coordinates, so load() can upload the same atlases again without rebuilding them.
	 */
	public void unload(){
		System.out.println("Enemy unload");
		mApple.unload();
		mBeeBattle.unload();
		mBeeGold.unload();
		mBeeGoldCatched.unload();
		mBeetle.unload();
		mBeetleRock.unload();
		mBeeBattle.unload();
		mBoCanhCung.unload();
		mBocanhCungCatched.unload();
		mMos.unload();
		mMosCatched.unload();
		mButterFly.unload();
		mButterFlyCatched.unload();
		mFly.unload();
		mFlyCatched.unload();
		mLadybug.unload();
		mLadyBugCatched.unload();
		mSpider.unload();
		mSpiderGold.unload();
		mQueenBee.unload();
		mapBlackMos.unload();
		mapBoDien.unload();
		mapChuonChuon.unload();
		mapOngRuoi.unload();
		mapRuoiXanh.unload();
	}
}
