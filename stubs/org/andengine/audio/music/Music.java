package org.andengine.audio.music;

import org.andengine.audio.music.exception.MusicException;

/** Stand-in for AndEngine's Music: keeps its state (playing or paused, position) and makes no sound. */
public class Music {
	private final String mAssetPath;
	private boolean mPlaying, mLooping, mReleased;
	private int mPosition;
	private float mVolume = 1;

	Music(String pAssetPath) {
		mAssetPath = pAssetPath;
	}

	public String getAssetPath() {
		return mAssetPath;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public boolean isLooping() {
		return mLooping;
	}

	public int getPosition() {
		return mPosition;
	}

	public void play() {
		assertNotReleased();
		mPlaying = true;
	}

	public void resume() {
		play();
	}

	public void pause() {
		assertNotReleased();
		mPlaying = false;
	}

	public void stop() throws MusicException {
		assertNotReleased();
		mPlaying = false;
		mPosition = 0;
	}

	public void seekTo(int pMilliseconds) {
		assertNotReleased();
		mPosition = pMilliseconds;
	}

	public void setLooping(boolean pLooping) {
		mLooping = pLooping;
	}

	public void setVolume(float pVolume) {
		mVolume = pVolume;
	}

	public void release() {
		mPlaying = false;
		mReleased = true;
	}

	private void assertNotReleased() {
		if (mReleased) {
			throw new MusicException("Music already released: " + mAssetPath);
		}
	}
}
