package org.andengine.entity.modifier;

/** Stand-in for AndEngine's DelayModifier: changes nothing for its duration. */
public class DelayModifier extends EntityModifier {
	public DelayModifier(float pDuration) {
		this(pDuration, null);
	}

	public DelayModifier(float pDuration, IEntityModifierListener pListener) {
		super(pDuration, pListener, null);
	}

	@Override
	public DelayModifier deepCopy() {
		return new DelayModifier(mDuration, mListener);
	}
}
