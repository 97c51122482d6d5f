package org.andengine.opengl.texture.region;

/** Stand-in for AndEngine's ITiledTextureRegion: an image cut into equal tiles. */
public interface ITiledTextureRegion extends ITextureRegion {
	int getTileCount();

	float getWidth(int pTileIndex);

	float getHeight(int pTileIndex);

	@Override
	ITiledTextureRegion deepCopy();
}
