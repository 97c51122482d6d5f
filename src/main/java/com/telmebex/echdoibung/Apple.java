/*
 * A falling animated item: move slides it vertically from yStart to yEnd over a fixed time and
 * flags it dead when the slide ends. registerCatchedModifier instead drags it by an offset.
 * Callers poll isDeath to learn that the fall finished, and removeModifier cancels the fall, so
 * that flag then stays false.
 */
package com.telmebex.echdoibung;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveByModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Apple extends AnimatedSprite {
	MoveYModifier moveY;
	/**
	 * Used both as the fall duration in seconds and as the animation frame time in milliseconds.
	 */
	private int SPEED = 8;
	private boolean isDeath = false;

	public Apple(float pX, float pY,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	/**
	 * Stops the animation and shifts the item by (x, y) over sp seconds; any fall modifier stays
	 * registered alongside it.
	 */
	public void registerCatchedModifier(int x, int y, int sp) {
		this.stopAnimation();
		MoveByModifier move = new MoveByModifier(sp, x, y);
		move.setAutoUnregisterWhenFinished(true);
		this.registerEntityModifier(move);
	}

	public void move(float yStart, float yEnd) {
		moveY = new MoveYModifier(SPEED, yStart, yEnd) {

			@Override
			protected void onModifierFinished(IEntity pItem) {
				// Reached only when the fall runs to its end, not when removeModifier cancels it.
				isDeath = true;
				super.onModifierFinished(pItem);
			}

		};
		moveY.setAutoUnregisterWhenFinished(true);
		this.registerEntityModifier(moveY);
		animate(SPEED);
	}

	public boolean isDeath() {
		return isDeath;
	}

	public void setDeath(boolean isDeath) {
		this.isDeath = isDeath;
	}

	/**
	 * Acts on the modifier made by the latest move call.
	 */
	public void removeModifier() {
		unregisterEntityModifier(moveY);
	}

}
