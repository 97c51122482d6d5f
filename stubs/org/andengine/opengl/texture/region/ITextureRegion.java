package org.andengine.opengl.texture.region;

/** Stand-in for AndEngine's ITextureRegion: a named image's place and size. */
public interface ITextureRegion {
	float getWidth();

	float getHeight();

	/** The asset the image comes from (what the stand-in renderer shows). */
	String getAssetPath();

	ITextureRegion deepCopy();
}
