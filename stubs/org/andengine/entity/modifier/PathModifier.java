package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

/** Stand-in for AndEngine's PathModifier: moves the item through the path's points. */
public class PathModifier extends EntityModifier {
	private final Path mPath;

	/**
	 * No listener is taken; AndEngine's PathModifier can report each waypoint it starts and
	 * finishes to an IPathModifierListener.
	 */
	public PathModifier(float pDuration, Path pPath) {
		this(pDuration, pPath, null);
	}

	public PathModifier(float pDuration, Path pPath, IEaseFunction pEaseFunction) {
		super(pDuration, null, pEaseFunction);
		mPath = pPath;
	}

	@Override
	protected void onSetValue(IEntity pItem, float pPercentage) {
		float[] xs = mPath.mXs, ys = mPath.mYs;
		float total = mPath.getLength(), wanted = total * pPercentage;
		for (int i = 0; i + 1 < xs.length; i++) {
			float segment = (float) Math.hypot(xs[i + 1] - xs[i], ys[i + 1] - ys[i]);
			if (wanted <= segment || i + 2 == xs.length) {
				float share = segment == 0 ? 1 : wanted / segment;
				pItem.setPosition(between(xs[i], xs[i + 1], share), between(ys[i], ys[i + 1], share));
				return;
			}
			wanted -= segment;
		}
		pItem.setPosition(xs[0], ys[0]);
	}

	@Override
	public PathModifier deepCopy() {
		return new PathModifier(mDuration, mPath, mEaseFunction);
	}

	/** The points, as their x values and their y values. */
	public static class Path {
		private final float[] mXs, mYs;

		public Path(float[] pXs, float[] pYs) {
			mXs = pXs;
			mYs = pYs;
		}

		float getLength() {
			float length = 0;
			for (int i = 0; i + 1 < mXs.length; i++) {
				length += (float) Math.hypot(mXs[i + 1] - mXs[i], mYs[i + 1] - mYs[i]);
			}
			return length;
		}
	}
}
