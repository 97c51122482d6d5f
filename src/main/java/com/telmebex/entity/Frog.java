/*
 * Controls the player frog: it builds and shows its sprites, runs the level countdown, jumps
 * between three touchable leaves, and fires an extending tongue whose tip collects the enemies it
 * touches. GamePlay drives the flow: attachToScene then timerRunning at level start, catched on a
 * touch while waiting, and beHurt or death from outside. FROG_STATE gates input, so catched and
 * jump act only from WAITING. The tongue runs as a modifier sequence on the Mouth mid sprite. At
 * full extension it tests the tip against every GamePlay enemy list, adds up score, and reports
 * one effect to the game.
 */
package com.telmebex.entity;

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
import com.telmebex.frog.ConstantService;
import com.telmebex.frog.GamePlay;
import com.telmebex.frog.MainActivity;
import com.telmebex.texture.FrogTexture;
import com.telmebex.texture.GamePlayTexture;
import com.telmebex.texture.ResourceManager;
import com.telmebex.texture.UltilsTexture;
import com.telmebex.utils.GoldViewFont;
import com.telmebex.utils.LevelView;
import com.telmebex.utils.LiveView;
import com.telmebex.utils.ScoreView;
import com.telmebex.utils.TimerView;

import java.util.ArrayList;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.IModifier;

public class Frog extends Entity {
	/**
	 * Screen spots for the waiting frog, one per leaf index 0..2. currentLeaf indexes this array,
	 * so it must stay in that range.
	 */
	private int[][] position = { { 51, 340 }, { 311, 340 }, { 571, 340 } };

	private AnimatedSprite spr_waiting; // con ech ngoi cho moi
	private AnimatedSprite spr_attack; // con ech o trang thai tan cong
	private AnimatedSprite spr_attackbg; // con ech o trang thai tan cong
	private AnimatedSprite spr_cry; // con ech o trang thai bi dau
	private AnimatedSprite spr_jumping;
	/**
	 * Created by timerRunning and reused by pause, which unregisters and re-registers this same
	 * handler.
	 */
	private TimerHandler timeHandler;

	/**
	 * The attack sprite sits attack_W left of and delta_attackH above the waiting sprite. The cry
	 * sprite uses the same vertical offset.
	 */
	private float attack_W = 10.0f;
	private int currentLeaf = 1; // vi tri dang dung cua ech

	/**
	 * catched and jump act only while WAITING. Nothing in this class moves from BE_HURT back to
	 * WAITING, so after beHurt, setState or waiting() must be called from outside.
	 */
	private int FROG_STATE = ConstantService.WAITING; // 1 = attack: Nhay phong nha vat
								// 2= jump: dang nha
								// 3= waiting: dang cho moi
								// 4= be hurt
								// 5= dang an moi!

	private int season; // mua

	/**
	 * Offset of the Mouth entity inside spr_attack. updateMouth reuses it to shift the mouth when
	 * the aim angle changes.
	 */
	private int delta_X = 75;
	private int delta_Y = 50;
	private float delta_attackH = 47f;

	/**
	 * Scene-space base point of the tongue, set by updateCatched and read by catchEnemy to measure
	 * the distance to the target.
	 */
	private float centerMouth_X;
	private float centerMouth_Y;
	/**
	 * Aim in radians, with 0 pointing straight up from the mouth and positive values turning
	 * right. Each frame Mouth.onManagedUpdate reads it to place the tongue tip.
	 */
	private float angle_mouth;
	/**
	 * Static, so the level file is parsed once and shared by every Frog built later in the
	 * process.
	 */
	private static ArrayList<LevelData> levelData;

	/**
	 * Net score of the current strike only. The collision handler resets it before checking the
	 * enemy lists.
	 */
	private int score = 0;
	/**
	 * Position of the last scoring hit in a strike. -10 in both means nothing scored, and then no
	 * score effect is shown.
	 */
	private float XScore;
	private float YScore;
	private GamePlay game;
	/**
	 * Counts beetle and spider hits in the current strike and resets to 0 at each full extension.
	 */
	private int isAttack = 0;

	private Leaf leaf;
	private Mouth mouth;
	private FrogModel model;
	private GamePlayTexture gameplay;
	private FrogTexture frog_texture;
	private UltilsTexture ultils;

	private ScoreView scoreView;
	private GoldViewFont goldView;
	private LevelView levelView;
	private TimerView timerView;
	private LiveView liveView;

	/**
	 * Loads the three texture groups and builds Mouth and Leaf. Mouth's constructor reads
	 * frog_texture, so the textures must load first. No sprite goes into a scene here; that waits
	 * for attachToScene.
	 */
	public Frog(GamePlay game, int season) {
		this.game = game;
		this.season = season;

		model = FrogModel.getInstance();

		frog_texture = ResourceManager.getInstance().getFrog();
		frog_texture.load();

		ultils = ResourceManager.getInstance().getUltils();
		ultils.load();

		gameplay = ResourceManager.getInstance()
				.getGameplay();
		gameplay.load();

		mouth = new Mouth();
		leaf = new Leaf();

		// Levels are numbered from 1, so level n reads element n-1. The list must have at least
		// getLevelSelected() entries.
		if (levelData == null) {
			ReadXMLFile.getInstance(MainActivity.getApp());
			levelData = ReadXMLFile.readData();
		}
		if (scoreView == null) {
			scoreView = new ScoreView();
		}
		if (goldView == null) {
			goldView = new GoldViewFont(model.getCoin(),
					ultils.getTxt_goldicon());
		}
		if (levelView == null) {
			levelView = new LevelView(game.getLevelSelected(),
					ultils.getNumberScore(), ultils.getTxt_level());
			levelView.setPosition(675, 46);
		}
		// Copies the level's time limit into the shared FrogModel, which the per-second timer then
		// counts down.
		model.setTime(levelData.get(game.getLevelSelected() - 1).getTime());
		if (timerView == null) {
			timerView = new TimerView(ultils.getNumberTimer(), this);
			timerView.setPosition(0, 50);
		}
		if (liveView == null) {
			liveView = new LiveView(ultils.getTxt_heart());
		}
	}

