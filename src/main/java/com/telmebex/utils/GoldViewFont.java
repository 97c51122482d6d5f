/*
 * Shows the player's coin count at the top-right of the camera, followed by a gold icon. The
 * constructor builds a stroked font in its own atlas, sizes the text with a blank placeholder, and
 * places the icon after it. Each frame, onManagedUpdate reads the coin total from the shared
 * FrogModel singleton and rewrites the text. It then moves the icon to the end of the text and
 * shifts the whole entity so its right edge stays on the camera's right edge.
 */
package com.telmebex.utils;

import android.graphics.Color;
import android.graphics.Typeface;

import com.telmebex.entity.FrogModel;
import com.telmebex.frog.ConstantService;
import com.telmebex.frog.MainActivity;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegion;

public class GoldViewFont extends Entity {
	
	private BitmapTextureAtlas bitmapfont = new BitmapTextureAtlas(
			MainActivity.getApp().getTextureManager(),
			256, 256, TextureOptions.BILINEAR);
	
	private StrokeFont fontst =FontFactory.createStroke(
			MainActivity.getApp().getFontManager(),
			bitmapfont, Typeface.createFromAsset(
					MainActivity.getApp().getAssets(),
					"fonts/UVNBanhMi.ttf"), 40, true, Color.WHITE, 2,
			Color.BLACK);
	
	private Text text;
	
	private Sprite gold_icon;
	public GoldViewFont(int sc,TextureRegion tgold) {
		fontst.load();
		// The fifteen spaces fix the Text's capacity, so it cannot later show a coin string longer
		// than 15 characters.
		text = new Text(0, 0, fontst,"               ", MainActivity.getApp()
				.getVertexBufferObjectManager());
		
		gold_icon = new Sprite(text.getWidth(), 10, tgold, MainActivity.getApp().getVertexBufferObjectManager());
		attachChild(gold_icon);
		attachChild(text);
		setPosition(ConstantService.CAMERA_WIDTH - (text.getWidth() + tgold.getWidth()), 0);
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		

			
			//set text
			text.setText(String.valueOf(FrogModel.getInstance().getCoin()));
			//set goldicon
			gold_icon.setPosition(text.getWidth(), 10);
			
			// Example: if CAMERA_WIDTH is 800, the text is 60 wide and the icon 40 wide, x becomes
			// 700, so the icon ends exactly at 800.
			setPosition(ConstantService.CAMERA_WIDTH - (text.getWidth() +gold_icon.getWidth()), 0);

			super.onManagedUpdate(pSecondsElapsed);

	}
	
}
