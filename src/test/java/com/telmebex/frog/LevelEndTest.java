/*
 * Drives MainActivity through Phone to the end of a level and checks what comes next. That covers
 * the win screen's stars, coins and saved progress, the lose screen, the Replay, Next and Exit
 * buttons, the move from spring into summer, the cup after the last level, and progress kept
 * across a restart. finishLevel ends a level by setting a score, cutting the timer to 1 and
 * letting 1.1 s pass. reached writes the preferences earlier wins would have left before the app
 * is started.
 */
package com.telmebex.frog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.telmebex.entity.FrogModel;
import com.telmebex.entity.LevelData;
import com.telmebex.entity.ReadXMLFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 13 to 17: level end, win and lose screens, the last level, progress kept. */
@RunWith(RobolectricTestRunner.class)
public class LevelEndTest {
	/**
	 * The win screen's Replay, Next and Exit buttons, in the game's 800x480 coordinates that
	 * Phone.tap scales to the view.
	 */
	private static final float[] REPLAY = { 350, 137 }, NEXT = { 450, 137 }, EXIT = { 550, 137 };

	/**
	 * ReadXMLFile is given the Robolectric application before each read, so this works no matter
	 * which test calls it first.
	 */
	private static LevelData data(int level) {
		ReadXMLFile.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
		return ReadXMLFile.readData().get(level - 1);
	}

	/** Plays the season's row with the given score until its time runs out. */
	private static Phone finishLevel(Phone phone, int season, int row, int score) {
		// playLevel already waits out the loading screen; a timer of 1 and 1.1 s of waiting let
		// the level end within one tick.
		phone.playLevel(season, row);
		FrogModel.getInstance().setScore(score);
		FrogModel.getInstance().setTime(1);
		phone.waitSeconds(1.1f);
		return phone;
	}

	private static int levelPlayed() {
		// The static frog field on GamePlay holds a game field pointing at the running GamePlay,
		// which reports the level being played.
		return ((GamePlay) Phone.field(Phone.field(GamePlay.class, "frog"), "game")).getLevelSelected();
	}

	/** Opens every level up to the given one, as earlier wins would have saved it. */
	private static void reached(int level) {
		// "Level" is the reached level, and each opened row gets 1 under spring00 to spring09,
		// then summer00 onward. For example, reached(9) writes spring00 to spring08, and the i <
		// 20 guard stops at summer09.
		android.content.SharedPreferences.Editor prefs = Phone.prefs().edit().putInt("Level", level);
		for (int i = 0; i < level && i < 20; i++) {
			prefs.putInt((i < 10 ? "spring0" : "summer0") + (i % 10), 1);
		}
		// commit writes synchronously, so the values are stored before the next Phone.start loads
		// them.
		prefs.commit();
	}

	@Test
	public void timeOutWithTheOneStarMarkWinsPaysThirtyPercentAndOpensTheNextLevel() {
		// A score exactly on the one-star mark wins. With level 1's 540 the pay is (int)(540 x
		// 0.3) = 162, giving 5162 coins, and the toast must show 162.
		int score = data(1).getOnestar();
		Phone phone = finishLevel(Phone.start(), 1, 0, score);
		assertEquals(1, phone.sprites("gfx/finish/night1.png").size());
		assertEquals(5000 + (int) (score * 0.3f), FrogModel.getInstance().getCoin());
		assertTrue(ShadowToast.getTextOfLatestToast().contains(String.valueOf((int) (score * 0.3f))));
		assertEquals(2, FrogModel.getInstance().getLevel());
		assertEquals(1, FrogModel.spring_season[1][0]);
		assertEquals(2, Phone.prefs().getInt("Level", 0));
		assertEquals(1, Phone.prefs().getInt("spring01", 0));
		assertEquals(1, Phone.prefs().getInt("spring10", 0));
		assertEquals(5000 + (int) (score * 0.3f), Phone.prefs().getInt("Coin", 0));
	}

