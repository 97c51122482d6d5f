/*
 * Builds a floating score popup: a sign sprite followed by one digit sprite per decimal digit, all
 * from the same tiled region. The constructor places it and starts a 0.5 s scale-and-fade, after
 * which the entity removes itself from its parent.
 */
package com.telmebex.utils;

import com.telmebex.frog.ConstantService;
import com.telmebex.frog.MainActivity;
import com.telmebex.texture.EffectTexture;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleAtModifier;
import org.andengine.entity.sprite.AnimatedSprite;

public class PointEffect extends Entity {
	public PointEffect(float x, float y, EffectTexture effect, int point) {
		AnimatedSprite ap;
		// tile 11 is the minus sign, tile 10 the plus sign
		if(String.valueOf(point).charAt(0)=='-')
		{
			ap = new AnimatedSprite(0, 0, effect
					.getNumbereffect(), MainActivity.getApp()
					.getVertexBufferObjectManager());
			ap.setCurrentTileIndex(11);
			attachChild(ap);
		}
		else
		{
			ap = new AnimatedSprite(0, 0, effect
					.getNumbereffect(), MainActivity.getApp()
					.getVertexBufferObjectManager());
			ap.setCurrentTileIndex(10);
			attachChild(ap);
		}
		String s = String.valueOf(Math.abs(point));
		for (int i = 0; i < s.length(); i++) {
			// Digits start 20 px after the sign at x=0 and are 20 px apart. For -30, the 3 sits at
			// x=20 and the 0 at x=40.
			AnimatedSprite digit = new AnimatedSprite((i*20)+20, 0, effect
					.getNumbereffect(), MainActivity.getApp()
					.getVertexBufferObjectManager());
			digit.setCurrentTileIndex(s.charAt(i)-'0');
			digit.setBlendFunction(ConstantService.SRC, ConstantService.DES);
			digit.setBlendingEnabled(true);
			this.attachChild(digit);
		}
		setPosition(x, y);
		
		ap.setBlendFunction(ConstantService.SRC, ConstantService.DES);
		ap.setBlendingEnabled(true);
		effect();

	}

	public void effect() {
		
		// The popup scales from 1 to 1.5 about the point (1.2, 1.3) while alpha falls from 1 to 0,
		// both over the same 0.5 s.
		ParallelEntityModifier parallel = new ParallelEntityModifier(
				new ScaleAtModifier(0.5f, 1, 1.5f, 1.2f, 1.3f),
				new AlphaModifier(0.5f, 1, 0) {

					protected void onModifierFinished(IEntity pItem) {
						// Removal is posted to the update thread instead of detaching inside the
						// modifier callback, so the entity leaves its parent outside the
						// modifier's own update step.
						MainActivity.getApp().getEngine()
								.runOnUpdateThread(new Runnable() {

									public void run() {
										detachSelf();
									}
								});

						super.onModifierFinished(pItem);
					}

				});
		parallel.setAutoUnregisterWhenFinished(true);

		this.registerEntityModifier(parallel);

	}

}
