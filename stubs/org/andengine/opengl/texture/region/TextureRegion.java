package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/** Stand-in for AndEngine's TextureRegion. */
public class TextureRegion implements ITextureRegion {
	protected final ITexture mTexture;
	protected final String mAssetPath;
	protected final float mX, mY, mWidth, mHeight;

	/**
	 * Unlike AndEngine's, this constructor takes an asset path and computes no texture
	 * coordinates.
	 */
	public TextureRegion(ITexture pTexture, String pAssetPath, float pX, float pY, float pWidth, float pHeight) {
		mTexture = pTexture;
		mAssetPath = pAssetPath;
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override
	public float getWidth() {
		return mWidth;
	}

	@Override
	public float getHeight() {
		return mHeight;
	}

	@Override
	public String getAssetPath() {
		return mAssetPath;
	}

	@Override
	public TextureRegion deepCopy() {
		return new TextureRegion(mTexture, mAssetPath, mX, mY, mWidth, mHeight);
	}
}
