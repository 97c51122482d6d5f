package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Stand-in for AndEngine's MoveByModifier: moves the item by a distance, step by step. */
public class MoveByModifier extends EntityModifier {
	private final float mX, mY;
	private float mDone;

	public MoveByModifier(float pDuration, float pX, float pY) {
		super(pDuration, null, null);
		mX = pX;
		mY = pY;
	}

	@Override
	protected void onSetValue(IEntity pItem, float pPercentage) {
		float step = pPercentage - mDone;
		mDone = pPercentage;
		pItem.setPosition(pItem.getX() + mX * step, pItem.getY() + mY * step);
	}

	@Override
	public void reset() {
		super.reset();
		mDone = 0;
	}

	@Override
	public MoveByModifier deepCopy() {
		return new MoveByModifier(mDuration, mX, mY);
	}
}
