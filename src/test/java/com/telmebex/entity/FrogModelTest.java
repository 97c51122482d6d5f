/*
 * Checks the FrogModel singleton's rules for gold, lives, bonus lives, speed, score, stars and
 * opening levels, each test on a new instance. The @Before step clears the private static instance
 * by reflection and swaps in fresh 10x2 season tables, where column 0 marks a level open and
 * column 1 holds its stars, with only spring level 1 open. Both tables are static and the model is
 * a singleton, so this reset has to run before getInstance, or one test's state would carry into
 * the next.
 */
package com.telmebex.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;

/** The rules the jobs rest on: gold, lives, the bonus-life and speed caps, score, stars, opening levels. */
public class FrogModelTest {
	private FrogModel model;

	@Before
	public void freshModel() throws ReflectiveOperationException {
		// The singleton field is private, so reflection is the only way to null it; otherwise the
		// getInstance below would hand back the previous test's model.
		Field instance = FrogModel.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		// Ten levels per season, two cells each; new arrays drop the opened flags and stars that
		// earlier tests set.
		FrogModel.spring_season = new int[10][2];
		FrogModel.summer_season = new int[10][2];
		FrogModel.spring_season[0][0] = 1;
		model = FrogModel.getInstance();
	}

	@Test
	public void goldIsNeverSpentPastZero() {
		// Asking for 1001 against 1000 is refused and leaves the balance alone, while exactly 1000
		// is allowed and lands on 0.
		model.setCoin(1000);
		assertFalse(model.decreamentGold(1001));
		assertEquals(1000, model.getCoin());
		assertTrue(model.decreamentGold(1000));
		assertEquals(0, model.getCoin());
		model.increamentGold(10);
		assertEquals(10, model.getCoin());
	}

	@Test
	public void livesStayBetweenZeroAndTwoPlusTheBonus() {
		// With a bonus of 1 the cap is 2 + 1 = 3, and the test expects getLive to read 3 straight
		// away, so a further raise is refused.
		model.setBonusLive(1);
		assertEquals(3, model.getLive());
		assertFalse(model.increamentLive());
		assertEquals(3, model.getLive());
		model.setLive(0);
		assertFalse(model.decreamentLive());
		assertEquals(0, model.getLive());
		assertTrue(model.increamentLive());
		model.setFullLive();
		assertEquals(3, model.getLive());

		// Reset after a score of 90 and a bonusSpeed gives full lives (3 with the bonus), score 0
		// and speed back at 0.25.
		model.setLive(1);
		model.setScore(90);
		model.bonusSpeed();
		model.reset();
		assertEquals(3, model.getLive());
		assertEquals(0, model.getScore());
		assertEquals(0.25f, model.getSpeed(), 0.0001f);
	}

	@Test
	public void bonusLivesStopAtThreeAndSpeedStepsAtFive() {
		// Three bonus-life raises succeed and the fourth is refused, leaving 3.
		for (int i = 0; i < 3; i++) {
			assertTrue(model.raiseBonusLive());
		}
		assertFalse(model.raiseBonusLive());
		assertEquals(3, model.getBonusLive());

		// Five speed raises succeed and the sixth fails; with bonusSpeed on top the speed is 0.25
		// - 5 x 0.015 - 0.03 = 0.145.
		for (int i = 0; i < 5; i++) {
			assertTrue(model.raiseCurrentSpeed());
		}
		assertFalse(model.raiseCurrentSpeed());
		model.bonusSpeed();
		assertEquals(0.25f - 5 * 0.015f - 0.03f, model.getSpeed(), 0.0001f);
	}

	@Test
	public void scoreNeverGoesBelowZero() {
		// 50 - 150 would be -100, which the score clamps to 0.
		model.updateScore(50);
		model.updateScore(-150);
		assertEquals(0, model.getScore());
	}

	@Test
	public void starsKeepTheBestAndLevelsElevenToTwentyAreSummer() {
		// Level 1 gets 2 and then 1, and the best of 2 is kept. Levels 11 and 20 map to summer
		// rows 0 and 9, so spring totals 2 + 3 = 5 and summer totals 1 + 2 = 3.
		model.updateStar(1, 2);
		model.updateStar(1, 1);
		model.updateStar(10, 3);
		model.updateStar(11, 1);
		model.updateStar(20, 2);
		assertEquals(2, FrogModel.spring_season[0][1]);
		assertEquals(3, FrogModel.spring_season[9][1]);
		assertEquals(1, FrogModel.summer_season[0][1]);
		assertEquals(2, FrogModel.summer_season[9][1]);
		assertEquals(5, model.getSpringStar());
		assertEquals(3, model.getSummerStar());
	}

	@Test
	public void finishingALevelOpensTheNextAcrossTheSeasonBoundary() {
		// Finishing level 1 opens spring row 1 and moves the reached level from 1 to 2.
		assertTrue(model.openLevel(1));
		assertEquals(2, model.getLevel());
		assertEquals(1, FrogModel.spring_season[1][0]);

		// Replaying level 2 while level 5 is reached leaves the reached level and row 2's stars as
		// they were.
		FrogModel.spring_season[2][1] = 3;
		model.setLevel(5);
		assertTrue(model.openLevel(2));
		assertEquals(5, model.getLevel());
		assertEquals(3, FrogModel.spring_season[2][1]);

		model.setLevel(9);
		// Finishing level 9 opens spring row 9 only; finishing level 10 crosses into summer row 0
		// and reaches level 11.
		assertTrue(model.openLevel(9));
		assertEquals(1, FrogModel.spring_season[9][0]);
		assertEquals(0, FrogModel.summer_season[0][0]);
		assertTrue(model.openLevel(10));
		assertEquals(11, model.getLevel());
		assertEquals(1, FrogModel.summer_season[0][0]);
		assertTrue(model.openLevel(11));
		assertEquals(1, FrogModel.summer_season[1][0]);

		// After the last level openLevel returns false, but the reached level still moves on to
		// 21.
		model.setLevel(20);
		assertFalse(model.openLevel(20));
		assertEquals(21, model.getLevel());
	}
}
