/*
 * Holds one level's three star thresholds and its time limit. The String constructor trims and
 * parses each value, so " 120 " becomes 120. A null string or non-numeric text throws.
 */
package com.telmebex.entity;

public class LevelData {

	private int onestar;
	private int twostar;
	private int threestar;
	private int time;

	public LevelData(int onestar, int twostar, int threestar, int time) {
		this.onestar = onestar;
		this.twostar = twostar;
		this.threestar = threestar;
		this.time = time;
	}

	public LevelData(String onestar, String twostar, String threestar,
	        String time) {
		this.onestar = Integer.parseInt(onestar.trim());
		this.twostar = Integer.parseInt(twostar.trim());
		this.threestar = Integer.parseInt(threestar.trim());
		this.time = Integer.parseInt(time.trim());
	}

	public int getOnestar() {
		return onestar;
	}

	public void setOnestar(int onestar) {
		this.onestar = onestar;
	}

	public int getTwostar() {
		return twostar;
	}

	public void setTwostar(int twostar) {
		this.twostar = twostar;
	}

	public int getThreestar() {
		return threestar;
	}

	public void setThreestar(int threestar) {
		this.threestar = threestar;
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

}
