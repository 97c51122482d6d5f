package com.telmebex.frog;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import com.telmebex.entity.FrogModel;
import com.telmebex.texture.ResourceManager;
import com.telmebex.utils.SaveGame;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.andengine.opengl.view.RenderSurfaceView;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays the phone's part for MainActivity under Robolectric: its screen (taps and drags on the
 * gameview, in the game's 800x480 coordinates), its keys, its clock and its dialogs, and what the
 * screen shows.
 */
public class Phone {
	private static Phone current;
	private ActivityController<MainActivity> controller;
	private int toastsSeen;
	private boolean finished;

	/** Starts the app as a fresh process would, with the saved preferences already there. */
	public static Phone start() {
		if (current != null && !current.finished) {
			current.controller.pause().stop().destroy(); // the earlier run's process is gone
		}
		freshProcess();
		Phone phone = current = new Phone();
		phone.controller = Robolectric.buildActivity(MainActivity.class).setup();
		phone.idle();
		return phone;
	}

	/** The app's static state as a new process has it (Robolectric keeps one class loader across tests). */
	private static void freshProcess() {
		joinWorkers();
		MainActivity.currentScreen = 1;
		GamePlay.resetGame();
		for (int[][] season : new int[][][] { FrogModel.spring_season, FrogModel.summer_season }) {
			for (int[] level : season) {
				level[0] = level[1] = 0;
			}
		}
		FrogModel.spring_season[0][0] = 1;
		setStatic(FrogModel.class, "instance", null);
		setStatic(ResourceManager.class, "instance", null);
		setStatic(AudioManager.class, "instance", null);
		if (MainActivity.getApp() != null) {
			// SaveGame resolves its preferences once, from the first activity of the class loader.
			setStatic(SaveGame.class, "prefs",
					PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()));
		}
	}

	private static void setStatic(Class<?> type, String name, Object value) {
		try {
			Field field = type.getDeclaredField(name);
			field.setAccessible(true);
			field.set(null, value);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** A private field's value (of a class's static field when target is the class). */
	public static Object field(Object target, String name) {
		try {
			Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass();
			Field field = type.getDeclaredField(name);
			field.setAccessible(true);
			return field.get(target);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The app's saved preferences, as SaveGame writes and reads them. */
	public static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	/** Play once the menu has come in, then the spring (1) or summer (2) card: the season's level map. */
	public void openSeason(int season) {
		waitSeconds(4.5f);
		tap(160, 290);
		tap(season == 1 ? 175 : 425, 275);
		waitSeconds(1.2f);
	}

	/** A tap on the level map's button for the season's row (0 to 9). */
	public void tapLevel(int season, int row) {
		float[] lock = (season == 1 ? ConstantService.SPRING_COORDI_LOCK : ConstantService.SUMMER_COORDI_LOCK)[row];
		tap(lock[0] - 80 / 3f + 40, lock[1] + 40);
	}

	/** From the menu into a level: season, level button, then the loading screen's 8 s. */
	public void playLevel(int season, int row) {
		openSeason(season);
		tapLevel(season, row);
		waitSeconds(8.2f);
	}

	/** The lines of the screen's picture that show the given asset. */
	public List<String> sprites(String asset) {
		List<String> found = new ArrayList<String>();
		for (String line : screen()) {
			if (line.startsWith("sprite " + asset + " ")) {
				found.add(line);
			}
		}
		return found;
	}

	public MainActivity activity() {
		return controller.get();
	}

	/** Runs one command of the start's; false for one it does not know. */
	public boolean run(String line) {
		String[] w = line.trim().split("\\s+");
		switch (w[0]) {
		case "tap": tap(f(w[1]), f(w[2])); return true;
		case "drag": drag(f(w[1]), f(w[2]), f(w[3]), f(w[4])); return true;
		case "wait": waitSeconds(f(w[1])); return true;
		case "back": key(KeyEvent.KEYCODE_BACK); return true;
		case "menu": key(KeyEvent.KEYCODE_MENU); return true;
		case "pause": pause(); return true;
		case "resume": resume(); return true;
		case "yes": answer(true); return true;
		case "no": answer(false); return true;
		default: return false;
		}
	}

	private static float f(String s) {
		return Float.parseFloat(s);
	}

	public void tap(float x, float y) {
		long down = SystemClock.uptimeMillis();
		touch(down, MotionEvent.ACTION_DOWN, x, y);
		touch(down, MotionEvent.ACTION_UP, x, y);
	}

	public void drag(float x1, float y1, float x2, float y2) {
		long down = SystemClock.uptimeMillis();
		touch(down, MotionEvent.ACTION_DOWN, x1, y1);
		int steps = (int) Math.max(1, Math.ceil(Math.hypot(x2 - x1, y2 - y1) / 10));
		for (int i = 1; i <= steps; i++) {
			touch(down, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps);
		}
		touch(down, MotionEvent.ACTION_UP, x2, y2);
	}

	private void touch(long down, int action, float x, float y) {
		if (dialog() != null || finished) {
			return; // an open dialog keeps the touches; a finished app gets none
		}
		View view = activity().findViewById(R.id.gameview);
		int[] at = new int[2];
		view.getLocationInWindow(at);
		float vx = at[0] + x * view.getWidth() / MainActivity.WIDTH;
		float vy = at[1] + y * view.getHeight() / MainActivity.HEIGHT;
		MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, vx, vy, 0);
		activity().getWindow().getDecorView().dispatchTouchEvent(event);
		event.recycle();
		idle();
	}

	/** Lets game time pass: the engine and the UI thread run, and worker threads get their real time. */
	public void waitSeconds(float seconds) {
		long steps = Math.max(1, Math.round(seconds * 10));
		for (long i = 0; i < steps; i++) {
			joinWorkers();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000 / steps)));
		}
		joinWorkers();
		idle();
	}

	private static void joinWorkers() {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread != Thread.currentThread() && thread.getName().startsWith("Thread-")) {
				try {
					thread.join(10000);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
		}
	}

	/** A key goes to the open dialog's window if there is one (Back cancels it), else to the activity. */
	public void key(int keyCode) {
		AlertDialog dialog = dialog();
		Window.Callback window = dialog != null ? dialog : activity();
		window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		idle();
	}

	public void pause() {
		controller.pause().stop();
		idle();
	}

	public void resume() {
		controller.restart().resume();
		idle();
	}

	public AlertDialog dialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	public void answer(boolean yes) {
		AlertDialog dialog = dialog();
		if (dialog != null) {
			dialog.getButton(yes ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
		}
		idle();
	}

	public void idle() {
		shadowOf(Looper.getMainLooper()).idle();
		if (activity().isFinishing() && !finished) {
			finished = true;
			controller.pause().stop().destroy();
		}
	}

	/** What the screen shows: the state, the renderer's picture, a dialog, new toasts, and the model. */
	public List<String> screen() {
		List<String> lines = new ArrayList<String>();
		lines.add("screen " + MainActivity.currentScreen + (finished ? " (activity finished)" : ""));
		if (finished) {
			return lines;
		}
		lines.addAll(((RenderSurfaceView) activity().findViewById(R.id.gameview)).getPicture());
		AlertDialog dialog = dialog();
		if (dialog != null) {
			lines.add("dialog \"" + shadowOf(dialog).getMessage().toString().replace("\n", "\\n") + "\"");
		}
		List<android.widget.Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		if (toasts.size() > toastsSeen) {
			lines.add("toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
		}
		toastsSeen = toasts.size();
		FrogModel model = FrogModel.getInstance();
		lines.add(String.format(Locale.US, "model score %d coins %d lives %d time %d level %d", model.getScore(),
				model.getCoin(), model.getLive(), model.getTime(), model.getLevel()));
		return lines;
	}
}