	/**
	 * Builds the five frog sprites at the current leaf spot. leaf.getLeaf returns null until
	 * createLeaf has run, so this must be called after Leaf.createLeaf.
	 */
	public void createSprite() {
		spr_waiting = new AnimatedSprite(position[currentLeaf][0],
				position[currentLeaf][1], frog_texture.getFrogEyes(), MainActivity
						.getApp().getVertexBufferObjectManager());
		spr_waiting.setBlendFunction(ConstantService.SRC, ConstantService.DES);

		spr_attack = new AnimatedSprite(spr_waiting.getX() - attack_W,
				spr_waiting.getY() - delta_attackH,
				frog_texture.getFrogAttack(), MainActivity.getApp()
						.getVertexBufferObjectManager());
		spr_attack.setBlendFunction(ConstantService.SRC, ConstantService.DES);

		spr_attackbg = new AnimatedSprite(0, 0,
				frog_texture.getFrogAttackbg(), MainActivity.getApp()
						.getVertexBufferObjectManager());
		spr_attackbg.setBlendFunction(ConstantService.SRC, ConstantService.DES);

		// The jump sprite starts at the current leaf's X, and its fixed Y of 213 puts it above the
		// waiting pose.
		spr_jumping = new AnimatedSprite(leaf.getLeaf(currentLeaf).getX(), 213,
				frog_texture.getFrogJump(), MainActivity.getApp()
						.getVertexBufferObjectManager());
		spr_jumping.setBlendFunction(ConstantService.SRC, ConstantService.DES);

		spr_cry = new AnimatedSprite(spr_waiting.getX(), spr_waiting.getY()
				- delta_attackH, frog_texture.getFrogCry(), MainActivity.getApp()
				.getVertexBufferObjectManager());
		spr_cry.setBlendFunction(ConstantService.SRC, ConstantService.DES);

		// The mouth goes into spr_attack before spr_attackbg, so the background layer draws over
		// the tongue base. Both children follow spr_attack's position and visibility.
		mouth.setPosition(delta_X, delta_Y);
		spr_attack.attachChild(mouth);
		spr_attack.attachChild(spr_attackbg);
		// Five frames in a 2.7 s cycle, with the first frame held for 2200 ms before the short
		// frames.
		spr_waiting.animate(new long[] { 2200, 100, 100, 100, 200 });
	}

	/**
	 * Sets up the leaves first, because createSprite reads leaf positions. Only the waiting pose
	 * starts visible. The HUD views attach last so they draw above the frog.
	 */
	public void attachToScene(Scene scene) {

		leaf.createLeaf(scene);
		createSprite();
		scene.attachChild(spr_waiting);
		scene.attachChild(spr_attack);
		scene.attachChild(spr_cry);
		scene.attachChild(spr_jumping);

		spr_waiting.setVisible(true);
		spr_attack.setVisible(false);
		spr_cry.setVisible(false);
		spr_jumping.setVisible(false);

		scene.attachChild(scoreView);
		scene.attachChild(goldView);
		scene.attachChild(levelView);
		scene.attachChild(timerView);
		scene.attachChild(liveView);
	}

