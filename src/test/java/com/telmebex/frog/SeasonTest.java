/*
 * Drives MainActivity under Robolectric through Phone, which taps and drags in screen pixels,
 * waits, presses keys and answers dialogs. Each test then checks three things: the sprites on
 * screen, given as strings with their texture, position and tile; the static
 * MainActivity.currentScreen; and FrogModel's values with the shared preferences. The screen is 6
 * after the title tap, 7 once a season is picked and 9 once a level opens. Preferences are
 * committed before Phone.start so that the app reads them at launch.
 */
package com.telmebex.frog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.telmebex.entity.FrogModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 6 to 8: season picker, level map, shop; with the map's and the shop's refusals. */
@RunWith(RobolectricTestRunner.class)
public class SeasonTest {
	/**
	 * Takes the integer that follows the last " at " and precedes a comma; a string without that
	 * pattern reaches parseInt whole and throws NumberFormatException.
	 */
	private static int x(String sprite) {
		return Integer.parseInt(sprite.replaceAll(".* at (-?\\d+),.*", "$1"));
	}

	@Test
	public void seasonSheetScrollsWithinItsBoundsAndSpringOpensItsMap() {
		Phone phone = Phone.start();
		phone.waitSeconds(4.5f);
		phone.tap(160, 290);
		assertEquals(6, MainActivity.currentScreen);
		phone.drag(240, 275, 175, 275); // a slow scroll on spring, each step under 10 px
		phone.waitSeconds(1.2f);
		// Still on the picker, so the slow drag counted as a scroll and not as a tap on spring.
		assertEquals(6, MainActivity.currentScreen);
		assertTrue(x(phone.sprites("gfx/season/ss2.png").get(0)) < 85);
		phone.drag(700, 300, 100, 300);
		int spring = x(phone.sprites("gfx/season/ss2.png").get(0));
		// Spring moves left from 85 but by no more than 300 px, so its x stays within -215 and 84.
		assertTrue(spring < 85 && spring >= 85 - 300);
		phone.drag(100, 300, 700, 300);
		// Dragging back to the right stops at the resting position and never pushes past 85.
		assertTrue(x(phone.sprites("gfx/season/ss2.png").get(0)) <= 85);

		phone.tap(175, 275); // spring is picked, and Back comes before its map opens
		phone.key(KeyEvent.KEYCODE_BACK);
		// After Back, the wait and tap below reopen the picker the same way as at launch.
		phone.waitSeconds(4.5f);
		phone.tap(160, 290);
		phone.tap(675, 275);
		phone.waitSeconds(1.2f);
		assertEquals(6, MainActivity.currentScreen);
		// The tap on a season that is not out yet leaves the picker open with both of its "coming"
		// sprites.
		assertEquals(2, phone.sprites("gfx/season/coming.png").size());

		phone.tap(175, 275);
		// The picked card switches from ss1 to ss2 at once, before the 1.2 s wait opens the map.
		assertEquals(1, phone.sprites("gfx/season/ss2.png").size());
		assertTrue(phone.sprites("gfx/season/ss1.png").isEmpty());
		phone.waitSeconds(1.2f);
		assertEquals(7, MainActivity.currentScreen);
		assertEquals(1, phone.sprites("gfx/seasondetails/background-lake.png").size());
		phone.key(KeyEvent.KEYCODE_BACK);
		assertEquals(6, MainActivity.currentScreen);
		// Back from the map rebuilds all four season cards across the three textures.
		assertEquals(4, phone.sprites("gfx/season/ss1.png").size() + phone.sprites("gfx/season/ss2.png").size()
				+ phone.sprites("gfx/season/coming.png").size());
	}

