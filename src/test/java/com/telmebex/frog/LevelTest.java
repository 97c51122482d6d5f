/*
 * Plays level 1 through Phone to check the loading screen, spawning from the level map, the
 * tongue's catches and what they do to score, gold and lives, spider bites, bought items and
 * pausing. Insects are moved by hand: shootAt stops one and centres it on AIM, which the tongue
 * reaches from the middle leaf, then taps there. inLevel spends the level's first shot on empty
 * sky because that shot overshoots, so later shots land where they are aimed. The insects made by
 * the create calls are read from index 0 of GamePlay's static lists.
 */
package com.telmebex.frog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.telmebex.echdoibung.EnemyHorizontal;
import com.telmebex.entity.Frog;
import com.telmebex.entity.FrogModel;

import org.andengine.audio.music.Music;
import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 9 to 12: loading, playing a level, bought items, pause; with the catch rules. */
@RunWith(RobolectricTestRunner.class)
public class LevelTest {
	/** Straight above the frog on the middle leaf, 200 px from where its tongue grows. */
	private static final float AIM_X = 391, AIM_Y = 143;

	/**
	 * The music object held inside the AudioManager singleton, read to see whether it is playing.
	 */
	private static Music music() {
		return (Music) Phone.field(AudioManager.getInstance(), "music");
	}

	private static GamePlay game() {
		return (GamePlay) Phone.field(Phone.field(GamePlay.class, "frog"), "game");
	}

	/**
	 * Level 1 after one shot into the empty sky: the first shot of a level measures the tongue
	 * from where the mouth stood before it was aimed, and overshoots.
	 */
	private static Phone inLevel() {
		Phone phone = Phone.start();
		phone.playLevel(1, 0);
		phone.tap(AIM_X, AIM_Y);
		phone.waitSeconds(2);
		return phone;
	}

	/** Holds the insect still where the tongue reaches, shoots at it and lets the tongue come back. */
	private static void shootAt(Phone phone, AnimatedSprite insect) {
		// Clearing the modifiers stops its flight so it stays put; setPosition takes the top-left
		// corner, hence the half-size offsets.
		insect.clearEntityModifiers();
		insect.setPosition(AIM_X - insect.getWidth() / 2, AIM_Y - insect.getHeight() / 2);
		phone.tap(AIM_X, AIM_Y);
		// 1.5 s lets the tongue reach out, catch and come back before the next step.
		phone.waitSeconds(1.5f);
	}

	@Test
	public void loadingCyclesItsFramesStopsWhilePausedThenStartsTheLevel() {
		Phone phone = Phone.start();
		phone.openSeason(1);
		// Screen 9 is loading. Its frames step every 0.25 s, so 02 shows at 0.25 s.
		phone.tapLevel(1, 0);
		assertEquals(9, MainActivity.currentScreen);
		assertEquals(1, phone.sprites("gfx/loading/01.jpg").size());
		phone.waitSeconds(0.25f);
		assertEquals(1, phone.sprites("gfx/loading/02.jpg").size());
		assertTrue(music().isPlaying());
		// Three seconds paused leave frame 02 showing with the music stopped, so loading time only
		// runs while resumed; 0.2 s more then reaches 03.
		phone.pause();
		assertFalse(music().isPlaying());
		phone.waitSeconds(3);
		phone.resume();
		assertEquals(1, phone.sprites("gfx/loading/02.jpg").size());
		assertTrue(music().isPlaying());
		phone.waitSeconds(0.2f);
		assertEquals(1, phone.sprites("gfx/loading/03.jpg").size());
		// 7.6 s finish the 8 s of loading, and play (screen 8) starts with level 1's 60 s and two
		// hearts.
		phone.waitSeconds(7.6f);
		assertEquals(8, MainActivity.currentScreen);
		assertEquals(1, phone.sprites("gfx/gameplay/lake.png").size());
		assertEquals(3, phone.sprites("gfx/gameplay/leaf.png").size());
		assertEquals(2, phone.sprites("gfx/seasondetails/heart.png").size());
		assertEquals(60, FrogModel.getInstance().getTime());
	}

