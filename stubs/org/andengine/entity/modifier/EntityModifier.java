package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Stand-in base of AndEngine's entity modifiers: runs for its duration, telling its listener and
 * its overridable onModifierStarted/onModifierFinished when it starts and ends. A subclass sets
 * the item from the eased share of the duration done.
 */
public abstract class EntityModifier implements IEntityModifier {
	protected final float mDuration;
	protected final IEaseFunction mEaseFunction;
	/**
	 * Holds at most one listener, fixed at construction; AndEngine's modifiers keep a list of them
	 * that addModifierListener and removeModifierListener change.
	 */
	protected final IEntityModifierListener mListener;
	private float mSecondsElapsed;
	private boolean mStarted, mFinished, mAutoUnregisterWhenFinished = true;

	protected EntityModifier(float pDuration, IEntityModifierListener pListener, IEaseFunction pEaseFunction) {
		mDuration = pDuration;
		mListener = pListener;
		mEaseFunction = pEaseFunction;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			onModifierStarted(pItem);
		}
		float used = onUpdateTime(pSecondsElapsed, pItem);
		if (!mFinished && isDone()) {
			mFinished = true;
			onModifierFinished(pItem);
		}
		return used;
	}

	/** Moves time on by up to pSecondsElapsed and sets the item; returns the time used. */
	protected float onUpdateTime(float pSecondsElapsed, IEntity pItem) {
		float used = Math.max(0, Math.min(pSecondsElapsed, mDuration - mSecondsElapsed));
		mSecondsElapsed += used;
		float percentage;
		if (mDuration <= 0) {
			percentage = 1;
		} else if (mEaseFunction != null) {
			percentage = mEaseFunction.getPercentage(mSecondsElapsed, mDuration);
		} else {
			percentage = mSecondsElapsed / mDuration;
		}
		onSetValue(pItem, percentage);
		return used;
	}

	protected boolean isDone() {
		return mSecondsElapsed >= mDuration;
	}

	protected void onSetValue(IEntity pItem, float pPercentage) {
	}

	protected void onModifierStarted(IEntity pItem) {
		if (mListener != null) {
			mListener.onModifierStarted(this, pItem);
		}
	}

	protected void onModifierFinished(IEntity pItem) {
		if (mListener != null) {
			mListener.onModifierFinished(this, pItem);
		}
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public void reset() {
		mSecondsElapsed = 0;
		mStarted = mFinished = false;
	}

	@Override
	public float getDuration() {
		return mDuration;
	}

	@Override
	public boolean isAutoUnregisterWhenFinished() {
		return mAutoUnregisterWhenFinished;
	}

	@Override
	public void setAutoUnregisterWhenFinished(boolean pAutoUnregisterWhenFinished) {
		mAutoUnregisterWhenFinished = pAutoUnregisterWhenFinished;
	}

	protected static float between(float pFrom, float pTo, float pPercentage) {
		return pFrom + (pTo - pFrom) * pPercentage;
	}
}
