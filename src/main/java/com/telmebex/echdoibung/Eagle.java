/*
 * Runs a one-shot eagle attack on the frog. warning() shows the blinking warning sprite, and when
 * that animation ends it calls startAttachFrog(), which flaps the eagle in and flies the whole
 * entity along five chained moves. Meanwhile onManagedUpdate checks each frame whether the eagle's
 * foot passes over the frog. The entity starts hidden and ignoring updates, so nothing happens
 * until warning() is called, and reset() puts it back in that state. The catched flag is shared by
 * the update check and the move listeners, and decides whether the frog is carried off or the
 * eagle flies away empty.
 */
package com.telmebex.echdoibung;

import com.telmebex.entity.Frog;
import com.telmebex.frog.MainActivity;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;

public class Eagle extends Entity {

	/** Ảnh đại bàng */
	AnimatedSprite eagle;

	/** Ảnh cảnh báo Đại bàng */
	AnimatedSprite warning;

	/** Ảnh đại bàng bắt ếch */
	AnimatedSprite catchFrog;

	Frog frog;

	/**
	 * Set true once the frog is grabbed. It stops further hit checks and decides what plays when
	 * the flight sequence ends.
	 */
	private boolean catched;

	/**
	 * Flight legs, rebuilt on every startAttachFrog() call and played in the order p1, p2, m3, p4,
	 * p5.
	 */
	private PathModifier p1;
	private PathModifier p2;
	private MoveXModifier m3;
	private PathModifier p4;
	private PathModifier p5;

	/**
	 * Screen x of the eagle's foot: the entity's x plus half the eagle sprite's width.
	 */
	private int xFoot;

	/**
	 * @param pTiledTextureRegion
	 *            : Texture cho đại bàng bay đến
	 * @param warningRegion
	 *            : Texture cảnh báo sắp có đại bàng tới
	 */
	public Eagle(float pX, float pY, TiledTextureRegion pTiledTextureRegion,
			TiledTextureRegion catchFrogRegion,
			TiledTextureRegion warningRegion, Frog frog) {
		setPosition(pX, pY);

		eagle = new AnimatedSprite(0, 0, pTiledTextureRegion, MainActivity
				.getApp().getVertexBufferObjectManager());
		eagle.setVisible(false);
		attachChild(eagle);

		catchFrog = new AnimatedSprite(0, 0, catchFrogRegion, MainActivity
				.getApp().getVertexBufferObjectManager());
		catchFrog.setVisible(false);
		attachChild(catchFrog);

		warning = new AnimatedSprite(0, 0, warningRegion, MainActivity.getApp()
				.getVertexBufferObjectManager());
		attachChild(warning);

		setVisible(false);
		setIgnoreUpdate(true);
		this.frog = frog;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// Kiem tra coi diem chan con co dang o trong no khong
		if (eagle.getCurrentTileIndex() == 2 && !catched) {
			// Tile 2 is set only after the opening flap ends, and m3's listener replaces it with
			// tile 3, so the grab window spans roughly p2 and m3. Example: entity x 500 and eagle
			// width 128 give xFoot 564, which is tested against the frog's bounds at the fixed
			// height y 350.
			xFoot = (int) (getX() + eagle.getWidth() / 2);
			// Only a frog on leaf 0, 1 or 2 can be caught.
			if (frog.getCurrentLeaf() < 3) {
				if (frog.getBound().contains(xFoot, 350.0F)) {
					frog.death();
					catched = true;
					eagle.setVisible(false);

					catchFrog.setVisible(true);
					// While the frog is held, catchFrog loops frames 2 and 3 at 100 ms each until
					// m3 finishes and switches it to frames 0 and 1.
					catchFrog.animate(new long[] { 100L, 100L }, 2, 3, true);
				}
			}
		}
	}

