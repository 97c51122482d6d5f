/*
 * Runs one level of a frog-catching game on AndEngine. The constructor builds the scene, and the
 * frog, item buttons and touch listener are attached to it. A 0.25 s timer walks the level's token
 * list from Map and spawns one enemy per recognised token into the scene and a matching static
 * list. An update handler sweeps those lists each frame and detaches entities that report
 * isDeath(). The static fields are shared with the static pause, pauseGame and resetGame methods.
 * finished hands control to a win, congratulation or lose screen and then saves.
 */
package com.telmebex.frog;

import com.telmebex.echdoibung.Apple;
import com.telmebex.echdoibung.BeeBattle;
import com.telmebex.echdoibung.BeeGold;
import com.telmebex.echdoibung.Beetle;
import com.telmebex.echdoibung.BlackMostique;
import com.telmebex.echdoibung.BoCanhCung;
import com.telmebex.echdoibung.BoDien;
import com.telmebex.echdoibung.ButterFly;
import com.telmebex.echdoibung.ChuonChuon;
import com.telmebex.echdoibung.Eage;
import com.telmebex.echdoibung.Fly;
import com.telmebex.echdoibung.LadyBug;
import com.telmebex.echdoibung.Mostique;
import com.telmebex.echdoibung.OngRuoi;
import com.telmebex.echdoibung.QueenBee;
import com.telmebex.echdoibung.RuoiXanh;
import com.telmebex.echdoibung.Spider;
import com.telmebex.echdoibung.SpiderGold;
import com.telmebex.entity.Frog;
import com.telmebex.entity.FrogModel;
import com.telmebex.entity.LevelData;
import com.telmebex.entity.Map;
import com.telmebex.entity.ReadXMLFile;
import com.telmebex.texture.EffectTexture;
import com.telmebex.texture.EnemyTexture;
import com.telmebex.texture.GamePlayTexture;
import com.telmebex.texture.ItemTexture;
import com.telmebex.texture.ResourceManager;
import com.telmebex.utils.PointEffect;
import com.telmebex.utils.SaveGame;

import java.util.ArrayList;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.modifier.ScaleAtModifier;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.ease.EaseBackInOut;

public class GamePlay {
	private static Scene scene;
	private EnemyTexture enemyManager;
	private EffectTexture effectManager;
	private ItemTexture itemTexture;
	private AudioManager audio;
	private Sprite spr_background;
	/**
	 * Static per-type registries of live entities; each createX method adds to one, and
	 * updateEnemy removes the ones that report isDeath(). Being public static, they are reachable
	 * without a GamePlay reference and become null after resetGame.
	 */
	public static ArrayList<Mostique> list_mostique;
	public static ArrayList<Fly> list_fly;
	public static ArrayList<Beetle> list_beetle;
	public static ArrayList<Apple> list_apple;
	public static ArrayList<ButterFly> list_butterfly;
	public static ArrayList<BeeBattle> list_bee_battle;
	public static ArrayList<QueenBee> list_queen_bee;
	public static ArrayList<LadyBug> list_ladybug;
	public static ArrayList<BeeGold> list_beegold;
	public static ArrayList<Eage> list_eage;
	public static ArrayList<BoCanhCung> list_bocanhcung;
	public static ArrayList<Spider> list_spider;
	public static ArrayList<SpiderGold> list_spider_gold;
	public static ArrayList<BoDien> list_BoDien;
	public static ArrayList<ChuonChuon> list_ChuonChuon;
	public static ArrayList<OngRuoi> list_OngRuoi;
	public static ArrayList<RuoiXanh> list_RuoiXanh;
	public static ArrayList<BlackMostique> list_MuoiDen;

	private static Frog frog;
	private static TimerHandler timer;
	private static IUpdateHandler update_enemy;
	private static GamePlayTexture gamePlayTexture;
	/**
	 * The position of a token in this array is the spawn code it stands for, so its order must
	 * match the constants below. For example, "BB" at index 7 is BEEBATTLECRUISER and "FF" at
	 * index 16 is FIREFLY.
	 */
	public static String[] SYMBOL = { "M", "F", "QB", "E", "S", "L", "B", "BB", "BT", "BF", "SK", "ST",
			"A", "P", "G", "BN", "FF", "BM", "GF", "CC", "BD" , "O" };
	public static final int MOSQUITO = 0, FLY = 1, QUEENBEE = 2, EAGLE = 3, SNAKE = 4, LADYBUG = 5, BEE = 6, BEEBATTLECRUISER = 7,
			BEETLE = 8, BUTTERFLY = 9, SPIDERKILLER = 10, SPIDERTHIEF = 11, APPLE = 12, PEACH = 13, GRAPE = 14,
			BANANA = 15, FIREFLY = 16 , BLACK_MOSQUITO = 17 , GREEN_FLY = 18 , DRAGONFLY = 19 , BO_DIEN = 20 ,
			ONG_RUOI = 21;
	/**
	 * Set by pauseGame and cleared by its resume option or by resetGame; while it is true, the
	 * scene touch listener ignores catches and pauseGame does nothing.
	 */
	private static boolean pause = false;
	/**
	 * Cursor into map_level, advanced by the spawn timer before each read.
	 */
	private int count = 0;
	private int levelSelected;
	/**
	 * Spawn tokens for the selected level, filled from Map in the constructor and nulled by
	 * resetGame.
	 */
	private static ArrayList<String> map_level;
	private static int season;
	/**
	 * Built lazily by pauseGame and kept for later pauses until resetGame clears it, so the next
	 * game builds it again.
	 */
	private static CameraScene pauseScene;

