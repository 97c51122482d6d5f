/*
 * Sprite that carries a level number and a lock flag, and starts locked. unlock flips the flag
 * rather than clearing it, so two calls leave the button locked again.
 */
package com.telmebex.frog;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Button extends Sprite {
	private int level;
	private boolean islock = true;

	public Button(int level, float pX, float pY, ITextureRegion pNormalTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pNormalTextureRegion, pVertexBufferObjectManager);
		this.level = level;
	}

	public void unlock() {
		islock = !islock;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public boolean isIslock() {
		return islock;
	}

	public void setIslock(boolean islock) {
		this.islock = islock;
	}
}
