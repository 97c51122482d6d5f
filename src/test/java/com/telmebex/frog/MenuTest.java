/*
 * Starts the app through Phone and checks the main menu: the saved coins, level and purchases
 * loaded at start, the menu's opening animation, the sound switch, the help pages, the information
 * screen and the quit dialog. Every Phone.start resets the static state first, so a value
 * committed to the preferences before a start is what that start must load. Screens are checked
 * through MainActivity.currentScreen: 1 for the menu, 3 for help and 5 for information.
 */
package com.telmebex.frog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.telmebex.entity.FrogModel;

import java.util.Set;

import org.andengine.audio.music.Music;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 1 to 5: start, sound switch, help, information screen, quit. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	@Test
	public void startReachesTheMainMenuWithTheSavedProgress() {
		Phone phone = Phone.start();
		assertEquals(1, MainActivity.currentScreen);
		assertTrue(phone.screen().contains("sprite gfx/menu/menu.png at 0,0 size 800x480"));
		// A first start with no saved preferences gives 5000 coins.
		assertEquals(5000, FrogModel.getInstance().getCoin());

		// Committed values, then a new start: the model has to load 1234 coins, level 3 and the
		// bought grape.
		Phone.prefs().edit().putInt("Coin", 1234).putInt("Level", 3).putBoolean("PaidGrape", true).commit();
		Phone.start();
		assertEquals(1234, FrogModel.getInstance().getCoin());
		assertEquals(3, FrogModel.getInstance().getLevel());
		assertTrue(FrogModel.getInstance().isPaid_grape());
	}

	@Test
	public void menuAnimatesPlayInAndTheSpiderBobs() {
		Phone phone = Phone.start();
		phone.waitSeconds(0.1f);
		// Play starts at a negative x, off the left edge, and has slid in after 8 s; the spider
		// has also left its start at 304,-158.
		assertTrue(phone.sprites("gfx/menu/play.png").get(0).contains(" at -"));
		phone.waitSeconds(8);
		assertFalse(phone.sprites("gfx/menu/play.png").get(0).contains(" at -"));
		assertFalse(phone.sprites("gfx/menu/spider.png").get(0).contains("at 304,-158"));
	}

	@Test
	public void soundSwitchFlipsTheSettingAndKeepsMusicSilent() {
		Phone phone = Phone.start();
		// The switch at 760,50 turns sound off and shows tile 1; the loading screen's music then
		// must not play.
		phone.tap(760, 50);
		assertFalse(FrogModel.getInstance().isSound());
		assertTrue(phone.sprites("gfx/menu/sound.png").get(0).endsWith("tile 1"));
		phone.openSeason(1);
		phone.tapLevel(1, 0);
		Music music = (Music) Phone.field(AudioManager.getInstance(), "music");
		assertFalse(music.isPlaying());
	}

	@Test
	public void helpPagesFollowTheDragSnapToOnePageAndBackReturns() {
		Phone phone = Phone.start();
		// 4.5 s lets the menu's buttons come in before the Help tap at 140,428.
		phone.waitSeconds(4.5f);
		phone.tap(140, 428);
		assertEquals(3, MainActivity.currentScreen);
		// A 300 px drag to the left snaps to page 2 at x 0 within 0.6 s; a 100 px drag back snaps
		// to page 1.
		phone.drag(600, 200, 300, 200);
		phone.waitSeconds(0.6f);
		assertEquals("sprite gfx/help/help2.png at 0,0 size 800x480", phone.sprites("gfx/help/help2.png").get(0));
		phone.drag(200, 200, 300, 200);
		phone.waitSeconds(0.6f);
		assertEquals("sprite gfx/help/help1.png at 0,0 size 800x480", phone.sprites("gfx/help/help1.png").get(0));
		phone.key(KeyEvent.KEYCODE_BACK);
		assertEquals(1, MainActivity.currentScreen);
		assertEquals(1, phone.sprites("gfx/menu/menu.png").size());
	}

	@Test
	public void informationScreenOpensFromTheMenuAndBackLeavesIt() {
		Phone phone = Phone.start();
		phone.waitSeconds(4.5f);
		phone.tap(257, 428);
		assertEquals(5, MainActivity.currentScreen);
		// The information screen loads exactly one texture atlas of height 225.
		assertEquals(1, ((Set<?>) Phone.field(phone.activity().getTextureManager(), "mLoaded")).stream()
				.filter(t -> t instanceof BitmapTextureAtlas && ((BitmapTextureAtlas) t).getHeight() == 225).count());
		assertEquals(1, phone.sprites("gfx/infor/bghelp.png").size());
		assertTrue(phone.screen().contains("text \"Test: Le Minh Chau\" at 280,400 size 326x30"));
		// After 0.3 s the background has moved on to tile 1.
		phone.waitSeconds(0.3f);
		assertTrue(phone.sprites("gfx/infor/bghelp.png").get(0).endsWith("tile 1"));
		phone.key(KeyEvent.KEYCODE_BACK);
		assertEquals(1, MainActivity.currentScreen);
		assertEquals(1, phone.sprites("gfx/menu/infor.png").size());
	}

	@Test
	public void quitAsksAndYesSavesAndFinishes() {
		Phone phone = Phone.start();
		// Back on the menu asks first; answering No closes the dialog and leaves the activity
		// running.
		phone.key(KeyEvent.KEYCODE_BACK);
		assertNotNull(phone.dialog());
		phone.answer(false);
		assertNull(phone.dialog());
		assertFalse(phone.activity().isFinishing());

		FrogModel.getInstance().setCoin(777);
		// After 5 s the button at 198,428 asks again; Yes finishes the activity and has saved 777
		// coins and level 1.
		phone.waitSeconds(5);
		phone.tap(198, 428);
		assertNotNull(phone.dialog());
		phone.answer(true);
		assertTrue(phone.activity().isFinishing());
		assertEquals(777, Phone.prefs().getInt("Coin", 0));
		assertEquals(1, Phone.prefs().getInt("Level", 0));
	}
}