	@Test
	public void levelSpawnsFromItsMapAndATapCatchesWhatTheTongueTouches() {
		Phone phone = Phone.start();
		phone.playLevel(1, 0);
		// Nothing flies at the start: the map's first four quarter-second cells are empty, and the
		// fly comes from the fifth, after 1 s.
		assertTrue(GamePlay.list_fly.isEmpty());
		phone.waitSeconds(1.1f);
		assertEquals(1, GamePlay.list_fly.size());
		phone.tap(AIM_X, AIM_Y);
		// 1.1 + 1.9 = 3 s into play, so the timer reads 60 - 3 = 57.
		phone.waitSeconds(1.9f);
		assertEquals(57, FrogModel.getInstance().getTime());
		assertTrue(phone.sprites("gfx/seasondetails/number_timer.png").get(3).endsWith("tile 7"));

		AnimatedSprite fly = GamePlay.list_fly.get(0);
		fly.clearEntityModifiers();
		fly.setPosition(AIM_X - fly.getWidth() / 2, AIM_Y - fly.getHeight() / 2);
		// This is the second shot, so the tongue lands on the aim point; one fly is worth 66
		// points, and the score text shows it.
		phone.tap(AIM_X, AIM_Y);
		phone.waitSeconds(0.75f);
		assertEquals(66, FrogModel.getInstance().getScore());
		assertTrue(phone.screen().contains("text \"SCORE: 66\" at 0,0 size 220x40"));
		assertFalse(phone.sprites("gfx/effect/numbereffect.png").isEmpty());
		phone.waitSeconds(1);

		// A tap low on the screen catches nothing; taps at 138,440 and 662,440 move the frog to
		// leaves 0 and 2.
		phone.tap(AIM_X, 400);
		assertEquals(66, FrogModel.getInstance().getScore());
		phone.tap(138, 440);
		phone.waitSeconds(1);
		assertEquals(0, ((Frog) Phone.field(GamePlay.class, "frog")).getCurrentLeaf());
		assertTrue(phone.sprites("gfx/frog/sprite-eyes.png").get(0).contains(" at 51,340 "));
		phone.tap(662, 440);
		phone.waitSeconds(1);
		assertEquals(2, ((Frog) Phone.field(GamePlay.class, "frog")).getCurrentLeaf());
	}

	@Test
	public void catchesAddTakeGoldAndLivesByTheInsect() {
		Phone phone = inLevel();
		GamePlay game = game();
		// A butterfly leaves the score at 0; the score is then set to 500 so that the dragonfly's
		// points can be seen coming off.
		game.createButterFly();
		shootAt(phone, GamePlay.list_butterfly.get(0));
		assertEquals(0, FrogModel.getInstance().getScore());
		FrogModel.getInstance().setScore(500);
		game.createChuonChuon();
		EnemyHorizontal dragonfly = GamePlay.list_ChuonChuon.get(0);
		shootAt(phone, dragonfly);
		assertEquals(500 - dragonfly.getScore(), FrogModel.getInstance().getScore());

		game.createBeeGold();
		shootAt(phone, GamePlay.list_beegold.get(0));
		// The gold bee adds GOLD_INCREAMENT to the 5000 a first start gives.
		assertEquals(5000 + ConstantService.GOLD_INCREAMENT, FrogModel.getInstance().getCoin());

		// The apple raises lives from 1 to 2, and the beetle takes one back after an extra second.
		FrogModel.getInstance().setLive(1);
		game.createApple();
		shootAt(phone, GamePlay.list_apple.get(0));
		assertEquals(2, FrogModel.getInstance().getLive());

		game.createBeetle();
		shootAt(phone, GamePlay.list_beetle.get(0));
		phone.waitSeconds(1);
		assertEquals(1, FrogModel.getInstance().getLive());
	}

	@Test
	public void spidersBiteOnTheFrogsLeafAndTheGoldSpiderSteals() {
		Phone phone = inLevel();
		GamePlay game = game();
		game.createSpider();
		// Dividing the spider's x by 300 and rounding gives column 0, 1 or 2, which picks the leaf
		// tap under it; six seconds there cost a life.
		int column = Math.round(GamePlay.list_spider.get(0).getX() / 300f);
		phone.tap(new float[] { 138, 400, 662 }[column], 440);
		phone.waitSeconds(6);
		assertEquals(1, FrogModel.getInstance().getLive());

		int coins = FrogModel.getInstance().getCoin();
		game.createSpiderGold();
		// Shooting the gold spider takes GOLD_DECREAMENT from the coins.
		shootAt(phone, GamePlay.list_spider_gold.get(0));
		phone.waitSeconds(1);
		assertEquals(coins - ConstantService.GOLD_DECREAMENT, FrogModel.getInstance().getCoin());
	}

