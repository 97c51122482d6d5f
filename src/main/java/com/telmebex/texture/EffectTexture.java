/*
 * Holds the images for gameplay effects: four single images, each in its own atlas sized to the
 * image, and a strip of twelve number frames. The constructor only defines the atlases and the
 * regions read from assets. load and unload move all five atlases to and from the GPU together, so
 * the regions can be drawn only while the atlases are loaded. getTexture maps effect type
 * constants to the four single images.
 */
package com.telmebex.texture;

import com.telmebex.frog.ConstantService;
import com.telmebex.frog.MainActivity;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class EffectTexture {
	/**
	 * The strip is cut from a 240x28 atlas into 12 columns and 1 row, so each frame is 20x28.
	 */
	private TiledTextureRegion numbereffect;
	private TextureRegion effect_1hpa, effect_1hpb, effect_10g, effect_20g;
	private BitmapTextureAtlas m10g, m1hpa, m1hpb, m20g, map;
	
	public EffectTexture(){
		loadResource();
	}
	
	private void loadResource(){
		// Each atlas is made the same size as its PNG, and the image is placed at 0,0 so it fills
		// the atlas.
		m1hpa = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(),104, 38,ConstantService.options);
		effect_1hpa = BitmapTextureAtlasTextureRegionFactory.createFromAsset(m1hpa, MainActivity.getApp(), "gfx/effect/effect_1hpa.png", 0, 0);
		m1hpb = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(),98, 46,ConstantService.options);
		effect_1hpb = BitmapTextureAtlasTextureRegionFactory.createFromAsset(m1hpb, MainActivity.getApp(), "gfx/effect/effect_1hpb.png", 0, 0);
		m10g =  new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(),104, 43,ConstantService.options);
		effect_10g = BitmapTextureAtlasTextureRegionFactory.createFromAsset(m10g, MainActivity.getApp(), "gfx/effect/effect_+10g.png", 0, 0);
		
		m20g = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(),124, 43, ConstantService.options);
		effect_20g = BitmapTextureAtlasTextureRegionFactory.createFromAsset(m20g, MainActivity.getApp(),"gfx/effect/effect_-20g.png", 0, 0);

		map = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), 240, 28, ConstantService.options);
		numbereffect = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(map,MainActivity.getApp(), "gfx/effect/numbereffect.png", 0, 0, 12, 1);
	}
	
	/**
	 * All five atlases are loaded together, so any getter's region can be drawn after this call.
	 */
	public void load(){
		System.out.println("Effect load");
		m10g.load();
		m1hpa.load();
		m1hpb.load();
		m20g.load();
		map.load();
	}
	
	/**
	 * The regions stay defined after this call, but they show nothing until load is called again.
	 */
	public void unload(){
		System.out.println("Effect unload");
		m10g.unload();
		m1hpa.unload();
		m1hpb.unload();
		m20g.unload();
		map.unload();
	}

	public TiledTextureRegion getNumbereffect() {
		return numbereffect;
	}

	public TextureRegion getEffect_1hpa() {
		return effect_1hpa;
	}

	public TextureRegion getEffect_1hpb() {
		return effect_1hpb;
	}

	public TextureRegion getEffect_10g() {
		return effect_10g;
	}

	public TextureRegion getEffect_20g() {
		return effect_20g;
	}

	/**
	 * TEN_GOLD, TWENTY_GOLD, ADD_ONE_HP and SUB_ONE_HP map to the four single images, and any other
	 * type returns null. The number strip is reached only through its getter.
	 */
	public TextureRegion getTexture(int type){
		switch (type) {
		case ConstantService.TEN_GOLD:
			return effect_10g;
		case ConstantService.TWENTY_GOLD:
			return effect_20g;
		case ConstantService.ADD_ONE_HP:
			return effect_1hpa;
		case ConstantService.SUB_ONE_HP:
			return effect_1hpb;
		}
		return null;
	}
}
