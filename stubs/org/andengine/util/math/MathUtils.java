package org.andengine.util.math;

import java.util.Random;

/** Stand-in for AndEngine's MathUtils: random numbers within bounds (both included). */
public class MathUtils {
	public static final Random RANDOM = new Random();

	public static int random(int pMin, int pMax) {
		return pMin + RANDOM.nextInt(pMax - pMin + 1);
	}

	public static float random(float pMin, float pMax) {
		return pMin + RANDOM.nextFloat() * (pMax - pMin);
	}
}
