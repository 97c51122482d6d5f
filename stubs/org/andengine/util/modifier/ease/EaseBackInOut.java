package org.andengine.util.modifier.ease;

/** Stand-in for AndEngine's EaseBackInOut: pulls back a little at both ends of the change. */
public class EaseBackInOut implements IEaseFunction {
	private static final EaseBackInOut INSTANCE = new EaseBackInOut();

	public static EaseBackInOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		float t = Math.min(1, pSecondsElapsed / pDuration) * 2;
		float s = 1.70158f * 1.525f;
		if (t < 1) {
			return 0.5f * (t * t * ((s + 1) * t - s));
		}
		t -= 2;
		return 0.5f * (t * t * ((s + 1) * t + s) + 2);
	}
}
