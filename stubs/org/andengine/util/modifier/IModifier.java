package org.andengine.util.modifier;

/** Stand-in for AndEngine's IModifier: a change of an item over time. */
public interface IModifier<T> {
	/** Advances by up to pSecondsElapsed; returns the seconds it used. */
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	void reset();

	float getDuration();

	boolean isAutoUnregisterWhenFinished();

	void setAutoUnregisterWhenFinished(boolean pAutoUnregisterWhenFinished);
}
