/*
 * Shows the current score as stroked text that redraws from FrogModel every frame. The constructor
 * loads the font into its own texture atlas and attaches a single Text child at the origin.
 */
package com.telmebex.utils;

import android.graphics.Color;
import android.graphics.Typeface;

import com.telmebex.entity.FrogModel;
import com.telmebex.frog.ConstantService;
import com.telmebex.frog.MainActivity;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class ScoreView extends Entity {

	/**
	 * Glyph atlas for this view's font; each ScoreView allocates its own.
	 */
	private BitmapTextureAtlas bitmapfont = new BitmapTextureAtlas(
			MainActivity.getApp().getTextureManager(), 256, 256,
			ConstantService.options);
	private StrokeFont fontst;
	private Text text;

	public ScoreView() {
		fontst = FontFactory.createStroke(MainActivity.getApp().getFontManager(), bitmapfont, Typeface.createFromAsset(MainActivity.getApp().getAssets(), "fonts/UVNBanhMi.ttf"), 40f, true, Color.BLUE, 2f, Color.WHITE);
		fontst.load();
		// The trailing spaces make the initial string long enough to reserve room for the longer
		// score strings set later.
		text = new Text(0, 0, fontst,"SCORE: 0                ", MainActivity.getApp().getVertexBufferObjectManager());
	    attachChild(text);
	    setPosition(0, 0);
		
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// Rebuilt on every update, so the score needs no explicit refresh call; the text is
		// replaced before super updates the children.
		text.setText("SCORE: "+String.valueOf(FrogModel.getInstance().getScore()));
		super.onManagedUpdate(pSecondsElapsed);
	}
	
	public void effect(){
		
	}
}
