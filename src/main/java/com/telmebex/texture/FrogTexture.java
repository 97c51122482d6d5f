/*
 * Builds the frog's textures. The constructor creates one atlas per image under gfx/frog and cuts
 * either a tiled animation strip or a single whole-image region from it. Getters hand those
 * regions to the code that builds frog sprites. load() and unload() move the atlases onto and off
 * the GPU through the texture manager, so the regions draw only between those two calls.
 */
package com.telmebex.texture;

import com.telmebex.frog.ConstantService;
import com.telmebex.frog.MainActivity;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class FrogTexture {	
	/**
	 * The tiled regions hold animation frames; the four TextureRegion fields below are single
	 * images without frames.
	 */
	private  TiledTextureRegion frogJump;
	private  TiledTextureRegion frogAttack;
	private  TiledTextureRegion frogEyes;
	private  TiledTextureRegion frogAttackbg;
	private  TextureRegion frogMouthAttack;
	private  TextureRegion mouthFirst;
	private  TextureRegion mouthMid;
	private  TextureRegion mouthLast;

	private  TiledTextureRegion frogCry;
	
	private  BitmapTextureAtlas mapAttack;
	private  BitmapTextureAtlas mapJump;
	private  BitmapTextureAtlas mapEyes;
	private  BitmapTextureAtlas mapAttackbg;
	private  BitmapTextureAtlas mapCry;
	
	private  BitmapTextureAtlas mMouthAttack;
	private  BitmapTextureAtlas mFirst;
	private  BitmapTextureAtlas mMid;
	private  BitmapTextureAtlas mlast;
	

	public FrogTexture(){
		loadResource();
	}
	
	/**
	 * Tiled entries split their image into equal columns; for example, a 900x80 attack image in 5
	 * columns gives 180x80 frames. createFromAsset entries take the whole image at 0,0 as one
	 * region, so their atlas must be at least the image's size.
	 */
	private  void loadResource()
	{
		mapJump  = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(),2013,256, ConstantService.options);
		frogJump = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mapJump, MainActivity.getApp(), 
				"gfx/frog/sprite-jump1.png",0,0, 7, 1);

		mapAttack  = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(),900,80, ConstantService.options);
		frogAttack = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mapAttack, MainActivity.getApp(), 
				"gfx/frog/sprite-attack.png",0,0, 5, 1);
		
		mapEyes  = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(),870,133, ConstantService.options);
		frogEyes = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mapEyes, MainActivity.getApp(), 
				"gfx/frog/sprite-eyes.png",0,0, 5, 1);
		
		mapAttackbg  = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(),900,180, ConstantService.options);
		frogAttackbg = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mapAttackbg, MainActivity.getApp(), 
				"gfx/frog/sprite-attackb.png",0,0, 5, 1);
		
		// Cry uses the same 900x180 size as the attack background, which gives five 180x180 frames
		// if the image fills the atlas.
		mapCry  = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(),900,180, ConstantService.options);
		frogCry = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mapCry, MainActivity.getApp(), 
				"gfx/frog/sprite-cry.png",0,0, 5, 1);
		
		mMouthAttack  = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(),19,19, ConstantService.options);
		frogMouthAttack = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMouthAttack, MainActivity.getApp(), 
				"gfx/frog/mouth_attack.png",0,0);
		
		// Three separate 30x80 atlases, each holding one image, are loaded and unloaded
		// individually below.
		mFirst  = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(),30,80, ConstantService.options);
		mouthFirst = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mFirst, MainActivity.getApp(), 
				"gfx/frog/mouth_first.png",0,0);

		mMid  = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(),30,80, ConstantService.options);
		mouthMid = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMid, MainActivity.getApp(), 
				"gfx/frog/mouth_mid.png",0,0); 

		mlast  = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(),30,80, ConstantService.options);
		mouthLast = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mlast, MainActivity.getApp(), 
				"gfx/frog/mouth_last.png",0,0); 
	}
	
	/**
	 * Must run before frog sprites are drawn; it queues all nine atlases created in loadResource
	 * for upload.
	 */
	public  void  load(){
		System.out.println("Frog load");
		mapAttack.load();
		mapAttackbg.load();
		mapCry.load();
		mapEyes.load();
		mapJump.load();
		
		mMouthAttack.load();
		mFirst.load();
		mMid.load();
		mlast.load();
		
	}
	
	/**
	 * Frees the same nine atlases; the region objects remain, and a later load() uploads them
	 * again.
	 */
	public void unload(){
		System.out.println("frog unload");
		mapAttack.unload();
		mapAttackbg.unload();
		mapCry.unload();
		mapEyes.unload();
		mapJump.unload();
		mMouthAttack.unload();
		mFirst.unload();
		mMid.unload();
		mlast.unload();

	}

	
	/**
	 * Each getter returns the stored region instance, which is shared by every sprite built from
	 * it.
	 */
	public TiledTextureRegion getFrogEyes (){
		return frogEyes;
	}
	
	public TiledTextureRegion getFrogJump(){
		return frogJump;
	}
	
	public TiledTextureRegion getFrogAttack(){
		return frogAttack;
	}
	
	public TiledTextureRegion getFrogCry(){
		return frogCry;
	}
	
	
	public TiledTextureRegion getFrogAttackbg(){
		return frogAttackbg;
	}
	
	public TextureRegion getMouthFirst(){
		return mouthFirst;
	}
	
	public TextureRegion getMouthMid(){
		return mouthMid;
	}
	
	public TextureRegion getMouthLast(){
		return mouthLast;
	}
	
	public TextureRegion getFrogMouthAttack(){
		return frogMouthAttack;
	}
	

}
