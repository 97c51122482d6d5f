package org.andengine.entity.sprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Stand-in for AndEngine's ButtonSprite: tile 0 normal, tile 1 pressed; it keeps the touches it gets. */
public class ButtonSprite extends TiledSprite {
	public ButtonSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	/**
	 * Unlike AndEngine's ButtonSprite, this stub has no click listener or disabled state.
	 */
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			setCurrentTileIndex(getTileCount() > 1 ? 1 : 0);
		} else if (!pSceneTouchEvent.isActionMove()) {
			setCurrentTileIndex(0);
		}
		return true;
	}
}