	@Test
	public void starsFollowTheLevelsMarks() {
		LevelData marks = data(1);
		// Each case pairs a mark score with the stars it should earn.
		int[][] cases = { { marks.getOnestar(), 1 }, { marks.getTwostar(), 2 }, { marks.getThreestar(), 3 } };
		for (int[] c : cases) {
			// A new start for each case keeps the earlier case's best star from hiding a lower one
			// in row 0.
			Phone phone = finishLevel(Phone.start(), 1, 0, c[0]);
			// WinGame places its three stars twice (createScene and the constructor both call calculate).
			assertEquals(2 * c[1], phone.sprites("gfx/finish/bt_star.png").size());
			assertEquals(2 * (3 - c[1]), phone.sprites("gfx/finish/bt_star_black.png").size());
			assertEquals(c[1], FrogModel.spring_season[0][1]);
		}
	}

	@Test
	public void shortScoreOrNoLivesLeftShowTheLoseScreen() {
		// One point below the one-star mark loses: no coins are paid and the reached level stays
		// at 1.
		Phone phone = finishLevel(Phone.start(), 1, 0, data(1).getOnestar() - 1);
		assertEquals(1, phone.sprites("gfx/finish/man-hinh-thua.png").size());
		// LoseGame places its three black stars twice, like WinGame.
		assertEquals(2 * 3, phone.sprites("gfx/finish/bt_star_black.png").size());
		assertEquals(1, FrogModel.getInstance().getLevel());
		assertEquals(5000, FrogModel.getInstance().getCoin());

		// Even a three-star score loses when no lives are left at the end.
		phone = Phone.start();
		phone.playLevel(1, 0);
		FrogModel.getInstance().setScore(data(1).getThreestar());
		FrogModel.getInstance().setLive(0);
		phone.waitSeconds(1.1f);
		assertEquals(1, phone.sprites("gfx/finish/man-hinh-thua.png").size());
		assertEquals(1, FrogModel.getInstance().getLevel());
	}

	@Test
	public void winScreenReplaysPaysForTheNextLevelOrExitsToTheMap() {
		Phone phone = finishLevel(Phone.start(), 1, 0, data(1).getOnestar());
		// Replay goes to the loading screen (9), and after its 8 s the same level runs again.
		phone.tap(REPLAY[0], REPLAY[1]);
		assertEquals(9, MainActivity.currentScreen);
		phone.waitSeconds(8.2f);
		assertEquals(1, levelPlayed());

		FrogModel.getInstance().setScore(data(1).getOnestar());
		FrogModel.getInstance().setTime(1);
		phone.waitSeconds(1.1f);
		// Next costs 400 coins before the next level loads.
		int coins = FrogModel.getInstance().getCoin();
		phone.tap(NEXT[0], NEXT[1]);
		assertEquals(coins - 400, FrogModel.getInstance().getCoin());
		phone.waitSeconds(8.2f);
		assertEquals(2, levelPlayed());

		FrogModel.getInstance().setScore(data(2).getOnestar());
		FrogModel.getInstance().setTime(1);
		phone.waitSeconds(1.1f);
		// 399 is one short of the 400, so Next opens a dialog instead and the coins stay
		// untouched.
		FrogModel.getInstance().setCoin(399);
		phone.tap(NEXT[0], NEXT[1]);
		assertNotNull(phone.dialog());
		assertEquals(399, FrogModel.getInstance().getCoin());
		phone.answer(true);
		phone.tap(EXIT[0], EXIT[1]);
		assertEquals(7, MainActivity.currentScreen);
		assertEquals(1, phone.sprites("gfx/seasondetails/background-lake.png").size());
	}

	@Test
	public void nextAfterLevelNinePlaysLevelTenInSpringAndAfterTenLevelElevenInSummer() {
		// Level 9 must be open to tap it; it is spring row 8.
		reached(9);
		Phone phone = finishLevel(Phone.start(), 1, 8, data(9).getOnestar());
		phone.tap(NEXT[0], NEXT[1]);
		phone.waitSeconds(8.2f);
		assertEquals(10, levelPlayed());
		// Level 10 is still spring, with the lake background and three leaves.
		assertEquals(1, phone.sprites("gfx/gameplay/lake.png").size());
		assertEquals(3, phone.sprites("gfx/gameplay/leaf.png").size());

		FrogModel.getInstance().setScore(data(10).getOnestar());
		FrogModel.getInstance().setTime(1);
		phone.waitSeconds(1.1f);
		// Winning level 10 opens summer row 0, which Next then plays as level 11 on the night
		// background.
		assertEquals(1, FrogModel.summer_season[0][0]);
		phone.tap(NEXT[0], NEXT[1]);
		phone.waitSeconds(8.2f);
		assertEquals(11, levelPlayed());
		assertEquals(1, phone.sprites("gfx/gameplay/night.png").size());
	}

