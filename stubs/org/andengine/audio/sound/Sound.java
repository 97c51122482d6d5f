package org.andengine.audio.sound;

/** Stand-in for AndEngine's Sound: an opened asset that makes no sound. */
public class Sound {
	Sound() {
	}

	public void play() {
	}

	public void setVolume(float pLeftVolume, float pRightVolume) {
	}
}
