package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Stand-in for AndEngine's LoopEntityModifier: repeats its modifier, forever or a number of times. */
public class LoopEntityModifier extends EntityModifier {
	public static final int LOOP_CONTINUOUS = -1;
	private final IEntityModifier mModifier;
	private final int mLoopCount;
	private int mLoopsDone;

	public LoopEntityModifier(IEntityModifier pModifier) {
		this(pModifier, LOOP_CONTINUOUS);
	}

	public LoopEntityModifier(IEntityModifier pModifier, int pLoopCount) {
		super(pLoopCount < 0 ? Float.POSITIVE_INFINITY : pModifier.getDuration() * pLoopCount, null, null);
		mModifier = pModifier;
		mLoopCount = pLoopCount;
	}

	@Override
	protected float onUpdateTime(float pSecondsElapsed, IEntity pItem) {
		float remaining = pSecondsElapsed;
		while (!isDone()) {
			remaining -= mModifier.onUpdate(remaining, pItem);
			if (!mModifier.isFinished()) {
				break;
			}
			mLoopsDone++;
			if (isDone() || mModifier.getDuration() <= 0) {
				break;
			}
			mModifier.reset();
		}
		return pSecondsElapsed - remaining;
	}

	@Override
	protected boolean isDone() {
		return mLoopCount >= 0 && mLoopsDone >= mLoopCount;
	}

	@Override
	public void reset() {
		super.reset();
		mLoopsDone = 0;
		mModifier.reset();
	}

	@Override
	public LoopEntityModifier deepCopy() {
		return new LoopEntityModifier(mModifier.deepCopy(), mLoopCount);
	}
}
