/*
 * Gathers the season-detail screen graphics: two full-screen backgrounds, ten level-number images
 * packed side by side in one strip atlas, and single-image atlases for the lock, the two stars,
 * the button and the gold icon. The constructor creates every atlas and region, while load() and
 * unload() move all eight atlases on and off the GPU together. getList_number_level returns the
 * field itself, in which index i holds the image for number i+1.
 */
package com.telmebex.texture;

import com.telmebex.frog.ConstantService;
import com.telmebex.frog.MainActivity;

import java.util.ArrayList;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;

public class SeasonTexture {
	private TextureRegion background_spring;
	private TextureRegion background_summer;
	private TextureRegion star;
	private TextureRegion star_black;
	private TextureRegion lock;
	private TextureRegion txt_button;
	private TextureRegion goldIcon;
	private ArrayList<TextureRegion> list_number_level;
	private BitmapTextureAtlas map_spring;
	private BitmapTextureAtlas map_summer;
	private BitmapTextureAtlas map_level;
	private BitmapTextureAtlas tLock;
	private BitmapTextureAtlas tStar;
	private BitmapTextureAtlas tStarBlack;
	private BitmapTextureAtlas tButton;
	private BitmapTextureAtlas tGoldIcon;
	
	public SeasonTexture(){
		loadResource();
	}

	private void loadResource() {
		list_number_level = new ArrayList<TextureRegion>();
		// Both background atlases match the camera size, so each background image must fit within
		// CAMERA_WIDTH by CAMERA_HEIGHT.
		map_spring = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), ConstantService.CAMERA_WIDTH	, ConstantService.CAMERA_HEIGHT, ConstantService.options);
		map_summer = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), ConstantService.CAMERA_WIDTH	, ConstantService.CAMERA_HEIGHT, ConstantService.options);
		// A 512x64 strip for the ten digit images; the last one starts at x = 24 * 9 = 216.
		map_level = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), 512	, 64, ConstantService.options);
		background_spring = BitmapTextureAtlasTextureRegionFactory.createFromAsset(map_spring, MainActivity.getApp(), "gfx/seasondetails/background-lake.png", 0, 0);
		background_summer = BitmapTextureAtlasTextureRegionFactory.createFromAsset(map_summer, MainActivity.getApp(), "gfx/seasondetails/background-night.png", 0, 0);
		//bảng màu số level
		for (int i = 0; i <= 9; i++) {
			// Each image is placed 24 pixels to the right of the previous one, so each must be at
			// most 24 pixels wide to avoid overlap. The file name is "so_0" plus i+1, which gives
			// so_01 for i=0 and so_010 for i=9.
			list_number_level.add(BitmapTextureAtlasTextureRegionFactory.createFromAsset(map_level, MainActivity.getApp(), "gfx/seasondetails/so_0"+(i+1)+".png", 24*i, 0));
		}
		// The remaining images each get their own small atlas, with the image placed at its
		// origin.
		tLock = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), 52	, 63, ConstantService.options);
		lock = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tLock, MainActivity.getApp(), "gfx/seasondetails/lock.png", 0, 0);
		tStar = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), 39	, 36, ConstantService.options);
		star = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tStar, MainActivity.getApp(), "gfx/seasondetails/star_big.png", 0, 0);
		tStarBlack = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), 39	, 36, ConstantService.options);
		star_black = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tStarBlack, MainActivity.getApp(), "gfx/seasondetails/star_big_black.png", 0, 0);
		tButton = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), 80	, 80, ConstantService.options);
		txt_button = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tButton, MainActivity.getApp(), "gfx/seasondetails/button.png", 0, 0);
		tGoldIcon = new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), 64	, 64, ConstantService.options);
		goldIcon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tGoldIcon, MainActivity.getApp(), "gfx/seasondetails/gold_icon.png", 0, 0);
									
	}

	public TextureRegion getBackground_spring() {
		return background_spring;
	}

	public TextureRegion getBackground_summer() {
		return background_summer;
	}

	public TextureRegion getLock() {
		return lock;
	}

	public TextureRegion getStar() {
		return star;
	}

	public TextureRegion getStar_black() {
		return star_black;
	}

	public TextureRegion getTxt_button() {
		return txt_button;
	}

	public TextureRegion getGoldIcon() {
		return goldIcon;
	}

	public ArrayList<TextureRegion> getList_number_level() {
		return list_number_level;
	}


	/**
	 * Loads all eight atlases created in loadResource; unload() frees the same eight, so a new
	 * atlas has to be added to both methods.
	 */
	public void load() {
		System.out.println("Season load");
		map_spring.load();
		map_summer.load();
		map_level.load();
		tButton.load();
		tGoldIcon.load();
		tLock.load();
		tStar.load();
		tStarBlack.load();
	}
	
	public void unload() {
		System.out.println("season unload");
		map_spring.unload();
		map_summer.unload();
		map_level.unload();
		tButton.unload();
		tGoldIcon.unload();
		tLock.unload();
		tStar.unload();
		tStarBlack.unload();
	}
}