	/**
	 * Season and level choose the background, the frog setup and the spawn tokens. The lists are
	 * created before the Frog and the scene, so every registry exists before any handler can use
	 * it.
	 */
	public GamePlay(int season, int level, AudioManager audio, EnemyTexture enemy, EffectTexture effect,
			GamePlayTexture gameplay, ItemTexture itemTexture) {
		System.out.println("Level: " + level);
		GamePlay.season = season;
		this.enemyManager = enemy;
		this.effectManager = effect;
		gamePlayTexture = gameplay;
		this.itemTexture = itemTexture;
		this.audio = audio;
		this.levelSelected = level;
		list_mostique = new ArrayList<Mostique>();
		list_fly = new ArrayList<Fly>();
		list_beetle = new ArrayList<Beetle>();
		list_apple = new ArrayList<Apple>();
		list_butterfly = new ArrayList<ButterFly>();
		list_bee_battle = new ArrayList<BeeBattle>();
		list_beegold = new ArrayList<BeeGold>();
		list_eage = new ArrayList<Eage>();
		list_ladybug = new ArrayList<LadyBug>();
		list_queen_bee = new ArrayList<QueenBee>();
		list_spider = new ArrayList<Spider>();
		list_spider_gold = new ArrayList<SpiderGold>();
		list_bocanhcung = new ArrayList<BoCanhCung>();
		list_RuoiXanh = new ArrayList<RuoiXanh>();
		list_ChuonChuon = new ArrayList<ChuonChuon>();
		list_BoDien = new ArrayList<BoDien>();
		list_MuoiDen = new ArrayList<BlackMostique>();
		list_OngRuoi = new ArrayList<OngRuoi>();
		GamePlay.frog = new Frog(this, season);
		createScene();
		// map_level is assigned only after createScene has registered the spawn timer, and the
		// timer callback reads it, so the first tick must come after this assignment.
		new Map(levelSelected);
		map_level = Map.getMap();
	}

	public void createScene() {
		scene = new Scene();
		spr_background = new Sprite(0, 0, gamePlayTexture.getBackground(season),
				MainActivity.getApp().getVertexBufferObjectManager());
		scene.setBackground(new SpriteBackground(spr_background));
		createItem();
		start();
	}

	/**
	 * The order matters here. createEnemy assigns timer and update_enemy, and both are static
	 * fields, so it must run before update() and registerUpdateHandler(timer); otherwise a null or
	 * an earlier game's handler would be registered.
	 */
	public void start() {
		FrogModel.getInstance().reset();
		frog.attachToScene(scene);
		onTouch();
		createEnemy();
		update();
		scene.registerUpdateHandler(timer);
		frog.timerRunning();
	}

	/**
	 * Builds, but does not register, the two handlers that drive the level: a per-frame sweep of
	 * dead entities and a repeating 0.25 s spawn tick.
	 */
	public void createEnemy() {
		update_enemy = new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				updateEnemy();
			}

