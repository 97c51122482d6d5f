/*
 * Loads a level layout from the asset level/level<N>.txt into a static list, adding one entry per
 * tab-separated cell, row after row. Each new Map replaces the shared list and level, so every
 * instance and getMap see the last level loaded. Read errors are printed, and the cells read
 * before the failure stay in the list.
 */
package com.telmebex.entity;

import com.telmebex.frog.MainActivity;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class Map {

	private static ArrayList<String> map_level;
	private static int level;

	public Map(int level) {
		map_level = new ArrayList<String>();
		Map.level = level;

		readLevel();
	}

	public static void readLevel() {
		String line = "";

		InputStreamReader isr;
		try {
			isr = new InputStreamReader(MainActivity.getApp().getAssets()
			        .open("level/level" + level + ".txt"));
			BufferedReader br = new BufferedReader(isr);
			while ((line = br.readLine()) != null) {
				// Trimming first drops leading and trailing tabs; an empty line still adds one
				// empty cell.
				String[] tmp = line.trim().split("\t");
				for (int i = 0; i < tmp.length; i++)
					map_level.add(tmp[i]);
			}
			br.close();

		}
		catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Prints every cell to standard output, then returns the live shared list itself.
	 */
	public static ArrayList<String> getMap() {
		for (int i = 0; i < map_level.size(); i++) {
			System.out.print(map_level.get(i));
		}
		return map_level;
	}
}
