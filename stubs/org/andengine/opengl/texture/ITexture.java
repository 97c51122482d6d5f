package org.andengine.opengl.texture;

/** Stand-in for AndEngine's ITexture: loading is bookkeeping, there is no GPU. */
public interface ITexture {
	void load();

	void unload();
}
