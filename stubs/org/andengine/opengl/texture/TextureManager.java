package org.andengine.opengl.texture;

import java.util.HashSet;

/** Stand-in for AndEngine's TextureManager: keeps the set of loaded textures. */
public class TextureManager {
	private final HashSet<ITexture> mLoaded = new HashSet<ITexture>();

	public synchronized boolean loadTexture(ITexture pTexture) {
		return mLoaded.add(pTexture);
	}

	public synchronized boolean unloadTexture(ITexture pTexture) {
		return mLoaded.remove(pTexture);
	}
}