	@Test
	public void levelMapShowsProgressAndOnlyOpensUnlockedLevels() {
		Phone.prefs().edit().putInt("Level", 2).putInt("spring00", 1).putInt("spring10", 3).putInt("spring01", 1)
				.putInt("spring11", 2).commit();
		Phone phone = Phone.start();
		phone.openSeason(2);
		assertEquals(1, phone.sprites("gfx/seasondetails/background-night.png").size());
		// Ten locks per row, with each row drawn twice.
		assertEquals(2 * 10, phone.sprites("gfx/seasondetails/lock.png").size());
		// A tap on a locked level brings up a dialog, which answer(true) closes.
		phone.tapLevel(2, 0);
		assertNotNull(phone.dialog());
		phone.answer(true);
		phone.key(KeyEvent.KEYCODE_BACK);
		phone.tap(175, 275);
		phone.waitSeconds(1.2f);
		assertEquals(7, MainActivity.currentScreen);
		// Each row is drawn twice (createScene and the constructor both call displayInfor).
		assertEquals(2 * 8, phone.sprites("gfx/seasondetails/lock.png").size());
		// Stars saved as 3 and 2 give 5 big stars per row, twice over, besides one more star_big
		// sprite.
		assertEquals(2 * (3 + 2), phone.sprites("gfx/seasondetails/star_big.png").size() - 1);
		assertTrue(phone.sprites("gfx/seasondetails/number_timer.png").get(0).endsWith("tile 5"));

		phone.tapLevel(1, 2);
		assertNotNull(phone.dialog());
		// A locked level keeps the map open.
		assertEquals(7, MainActivity.currentScreen);
		phone.answer(true);
		phone.tapLevel(1, 1);
		// An unlocked level leaves the map for screen 9 and its loading picture.
		assertEquals(9, MainActivity.currentScreen);
		assertEquals(1, phone.sprites("gfx/loading/01.jpg").size());
	}

	@Test
	public void shopSellsEachFruitAndTheClockOnceAndRefusesWithoutGold() {
		Phone phone = Phone.start();
		phone.openSeason(1);
		assertEquals(1, phone.sprites("gfx/item/map_addcoin.png").size());
		phone.tap(202, 87);
		assertEquals(4000, FrogModel.getInstance().getCoin());
		assertTrue(FrogModel.getInstance().isPaid_apple());
		// Tile 2 marks the apple as bought, and the purchase is written to the preferences as well
		// as the model.
		assertTrue(phone.sprites("gfx/item/map_apple.png").get(0).endsWith("tile 2"));
		assertTrue(Phone.prefs().getBoolean("PaidApple", false));
		assertEquals(4000, Phone.prefs().getInt("Coin", 0));
		phone.tap(202, 87);
		// A second tap on a bought fruit charges nothing.
		assertEquals(4000, FrogModel.getInstance().getCoin());

		phone.tap(276, 87);
		assertNotNull(phone.dialog());
		assertFalse(FrogModel.getInstance().isPaid_peach());
		// With 4000 gold the peach is refused through a dialog, and neither the gold nor the flag
		// changes.
		assertEquals(4000, FrogModel.getInstance().getCoin());
		phone.answer(true);
		phone.tap(350, 87);
		phone.tap(424, 87);
		assertTrue(FrogModel.getInstance().isPaid_grape());
		assertFalse(FrogModel.getInstance().isPaid_clock());
		// The grape takes 4000 down to 2000, and the clock is refused with 2000 left.
		assertEquals(2000, FrogModel.getInstance().getCoin());
	}

	@Test
	public void healthAndSpeedAreBoughtThroughTheDialogUpToTheirCaps() {
		Phone.prefs().edit().putInt("Coin", 20000).putInt("BonusLive", 2).putInt("Speed", 5).commit();
		Phone phone = Phone.start();
		phone.openSeason(1);
		phone.tap(497, 87);
		phone.answer(false);
		// Answering no keeps the gold.
		assertEquals(20000, FrogModel.getInstance().getCoin());
		phone.tap(497, 87);
		phone.answer(true);
		assertEquals(3, FrogModel.getInstance().getBonusLive());
		// Yes buys a life for 4000 (20000 to 16000), saved as well.
		assertEquals(16000, Phone.prefs().getInt("Coin", 0));
		assertEquals(3, Phone.prefs().getInt("BonusLive", 0));
		phone.tap(497, 87);
		phone.answer(true);
		assertEquals(3, FrogModel.getInstance().getBonusLive());
		// At 3 lives a further yes changes neither lives nor gold.
		assertEquals(16000, FrogModel.getInstance().getCoin());

		phone.tap(571, 87);
		phone.answer(true);
		assertEquals(5, FrogModel.getInstance().getCurrentSpeed());
		assertEquals(16000, FrogModel.getInstance().getCoin());
		// Speed 5 is not raised and costs nothing, and no dialog stays open afterwards.
		assertNull(phone.dialog());
	}
}
