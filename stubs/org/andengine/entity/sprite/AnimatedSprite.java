package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for AndEngine's AnimatedSprite: steps through frames (tiles) by their durations in ms.
 * A loop count of 0 plays the frames once, n plays them n + 1 times, and a looping animation
 * never ends; the listener hears of the start (at the first update), each frame, each loop and
 * the end.
 */
public class AnimatedSprite extends TiledSprite {
	public static final int LOOP_CONTINUOUS = -1;
	private long[] mDurations;
	private int[] mFrames;
	private int mInitialLoopCount, mRemainingLoopCount, mFrame;
	private long mFrameElapsed;
	private boolean mRunning, mStarted;
	private IAnimationListener mListener;

	public AnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public void animate(long pFrameDurationEach) {
		animate(pFrameDurationEach, true);
	}

	public void animate(long pFrameDurationEach, boolean pLoop) {
		animate(pFrameDurationEach, pLoop, null);
	}

	public void animate(long pFrameDurationEach, boolean pLoop, IAnimationListener pListener) {
		animate(pFrameDurationEach, pLoop ? LOOP_CONTINUOUS : 0, pListener);
	}

	public void animate(long pFrameDurationEach, int pLoopCount, IAnimationListener pListener) {
		long[] durations = new long[getTileCount()];
		java.util.Arrays.fill(durations, pFrameDurationEach);
		animate(durations, pLoopCount, pListener);
	}

	public void animate(long[] pFrameDurations) {
		animate(pFrameDurations, LOOP_CONTINUOUS, null);
	}

	private void animate(long[] pFrameDurations, int pLoopCount, IAnimationListener pListener) {
		animate(pFrameDurations, 0, pFrameDurations.length - 1, pLoopCount, pListener);
	}

	public void animate(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex, boolean pLoop) {
		animate(pFrameDurations, pFirstTileIndex, pLastTileIndex, pLoop ? LOOP_CONTINUOUS : 0, null);
	}

	public void animate(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex, int pLoopCount,
			IAnimationListener pListener) {
		int[] frames = new int[pLastTileIndex - pFirstTileIndex + 1];
		for (int i = 0; i < frames.length; i++) {
			frames[i] = pFirstTileIndex + i;
		}
		animate(pFrameDurations, frames, pLoopCount, pListener);
	}

	public void animate(long[] pFrameDurations, int[] pFrames, int pLoopCount, IAnimationListener pListener) {
		if (pFrameDurations.length != pFrames.length) {
			throw new IllegalArgumentException("pFrameDurations must have the same length as pFrames.");
		}
		mDurations = pFrameDurations;
		mFrames = pFrames;
		mInitialLoopCount = mRemainingLoopCount = pLoopCount;
		mListener = pListener;
		mFrame = 0;
		mFrameElapsed = 0;
		mRunning = true;
		mStarted = false;
		setCurrentTileIndex(mFrames[0]);
	}

	public void stopAnimation() {
		mRunning = false;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!mRunning) {
			return;
		}
		IAnimationListener listener = mListener;
		if (!mStarted) {
			mStarted = true;
			if (listener != null) {
				listener.onAnimationStarted(this, mInitialLoopCount);
			}
		}
		// Each update is rounded to whole milliseconds here, so frame timing can drift from
		// AndEngine, which adds up nanoseconds.
		mFrameElapsed += Math.round(pSecondsElapsed * 1000);
		while (mRunning && listener == mListener && mFrameElapsed >= Math.max(1, mDurations[mFrame])) {
			mFrameElapsed -= Math.max(1, mDurations[mFrame]);
			int oldFrame = mFrame;
			mFrame++;
			if (mFrame == mFrames.length) {
				if (mRemainingLoopCount == 0) {
					mRunning = false;
					mFrame = mFrames.length - 1;
					if (listener != null) {
						listener.onAnimationFinished(this);
					}
					return;
				}
				if (mRemainingLoopCount > 0) {
					mRemainingLoopCount--;
				}
				mFrame = 0;
				if (listener != null) {
					listener.onAnimationLoopFinished(this, mRemainingLoopCount, mInitialLoopCount);
				}
			}
			setCurrentTileIndex(mFrames[mFrame]);
			if (listener != null) {
				listener.onAnimationFrameChanged(this, oldFrame, mFrame);
			}
		}
	}

	public interface IAnimationListener {
		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}
}
