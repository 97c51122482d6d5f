/*
 * Hands out one shared instance of each texture group through a lazily built singleton, creating
 * each group on its first request. The getters only construct a group; any uploading is left to
 * that group's own load(). unloadAll() unloads every group created so far and clears its field.
 * The next getter call then builds a fresh object rather than reusing the unloaded one.
 */
package com.telmebex.texture;

public class ResourceManager {

	/**
	 * Set by the first getInstance() call and reused by every later one.
	 */
	private static ResourceManager instance;
	private UltilsTexture ultils;
	private LoadingTexture loading;
	private EffectTexture effect;
	private FrogTexture frog;
	private GamePlayTexture gameplay;
	private MenuTexture menu;
	private SelectSeasonTexture selectSeason;
	private SeasonTexture season;
	private EnemyTexture enemy;
	private WingameTexture win;
	private ItemTexture item;

	/**
	 * Private, so getInstance() is the only way to obtain the manager.
	 */
	private ResourceManager() {

	}

	/**
	 * Each group is checked for null first because groups that were never requested were never
	 * created. Nulling the field afterwards makes the matching getter rebuild that group.
	 */
	public void unloadAll() {
		if (enemy != null) {
			enemy.unload();
			enemy = null;
		}
		if (gameplay != null) {
			gameplay.unload();
			gameplay = null;
		}
		if (effect != null) {
			effect.unload();
			effect = null;
		}
		if (frog != null) {
			frog.unload();
			frog = null;
		}
		if (season != null) {
			season.unload();
			season = null;
		}
		if (selectSeason != null) {
			selectSeason.unload();
			selectSeason = null;
		}
		if (menu != null) {
			menu.unload();
			menu = null;
		}
		if (ultils != null) {
			ultils.unload();
			ultils = null;
		}
		if (item != null) {
			item.unload();
			item = null;
		}
		if (win != null) {
			win.unload();
			win = null;
		}
		if (loading != null) {
			loading.unload();
			loading = null;
		}
	}

	/**
	 * Creates the manager on the first call and returns that same object on every later call.
	 */
	public static ResourceManager getInstance() {
		if (instance == null) {
			instance = new ResourceManager();
		}
		return instance;
	}

	public LoadingTexture getLoading() {
		if (loading == null) {
			loading = new LoadingTexture();
		}
		return loading;
	}
	
	public UltilsTexture getUltils(){
		if(ultils == null)
			ultils = new UltilsTexture();
			// This return runs whether or not the if above fired; only the assignment belongs to
			// the if.
			return ultils;
	}

	public FrogTexture getFrog() {
		if (frog == null) {
			frog = new FrogTexture();
		}
		return frog;
	}

	public MenuTexture getMenu() {
		if (menu == null) {
			menu = new MenuTexture();
		}
		return menu;
	}

	public SelectSeasonTexture getSelectSeason() {
		if (selectSeason == null) {
			selectSeason = new SelectSeasonTexture();
		}
		return selectSeason;
	}

	public EnemyTexture getEnemy() {
		if (enemy == null) {
			enemy = new EnemyTexture();
		}
		return enemy;
	}

	public GamePlayTexture getGameplay() {
		if (gameplay == null) {
			gameplay = new GamePlayTexture();
		}
		return gameplay;
	}

	public EffectTexture getEffect() {
		if (effect == null) {
			effect = new EffectTexture();
		}
		return effect;
	}

	public WingameTexture getWinTexture() {
		if (win == null) {
			win = new WingameTexture();
		}
		return win;
	}

	public ItemTexture getItem() {
		if (item == null) {
			item = new ItemTexture();
		}
		return item;
	}

	public SeasonTexture getSeason() {
		if (season == null) {
			season = new SeasonTexture();
		}
		return season;
	}
}
