package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

/**
 * Stand-in for AndEngine's Font: a typeface at a size; load() loads its atlas. Text is measured at
 * an average advance of 0.6 of the size a character (there are no glyph metrics without a renderer).
 */
public class Font {
	private final ITexture mTexture;
	private final float mSize;

	public Font(ITexture pTexture, Typeface pTypeface, float pSize, boolean pAntiAlias, int pColor) {
		mTexture = pTexture;
		mSize = pSize;
	}

	public void load() {
		mTexture.load();
	}

	public void unload() {
		mTexture.unload();
	}

	public float measureText(String pText) {
		return pText.length() * mSize * 0.6f;
	}

	public float getLineHeight() {
		return mSize;
	}
}
