package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Stand-in for AndEngine's LoopEntityModifier: repeats its modifier for as long as it is registered. */
public class LoopEntityModifier extends EntityModifier {
	private final IEntityModifier mModifier;

	/**
	 * This stub always loops forever; AndEngine's LoopEntityModifier also takes a loop count and a
	 * loop listener.
	 */
	public LoopEntityModifier(IEntityModifier pModifier) {
		super(Float.POSITIVE_INFINITY, null, null);
		mModifier = pModifier;
	}

	@Override
	protected float onUpdateTime(float pSecondsElapsed, IEntity pItem) {
		float remaining = pSecondsElapsed;
		while (remaining > 0 && mModifier.getDuration() > 0) {
			remaining -= mModifier.onUpdate(remaining, pItem);
			if (!mModifier.isFinished()) {
				break;
			}
			mModifier.reset();
		}
		return pSecondsElapsed;
	}

	@Override
	protected boolean isDone() {
		return false;
	}

	@Override
	public void reset() {
		super.reset();
		mModifier.reset();
	}

	@Override
	public LoopEntityModifier deepCopy() {
		return new LoopEntityModifier(mModifier.deepCopy());
	}
}