	/**
	 * Bật cảnh báo, nếu cần bật âm thanh thì update code tại đây
	 */
	public void warning(boolean direct) {
		if (direct) {
			if (frog.getCurrentLeaf() != 0 && frog.getCurrentLeaf() != 1) {
				frog.getCurrentLeaf();
			}
		} else {
			if (frog.getCurrentLeaf() != 0 && frog.getCurrentLeaf() != 1) {
				frog.getCurrentLeaf();
			}
		}

		// Bật cảnh báo
		setVisible(true);
		// Updates must be enabled, or neither onManagedUpdate nor the registered modifiers will
		// run.
		setIgnoreUpdate(false);
		setPosition(760, 100);
		warning.setVisible(true);
		// Plays the warning frames at 200 ms each for 5 loops. Only onAnimationFinished does
		// anything, and it hands over to the attack.
		warning.animate(200L, 5, new AnimatedSprite.IAnimationListener() {

			@Override
			public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
					int pInitialLoopCount) {
			}

			@Override
			public void onAnimationLoopFinished(
					AnimatedSprite pAnimatedSprite, int pRemainingLoopCount,
					int pInitialLoopCount) {
			}

			@Override
			public void onAnimationFrameChanged(
					AnimatedSprite pAnimatedSprite, int pOldFrameIndex,
					int pNewFrameIndex) {
			}

			@Override
			public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
				startAttachFrog();
			}
		});
	}

	public void startAttachFrog() {

		eagle.setVisible(true);
		// Frames 0 and 1 at 100 ms each for 4 loops take 0.8 s, the same as p1. The tile is then
		// parked on 2, which arms the grab check.
		eagle.animate(new long[] { 100L, 100L }, 0, 1, 4,
				new AnimatedSprite.IAnimationListener() {

					@Override
					public void onAnimationStarted(
							AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
					}

					@Override
					public void onAnimationLoopFinished(
							AnimatedSprite pAnimatedSprite,
							int pRemainingLoopCount, int pInitialLoopCount) {
					}

					@Override
					public void onAnimationFrameChanged(
							AnimatedSprite pAnimatedSprite, int pOldFrameIndex,
							int pNewFrameIndex) {
					}

					@Override
					public void onAnimationFinished(
							AnimatedSprite pAnimatedSprite) {
						eagle.setCurrentTileIndex(2);
					}
				});

		// Enters from the top right, from x 800 to 640 and y -128 to 150, in 0.8 s. It starts from
		// its own first point, not from the 760,100 set by warning().
		p1 = new PathModifier(0.8f, new PathModifier.Path(new float[] { 800, 780, 750, 720,
				680, 640 }, new float[] { -128, -80, 0, 50, 100, 150 }));

		p2 = new PathModifier(0.4f, new PathModifier.Path(
				new float[] { 620, 600, 580, 540, 500 }, new float[] { 160,
						170, 180, 190, 200 }));

		// Glides x from 500 to 300 in 0.8 s while keeping y. When it ends, tile 3 closes the grab
		// window, and a held frog switches to frames 0 and 1.
		m3 = new MoveXModifier(0.8f, 500, 300, new IEntityModifier.IEntityModifierListener() {

			@Override
			public void onModifierStarted(
					IModifier<IEntity> pEntityModifier, IEntity pEntity) {
			}

			@Override
			public void onModifierFinished(
					IModifier<IEntity> pEntityModifier, IEntity pEntity) {
				eagle.setCurrentTileIndex(3);
				if (catched) {
					catchFrog.animate(new long[] { 100L, 100L }, 0, 1, true);
				}
			}
		});

		p4 = new PathModifier(0.6f, new PathModifier.Path(new float[] { 300, 200 },
				new float[] { 200, 140 }));

		// Leaves off the top left to (-40,-40) in 1 s, which brings the whole sequence to 3.6 s.
		p5 = new PathModifier(1f, new PathModifier.Path(new float[] { 200, -40 },
				new float[] { 140, -40 }));

		// Chuỗi sự kiện bay lượn
		SequenceEntityModifier sm = new SequenceEntityModifier(
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pEntityModifier, IEntity pEntity) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pEntityModifier, IEntity pEntity) {
						// On a miss, frames 6, 15, 14 and 7 play at 100 ms each for 4 loops (1.6
						// s), and then reset() hides the entity.
						if (!catched) {
							eagle.animate(new long[] { 100, 100, 100, 100 },
									new int[] { 6, 15, 14, 7 }, 4,
									new AnimatedSprite.IAnimationListener() {

										@Override
										public void onAnimationStarted(
												AnimatedSprite pAnimatedSprite,
												int pInitialLoopCount) {
										}

										@Override
										public void onAnimationLoopFinished(
												AnimatedSprite pAnimatedSprite,
												int pRemainingLoopCount,
												int pInitialLoopCount) {
										}

										@Override
										public void onAnimationFrameChanged(
												AnimatedSprite pAnimatedSprite,
												int pOldFrameIndex,
												int pNewFrameIndex) {
										}

										@Override
										public void onAnimationFinished(
												AnimatedSprite pAnimatedSprite) {
											reset();
										}
									});
						} else {

							// On a catch, frog.death() is called a second time, the first being in
							// onManagedUpdate.
							frog.death();
						}
					}
				}, p1, p2, m3, p4, p5);

		registerEntityModifier(sm);
	}

	@Override
	public void reset() {
		setVisible(false);
		setIgnoreUpdate(true);
	}

}
