/*
 * Drives an enemy that drops from yStart to DEPTH and climbs back to yEnd, stealing coins instead
 * of taking a life. moveDown registers a MoveYModifier, and when it ends, attack runs if the
 * spider's position equals the frog's and the frog is not JUMPING; otherwise moveUp runs. While
 * isCatched is set, onManagedUpdate pins the sprite to the frog's mouth, cancels whichever move is
 * running, and calls attack once the mouth reports its end. attack sets isThief, which switches
 * later climbs to a three-frame loop, and moveUp's finish sets isDeath.
 */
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

public class SpiderGold extends EnemyVertical {
	/**
	 * Set only by attack and never cleared in this class, so once the spider has stolen, every
	 * later climb plays frames 2 to 4.
	 */
	private boolean isThief=false;
	public SpiderGold(Frog frog, GamePlay game, int pos, float pX, float pY,
	        TiledTextureRegion ptile, VertexBufferObjectManager vbo) {
		super(frog, game, pos, pX, pY, ptile, vbo);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// The isUp and isDown flags tell which modifier to remove, and clearing them keeps the
		// removal from repeating on the next frame.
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
			if (frog.getMouth().getMouthEnd() && frog.getState() != ConstantService.JUMPING) {
				attack();
			}
		}

		super.onManagedUpdate(pSecondsElapsed);
	}

	@Override
	public void moveDown() {
		this.animate(new long[] { 80, 80 }, 0, 1, true);
		isDown = true;
		isUp = false;
		// Only a spider whose position matches the frog's attacks when the drop ends; any other
		// spider simply climbs away.
		movedown = new MoveYModifier(SPEED, yStart, DEPTH) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				if (SpiderGold.this.position == frog.getPosition()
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
		// The thief loop plays frames 2, 3 and 4 at 80 ms each; otherwise frames 0 and 1 loop.
		if (isThief) this.animate(new long[] { 80, 80, 80 }, 2, 4, true);
		else
			this.animate(new long[] { 80, 80 }, 0, 1, true);
		// Starting from getY rather than yStart lets a climb after an attack begin at the mouth;
		// onModifierStarted clears isCatched so onManagedUpdate stops pinning the sprite.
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
	    // Coins are taken as soon as attack runs, before the animation: GOLD_DECREAMENT once, or
	    // the whole balance if fewer than that remain, e.g. 15 left becomes 0.
	    isThief=true;
		game.effectItem(this.getX(), this.getY(), ConstantService.TWENTY_GOLD);
		if (FrogModel.getInstance().getCoin()>=ConstantService.GOLD_DECREAMENT)FrogModel.getInstance().decreamentGold(ConstantService.GOLD_DECREAMENT);
		else FrogModel.getInstance().setCoin(0);
		// Frames 2 to 4 play once at 60 ms each; the start listener hurts the frog, and the finish
		// sends the spider up and calls frog.waiting.
		this.animate(new long[] { 60, 60 }, new int[] { 2, 4 }, 1,
		        new IAnimationListener() {
			        @Override
			        public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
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
			            isCatched=false;
				        frog.beHurt();
			        }
		        });
	}
}