			@Override
			public void reset() {
			}
		};
		// The timer repeats every 0.25 s, so a level with N tokens cycles through all of them in
		// N/4 seconds, each tick spawning at most one entity.
		timer = new TimerHandler(0.25f, true, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// count is incremented before it is read, so the first tick uses index 1, and
				// index 0 only comes up after wrapping. With 4 tokens, the ticks read 1, 2, 3, 0,
				// 1 and so on.
				count++;
				if (count >= map_level.size()) {
					count = 0;
				}
				int i;
				// A token that is not found in SYMBOL leaves selected at -1, which matches no
				// case, so that tick spawns nothing.
				int selected = -1;
				for (i = 0; i < SYMBOL.length; i++) {
					if (map_level.get(count).equals(SYMBOL[i])) {
						selected = i;
						break;
					}
				}
				switch (selected) {
				case MOSQUITO:
					createMostique();
					break;
				case FLY:
					createFly();
					break;
				case QUEENBEE:
					createQueenBee();
					break;
				case EAGLE:

					break;
				case SNAKE:

					break;
				case LADYBUG:

					break;
				// The BEE code spawns a BeeBattle, while BEEBATTLECRUISER ("BB") spawns a BeeGold.
				case BEE:
					createBeeBattle();
					break;
				case BEEBATTLECRUISER:
					createBeeGold();
					break;
				case BEETLE:
					createBeetle();
					break;
				case BUTTERFLY:
					createButterFly();
					break;
				case SPIDERKILLER:
					createSpider();
					break;
				case SPIDERTHIEF:
					createSpiderGold();
					break;
				case APPLE:
					createApple();
					break;
				case PEACH:

					break;
				case GRAPE:

					break;
				case BANANA:

					break;
				// The FIREFLY code ("FF") spawns a BoCanhCung.
				case FIREFLY:
					createBoCanhCung();
					break;
				case BLACK_MOSQUITO:
					createBlackMostique();
					break;
				case GREEN_FLY:
					createBlackGreenFly();
					break;
				case DRAGONFLY:
					createChuonChuon();
					break;
				case BO_DIEN:
					createBoDien();
					break;
				case ONG_RUOI:
					createOngRuoi();
					break;
				}
			}
		});
	}

	/**
	 * A press starts a catch at the touch point, but only inside the play area and when the game
	 * is not paused.
	 */
	public void onTouch() {
		scene.setOnSceneTouchListener(new IOnSceneTouchListener() {
			@Override
			public boolean onSceneTouchEvent(Scene pScene, org.andengine.input.touch.TouchEvent event) {
				switch (event.getAction()) {
				case TouchEvent.ACTION_DOWN:
					// Catches are only accepted for y below 320. Touches lower down, where the
					// bottom row of item buttons sits at y 320, do not trigger a catch.
					if (event.getY() < 320 && !pause) {
						audio.playCatchEnemy();
						frog.catched(scene, event.getX(), event.getY());
					}
					break;
				}
				// Returning false reports the event as not handled by this listener.
				return false;
			}
		});
	}

	/**
	 * Registers the sweep handler built by createEnemy, so createEnemy must have run first.
	 */
	public void update() {
		scene.registerUpdateHandler(update_enemy);
	}

	public int getLevelSelected() {
		return levelSelected;
	}

	/**
	 * Runs every frame while update_enemy is registered. Each list is scanned, and any entity
	 * whose isDeath() is true is detached from the scene and removed from its list.
	 */
	public void updateEnemy() {
		final Engine.EngineLock lock = MainActivity.getApp().getEngine().getEngineLock();
		// Takes the engine lock, so the detaches and list edits do not run alongside other code
		// that holds the same lock. The finally block below releases it on every path.
		lock.lock();
		try {
			int i;
			// For Apple, BeeBattle, BeeGold, Beetle, BoCanhCung and ButterFly, the entity is also
			// disposed after it is detached.
			for (i = 0; i < list_apple.size(); i++) {
				if (list_apple.get(i).isDeath()) {
					scene.detachChild(list_apple.get(i));
					Apple a = list_apple.get(i);
					a.dispose();
					list_apple.remove(i);
				}
			}
			for (i = 0; i < list_bee_battle.size(); i++) {
				if (list_bee_battle.get(i).isDeath()) {
					scene.detachChild(list_bee_battle.get(i));
					BeeBattle b = list_bee_battle.get(i);
					b.dispose();
					list_bee_battle.remove(i);
				}
			}
			for (i = 0; i < list_beegold.size(); i++) {
				if (list_beegold.get(i).isDeath()) {
					scene.detachChild(list_beegold.get(i));
					BeeGold b = list_beegold.get(i);
					b.dispose();
					list_beegold.remove(i);
				}
			}
			for (i = 0; i < list_beetle.size(); i++) {
				if (list_beetle.get(i).isDeath()) {
					scene.detachChild(list_beetle.get(i));
					Beetle b = list_beetle.get(i);
					b.dispose();
					list_beetle.remove(i);
				}
			}
			for (i = 0; i < list_bocanhcung.size(); i++) {
				if (list_bocanhcung.get(i).isDeath()) {
					scene.detachChild(list_bocanhcung.get(i));
					BoCanhCung b = list_bocanhcung.get(i);
					b.dispose();
					list_bocanhcung.remove(i);
				}
			}
			for (i = 0; i < list_butterfly.size(); i++) {
				if (list_butterfly.get(i).isDeath()) {
					scene.detachChild(list_butterfly.get(i));
					ButterFly b = list_butterfly.get(i);
					b.dispose();
					list_butterfly.remove(i);
				}
			}

			// From here on, dead entities are detached and dropped from their lists without a
			// dispose call.
			for (i = 0; i < list_eage.size(); i++) {
				if (list_eage.get(i).isDeath()) {
					scene.detachChild(list_eage.get(i));
					list_eage.remove(i);
				}
			}
			for (i = 0; i < list_fly.size(); i++) {
				if (list_fly.get(i).isDeath()) {
					scene.detachChild(list_fly.get(i));
					list_fly.remove(i);
				}
			}
			for (i = 0; i < list_ladybug.size(); i++) {
				if (list_ladybug.get(i).isDeath()) {
					scene.detachChild(list_ladybug.get(i));
					list_ladybug.remove(i);
				}
			}
			for (i = 0; i < list_mostique.size(); i++) {
				if (list_mostique.get(i).isDeath()) {
					scene.detachChild(list_mostique.get(i));
					list_mostique.remove(i);
				}
			}
			for (i = 0; i < list_queen_bee.size(); i++) {
				if (list_queen_bee.get(i).isDeath()) {
					scene.detachChild(list_queen_bee.get(i));
					list_queen_bee.remove(i);
				}
			}
			for (i = 0; i < list_spider.size(); i++) {
				if (list_spider.get(i).isDeath()) {
					scene.detachChild(list_spider.get(i));
					list_spider.remove(i);
				}
			}
			for (i = 0; i < list_spider_gold.size(); i++) {
				if (list_spider_gold.get(i).isDeath()) {
					scene.detachChild(list_spider_gold.get(i));
					list_spider_gold.remove(i);
				}
			}
			for (i = 0; i < list_ChuonChuon.size(); i++) {
				if (list_ChuonChuon.get(i).isDeath()) {
					scene.detachChild(list_ChuonChuon.get(i));
					list_ChuonChuon.remove(i);
				}
			}
			for (i = 0; i < list_RuoiXanh.size(); i++) {
				if (list_RuoiXanh.get(i).isDeath()) {
					scene.detachChild(list_RuoiXanh.get(i));
					list_RuoiXanh.remove(i);
				}
			}
			for (i = 0; i < list_BoDien.size(); i++) {
				if (list_BoDien.get(i).isDeath()) {
					scene.detachChild(list_BoDien.get(i));
					list_BoDien.remove(i);
				}
			}
			for (i = 0; i < list_OngRuoi.size(); i++) {
				if (list_OngRuoi.get(i).isDeath()) {
					scene.detachChild(list_OngRuoi.get(i));
					list_OngRuoi.remove(i);
				}
			}
			for (i = 0; i < list_MuoiDen.size(); i++) {
				if (list_MuoiDen.get(i).isDeath()) {
					scene.detachChild(list_MuoiDen.get(i));
					list_MuoiDen.remove(i);
				}
			}
		} catch (ArrayIndexOutOfBoundsException ex) {
			System.err.println(ex.toString());
		} finally {
			// Unlocking in finally keeps the engine lock from staying held if a sweep throws.
			lock.unlock();
		}

	}

	public Scene getScene() {
		return scene;
	}

	/**
	 * This and the similar creators build an entity through the type's static create factory with
	 * its texture regions, attach it and register it. The factory decides where the entity starts
	 * and how it moves.
	 */
	public void createMostique() {
		Mostique mos = Mostique.create(enemyManager.getmostique(), enemyManager.getmostique_catched());
		scene.attachChild(mos);
		list_mostique.add(mos);
	}

	public void createFly() {
		Fly fly = Fly.create(enemyManager.getfly(), enemyManager.getfly_catched());
		scene.attachChild(fly);
		list_fly.add(fly);
	}

	/**
	 * Spawns a beetle at a random height that crosses the screen one way or the other. Both
	 * branches construct it at x = -width, and move() then sets the actual span.
	 */
	public void createBeetle() {
		// MathUtils.random on ints includes both bounds, so t is 1 or 2 with equal odds.
		int t = MathUtils.random(1, 2);
		int height = MathUtils.random(ConstantService.rangeMin, ConstantService.rangeMax);
		switch (t) {
		case 1:
			// Each beetle gets deep copies of both texture regions rather than the shared ones
			// from enemyManager.
			Beetle mos = new Beetle(frog, this, -enemyManager.getbeetle().getWidth(), height,
					enemyManager.getbeetle().deepCopy(), MainActivity.getApp().getVertexBufferObjectManager(),
					enemyManager.getbeetle_rock().deepCopy());
			// Left to right, from just off the left edge to CAMERA_WIDTH, with the sprite mirrored
			// horizontally.
			mos.move(-mos.getWidth(), ConstantService.CAMERA_WIDTH);
			mos.setFlippedHorizontal(true);
			scene.attachChild(mos);
			list_beetle.add(mos);
			break;
		case 2:
			Beetle mos1 = new Beetle(frog, this, -enemyManager.getbeetle().getWidth(), height,
					enemyManager.getbeetle().deepCopy(), MainActivity.getApp().getVertexBufferObjectManager(),
					enemyManager.getbeetle_rock().deepCopy());
			// Right to left, from CAMERA_WIDTH to just past the left edge, without mirroring.
			mos1.move(ConstantService.CAMERA_WIDTH, -mos1.getWidth());
			scene.attachChild(mos1);
			list_beetle.add(mos1);
			break;
		}
	}

	/**
	 * Drops an apple from just above the top edge (y = -height) down to CAMERA_HEIGHT, at a random
	 * x from 10 to 700 inclusive.
	 */
	public void createApple() {
		int width = MathUtils.random(10, 700);
		Apple mos1 = new Apple(width, -enemyManager.getapple().getHeight(), enemyManager.getapple().deepCopy(),
				MainActivity.getApp().getVertexBufferObjectManager());
		mos1.move(-enemyManager.getapple().getHeight(), ConstantService.CAMERA_HEIGHT);
		scene.attachChild(mos1);
		list_apple.add(mos1);
	}

	public void createBeeBattle() {
		BeeBattle bee = BeeBattle.create(enemyManager.getbee_battle(), enemyManager.getbee_battle_catched());
		scene.attachChild(bee);
		list_bee_battle.add(bee);
	}

	public void createBoCanhCung() {
		BoCanhCung bo = BoCanhCung.create(enemyManager.getbocanhcung(), enemyManager.getbocanhcung_catched());
		scene.attachChild(bo);
		list_bocanhcung.add(bo);
	}

	public void createBeeGold() {
		BeeGold bee = BeeGold.create(enemyManager.getbee_gold(), enemyManager.getbee_gold_catched());
		scene.attachChild(bee);
		list_beegold.add(bee);
	}

	/**
	 * t is a random 0, 1 or 2 passed to the Spider constructor, and the spider is placed at (0, 0)
	 * before moveDown starts it.
	 */
	public void createSpider() {
		int t = MathUtils.random(0, 2);
		Spider mos = new Spider(frog, this, t, 0, 0, enemyManager.getspider(),
				MainActivity.getApp().getVertexBufferObjectManager());
		mos.moveDown();
		scene.attachChild(mos);
		list_spider.add(mos);
	}

	public void createSpiderGold() {
		int t = MathUtils.random(0, 2);
		SpiderGold mos = new SpiderGold(frog, this, t, 0, 0, enemyManager.getspider_gold(),
				MainActivity.getApp().getVertexBufferObjectManager());
		mos.moveDown();
		scene.attachChild(mos);
		list_spider_gold.add(mos);
	}

	public void createButterFly() {
		ButterFly but = ButterFly.create(enemyManager.getbutterfly(), enemyManager.getbutterfly_catched());
		scene.attachChild(but);
		list_butterfly.add(but);
	}

	public void createQueenBee() {
		// The queen bee and the later creators pass null as the second region, whereas mosquito,
		// fly, bee and butterfly pass a "catched" region.
		QueenBee queen = QueenBee.create(enemyManager.getqueen_bee(), null);
		scene.attachChild(queen);
		list_queen_bee.add(queen);
	}

	/*
	 * Creators for the added enemy types, one method each
	 */
	public void createBlackMostique() {
		BlackMostique mos = BlackMostique.create(enemyManager.getBlackMos(), null);
		scene.attachChild(mos);
		list_MuoiDen.add(mos);

	}

	public void createBlackGreenFly() {
		RuoiXanh ruoi = RuoiXanh.create(enemyManager.getRuoiXanh(), null);
		scene.attachChild(ruoi);
		list_RuoiXanh.add(ruoi);
	}

	public void createChuonChuon() {
		ChuonChuon cc = ChuonChuon.create(enemyManager.getChuonChuon(), null);
		scene.attachChild(cc);
		list_ChuonChuon.add(cc);
	}

	public void createBoDien() {
		BoDien cc = BoDien.create(enemyManager.getBoDien(), null);
		scene.attachChild(cc);
		list_BoDien.add(cc);
	}

	public void createOngRuoi() {
		OngRuoi cc = OngRuoi.create(enemyManager.getOngRuoi(), null);
		scene.attachChild(cc);
		list_OngRuoi.add(cc);
	}

	/**
	 * Shows a score popup at (x, y) that glides to the top-left corner.
	 */
	public void effect(float x, float y, final int point) {
		final PointEffect eff = new PointEffect(x, y, effectManager, point);
		// PathModifier.Path takes the x coordinates and the y coordinates as separate arrays, so
		// this is a one-second move from (x, y) to (10, 10) with back-in-out easing.
		PathModifier path = new PathModifier(1, new PathModifier.Path(new float[] { x, 10 }, new float[] { y, 10 }),
				EaseBackInOut.getInstance()) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				eff.clearEntityModifiers();
				super.onModifierFinished(pItem);
			}
		};
		eff.registerEntityModifier(path);
		scene.attachChild(eff);
	}

	/**
	 * Pops an item icon. It grows from scale 1 to 1.5 and fades from alpha 1 to 0 over 0.75 s,
	 * then detaches. TEN_GOLD also flies to (780, 10) and ADD_ONE_HP flies to (400, 10) over
	 * 1.2 s, while other types stay where they are.
	 */
	public void effectItem(float x, float y, int type) {
		final Sprite eff = new Sprite(x, y, effectManager.getTexture(type),
				MainActivity.getApp().getVertexBufferObjectManager());
		ParallelEntityModifier parallel = new ParallelEntityModifier(
				new ScaleAtModifier(0.75f, 1f, 1.5f, 1.2f, 1.3f), new AlphaModifier(0.75f, 1, 0) {
					@Override
					protected void onModifierFinished(IEntity pItem) {
						// The detach is posted with runOnUpdateThread and runs on a later update
						// pass, not inside this modifier callback.
						MainActivity.getApp().getEngine().runOnUpdateThread(new Runnable() {
							@Override
							public void run() {
								eff.clearEntityModifiers();
								eff.detachSelf();
							}
						});

						super.onModifierFinished(pItem);
					}
				});
		// Custom blending comes from ConstantService.SRC and DES, and blending has to be enabled
		// for that function to take effect.
		eff.setBlendFunction(ConstantService.SRC, ConstantService.DES);
		eff.setBlendingEnabled(true);
		eff.registerEntityModifier(parallel);
		PathModifier path = null;
		switch (type) {
		case ConstantService.TEN_GOLD:
			path = new PathModifier(1.2f, new PathModifier.Path(new float[] { x, 780 }, new float[] { y, 10 }),
					EaseBackInOut.getInstance());
			break;
		case ConstantService.TWENTY_GOLD:

			break;
		case ConstantService.ADD_ONE_HP:
			path = new PathModifier(1.2f, new PathModifier.Path(new float[] { x, 400 }, new float[] { y, 10 }),
					EaseBackInOut.getInstance());
			break;
		case ConstantService.SUB_ONE_HP:

			break;
		}
		// TWENTY_GOLD, SUB_ONE_HP and any other type leave path null, so only the scale and fade
		// modifier runs.
		if (path != null)
			eff.registerEntityModifier(path);
		scene.attachChild(eff);
	}

	/**
	 * Static so the pause screen can call it without an instance. Passing true unregisters the
	 * spawn timer and the sweep handler and pauses audio; passing false reverses this. It does not
	 * touch the pause flag or the frog, which callers handle separately.
	 */
	public static void pause(boolean b) {
		if (b) {
			scene.unregisterUpdateHandler(timer);
			scene.unregisterUpdateHandler(update_enemy);
			AudioManager.getInstance().pause();
		} else {
			AudioManager.getInstance().replay();
			scene.registerUpdateHandler(timer);
			scene.registerUpdateHandler(update_enemy);
		}
	}

	/**
	 * Four consumable buttons are attached to the background sprite: apple and peach at x 0, grape
	 * and clock at x 740, on rows y 270 and 320. Each is shown only if its paid flag in FrogModel
	 * is set.
	 */
	public void createItem() {
		ButtonSprite apple = new ButtonSprite(0, 270,
				itemTexture.getMap_apple(), MainActivity.getApp().getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// The touch area stays registered after the button is hidden, so the isVisible
				// check is what keeps an item from being used twice. Each handler clears its paid
				// flag, applies its bonus and hides the button.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && isVisible()) {
					FrogModel.getInstance().paid_apple = false;
					FrogModel.getInstance().increamentLive();
					// ADD_ONE_HP makes the icon fly toward (400, 10).
					effectItem(getX(), getY(), ConstantService.ADD_ONE_HP);
					setVisible(false);
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		apple.setScale(0.8f);
		// Visibility is read from FrogModel once, when the button is built, and later changes to
		// the flag do not show it again.
		apple.setVisible(FrogModel.getInstance().isPaid_apple());
		ButtonSprite peach = new ButtonSprite(0, 320, itemTexture.getMap_peach(),
				MainActivity.getApp().getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && isVisible()) {
					FrogModel.getInstance().paid_peach = false;
					FrogModel.getInstance().setFullLive();
					frog.liveEffect();
					setVisible(false);
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		peach.setScale(0.8f);
		peach.setVisible(FrogModel.getInstance().isPaid_peach());
		ButtonSprite grape = new ButtonSprite(740,
				270, itemTexture.getMap_grape(),
				MainActivity.getApp().getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && isVisible()) {
					FrogModel.getInstance().paid_grape = false;
					FrogModel.getInstance().bonusSpeed();
					setVisible(false);
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		grape.setScale(0.8f);
		grape.setZIndex(0);
		grape.setVisible(FrogModel.getInstance().isPaid_grape());
		ButtonSprite clock = new ButtonSprite(740, 320,
				itemTexture.getMap_clock(), MainActivity.getApp().getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && isVisible()) {
					FrogModel.getInstance().paid_clock = false;
					frog.timerEffect();
					FrogModel.getInstance().bonusTime();
					setVisible(false);
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		clock.setScale(0.8f);
		clock.setZIndex(0);
		clock.setVisible(FrogModel.getInstance().isPaid_clock());
		spr_background.attachChild(apple);
		spr_background.attachChild(peach);
		spr_background.attachChild(grape);
		spr_background.attachChild(clock);
		// The buttons are children of the background sprite but must also be registered on the
		// scene before they can receive touches.
		scene.registerTouchArea(apple);
		scene.registerTouchArea(peach);
		scene.registerTouchArea(grape);
		scene.registerTouchArea(clock);
	}

	/**
	 * Ends the level. It stops spawning and sweeping, clears handlers, modifiers and touch areas,
	 * and stops music. It then picks the next screen and finally saves progress and coins on every
	 * path.
	 */
	public void finished(boolean iswin) {
		pause(true);
		scene.clearUpdateHandlers();
		scene.clearEntityModifiers();
		scene.clearTouchAreas();
		audio.stopBackground();
		MainActivity.currentScreen = ConstantService.FINISH;
		// The returned instance is not used; this call comes before the static readData.
		ReadXMLFile.getInstance(MainActivity.getApp());
		// Levels are numbered from 1, so level 1 reads element 0 of the level data list.
		LevelData leveldata = ReadXMLFile.readData().get(levelSelected - 1);
		// A win counts only if the score also reaches the level's one-star threshold; otherwise
		// the lose screen is shown even when iswin is true.
		if (iswin && FrogModel.getInstance().getScore() >= leveldata.getOnestar()) {
			// Level 20 leads to the congratulation screen and awards no coins here.
			if (levelSelected == 20) {
				scene.clearChildScene();
				scene.dispose();
				ResourceManager.getInstance().getUltils().unload();
				ResourceManager.getInstance().getFrog().unload();
				ResourceManager.getInstance().getGameplay().unload();
				ResourceManager.getInstance().getEffect().unload();
				ResourceManager.getInstance().getEnemy().unload();
				MainActivity.currentScreen = ConstantService.CONGRATULATE;
				MainActivity.getApp().getEngine().setScene(new Congratulation().getScene(), 1);
				MainActivity.getApp().handler.sendEmptyMessage(MainActivity.UP_SCORE);
			} else {
				scene.clearChildScene();
				scene.dispose();
				ResourceManager.getInstance().getUltils().unload();
				ResourceManager.getInstance().getFrog().unload();
				ResourceManager.getInstance().getGameplay().unload();
				ResourceManager.getInstance().getEffect().unload();
				ResourceManager.getInstance().getEnemy().unload();
				WinGame win = new WinGame(FrogModel.getInstance().getScore(), levelSelected, season);
				MainActivity.getApp().getEngine().setScene(win.getScene(), 1);
				// 30% of the score, truncated, is added as coins; a score of 250 gives 75 and a
				// score of 7 gives 2. The toast below repeats the same calculation to show the
				// amount.
				FrogModel.getInstance()
						.setCoin(FrogModel.getInstance().getCoin() + (int) (FrogModel.getInstance().getScore() * 0.3f));
				MainActivity.getApp().toastOnUIThread(
						"你已收获" + (int) (FrogModel.getInstance().getScore() * 0.3f) + " 金币!");
				MainActivity.getApp().handler.sendEmptyMessage(MainActivity.UP_SCORE);
			}
		} else {
			ResourceManager.getInstance().getUltils().unload();
			ResourceManager.getInstance().getFrog().unload();
			ResourceManager.getInstance().getGameplay().unload();
			ResourceManager.getInstance().getEffect().unload();
			ResourceManager.getInstance().getEnemy().unload();
			scene.clearChildScene();
			scene.dispose();
			MainActivity.getApp().getEngine().setScene(new LoseGame(levelSelected, season).getScene(), 1);
			MainActivity.getApp().handler.sendEmptyMessage(MainActivity.UP_SCORE);
		}
		// Runs after whichever branch was taken, so coins added on a win are included in the save.
		SaveGame.save();
		SaveGame.saveCoin();
	}

	/**
	 * Shows the pause overlay. It builds the overlay once, with a message and two tappable texts,
	 * and reuses it on later calls. The left text (x 80) quits to season selection and the right
	 * text (x 309) resumes.
	 */
	public static void pauseGame() {
		if (pauseScene == null) {
			pauseScene = new CameraScene(MainActivity.getApp().getEngine().getCamera());
			pauseScene.setBackgroundEnabled(false);
			Sprite bg = new Sprite(200, 100, gamePlayTexture.getBgpause(),
					MainActivity.getApp().getVertexBufferObjectManager());
			pauseScene.attachChild(bg);
			Text text1 = new Text(100, 68, gamePlayTexture.getFont(),
					"B\u5cb7\ue4f4 mu\u5cc4\u6182 ch\u5564i \nti\u5cb7\u7e2b kh\u4e48ng?",
					new TextOptions(HorizontalAlign.CENTER), MainActivity.getApp().getVertexBufferObjectManager());
			Text text2 = new Text(80, 180, gamePlayTexture.getFont(), "Kh\u4e48ng", new TextOptions(HorizontalAlign.CENTER),
					MainActivity.getApp().getVertexBufferObjectManager()) {
				@Override
				public boolean onAreaTouched(org.andengine.input.touch.TouchEvent event, float pTouchAreaLocalX,
						float pTouchAreaLocalY) {
					// Quitting stops the handlers and audio, removes the overlay, switches to the
					// season screen and then calls resetGame, which clears every static field this
					// class holds, pauseScene included.
					if (event.isActionUp()) {
						AudioManager.getInstance().stopBackground();
						MainActivity.currentScreen = ConstantService.SEASON_SCREEN_SELECTED;
						GamePlay.pause(true);
						scene.clearChildScene();
						MainActivity.getApp().handler.sendEmptyMessage(MainActivity.UP_SCORE);
						MainActivity.getApp().getEngine()
								.setScene(new SeasonSelected(season).getScene(), 1);
						GamePlay.resetGame();
					}
					return super.onAreaTouched(event, pTouchAreaLocalX, pTouchAreaLocalY);
				}
			};
			Text text3 = new Text(309, 180, gamePlayTexture.getFont(), "C\u8d38",
					new TextOptions(HorizontalAlign.CENTER), MainActivity.getApp().getVertexBufferObjectManager()) {
				@Override
				public boolean onAreaTouched(org.andengine.input.touch.TouchEvent event, float pTouchAreaLocalX,
						float pTouchAreaLocalY) {
					// Resuming reverses pauseGame: it removes the overlay, registers the handlers
					// again, unpauses the frog, clears the flag and marks the screen as GAMEPLAY.
					if (event.isActionUp()) {
						scene.clearChildScene();
						GamePlay.pause(false);
						frog.pause(false);
						GamePlay.pause = false;
						MainActivity.currentScreen = ConstantService.GAMEPLAY;
						AudioManager.getInstance().replay();
					}
					return super.onAreaTouched(event, pTouchAreaLocalX, pTouchAreaLocalY);
				}
			};
			pauseScene.registerTouchArea(text2);
			pauseScene.registerTouchArea(text3);
			bg.attachChild(text1);
			bg.attachChild(text2);
			bg.attachChild(text3);
		}
		// Repeated calls while already paused do nothing, so the handlers are not unregistered
		// twice and the overlay is not attached again.
		if (!pause) {
			MainActivity.currentScreen = ConstantService.PAUSEGAME;
			pause = true;
			pause(true);
			frog.pause(true);
			// The flags leave the game scene drawn underneath, but stop its updates and keep
			// touches from reaching it while the overlay is shown.
			scene.setChildScene(pauseScene, false, true, true);
		}
	}

	/**
	 * Nulls the static lists, handlers, map, texture and overlay so that the next GamePlay starts
	 * from fresh state. scene, frog and season are not cleared here; the next constructor assigns
	 * them again.
	 */
	public static void resetGame() {
		list_mostique = null;
		list_fly = null;
		list_beetle = null;
		list_apple = null;
		list_butterfly = null;
		list_bee_battle = null;
		list_queen_bee = null;
		list_ladybug = null;
		list_beegold = null;
		list_eage = null;
		list_bocanhcung = null;
		list_spider = null;
		list_spider_gold = null;
		list_BoDien = null;
		list_OngRuoi = null;
		list_ChuonChuon = null;
		list_MuoiDen = null;
		list_RuoiXanh = null;
		pause = false;
		timer = null;
		update_enemy = null;
		map_level = null;
		gamePlayTexture = null;
		pauseScene = null;
	}
}