	@Test
	public void boughtItemsShowOnlyWhenBoughtAndWorkOnce() {
		Phone phone = Phone.start();
		phone.playLevel(1, 0);
		// An item that was not bought is not drawn, and tapping its place does nothing.
		assertTrue(phone.sprites("gfx/item/map_apple.png").isEmpty());
		FrogModel.getInstance().setLive(1);
		phone.tap(25, 345); // where the unbought peach sits
		assertEquals(1, FrogModel.getInstance().getLive());

		// All four items bought and BonusLive 2 are stored, then a new start loads them.
		Phone.prefs().edit().putBoolean("PaidApple", true).putBoolean("PaidPeach", true).putBoolean("PaidGrape", true)
				.putBoolean("PaidClock", true).putInt("BonusLive", 2).commit();
		phone = Phone.start();
		phone.playLevel(1, 0);
		assertEquals(4, phone.sprites("gfx/item/map_apple.png").size() + phone.sprites("gfx/item/map_peach.png").size()
				+ phone.sprites("gfx/item/map_grape.png").size() + phone.sprites("gfx/item/map_clock.png").size());
		FrogModel model = FrogModel.getInstance();
		model.setLive(1);
		// Apple: 1 to 2 lives. Peach: up to 2 + BonusLive 2 = 4. Grape: speed down by 0.03. Clock:
		// 20 s more. Each clears its paid flag.
		phone.tap(25, 295);
		assertEquals(2, model.getLive());
		phone.tap(25, 345);
		assertEquals(4, model.getLive());
		float speed = model.getSpeed();
		phone.tap(765, 295);
		assertEquals(speed - 0.03f, model.getSpeed(), 0.0001f);
		int time = model.getTime();
		phone.tap(765, 345);
		assertEquals(time + 20, model.getTime());
		assertFalse(model.isPaid_apple() || model.isPaid_peach() || model.isPaid_grape() || model.isPaid_clock());

		// Used items are gone, so tapping their places again changes neither lives nor time.
		model.setLive(1);
		phone.tap(25, 295);
		phone.tap(765, 345);
		assertEquals(1, model.getLive());
		assertEquals(time + 20, model.getTime());
		assertTrue(phone.sprites("gfx/item/map_apple.png").isEmpty());
	}

	@Test
	public void pauseFreezesTheLevelAndItsAnswersResumeOrQuit() {
		Phone phone = Phone.start();
		phone.playLevel(1, 0);
		phone.waitSeconds(1.1f);
		// Back during play opens the pause screen (12). For the two seconds it stays up, the fly
		// and the timer stand still, and a shot does nothing.
		phone.key(KeyEvent.KEYCODE_BACK);
		assertEquals(12, MainActivity.currentScreen);
		assertEquals(1, phone.sprites("gfx/gameplay/bt_bg.png").size());
		float flyX = GamePlay.list_fly.get(0).getX();
		int time = FrogModel.getInstance().getTime();
		phone.waitSeconds(2);
		assertEquals(flyX, GamePlay.list_fly.get(0).getX(), 0);
		assertEquals(time, FrogModel.getInstance().getTime());
		phone.tap(AIM_X, AIM_Y);
		assertEquals(0, FrogModel.getInstance().getScore());

		// The button at 533,300 resumes play, and the timer then loses 2 over 2 s.
		phone.tap(533, 300);
		assertEquals(8, MainActivity.currentScreen);
		assertTrue(phone.sprites("gfx/gameplay/bt_bg.png").isEmpty());
		phone.waitSeconds(2);
		assertEquals(time - 2, FrogModel.getInstance().getTime());

		// Going to the background and back lands on the pause screen. Menu also pauses during
		// play, and 340,300 quits to the season map (7).
		phone.pause();
		phone.resume();
		assertEquals(12, MainActivity.currentScreen);
		phone.tap(533, 300);
		phone.key(KeyEvent.KEYCODE_MENU);
		assertEquals(12, MainActivity.currentScreen);
		phone.tap(340, 300);
		assertEquals(7, MainActivity.currentScreen);
		assertEquals(1, phone.sprites("gfx/seasondetails/background-lake.png").size());
	}
}
