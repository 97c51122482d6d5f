package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for AndEngine's Engine, with no picture and no sound. While started it ticks on the
 * main looper every TICK_MILLIS of the looper's clock; each tick, holding the engine lock, runs
 * what runOnUpdateThread queued, the engine's update handlers, then the current scene. A touch on
 * the view reaches the scene in the camera's coordinates.
 */
public class Engine {
	public static final long TICK_MILLIS = 20;
	private final EngineOptions mEngineOptions;
	private final EngineLock mEngineLock = new EngineLock();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			float seconds = (now - mLastTickMillis) / 1000f;
			mLastTickMillis = now;
			mHandler.postDelayed(this, TICK_MILLIS);
			onUpdate(seconds);
		}
	};
	private long mLastTickMillis;
	private boolean mRunning;
	private Scene mScene;

	public Engine(EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
	}

	public synchronized void start() {
		if (!mRunning) {
			mRunning = true;
			mLastTickMillis = SystemClock.uptimeMillis();
			mHandler.postDelayed(mTick, TICK_MILLIS);
		}
	}

	public synchronized void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	void onUpdate(float pSecondsElapsed) {
		mEngineLock.lock();
		try {
			ArrayList<Runnable> runnables;
			synchronized (mUpdateThreadRunnables) {
				runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
				mUpdateThreadRunnables.clear();
			}
			for (Runnable runnable : runnables) {
				runnable.run();
			}
			for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
				if (mUpdateHandlers.contains(handler)) {
					handler.onUpdate(pSecondsElapsed);
				}
			}
			if (mScene != null) {
				mScene.onUpdate(pSecondsElapsed);
			}
		} finally {
			mEngineLock.unlock();
		}
	}

	/** A touch on the view, in the view's pixels, goes to the scene in the camera's coordinates. */
	public boolean onTouch(View pView, MotionEvent pEvent) {
		Camera camera = getCamera();
		float scaleX = pView.getWidth() > 0 ? camera.getWidth() / pView.getWidth() : 1;
		float scaleY = pView.getHeight() > 0 ? camera.getHeight() / pView.getHeight() : 1;
		TouchEvent touch = new TouchEvent(pEvent.getActionMasked(), camera.getXMin() + pEvent.getX() * scaleX,
				camera.getYMin() + pEvent.getY() * scaleY);
		mEngineLock.lock();
		try {
			return mScene != null && mScene.onSceneTouchEvent(touch);
		} finally {
			mEngineLock.unlock();
		}
	}

	public Camera getCamera() {
		return mEngineOptions.getCamera();
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	/** Our callers pass a second number; the stand-in shows, updates and touches the scene all the same. */
	public void setScene(Scene pScene, int pUnused) {
		setScene(pScene);
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	public void runOnUpdateThread(Runnable pRunnable) {
		synchronized (mUpdateThreadRunnables) {
			mUpdateThreadRunnables.add(pRunnable);
		}
	}

	public EngineLock getEngineLock() {
		return mEngineLock;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	public MusicManager getMusicManager() {
		return mMusicManager;
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}

	/** Held through each tick and each touch; our code takes it again inside them. */
	public static class EngineLock extends ReentrantLock {
	}
}
