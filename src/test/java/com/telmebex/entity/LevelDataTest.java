/*
 * Loads every level's data through ReadXMLFile and builds each level's Map, checking all twenty
 * levels. The checks are that the star marks rise, the time stays under 600, and the map has four
 * cells per second of play, each a GamePlay symbol or "0". Robolectric supplies the application
 * the reader is given.
 */
package com.telmebex.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telmebex.frog.GamePlay;
import com.telmebex.frog.Phone;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The level data readers: the star marks and times, and each level's map. */
@RunWith(RobolectricTestRunner.class)
public class LevelDataTest {
	@Test
	public void everyLevelHasRisingStarMarksAndAMapCellForEachQuarterSecond() {
		Phone.start();
		ReadXMLFile.getInstance(RuntimeEnvironment.getApplication());
		ArrayList<LevelData> levels = ReadXMLFile.readData();
		LevelData first = levels.get(0);
		// Level 1's marks are 540, 800 and 1130 points, with 60 seconds to play.
		assertEquals(Arrays.asList(540, 800, 1130, 60),
				Arrays.asList(first.getOnestar(), first.getTwostar(), first.getThreestar(), first.getTime()));
		List<String> symbols = new ArrayList<String>(Arrays.asList(GamePlay.SYMBOL));
		// Cells with "0" are kept in the map as well, so they have to be accepted alongside the
		// symbols.
		symbols.add("0");
		for (int level = 1; level <= 20; level++) {
			LevelData data = levels.get(level - 1);
			assertTrue(data.getOnestar() < data.getTwostar() && data.getTwostar() < data.getThreestar());
			assertTrue(data.getTime() < 600);
			new Map(level);
			// For example, level 1's 60 seconds need 240 cells.
			assertEquals(data.getTime() * 4, Map.getMap().size());
			assertTrue(symbols.containsAll(Map.getMap()));
		}
		new Map(1);
		// Level 1 opens with four empty cells, so its first spawn is the "F" in the fifth.
		assertEquals(Arrays.asList("0", "0", "0", "0", "F"), Map.getMap().subList(0, 5));
	}
}
