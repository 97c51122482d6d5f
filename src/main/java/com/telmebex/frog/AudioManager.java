/*
 * Lazily created singleton that loads the background track and three sound effects from assets
 * when it is constructed, and plays them only while FrogModel.getInstance().isSound() returns
 * true. pause and replay share the musicPaused flag, so replay resumes only music that pause
 * actually stopped. unload stops the music and clears the singleton, so the next getInstance call
 * builds a new manager and reloads every asset.
 */
package com.telmebex.frog;

import com.telmebex.entity.FrogModel;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.music.exception.MusicException;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;

public class AudioManager {
	private Sound btn_click;
	private Sound catchEnemy;
	private Sound boxing;
	private Music music;
	private static AudioManager instance;
	/**
	 * Set by pause and cleared by replay, so replay never resumes a track that was not paused
	 * here.
	 */
	private boolean musicPaused;

	public static AudioManager getInstance() {
		if (instance == null)
			instance = new AudioManager();
		return instance;
	}

	private AudioManager() {
		createAudio();
	}

	/**
	 * Any exception thrown by the factories is caught and printed to standard error, so this
	 * method never throws to its caller.
	 */
	public void createAudio() {
		try {
			music = MusicFactory.createMusicFromAsset(MainActivity.getApp().getMusicManager(), MainActivity.getApp(),
					"audio/backgroundsound.ogg");
			music.setLooping(true);
			music.setVolume(60);
			boxing = SoundFactory.createSoundFromAsset(MainActivity.getApp().getSoundManager(), MainActivity.getApp(),
					"audio/beetleboxing.ogg");
			boxing.setVolume(100, 100);
			btn_click = SoundFactory.createSoundFromAsset(MainActivity.getApp().getSoundManager(), MainActivity.getApp(),
					"audio/button_click.ogg");
			btn_click.setVolume(100, 100);
			catchEnemy = SoundFactory.createSoundFromAsset(MainActivity.getApp().getSoundManager(), MainActivity
					.getApp(), "audio/catch_insect.ogg");
			catchEnemy.setVolume(100, 100);
		} catch (Exception e) {
			System.err.println("Loi" + e.toString());
		}
	}

	public void playBoxing() {
		if (FrogModel.getInstance().isSound()) boxing.play();
	}

	public void playCatchEnemy() {
		if (FrogModel.getInstance().isSound()) catchEnemy.play();
	}

	public void pause() {
		if (FrogModel.getInstance().isSound() && music.isPlaying()) {
			musicPaused = true;
			music.pause();
		}
	}

	public void replay() {
		if (FrogModel.getInstance().isSound() && musicPaused) {
			musicPaused = false;
			music.resume();
		}
	}

	public void playBackground() {
		if (FrogModel.getInstance().isSound()) music.play();
	}

	/**
	 * Rewinds to the start before pausing, so the track is left at its beginning rather than where
	 * it stopped.
	 */
	public void stopBackground() {
		if (FrogModel.getInstance().isSound()) {
			music.seekTo(0);
			music.pause();
		}
	}

	/**
	 * Clearing instance lets getInstance build a fresh manager. A MusicException from stop is
	 * ignored so that the fields are still reset.
	 */
	public void unload() {
		try {
			music.stop();
		} catch (MusicException e) {
		}
		music = null;
		instance = null;
	}
}
