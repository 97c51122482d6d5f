package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Stand-in for AndEngine's ScaleAtModifier: scales the item about the given centre. */
public class ScaleAtModifier extends ScaleModifier {
	private final float mScaleCenterX, mScaleCenterY;

	public ScaleAtModifier(float pDuration, float pFrom, float pTo, float pScaleCenterX, float pScaleCenterY) {
		super(pDuration, pFrom, pTo);
		mScaleCenterX = pScaleCenterX;
		mScaleCenterY = pScaleCenterY;
	}

	@Override
	protected void onModifierStarted(IEntity pItem) {
		pItem.setScaleCenter(mScaleCenterX, mScaleCenterY);
		super.onModifierStarted(pItem);
	}

	@Override
	public ScaleAtModifier deepCopy() {
		return new ScaleAtModifier(mDuration, mFromX, mToX, mScaleCenterX, mScaleCenterY);
	}
}
