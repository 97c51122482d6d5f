package org.andengine.entity.scene.background;

import org.andengine.entity.sprite.Sprite;
import org.andengine.util.color.Color;

/** Stand-in for AndEngine's SpriteBackground: a sprite drawn behind the scene. */
public class SpriteBackground extends Background {
	private final Sprite mSprite;

	public SpriteBackground(Sprite pSprite) {
		super(Color.BLACK);
		mSprite = pSprite;
	}

	public Sprite getSprite() {
		return mSprite;
	}
}
