package org.andengine.audio.sound;

/** Stand-in for AndEngine's Sound: counts its plays and makes no sound. */
public class Sound {
	private final String mAssetPath;
	private int mPlayCount;
	private float mLeftVolume = 1, mRightVolume = 1;

	Sound(String pAssetPath) {
		mAssetPath = pAssetPath;
	}

	public String getAssetPath() {
		return mAssetPath;
	}

	public int getPlayCount() {
		return mPlayCount;
	}

	public void play() {
		mPlayCount++;
	}

	public void setVolume(float pLeftVolume, float pRightVolume) {
		mLeftVolume = pLeftVolume;
		mRightVolume = pRightVolume;
	}
}
