package org.andengine.audio.music;

import org.andengine.audio.music.exception.MusicException;

/** Stand-in for AndEngine's Music: keeps its state (playing or paused, position) and makes no sound. */
public class Music {
	private boolean mPlaying;
	private int mPosition;

	Music() {
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public int getPosition() {
		return mPosition;
	}

	public void play() {
		mPlaying = true;
	}

	public void resume() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public void stop() throws MusicException {
		mPlaying = false;
		mPosition = 0;
	}

	public void seekTo(int pMilliseconds) {
		mPosition = pMilliseconds;
	}

	public void setLooping(boolean pLooping) {
	}

	public void setVolume(float pVolume) {
	}
}