	@Test
	public void loseScreenReplaysOrExitsToTheMap() {
		Phone phone = finishLevel(Phone.start(), 1, 0, 0);
		// The lose screen's Replay and Exit sit at 380,135 and 471,135, not where the win screen
		// has them.
		phone.tap(380, 135);
		assertEquals(9, MainActivity.currentScreen);
		phone.waitSeconds(8.2f);
		assertEquals(1, levelPlayed());
		FrogModel.getInstance().setTime(1);
		phone.waitSeconds(1.1f);
		phone.tap(471, 135);
		assertEquals(7, MainActivity.currentScreen);
		assertEquals(1, phone.sprites("gfx/seasondetails/background-lake.png").size());
	}

	@Test
	public void winningTheLastLevelShowsTheCupAndBackGoesToTheMenu() {
		// Level 20 is summer row 9; winning it goes to screen 13 instead of the win screen.
		reached(20);
		Phone phone = finishLevel(Phone.start(), 2, 9, data(20).getOnestar());
		assertEquals(13, MainActivity.currentScreen);
		phone.waitSeconds(0.5f);
		String cup = phone.sprites("gfx/congratulate/win_cup.png").get(0);
		// The cup's width is read from its "size WxH" line; under 60 after 0.5 s and 240x300 five
		// seconds later shows it growing in.
		assertTrue(Integer.parseInt(cup.replaceAll(".* size (\\d+)x.*", "$1")) < 60);
		phone.waitSeconds(5);
		assertTrue(phone.sprites("gfx/congratulate/win_cup.png").get(0).contains("size 240x300"));
		// Back from the cup goes to the main menu (screen 1).
		phone.key(KeyEvent.KEYCODE_BACK);
		assertEquals(1, MainActivity.currentScreen);
		assertEquals(1, phone.sprites("gfx/menu/menu.png").size());
		phone.waitSeconds(4.5f);
		// The season picker draws four cards in total; the summer card at 425,275 then opens the
		// night map.
		phone.tap(160, 290);
		assertEquals(4, phone.sprites("gfx/season/ss1.png").size() + phone.sprites("gfx/season/ss2.png").size()
				+ phone.sprites("gfx/season/coming.png").size());
		phone.tap(425, 275);
		phone.waitSeconds(1.2f);
		assertEquals(1, phone.sprites("gfx/seasondetails/background-night.png").size());
	}

	@Test
	public void progressCoinsAndPurchasesAreThereWhenTheAppStartsAgain() {
		Phone phone = Phone.start();
		phone.openSeason(1);
		// This tap on the spring map is what the restart below must show as isPaid_apple; the two
		// Backs come before finishLevel opens the season again from the menu.
		phone.tap(202, 87);
		phone.key(KeyEvent.KEYCODE_BACK);
		phone.key(KeyEvent.KEYCODE_BACK);
		finishLevel(phone, 1, 0, data(1).getTwostar());
		int coins = FrogModel.getInstance().getCoin();

		// A second start resets every static, so these values can only come from the preferences.
		// The two-star finish saved 2 stars in row 0 and opened row 1, and the lock count of 16 is
		// two per row still shut, of which eight remain.
		phone = Phone.start();
		assertEquals(2, FrogModel.getInstance().getLevel());
		assertEquals(coins, FrogModel.getInstance().getCoin());
		assertEquals(2, FrogModel.spring_season[0][1]);
		assertEquals(1, FrogModel.spring_season[1][0]);
		assertTrue(FrogModel.getInstance().isPaid_apple());
		phone.openSeason(1);
		assertEquals(2 * 8, phone.sprites("gfx/seasondetails/lock.png").size());
	}
}
