/*
 * Base class for enemies that cross the screen horizontally. move() starts a timed x slide
 * together with a looping vertical bob, and sets isDeath when the slide reaches xEnd so the owner
 * can remove the sprite. Subclasses override SPEED and SCORE in their constructors, before move()
 * is called. pause() stops the movement and later rebuilds it from the current x, and getCatched()
 * hands out the prepared catch-animation sprite.
 */
package com.telmebex.echdoibung;

import com.telmebex.frog.ConstantService;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.math.MathUtils;

public class EnemyHorizontal extends AnimatedSprite {
	/**
	 * SPEED scales the slide duration and is also the frame duration in ms passed to animate(), so
	 * a larger value means a slower enemy.
	 */
	protected int SPEED = 15;
	protected int SCORE = 50;

	protected float xEnd;
	protected float xStart;

	protected boolean isDeath = false;

	protected ParallelEntityModifier pmove;

	protected AnimatedSprite catched;

	public EnemyHorizontal(float pX, float pY, ITiledTextureRegion ptile,
			VertexBufferObjectManager pVertexBufferObjectManager,
			TiledTextureRegion txt_catch) {
		super(pX, pY, ptile, pVertexBufferObjectManager);
		if (txt_catch == null) {
			// The negative half-frame offset centres the catch sprite on the point where it is
			// attached. When no catch texture is given, the enemy's own tiles are used.
			catched = new AnimatedSprite(-ptile.getWidth(0) / 2,
					-ptile.getHeight(0) / 2, ptile, pVertexBufferObjectManager);
		} else {
			catched = new AnimatedSprite(-txt_catch.getWidth(0) / 2,
					-txt_catch.getHeight(0) / 2, txt_catch,
					pVertexBufferObjectManager);
		}
		setBlendFunction(ConstantService.SRC, ConstantService.DES);
		setBlendingEnabled(true);

	}

	public void move(float xStart, float xEnd) {
		this.xStart = xStart;
		this.xEnd = xEnd;

		// Duration is SPEED times the distance over 900, minus a random 0 to 5 s. Example: SPEED
		// 15 over 900 px gives 15 s, so the slide takes between 10 and 15 s.
		pmove = new ParallelEntityModifier(new MoveXModifier(SPEED
				* Math.abs(xEnd - xStart) / 900
				- MathUtils.random(0f, 5f), xStart, xEnd) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				isDeath = true;
				super.onModifierFinished(pItem);
			}
		},

		new LoopEntityModifier(
				new SequenceEntityModifier(new MoveYModifier(MathUtils
						.random(4f, 5f), getY(), getY() + MathUtils.random(20f, 50f)),
						new MoveYModifier(MathUtils.random(2f, 2.5f), getY()
								+ MathUtils.random(20f, 50f), getY()
								- MathUtils.random(20f, 50f)), new MoveYModifier(
								MathUtils.random(4f, 5f), getY()
										- MathUtils.random(20f, 50f), getY())))

		);

		registerEntityModifier(pmove);

		animate(SPEED);
	}

	public boolean isDeath() {
		return isDeath;
	}

	public void setDeath(boolean isDeath) {
		this.isDeath = isDeath;
	}

	public void removeModifier() {
		unregisterEntityModifier(pmove);
	}

	public AnimatedSprite getCatched(float x) {
		// The sprite is mirrored when the enemy lies to the left of x.
		if (getX() - x < 0) {
			catched.setFlippedHorizontal(true);
		}
		catched.animate(50L);

		return catched;
	}

	public void setVisibleCatched(boolean b) {
		catched.setVisible(b);
	}

	public int getScore() {
		return SCORE;
	}

	public void pause(boolean b) {
		if (b) {
			unregisterEntityModifier(pmove);
			stopAnimation();
		} else {
			animate(SPEED);
			// Resuming recomputes the duration from the remaining distance to xEnd and rebuilds
			// the bob around the current y.
			move(getX(), xEnd);
		}
	}
}
