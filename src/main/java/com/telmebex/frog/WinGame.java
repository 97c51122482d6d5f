/*
 * Builds the screen shown after a level is won: a background, a frog animation, a row of stars
 * rated from the score, and replay, next and exit buttons. The constructor loads the win texture,
 * then builds the scene, rates the score, adds the buttons and starts the animation. That order
 * matters because the later steps attach to the scene or use the sprites that createScene makes.
 * Rating the score reads the level's thresholds, records stars in FrogModel and may save progress.
 * Each button tears this screen down through unload before giving the engine a new Loading or
 * SeasonSelected scene.
 */
package com.telmebex.frog;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.telmebex.entity.FrogModel;
import com.telmebex.entity.LevelData;
import com.telmebex.entity.ReadXMLFile;
import com.telmebex.texture.ResourceManager;
import com.telmebex.texture.WingameTexture;
import com.telmebex.utils.SaveGame;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class WinGame {
	private Scene scene;
	private WingameTexture wintexture;
	private AnimatedSprite sprHappy,sprEat;
	private int score;
	/**
	 * Level number counted from 1; calculate reads entry level - 1 and the next button loads level
	 * + 1.
	 */
	private int level;
	/**
	 * Passed on to the next scene; the next button may replace it with SUMMER before loading.
	 */
	private int season;

	public WinGame(int score,int level,int season){
		this.score=score;
		this.level = level;
		this.season = season;
		wintexture = ResourceManager.getInstance().getWinTexture();
		// The atlases are loaded before any sprite below is built from their regions.
		wintexture.load();
		createScene();
		calculate();		
		createButtonWin();		
		// Runs last because it animates sprEat, which only exists once createScene has run.
		createAnimate();
	}
	
	public void createAnimate(){
		// Frames 0,1,2 play twice, with durations adding up to 200+300+300+200+300+300 = 1600 ms,
		// for a single loop; when that ends the listener swaps to the happy sprite.
		sprEat.animate(new long[]{200,300,300,200,300,300},new int[]{0,1,2,0,1,2},
				1,new AnimatedSprite.IAnimationListener() {
					
					@Override
					public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
						// Both frog sprites start hidden, so the eat frog appears only once its
						// animation begins.
						sprEat.setVisible(true);
					}
					
					@Override
					public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount,
							int pInitialLoopCount) {
						
					}
					
					@Override
					public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex,
							int pNewFrameIndex) {
						
					}
					
					@Override
					public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
						// The eat sprite is hidden before the happy sprite is shown, so only one
						// frog is visible at a time; the happy frog then cycles its frames at 500
						// ms each.
						sprEat.setVisible(false);
						sprHappy.setVisible(true);
						sprHappy.animate(500);
					}
				});
	}
	
	public void createScene(){
		scene = new Scene();
		Sprite bg = new Sprite(0,0,wintexture.getBackground(),MainActivity.getApp().getVertexBufferObjectManager());
		scene.setBackground(new SpriteBackground(bg));
		// Both frog sprites share this position, so the swap from eating to happy happens in
		// place.
		float X=354,Y=234;
		sprHappy = new AnimatedSprite(X, Y, wintexture.getHappy(),MainActivity.getApp().getVertexBufferObjectManager());
		sprHappy.setBlendFunction(ConstantService.SRC, ConstantService.DES);
		sprHappy.setBlendingEnabled(true);
		sprEat = new AnimatedSprite(X,Y,wintexture.getEat(),MainActivity.getApp().getVertexBufferObjectManager());
		sprEat.setBlendFunction(ConstantService.SRC, ConstantService.DES);
		sprEat.setBlendingEnabled(true);
		sprHappy.setVisible(false);
		sprEat.setVisible(false);
		scene.attachChild(sprHappy);
		scene.attachChild(sprEat);
		calculate();
	}
	

 	
	public Scene getScene(){	
		return scene;
	}
	
	private void calculate(){
		// The returned value is ignored; the call only has to happen before the static readData.
		ReadXMLFile.getInstance(MainActivity.getApp());
		// With level 1 this reads element 0.
		LevelData leveldata= ReadXMLFile.readData().get(level - 1);
		// When openLevel returns false, the screen is marked CONGRATULATE and progress is saved;
		// the stars are still built below either way.
		if(!FrogModel.getInstance().openLevel(level)){
			MainActivity.currentScreen = ConstantService.CONGRATULATE;
			SaveGame.save();
		}
		Sprite star1,star2,star3;
		// Thresholds are checked from highest to lowest. For example, with threestar 3000, twostar
		// 2000 and score 2500, the first test fails and the second passes, giving two gold stars,
		// one black star and updateStar(level, 2). Any score below twostar still earns one star.
		if(score >= leveldata.getThreestar()){
			// Stars start at x=340, y=40, and each later star sits at the previous star's x plus
			// its width.
			star1 = new Sprite(340,40, wintexture.getStar(), MainActivity.getApp().getVertexBufferObjectManager());
			star2 = new Sprite(star1.getX()+star1.getWidth(),40, wintexture.getStar(), MainActivity.getApp().getVertexBufferObjectManager());
			star3 = new Sprite(star2.getX()+star2.getWidth(),40, wintexture.getStar(),MainActivity.getApp().getVertexBufferObjectManager());
			FrogModel.getInstance().updateStar(level, 3);
		}else if(score >= leveldata.getTwostar()){
			star1 = new Sprite(340,40, wintexture.getStar(),MainActivity.getApp().getVertexBufferObjectManager());
			star2 = new Sprite(star1.getX()+star1.getWidth(),40, wintexture.getStar(), MainActivity.getApp().getVertexBufferObjectManager());
			star3 = new Sprite(star2.getX()+star2.getWidth(),40, wintexture.getStar_black(), MainActivity.getApp().getVertexBufferObjectManager());
			FrogModel.getInstance().updateStar(level, 2);
		}else{
			star1 = new Sprite(340,40, wintexture.getStar(), MainActivity.getApp().getVertexBufferObjectManager());
			star2 = new Sprite(star1.getX()+star1.getWidth(),40, wintexture.getStar_black(), MainActivity.getApp().getVertexBufferObjectManager());
			star3 = new Sprite(star2.getX()+star2.getWidth(),40, wintexture.getStar_black(), MainActivity.getApp().getVertexBufferObjectManager());
			FrogModel.getInstance().updateStar(level, 1);
		}
		star1.setBlendFunction(ConstantService.SRC, ConstantService.DES);
		star1.setBlendingEnabled(true);
		star2.setBlendFunction(ConstantService.SRC, ConstantService.DES);
		star2.setBlendingEnabled(true);
		star3.setBlendFunction(ConstantService.SRC, ConstantService.DES);
		star3.setBlendingEnabled(true);
		scene.attachChild(star1);
		scene.attachChild(star2);
		scene.attachChild(star3);
	}

	public void createButtonWin(){

		// The three buttons sit at y=100 in a row from x=300, each placed at the right edge of the
		// one before it.
		Sprite spr_replay = new Sprite(300, 100, wintexture.getReplay(),
				MainActivity.getApp().getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(
					final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				// Nothing happens on press; each button acts only when the touch is released.
				case TouchEvent.ACTION_DOWN:
					break;
				case TouchEvent.ACTION_UP:
					MainActivity.currentScreen = ConstantService.LOADING;
					// unload runs before the scene switch; it unloads the texture and disposes
					// this scene, so this object should not be used again afterwards.
					unload();					
					// Replay reloads the same season and level.
					MainActivity.getApp().getEngine().setScene(new Loading(season,level).getScene(), 1);
					break;	
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};
		scene.attachChild(spr_replay);
		scene.registerTouchArea(spr_replay);
		
		Sprite spr_next = new Sprite(spr_replay.getX()+spr_replay.getWidth(), 100,wintexture.getNext(), MainActivity.getApp().getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(
					final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					break;
				case TouchEvent.ACTION_UP:				
					// Moving on costs 400 gold. When decreamentGold returns true, the next level
					// loads; when it returns false, a dialog shows the message and this screen
					// stays.
					if(FrogModel.getInstance().decreamentGold(400)){
						// Levels from 11 on belong to SUMMER, so winning level 10 loads level 11 in
						// SUMMER.
						if(level + 1 >=11){
							season = ConstantService.SUMMER;
						}
						MainActivity.currentScreen = ConstantService.LOADING;
						unload();	
						// Progress and coins are saved before the switch, so the gold just spent
						// is persisted.
						SaveGame.save();
						SaveGame.saveCoin();		
						MainActivity.getApp().getEngine().setScene(new Loading(season,level + 1).getScene(), 1);
					}else{
						createDenyDialog("金币不足");
					}
								
					break;	
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};
		scene.attachChild(spr_next);
		scene.registerTouchArea(spr_next);

		Sprite spr_exit = new Sprite(spr_next.getX()+spr_next.getWidth(), 100, wintexture.getExit(), MainActivity.getApp().getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(
					final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					break;
				case TouchEvent.ACTION_UP:
					unload();
					MainActivity.currentScreen = ConstantService.SEASON_SCREEN_SELECTED;
					// Exit returns to season selection for the season held in this object.
					MainActivity.getApp().getEngine().setScene(new SeasonSelected(season).getScene(), 1);					
					break;	
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};
		scene.attachChild(spr_exit);
		scene.registerTouchArea(spr_exit);
		spr_replay.setBlendFunction(ConstantService.SRC, ConstantService.DES);
		spr_replay.setBlendingEnabled(true);
		spr_next.setBlendFunction(ConstantService.SRC, ConstantService.DES);
		spr_next.setBlendingEnabled(true);
		spr_exit.setBlendFunction(ConstantService.SRC, ConstantService.DES);
		spr_exit.setBlendingEnabled(true);
		// the last level has no next level: hide "next" and move "exit" into its place
		if(level == 20){
			scene.unregisterTouchArea(spr_next);
			spr_next.setVisible(false);
			// Passing an entity to setPosition copies its coordinates, so exit takes next's slot
			// at 300 plus the replay button's width.
			spr_exit.setPosition(spr_next);
		}
		
	}

	
	/**
	 * Called by each button before it switches scenes; it releases the win texture and disposes
	 * this scene.
	 */
	public void unload(){	
		wintexture.unload();
		scene.clearChildScene();
		scene.dispose();
	}
	
	public void createUpScoreDialog(){
		// The dialog is built inside runOnUiThread because Android dialogs must be created on the
		// UI thread.
		MainActivity.getApp().runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				new AlertDialog.Builder(MainActivity.getApp()).setMessage("You get: "+FrogModel.getInstance().getScore()+" scores, Do you want to share it?")
				.setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Yes posts UP_SCORE to MainActivity's handler and No only dismisses the
						// dialog; both then start the frog animation.
						MainActivity.getApp().handler.sendEmptyMessage(MainActivity.UP_SCORE);
						createAnimate();
					}
				}).setNegativeButton("No", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						createAnimate();
					}
				}).create().show();
			}
		});
	}
	
	public void createDenyDialog(final String message){
		// The dialog cannot be cancelled from outside; its single button only dismisses it, so the
		// win screen stays active underneath.
		MainActivity.getApp().runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				new AlertDialog.Builder(MainActivity.getApp()).setMessage(message)
				.setCancelable(false)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create().show();
			}
		});
	}
}
