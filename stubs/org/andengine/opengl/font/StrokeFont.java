package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

/** Stand-in for AndEngine's StrokeFont: a font drawn with an outline. */
public class StrokeFont extends Font {
	private final float mStrokeWidth;

	public StrokeFont(ITexture pTexture, Typeface pTypeface, float pSize, boolean pAntiAlias, int pColor,
			float pStrokeWidth, int pStrokeColor) {
		super(pTexture, pTypeface, pSize, pAntiAlias, pColor);
		mStrokeWidth = pStrokeWidth;
	}

	@Override
	public float measureText(String pText) {
		return super.measureText(pText) + 2 * mStrokeWidth;
	}
}
