package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/** Stand-in for AndEngine's TiledTextureRegion: its size is one tile's. */
public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
	private final int mTileColumns, mTileRows;

	public TiledTextureRegion(ITexture pTexture, String pAssetPath, float pX, float pY, float pWidth, float pHeight,
			int pTileColumns, int pTileRows) {
		super(pTexture, pAssetPath, pX, pY, pWidth, pHeight);
		mTileColumns = pTileColumns;
		mTileRows = pTileRows;
	}

	@Override
	public int getTileCount() {
		return mTileColumns * mTileRows;
	}

	@Override
	public float getWidth() {
		return mWidth / mTileColumns;
	}

	@Override
	public float getHeight() {
		return mHeight / mTileRows;
	}

	/**
	 * Ignores the index, while AndEngine looks up that tile's own region, whose size may differ.
	 */
	@Override
	public float getWidth(int pTileIndex) {
		return getWidth();
	}

	@Override
	public float getHeight(int pTileIndex) {
		return getHeight();
	}

	@Override
	public TiledTextureRegion deepCopy() {
		return new TiledTextureRegion(mTexture, mAssetPath, mX, mY, mWidth, mHeight, mTileColumns, mTileRows);
	}
}
