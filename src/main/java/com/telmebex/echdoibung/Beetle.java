/*
 * An enemy that hurts the frog instead of being eaten. After setCatched(true), each update pins it
 * to the frog's mouth and halts its path. When the mouth reports its end, attack swaps in the
 * catch sprite and plays a one-shot hit animation. When that animation finishes, the player loses
 * a life and the beetle resumes its path.
 */
package com.telmebex.echdoibung;

import com.telmebex.entity.Frog;
import com.telmebex.entity.FrogModel;
import com.telmebex.frog.AudioManager;
import com.telmebex.frog.ConstantService;
import com.telmebex.frog.GamePlay;
import com.telmebex.frog.MainActivity;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.math.MathUtils;

public class Beetle extends EnemyHorizontal {
	private boolean isCatched = false;
	private Frog frog;
	private GamePlay game;
	private AudioManager audio;

	public Beetle(Frog frog, GamePlay game, float pX, float pY,
			ITiledTextureRegion ptile,
			VertexBufferObjectManager pVertexBufferObjectManager, TiledTextureRegion txt_catch) {
		super(pX, pY, ptile, pVertexBufferObjectManager, txt_catch);
		this.frog = frog;
		this.game = game;
		audio = AudioManager.getInstance();
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// While caught, the beetle and its catch sprite follow the mouth every frame, and its path
		// modifier is dropped.
		if (isCatched) {
			stopAnimation();
			setCurrentTileIndex(0);
			unregisterEntityModifier(pmove);
			setPosition(frog.getMouthTopX(), frog.getMouthTopY());
			catched.setPosition(frog.getMouthTopX(), frog.getMouthTopY());
			if (frog.getMouth().getMouthEnd()) {
				attack();
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	public void attack() {
		frog.setState(ConstantService.BE_HURT);
		// The catch sprite is mirrored when the beetle lies left of the frog's current leaf.
		if (isLeft())
			catched.setFlippedHorizontal(true);
		else
			catched.setFlippedHorizontal(false);
		// The beetle is hidden and the catch sprite shown in its place for the hit animation.
		this.setVisible(false);
		catched.setVisible(true);
		if (!catched.hasParent())
			game.getScene().attachChild(catched);
		// Cleared before the animation so onManagedUpdate stops pinning and attack runs once per
		// catch.
		isCatched = false;
		frog.beHurt();

		// Frames last 100 ms and the animation plays once without looping.
		catched.animate(100, false, new AnimatedSprite.IAnimationListener() {

			@Override
			public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
					int pInitialLoopCount) {
				audio.playBoxing();

			}

			@Override
			public void onAnimationFrameChanged(
					AnimatedSprite pAnimatedSprite, int pOldFrameIndex,
					int pNewFrameIndex) {

			}

			@Override
			public void onAnimationLoopFinished(
					AnimatedSprite pAnimatedSprite,
					int pRemainingLoopCount, int pInitialLoopCount) {

			}

			@Override
			public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
				catched.setVisible(false);

				setVisible(true);
				// Resumes the horizontal path from the x where it was caught toward the inherited
				// end x.
				move(getX(), xEnd);

				// Shows the lost-life effect at a random spot, x in 250..450 and y in 200..280.
				game.effectItem(MathUtils.random(250, 450), MathUtils.random(200, 280), ConstantService.SUB_ONE_HP);
				FrogModel.getInstance().decreamentLive();
				frog.waiting();
				// Detaching is queued on the update thread instead of happening inside the
				// animation callback.
				MainActivity.getApp().getEngine().runOnUpdateThread( new Runnable() {

					@Override
					public void run() {
						game.getScene().detachChild( catched);
						
					}});
			}
		});
	}

	public boolean isLeft() {
		// A negative difference means the beetle's x is left of the current leaf's x.
		return getX() - frog.getLeaf().getLeaf(frog.getCurrentLeaf()).getX() < 0;
	}

	public void setCatched(boolean b) {
		isCatched = b;
	}

}