	/**
	 * Ticks once per second on the engine. Each tick decrements the time through the TimerView,
	 * refreshes the display, and then checks whether the level has ended.
	 */
	public void timerRunning() {
		timeHandler = new TimerHandler(1f, true, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {

				timerView.decreamentTimer();
				timerView.updateMinutes();
				timerView.updateSeconds();

				// OFF_AD is sent once the time reads 20; at 50, SHOW_SMALL_ADS is sent with about a
				// one-in-three chance.
				if (FrogModel.getInstance().getTime() == 20) {
					MainActivity.getApp().handler.sendEmptyMessage(MainActivity.OFF_AD);
				}
				if (FrogModel.getInstance().getTime() == 50) {
					if (MathUtils.random(0f, 1f) < 0.333f) {
						MainActivity.getApp().handler.sendEmptyMessage(MainActivity.SHOW_SMALL_ADS);
					}
				}
				// Lives are checked before time, so if both reach 0 on the same tick the level
				// ends as a loss. Either ending unregisters the handler first so that finished
				// runs only once.
				if (FrogModel.getInstance().getLive() == 0) {
					pause(true);
					game.finished(false);

				}
				else if(FrogModel.getInstance().getTime() == 0){
					pause(true);
					game.finished(true);
				}

			}

		});
		MainActivity.getApp().getEngine().registerUpdateHandler(timeHandler);
	}

	/**
	 * Starts a tongue strike at scene point (px, py). It does nothing unless the frog is WAITING,
	 * so touches during a jump, strike or hurt are ignored.
	 */
	public void catched(Scene scene, float px, float py) {
		if (FROG_STATE == ConstantService.WAITING) {
			// Only passes through CATCHED_ENEMY. updateCatched calls catchEnemy, which sets
			// MOUTH_CATCHING before this method returns.
			FROG_STATE = ConstantService.CATCHED_ENEMY;
			updateCatched(px, py);
			spr_waiting.setVisible(false);
			spr_attack.setVisible(true);
			spr_attackbg.setVisible(true);
		}
	}

	/**
	 * Hides every frog pose and leaves FROG_STATE and the timer unchanged.
	 */
	public void death() {
		spr_waiting.setVisible(false);
		spr_attackbg.setVisible(false);
		spr_attack.setVisible(false);
		spr_cry.setVisible(false);
		spr_jumping.setVisible(false);
	}

	/**
	 * Builds a new Rectangle on each call from the waiting sprite's current bounds. It works even
	 * while that sprite is hidden.
	 */
	public Rectangle getBound() {
		return new Rectangle(spr_waiting.getX(), spr_waiting.getY(),
				spr_waiting.getWidth(), spr_waiting.getHeight(), MainActivity
						.getApp().getVertexBufferObjectManager());
	}

	// tro ve trang thai cho moi
	public void waiting() {
		// Hiding spr_attack also hides spr_attackbg and the mouth, because they are its children.
		// spr_jumping is not touched, so jump completion hides it on its own.
		FROG_STATE = ConstantService.WAITING;
		spr_attack.setVisible(false);
		spr_waiting.setVisible(true);
		spr_cry.setVisible(false);

	}

	/**
	 * Snaps the waiting and attack sprites to the spot for currentLeaf. The attack Y comes from
	 * row 0, which is the same 340 as every other row.
	 */
	public void updatePosition() {
		spr_waiting.setPosition(position[currentLeaf][0],
				position[currentLeaf][1]);
		spr_attack.setPosition(position[currentLeaf][0] - attack_W,
				position[0][1] - delta_attackH);
	}

	/**
	 * Shows the cry pose at the current leaf in place of every other pose. A strike still running
	 * will not return to WAITING afterwards, because its final step checks the state.
	 */
	public void beHurt() {
		FROG_STATE = ConstantService.BE_HURT;
		spr_cry.setPosition(position[currentLeaf][0], position[currentLeaf][1]
				- delta_attackH);
		spr_attackbg.setVisible(false);
		spr_attack.setVisible(false);
		spr_waiting.setVisible(false);
		spr_cry.setVisible(true);

		// Each cry frame lasts 80 ms. When the animation finishes, the cry sprite is hidden but
		// the state stays BE_HURT.
		spr_cry.animate(new long[] { 80, 80, 80, 80, 80 }, new int[] { 0, 1, 2,
				3, 4 }, 1, new IAnimationListener() {

			@Override
			public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
					int pInitialLoopCount) {

			}

			@Override
			public void onAnimationLoopFinished(
					AnimatedSprite pAnimatedSprite, int pRemainingLoopCount,
					int pInitialLoopCount) {

			}

			@Override
			public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,
					int pOldFrameIndex, int pNewFrameIndex) {

			}

			@Override
			public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
				spr_cry.setVisible(false);
			}

		});
	}

	// bat dau keo luoi
	public void updateCatched(float x, float y) {

		// The tongue base is the horizontal middle and bottom of the last segment. It is found by
		// adding the spr_attack and mouth offsets to the segment size.
		centerMouth_Y = spr_attack.getY() + mouth.getY() + mouth.getLast().getHeight();
		centerMouth_X = spr_attack.getX() + mouth.getX() + mouth.getLast().getWidth() / 2f;

		// Subtracting the mouth point and adding PI/2 turns atan2's right-pointing zero into an
		// up-pointing zero. A target straight above gives atan2 = -PI/2, so the angle is 0.
		angle_mouth = (float) Math.atan2(y - centerMouth_Y, x - centerMouth_X);
		angle_mouth = (float) (angle_mouth + Math.PI / 2.0f);
		// Five bands split at plus and minus PI/8 and PI/4 pick the attack frame. A target up and
		// to the left at 45 degrees gives -3PI/4 + PI/2 = -PI/4, which is frame 1.
		if (angle_mouth < -Math.PI / 4f) {
			spr_attack.setCurrentTileIndex(0);
			spr_attackbg.setCurrentTileIndex(0);
		}

		else if (angle_mouth >= -Math.PI / 4f
				&& angle_mouth < -Math.PI / 8.0f) {
			spr_attack.setCurrentTileIndex(1);
			spr_attackbg.setCurrentTileIndex(1);
		}

		else if (angle_mouth >= -Math.PI / 8f
				&& angle_mouth < Math.PI / 8.0f) {
			spr_attack.setCurrentTileIndex(2);
			spr_attackbg.setCurrentTileIndex(2);
		}

		else if (angle_mouth >= Math.PI / 8f
				&& angle_mouth < Math.PI / 4.0f) {
			spr_attack.setCurrentTileIndex(3);
			spr_attackbg.setCurrentTileIndex(3);
		}

		else if (angle_mouth >= Math.PI / 4f) {
			spr_attack.setCurrentTileIndex(4);
			spr_attackbg.setCurrentTileIndex(4);
		}

		// The mouth must be placed and rotated before catchEnemy measures the reach and starts the
		// extension.
		mouth.updateMouth();
		mouth.catchEnemy(x, y);
	}

	/**
	 * Accepts only a different leaf, and only while WAITING. With three leaves the gap is 1 or 2,
	 * and both cases do the same thing. A jump to a lower index flips the jump sprite and keeps
	 * isLeft true.
	 */
	public void jump(int pos) {
		if (pos != currentLeaf
				&& FROG_STATE == ConstantService.WAITING) {
			FROG_STATE = ConstantService.JUMPING;
			boolean isLeft = true;

			if (pos + 1 == currentLeaf || pos - 1 == currentLeaf) {
				if (pos + 1 == currentLeaf)
					spr_jumping.setFlippedHorizontal(true);
				else
					isLeft = false;
				// For example, from leaf 1 to leaf 0 the sprite flips and moves to leaf 0's X
				// minus 80. With leaf 0 at X 30 that is -50.
				singleJump(pos, 0, 0, isLeft);
			} else if (pos + 2 == currentLeaf || pos - 2 == currentLeaf) {

				if (pos + 2 == currentLeaf) {
					spr_jumping.setFlippedHorizontal(true);
				} else if (pos - 2 == currentLeaf) {
					isLeft = false;
				}
				singleJump(pos, 0, 0, isLeft);
				System.out.println("JUMP: "+spr_jumping.getX()+"  "+spr_jumping.getY());



			}

		}

	}

	/**
	 * Runs one hop: a frame animation plus a horizontal move. The three steps in the sequence
	 * (0.25 s wait, 0.3 s move, 0.3 s wait) take 0.85 s. Every caller passes next 0, so the
	 * end-of-animation branch always runs.
	 */
	private void singleJump(final int pos, final int loopcount, final int next,
			boolean isLeft) {

		// The move's start X is read when the sequence is built, so the jump sprite must already
		// be at the current leaf. Completion puts it back through spr_jumping's reset and
		// updatePosition.
		SequenceEntityModifier entityModifier = new SequenceEntityModifier(
				new IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
						spr_waiting.setVisible(false);
						spr_jumping.setVisible(true);

					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				}, new DelayModifier(.25f), new MoveXModifier(.3f,
						spr_jumping.getX(), leaf.getLeaf(pos).getX()
								- (isLeft ? 80 : 0),
						new IEntityModifierListener() {

							@Override
							public void onModifierStarted(
									IModifier<IEntity> pModifier, IEntity pItem) {

							}

							@Override
							public void onModifierFinished(
									IModifier<IEntity> pModifier, IEntity pItem) {

							}
						}), new DelayModifier(.3f, new IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier,
							IEntity pItem) {

					}
				}));

		// Eight frames totalling 700 ms that end on frame 0. When the animation finishes, the frog
		// settles on the new leaf and returns to WAITING, so these timings decide when input is
		// accepted again.
		spr_jumping.animate(new long[] { 80, 80, 90, 100, 90, 80, 80, 100 },
				new int[] { 0, 1, 2, 3, 4, 5, 6, 0 }, 0,
				new IAnimationListener() {
					@Override
					public void onAnimationStarted(
							AnimatedSprite pAnimatedSprite,
							int pInitialLoopCount) {

					}

					@Override
					public void onAnimationLoopFinished(
							AnimatedSprite pAnimatedSprite,
							int pRemainingLoopCount, int pInitialLoopCount) {

					}

					@Override
					public void onAnimationFrameChanged(
							AnimatedSprite pAnimatedSprite, int pOldFrameIndex,
							int pNewFrameIndex) {

					}

					@Override
					public void onAnimationFinished(
							AnimatedSprite pAnimatedSprite) {
						// Order matters here: currentLeaf must change before updatePosition, and
						// the flip is cleared so the next jump starts facing the default way.
						if (next == 0) {
							currentLeaf = pos;
							spr_jumping.setFlippedHorizontal(false);
							spr_jumping.setVisible(false);
							updatePosition();
							waiting();

						}
					}

				});
		// Swapping the poses here as well as in the sequence's start callback means the jump pose
		// shows at once, before the engine starts the modifier.
		spr_jumping.setVisible(true);
		spr_waiting.setVisible(false);
		entityModifier.setAutoUnregisterWhenFinished(true);
		spr_jumping.registerEntityModifier(entityModifier);

	}

	/**
	 * pause(false) re-registers the handler made by timerRunning, so timerRunning must have run
	 * first.
	 */
	public void pause(boolean isPause) {
		if (isPause)
			MainActivity.getApp().getEngine()
					.unregisterUpdateHandler(timeHandler);
		else
			MainActivity.getApp().getEngine().registerUpdateHandler(timeHandler);
	}

	public void unload() {

	}

	/**
	 * The tongue has three segments: last is the base at the mouth, mid is stretched by scaling,
	 * and first is the tip that carries the attack sprite used for hit tests. Stretching mid moves
	 * first outward, and first is repositioned every frame.
	 */
	public class Mouth extends Entity {

		/**
		 * MOUTH_MAX limits the reach in scene units, measured from the tongue base.
		 */
		private float mouth_length;
		private float mid_length;
		private float MOUTH_MAX = 400f;
		private float topX = 0f;
		private float topY = 0f;

		/**
		 * False from the start of the extension until the retraction and final delay end, so
		 * outside code can tell whether a strike is running.
		 */
		private boolean isEndAttack = true;

		private Sprite attack;
		private Sprite mid, last, first;

		/**
		 * The tip starts half its height down. The attack sprite is a child of the tip, so
		 * collisions follow the tip. Attaching first last draws it above mid and last.
		 */
		public Mouth() {

			first = new Sprite(0,
					frog_texture.getMouthFirst().getHeight() / 2f,
					frog_texture.getMouthFirst(), MainActivity.getApp()
							.getVertexBufferObjectManager());

			mid = new Sprite(0, 0, frog_texture.getMouthMid(), MainActivity
					.getApp().getVertexBufferObjectManager());
			last = new Sprite(0, 0, frog_texture.getMouthLast(), MainActivity
					.getApp().getVertexBufferObjectManager());
			attack = new Sprite(0, 0, frog_texture.getFrogMouthAttack(),
					MainActivity.getApp().getVertexBufferObjectManager());

			first.attachChild(attack);
			attachChild(mid);
			attachChild(last);
			attachChild(first);

			// last and mid turn around their bottom middle, so they swing from the mouth. The tip
			// turns around its own centre.
			first.setRotationCenter(first.getWidth() / 2f,
					first.getHeight() / 2f);
			last.setRotationCenter(last.getWidth() / 2f, last.getHeight());
			mid.setRotationCenter(mid.getWidth() / 2.0f, mid.getHeight());
		}

		/**
		 * Angles beyond plus or minus PI/4 lower the mouth by 20. Every band subtracts the base
		 * segment's height so that its bottom sits on the delta_Y line. It then rotates all
		 * segments to the same angle.
		 */
		public void updateMouth() {

			if (angle_mouth < -Math.PI / 4f)
				setPosition(delta_X, delta_Y + 20 - last.getHeight());
			else if (angle_mouth >= -Math.PI / 4f
					&& angle_mouth < -Math.PI / 8.0f)
				setPosition(delta_X, delta_Y - last.getHeight());
			else if (angle_mouth >= -Math.PI / 8f
					&& angle_mouth < Math.PI / 8.0f)
				setPosition(delta_X, delta_Y - last.getHeight());
			else if (angle_mouth >= Math.PI / 8f && angle_mouth < Math.PI / 4.0f)
				setPosition(delta_X, delta_Y - last.getHeight());
			else if (angle_mouth >= Math.PI / 4f)
				setPosition(delta_X, delta_Y + 20 - last.getHeight());

			setRotationMouth(angle_mouth);
		}

		/**
		 * AndEngine rotations are in degrees, so the radian aim is converted first. The attack
		 * sprite turns with its parent tip.
		 */
		public void setRotationMouth(float angle) {
			first.setRotation((float) (Math.toDegrees(angle)));
			mid.setRotation((float) (Math.toDegrees(angle)));
			last.setRotation((float) (Math.toDegrees(angle)));
		}

		public void setMouthVisible(boolean isVisible) {
			mid.setVisible(isVisible);
			first.setVisible(isVisible);
			last.setVisible(isVisible);

		}

		public Sprite getFirst() {
			return first;
		}

		public Sprite getMid() {
			return mid;
		}

		public Sprite getLast() {
			return last;
		}

		public Sprite getAttack() {
			return attack;
		}

		/**
		 * Stretches mid toward (x, y) and back, and checks hits at full reach. centerMouth_X and
		 * centerMouth_Y must already be set by updateCatched.
		 */
		public void catchEnemy(float x, float y) {
			FROG_STATE = ConstantService.MOUTH_CATCHING;
			mouth_length = (float) Math.sqrt((x - centerMouth_X)
					* (x - centerMouth_X) + (y - centerMouth_Y)
					* (y - centerMouth_Y));

			// Beyond the cap the tongue stops short. Below it, mid is kept at least 70 long, so
			// even a touch at the mouth gives a visible strike.
			mouth_length = Math.min(mouth_length, MOUTH_MAX);
			mid_length = Math.max(70, mouth_length - first.getHeight() / 2f);
			// Scale factor for mid's Y. For example, a target 500 away is capped at 400. With a
			// tip 40 high that gives 380, and a base 20 high gives tScale 19.
			float tScale = mid_length / last.getHeight();

			mid.setScaleCenter(mid.getWidth() / 2.0f, mid.getHeight());
			// Extension and retraction take the same time. It grows with reach because the model
			// speed is multiplied by the scale, so longer strikes last longer.
			final float dur = model.getSpeed() * tScale;

			SequenceEntityModifier entityModifier = new SequenceEntityModifier(
					new ScaleModifier(dur, 1f, 1f, 1, tScale,
							new IEntityModifierListener() {

								@Override
								public void onModifierStarted(
										IModifier<IEntity> pModifier,
										IEntity pItem) {
									isEndAttack = false;
								}

								@Override
								public void onModifierFinished(
										IModifier<IEntity> pModifier,
										IEntity pItem) {

									// The enemy lists are checked in a fixed order. The score
									// effect uses the summed score and the position of the last
									// scoring hit in that order, so a fly worth 10 and a butterfly
									// worth 5 give 5 at the butterfly.
									score = 0;
									YScore = XScore = -10;
									isAttack = 0;
									collidesWithApple(
											dur,
											GamePlay.list_apple);
									collidesWithBeeBattle(
											dur,
											GamePlay.list_bee_battle);
									collidesWithBeetle(
											dur,
											GamePlay.list_beetle);
									collidesWithEage(
											dur,
											GamePlay.list_eage);
									collidesWithFly(
											dur,
											GamePlay.list_fly);
									collidesWithLadyBug(
											dur,
											GamePlay.list_ladybug);
									collidesWithMostique(
											dur,
											GamePlay.list_mostique);
									collidesWithQueenBee(
											dur,
											GamePlay.list_queen_bee);
									collidesWithButterFly(
											dur,
											GamePlay.list_butterfly);
									collidesWithBocanhCung(
											dur,
											GamePlay.list_bocanhcung);
									collidesWithSpider(
											dur,
											GamePlay.list_spider);
									collidesWithSpiderGold(
											dur,
											GamePlay.list_spider_gold);
									collidesWithBeeGold(
											dur,
											GamePlay.list_beegold);
									collidesWithChuonChuon(dur,
											GamePlay.list_ChuonChuon);
									collidesWithBoDien(dur,
											GamePlay.list_BoDien);
									collidesWithRuoiXanh(dur,
											GamePlay.list_RuoiXanh);
									collidesWithOngRuoi(dur,
											GamePlay.list_OngRuoi);
									collidesWithMuoiDen(dur,
											GamePlay.list_MuoiDen);
									// Apple, beetle and both spider checks never set XScore or
									// YScore. A strike that hits only those shows no score effect.
									if (XScore != -10 && YScore != -10)
										game.effect(XScore, YScore, score);
								}

							}), new ScaleModifier(dur, 1f, 1f, tScale, 1f,
					new IEntityModifierListener() {

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {

						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {

						}
					}),
					new DelayModifier(.01f, new IEntityModifierListener() {

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {

						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							// waiting() is called only if the state is still MOUTH_CATCHING; if
							// beHurt set BE_HURT during the strike, the frog stays hurt.
							isEndAttack = true;
							getAttack().detachChildren();
							// Caught sprites are removed from the tip before this check. Only a
							// strike that ended undisturbed returns the frog to WAITING.
							switch (FROG_STATE) {
							case ConstantService.MOUTH_CATCHING:
								waiting();

								break;

							}

						}
					}));

			entityModifier.setAutoUnregisterWhenFinished(true);

			// Registered on mid, so scaling mid changes its scaled height, which updateTopPosition
			// uses to move the tip.
			mid.registerEntityModifier(entityModifier);
		}

		/**
		 * Runs every engine frame, so the tip follows mid's current scale during both extension
		 * and retraction.
		 */
		@Override
		protected void onManagedUpdate(float pSecondsElapsed) {
			updateTopPosition(angle_mouth);
			super.onManagedUpdate(pSecondsElapsed);
		}

		/**
		 * Places the tip at the end of mid along the aim. At angle 0 this gives topX = last.X and
		 * topY = last.Y - height + tipHeight/2, which is straight up. At PI/2 the tip moves right
		 * by the scaled height.
		 */
		public void updateTopPosition(float angle) {
			topX = (float) (last.getX() + mid.getHeightScaled() * Math
					.sin(angle));
			topY = (float) (last.getY() - mid.getHeightScaled() * Math
					.cos(angle) + first.getHeight() / 2f);
			first.setPosition(topX, topY);
		}

		public float getTopX() {
			return topX;
		}

		public float getTopY() {
			return topY;
		}

		public boolean getMouthEnd() {
			return isEndAttack;
		}

		public void setMouthEnd(boolean isEndAttack) {
			this.isEndAttack = isEndAttack;
		}

	}

	/**
	 * Builds the three leaf touch targets. A touch down on leaf i asks the frog to jump to index
	 * i. getLeaf also gives the X targets used by jumps and the jump sprite's start.
	 */
	public class Leaf extends Entity {

		private Sprite spr_leaf_1;
		private Sprite spr_leaf_2;
		private Sprite spr_leaf_3;
		private float H = 398;
		private float delta_w = 30;

		public void createLeaf(Scene scene) {
			spr_leaf_1 = new Sprite(delta_w, H, gameplay.getLeaf(), MainActivity
					.getApp().getVertexBufferObjectManager()) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					switch (pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:
						jump(0);
						break;
					}
					return super.onAreaTouched(pSceneTouchEvent,
							pTouchAreaLocalX, pTouchAreaLocalY);
				}
			};

			// Centres the middle leaf on X 400. The outer leaves sit delta_w in from each edge of
			// the camera width.
			spr_leaf_2 = new Sprite(400 - gameplay.getLeaf().getWidth() / 2.f, H,
					gameplay.getLeaf(), MainActivity.getApp()
							.getVertexBufferObjectManager()) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					switch (pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:
						jump(1);
						break;
					}
					return super.onAreaTouched(pSceneTouchEvent,
							pTouchAreaLocalX, pTouchAreaLocalY);
				}
			};

			spr_leaf_3 = new Sprite(ConstantService.CAMERA_WIDTH - gameplay.getLeaf().getWidth() - delta_w,
					H, gameplay.getLeaf(), MainActivity.getApp()
							.getVertexBufferObjectManager()) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					switch (pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:
						jump(2);
						break;
					}
					return super.onAreaTouched(pSceneTouchEvent,
							pTouchAreaLocalX, pTouchAreaLocalY);
				}
			};

			// Touch areas are registered for every season, but only SPRING attaches the leaf
			// sprites here.
			if (season == ConstantService.SPRING) {
				scene.attachChild(spr_leaf_1);
				scene.attachChild(spr_leaf_2);
				scene.attachChild(spr_leaf_3);
			}

			scene.registerTouchArea(spr_leaf_1);
			scene.registerTouchArea(spr_leaf_2);
			scene.registerTouchArea(spr_leaf_3);
		}

		/**
		 * Any index outside 0..2, or any call before createLeaf, returns null.
		 */
		public Sprite getLeaf(int pos) {
			switch (pos) {
			case 0:
				return spr_leaf_1;
			case 1:
				return spr_leaf_2;
			case 2:
				return spr_leaf_3;
			}
			return null;
		}

	}
	
	
	/**
	 * An apple gives a life and shows the ADD_ONE_HP effect. It adds no score and is not attached to
	 * the tongue.
	 */
	public void collidesWithApple(float dur,ArrayList<Apple> list){
		for (int f = 0; f < list.size(); f++) {
			if (mouth.getAttack().collidesWith(
					list.get(f))) {
				game.effectItem(list.get(f).getX(),list.get(f).getY(),ConstantService.ADD_ONE_HP);
				model.increamentLive();
				list.get(f).removeModifier();
				list.get(f).setDeath(true);
			}
		}
	}

	/**
	 * Scores like the others, but hides the insect rather than removing its modifier. The caught
	 * copy from getCatched is what rides the tip.
	 */
	public void collidesWithMostique(float dur,ArrayList<Mostique> list) {
		for (int f = 0; f < list.size(); f++) {
			if (mouth.getAttack().collidesWith(
					list.get(f))) {

				score += list.get(f).getScore();
				XScore = list.get(f).getX();
				YScore = list.get(f).getY();

				list.get(f).setVisible(false);
				mouth.getAttack().attachChild(
						list.get(f).getCatched(mouth.getX()));
				model.updateScore(list.get(f).getScore());
				list.get(f).setDeath(true);
			}
		}

	}

	public void collidesWithFly(float dur,ArrayList<Fly> list) {
		for (int f = 0; f < list.size(); f++) {
			if (mouth.getAttack().collidesWith(
					list.get(f))) {

				score += list.get(f).getScore();
				XScore = list.get(f).getX();
				YScore = list.get(f).getY();

				list.get(f).removeModifier();
				mouth.getAttack().attachChild(
						list.get(f).getCatched(mouth.getX()));
				model.updateScore(list.get(f).getScore());
				list.get(f).setDeath(true);
			}

		}
	}
	
	public void collidesWithQueenBee(float dur,ArrayList<QueenBee> list) {
		for (int f = 0; f < list.size(); f++) {
			if (mouth.getAttack().collidesWith(
					list.get(f))) {

				score += list.get(f).getScore();
				XScore = list.get(f).getX();
				YScore = list.get(f).getY();

				list.get(f).removeModifier();
				mouth.getAttack().attachChild(
						list.get(f).getCatched(mouth.getX()));
				model.updateScore(list.get(f).getScore());
				list.get(f).setDeath(true);
			}

		}
	}
	public void collidesWithEage(float dur,ArrayList<Eage> list) {
		for (int f = 0; f < list.size(); f++) {
			if (mouth.getAttack().collidesWith(
					list.get(f))) {

				score += list.get(f).getScore();
				XScore = list.get(f).getX();
				YScore = list.get(f).getY();

				list.get(f).removeModifier();
				mouth.getAttack().attachChild(
						list.get(f).getCatched(mouth.getX()));
				model.updateScore(list.get(f).getScore());
				list.get(f).setDeath(true);
			}

		}
	}
	
	public void collidesWithLadyBug(float dur,ArrayList<LadyBug> list) {
		for (int f = 0; f < list.size(); f++) {
			if (mouth.getAttack().collidesWith(
					list.get(f))) {

				score += list.get(f).getScore();
				XScore = list.get(f).getX();
				YScore = list.get(f).getY();

				list.get(f).removeModifier();
				mouth.getAttack().attachChild(
						list.get(f).getCatched(mouth.getX()));
				model.updateScore(list.get(f).getScore());
				list.get(f).setDeath(true);
			}

		}
	}
	
	public void collidesWithBeeBattle(float dur,ArrayList<BeeBattle> list) {
		for (int f = 0; f < list.size(); f++) {
			if (mouth.getAttack().collidesWith(
					list.get(f))) {

				score += list.get(f).getScore();
				XScore = list.get(f).getX();
				YScore = list.get(f).getY();

				list.get(f).removeModifier();
				mouth.getAttack().attachChild(
						list.get(f).getCatched(mouth.getX()));
				model.updateScore(list.get(f).getScore());
				list.get(f).setDeath(true);
			}

		}
	}
	
	/**
	 * Beetles add no score. They are flagged as caught and counted in isAttack, and they stay in
	 * their list without being marked dead.
	 */
	public void collidesWithBeetle(float dur,ArrayList<Beetle> list){
		for (int f = 0; f < list.size(); f++) {
			if (mouth.getAttack().collidesWith(list.get(f))) {
				list.get(f).setCatched(true);
				isAttack++;
			}
		}
	}
	
	public void collidesWithSpider(float dur,ArrayList<Spider> list){
		for (int f = 0; f < list.size(); f++) {
			if (mouth.getAttack().collidesWith(list.get(f))) {
				list.get(f).setCatched(true);
				isAttack++;
			}
		}
	}
	
	/**
	 * Only flags the spider as caught. It neither scores nor counts toward isAttack.
	 */
	public void collidesWithSpiderGold(float dur,ArrayList<SpiderGold> list){
		for (int f = 0; f < list.size(); f++) {
			if (mouth.getAttack().collidesWith(list.get(f))) {
				list.get(f).setCatched(true);
			}
		}
	}
	
	/**
	 * Subtracts this insect's score from the strike total and from the model, and still attaches
	 * and kills it like a scoring catch.
	 */
	public void collidesWithButterFly(float dur,ArrayList<ButterFly> list){
		for (int f = 0; f < list.size(); f++) {
			if (mouth.getAttack().collidesWith(list.get(f))) {

				score -= list.get(f).getScore();
				XScore = list.get(f).getX();
				YScore = list.get(f).getY();

				list.get(f).removeModifier();
				mouth.getAttack().attachChild(
						list.get(f).getCatched(mouth.getX()));
				model.updateScore(-list.get(f).getScore());
				list.get(f).setDeath(true);
			}
		}
	}
	
	public void collidesWithBocanhCung(float dur,ArrayList<BoCanhCung> list){
		for (int f = 0; f < list.size(); f++) {
			if (mouth.getAttack().collidesWith(list.get(f))) {
				
				score += list.get(f).getScore();
				XScore = list.get(f).getX();
				YScore = list.get(f).getY();

				list.get(f).removeModifier();
				mouth.getAttack().attachChild(
							list.get(f).getCatched(mouth.getX()));
				model.updateScore(list.get(f).getScore());
				list.get(f).setDeath(true);
				
			}
		}
	}
	
	public void collidesWithBeeGold(float dur,ArrayList<BeeGold> list){
		for (int f = 0; f < list.size(); f++) {
			if (mouth.getAttack().collidesWith(
					list.get(f))) {
				// Gold bees show the TEN_GOLD effect and add ConstantService.GOLD_INCREAMENT gold on
				// top of their score.
				game.effectItem(list.get(f).getX(),list.get(f).getY(),ConstantService.TEN_GOLD);

				score += list.get(f).getScore();
				XScore = list.get(f).getX();
				YScore = list.get(f).getY();
				model.increamentGold(ConstantService.GOLD_INCREAMENT);
				list.get(f).removeModifier();
				mouth.getAttack().attachChild(
						list.get(f).getCatched(mouth.getX()));
				model.updateScore(list.get(f).getScore());
				list.get(f).setDeath(true);
			}

		}
	}
	
	/**
	 * Like the butterfly, this type takes its score away instead of adding it.
	 */
	public void collidesWithChuonChuon(float dur,ArrayList<ChuonChuon> list){
		for (int f = 0; f < list.size(); f++) {
			if (mouth.getAttack().collidesWith(
					list.get(f))) {
				

				score -= list.get(f).getScore();
				XScore = list.get(f).getX();
				YScore = list.get(f).getY();

				list.get(f).removeModifier();
				mouth.getAttack().attachChild(
						list.get(f).getCatched(mouth.getX()));
				model.updateScore(-list.get(f).getScore());
				list.get(f).setDeath(true);
			}

		}
	}
	public void collidesWithOngRuoi(float dur,ArrayList<OngRuoi> list){
		for (int f = 0; f < list.size(); f++) {
			if (mouth.getAttack().collidesWith(
					list.get(f))) {

				score += list.get(f).getScore();
				XScore = list.get(f).getX();
				YScore = list.get(f).getY();

				list.get(f).removeModifier();
				mouth.getAttack().attachChild(
						list.get(f).getCatched(mouth.getX()));
				model.updateScore(list.get(f).getScore());
				list.get(f).setDeath(true);
			}

		}
	}
	public void collidesWithRuoiXanh(float dur,ArrayList<RuoiXanh> list){
		for (int f = 0; f < list.size(); f++) {
			if (mouth.getAttack().collidesWith(
					list.get(f))) {

				score += list.get(f).getScore();
				XScore = list.get(f).getX();
				YScore = list.get(f).getY();

				list.get(f).removeModifier();
				mouth.getAttack().attachChild(
						list.get(f).getCatched(mouth.getX()));
				model.updateScore(list.get(f).getScore());
				list.get(f).setDeath(true);
			}

		}
	}
	public void collidesWithMuoiDen(float dur,ArrayList<BlackMostique> list){
		for (int f = 0; f < list.size(); f++) {
			if (mouth.getAttack().collidesWith(
					list.get(f))) {

				score += list.get(f).getScore();
				XScore = list.get(f).getX();
				YScore = list.get(f).getY();

				list.get(f).removeModifier();
				mouth.getAttack().attachChild(
						list.get(f).getCatched(mouth.getX()));
				model.updateScore(list.get(f).getScore());
				list.get(f).setDeath(true);
			}

		}
	}
	public void collidesWithBoDien(float dur,ArrayList<BoDien> list){
		for (int f = 0; f < list.size(); f++) {
			if (mouth.getAttack().collidesWith(
					list.get(f))) {

				score += list.get(f).getScore();
				XScore = list.get(f).getX();
				YScore = list.get(f).getY();

				list.get(f).removeModifier();
				mouth.getAttack().attachChild(
						list.get(f).getCatched(mouth.getX()));
				model.updateScore(list.get(f).getScore());
				list.get(f).setDeath(true);
			}

		}
	}

	public int getCurrentLeaf() {
		return currentLeaf;
	}

	public Mouth getMouthSprite() {
		return mouth;
	}

	/**
	 * Adds spr_attack's scene position to the tip coordinates stored inside Mouth. The values
	 * follow the last onManagedUpdate.
	 */
	public float getMouthTopX() {
		return spr_attack.getX()+mouth.getTopX();
	}

	public float getMouthTopY() {
		return spr_attack.getY()+mouth.getTopY();
	}
	
	public int getState(){
		return FROG_STATE;
	}
	/**
	 * Writes the state with no checks. It is the way to leave BE_HURT, or to block catched and
	 * jump by setting any value other than WAITING.
	 */
	public void setState(int state){
		FROG_STATE = state;
	}
	public int getPosition(){
		return currentLeaf;
	}
	public Mouth getMouth(){
		return mouth;
	}

	public Leaf getLeaf() {
		return leaf;
	}
	public void timerEffect(){
		timerView.createEffect();
	}
	public void liveEffect(){
		liveView.createEffect();
	}

}
