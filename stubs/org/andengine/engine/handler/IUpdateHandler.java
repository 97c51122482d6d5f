package org.andengine.engine.handler;

/** Stand-in for AndEngine's IUpdateHandler: called with the seconds of each engine tick. */
public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
