package com.telmebex.echdoibung;

import com.telmebex.entity.Frog;
import com.telmebex.entity.FrogModel;
import com.telmebex.frog.ConstantService;
import com.telmebex.frog.GamePlay;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.math.MathUtils;

/**
 * Enemy that drops down to DEPTH and climbs back to yEnd; if it reaches the frog it takes one
 * life.
 */
public class Spider extends EnemyVertical {
	public Spider(Frog frog, GamePlay game, int pos, float pX, float pY,
	        TiledTextureRegion ptile, VertexBufferObjectManager vbo) {
		super(frog, game, pos, pX, pY, ptile, vbo);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// While caught, the spider is pinned to the frog's mouth every frame. Whichever vertical
		// modifier is running is removed so it cannot drag the spider away.
		if (isCatched) {
			this.stopAnimation();
			this.setCurrentTileIndex(0);
			this.setPosition(frog.getMouthTopX(), frog.getMouthTopY());
			if (isUp == true) {
				this.unregisterEntityModifier(moveup);
				isUp = false;
			}
			else if (isDown == true) {
				this.unregisterEntityModifier(movedown);
				isDown = false;
			}
			// Bite back once the mouth reports its end, unless the frog is jumping.
			if (frog.getMouth().getMouthEnd() && frog.getState() != ConstantService.JUMPING) {
				attack();
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	@Override
	public void moveDown() {
		this.animate(new long[] { 100, 100 }, 0, 1, true);
		isDown = true;
		isUp = false;
		movedown = new MoveYModifier(SPEED, yStart, DEPTH) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				if (Spider.this.position == frog.getPosition()
				        && frog.getState() != ConstantService.JUMPING) {
					attack();
				}
				else {
					moveUp();
				}
			}
		};
		movedown.setAutoUnregisterWhenFinished(true);
		this.registerEntityModifier(movedown);
	}

	@Override
	public void moveUp() {
		isUp = true;
		isDown = false;
		this.animate(new long[] { 100, 100 }, 0, 1, true);
		// Starts from the current Y so a climb can begin mid-descent. Reaching yEnd sets isDeath.
		moveup = new MoveYModifier(SPEED, this.getY(), yEnd) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				isDeath = true;
			}

			@Override
			protected void onModifierStarted(IEntity pItem) {
				isCatched = false;
				super.onModifierStarted(pItem);
			}
		};
		moveup.setAutoUnregisterWhenFinished(true);
		this.registerEntityModifier(moveup);
	}

	@Override
	public void attack() {
	    // Frames 2 and 3 at 60 ms each, with loop count 3. Clearing isCatched at start stops
	    // onManagedUpdate from calling attack again. At the end one life is lost, SUB_ONE_HP plays
	    // at a random point in 250–450 by 200–280, and the spider climbs away.
	    this.animate(new long[] { 60, 60 }, new int[] { 2, 3 }, 3,
		        new IAnimationListener() {
			        @Override
			        public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
				        game.effectItem(MathUtils.random(250, 450),
				                MathUtils.random(200, 280), ConstantService.SUB_ONE_HP);
				        FrogModel.getInstance().decreamentLive();
				        moveUp();
				        frog.waiting();
			        }

			        @Override
			        public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex,
			                int pNewFrameIndex) {

			        }

			        @Override
			        public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,
			                int pRemainingLoopCount, int pInitialLoopCount) {

			        }

			        @Override
			        public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
				        isCatched = false;
				        frog.beHurt();
			        }
		        });
	}
}
