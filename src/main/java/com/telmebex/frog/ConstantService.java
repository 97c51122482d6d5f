/*
 * Shared static values: the camera size, blend factors, numeric codes for game states, rewards and
 * screens, a default texture option, and per-season tables of ten positions. Codes in different
 * groups reuse the same numbers (for example, CONGRATULATE and STAR are both 13). A code therefore
 * only has meaning when it is compared within its own group.
 */
package com.telmebex.frog;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.opengl.texture.TextureOptions;

public class ConstantService {
	public static final int CAMERA_WIDTH = 800;
	public static final int CAMERA_HEIGHT = 480;
	/**
	 * GL_SRC_ALPHA paired with GL_ONE_MINUS_SRC_ALPHA is the standard alpha blend: the result is
	 * the source times its alpha plus the destination times one minus that alpha.
	 */
	public static int SRC = GL10.GL_SRC_ALPHA;
	public static int DES = GL10.GL_ONE_MINUS_SRC_ALPHA;
	public static final int CATCHED_ENEMY = 1;
	public static final int JUMPING = 2;
	public static final int WAITING = 3;
	public static final int MOUTH_CATCHING = 5;
	public static final int BE_HURT = 4;
	public static final int GAMEPLAY = 8;
	public static final int FINISH = 10;
	public static final int CONGRATULATE = 13;
	public static final int LOADING = 9;
	public static final int rangeMin = 20;
	public static final int rangeMax = 250;
	public static final int STAR = 13;
	public static final int PAUSEGAME = 12;
	public static final int TEN_GOLD = 1;
	public static final int TWENTY_GOLD = 2;
	public static final int FIFTY_SCORE = 5;
	public static final int SIXTY_SCORE = 6;

	public static final int SEVENTY_FIVE = 7;
	public static final int HUNDER_GOLD = 8;
	public static final int HUNDER_GREEN = 9;
	public static final int HUNDER_SPRING = 10;
	public static final int HUNDER_BLACK = 11;
	public static final int HUNDER_TWENTY = 12;

	public static final int ADD_ONE_HP = 3;
	public static final int SUB_ONE_HP = 4;
	public static final int MENU_SCREEN = 1;
	public static final int ABOUT_SCREEN = 2;
	public static final int HELP_SCREEN = 3;
	public static final int DOWNLOAD_SCREEN = 4;
	public static final int INFOR_SCREEN = 5;

	public static final int SEASON_SCREEN = 6;
	public static final int SEASON_SCREEN_SELECTED = 7;
	/**
	 * SPRING and SUMMER are season codes. They are separate from the screen codes, which also use
	 * the values 1 and 2.
	 */
	public static final int SPRING = 1;
	public static final int SUMMER = 2;
	public static final int SPRING_STAR = 20;

	public static TextureOptions options = TextureOptions.BILINEAR_PREMULTIPLYALPHA;
	public static final int COINGAME = 300;

	public static int GOLD_INCREAMENT = 10;
	public static int GOLD_DECREAMENT = 20;
	/**
	 * Each table has ten rows of three floats. For a season, the LOCK and LEVEL tables have the
	 * same third value in every row and differ only slightly in the first two, for example 114,367
	 * against 132,382 in the first spring row.
	 */
	public static float[][] SPRING_COORDI_LOCK = new float[][] { { 114, 367, 1f }, { 192, 304, .95f }, { 201, 236, .85f }, { 290, 204, .7f }, { 365, 235, .75f },
			{ 442, 286, .85f }, { 519, 327, .95f }, { 629, 275, .95f }, { 630, 195, .82f }, { 680, 149, .75f } };
	public static float[][] SPRING_COORDI_LEVEL = new float[][] { { 132, 382, 1f }, { 205, 314, .95f }, { 216, 254, .85f }, { 299, 216, .7f }, { 385, 249, .75f },
			{ 462, 288, .85f }, { 536, 347, .95f }, { 645, 293, .95f }, { 645, 215, .82f }, { 693, 174, .75f } };
	public static float[][] SUMMER_COORDI_LOCK = new float[][] { { 634, 387, 1f }, { 445, 371, 1f }, { 267, 362, .85f }, { 132, 321, .85f }, { 218, 289, .75f },
			{ 340, 275, .75f }, { 435, 252, .65f }, { 545, 220, .65f }, { 457, 210, 0.6f }, { 364, 212, 0.55f } };
	public static float[][] SUMMER_COORDI_LEVEL = new float[][] { { 647, 398, 1f }, { 457, 387, 1f }, { 280, 381, .85f }, { 151, 343, .85f }, { 239, 314, .75f },
			{ 357, 289, .75f }, { 457, 279, .65f }, { 563, 255, .65f }, { 474, 236, 0.6f }, { 376, 236, 0.55f } };

}
