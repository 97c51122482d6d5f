/*
 * Shows a five-frame loading animation on a black scene while the next level's textures load on a
 * worker thread, then passes those textures into GamePlay. The constructor loads the loading
 * textures, starts the music, builds the scene and starts the thread, but the timer is only
 * created and registered in getScene. Each 0.2 s tick advances count, and visible() shows one
 * frame. The switch happens on the first tick where the count, thread and scene checks all pass.
 * The scene, timer and audio are static, so MainActivity's stopAnimation and continueAnimation act
 * on the most recently built Loading.
 */
package com.telmebex.frog;

import com.telmebex.texture.EffectTexture;
import com.telmebex.texture.EnemyTexture;
import com.telmebex.texture.GamePlayTexture;
import com.telmebex.texture.ItemTexture;
import com.telmebex.texture.LoadingTexture;
import com.telmebex.texture.ResourceManager;

import java.util.ArrayList;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.color.Color;

/**
 * Loading screen shown before a level: cycles five frames for 40 ticks of 0.2 s, loads the
 * gameplay textures on a worker thread, then, once that thread is done, switches to GamePlay.
 */
public class Loading {
	private static AudioManager audio;
	private LoadingTexture loading;
	private EnemyTexture et;
	private GamePlayTexture gp;
	private ItemTexture it;
	private EffectTexture eff;
	private int level;
	private int season;
	private Sprite load1,load2,load3,load4,load5;
	/**
	 * Frames in display order; the frame shown is the one at index count modulo the list size.
	 */
	private ArrayList<Sprite> list;
	private static TimerHandler timer;
	/**
	 * Starts at 0 for each instance, so a new Loading always begins on the first frame.
	 */
	private int count=0;
	private static Scene scene;
	/**
	 * Polled with isAlive() from the timer; once isAlive() returns false, the thread's writes to
	 * et, eff, gp and it are visible to the timer's thread.
	 */
	private Thread loader;
	
	public Loading(int season,int level){
		MainActivity.getApp().handler.sendEmptyMessage(MainActivity.SHOW_LARGER_ADS);
		this.season=season;
		this.level=level;
		loading=ResourceManager.getInstance().getLoading();
		// Loaded synchronously, before createScene builds the frame sprites from its regions.
		loading.load();
		audio=AudioManager.getInstance();
		audio.playBackground();
		list=new ArrayList<Sprite>();
		createScene();
		// GamePlay is built once the 8 s timer has run and this thread has finished.
		loader = new Thread(new Runnable() {
			
			@Override
			public void run() {
				et=ResourceManager.getInstance().getEnemy();
				et.load();
				
				eff=ResourceManager.getInstance().getEffect();
				eff.load();
				
				// Unlike the other three, this texture set is a new instance rather than one taken
				// from ResourceManager.
				gp = new GamePlayTexture();
				gp.load();

				it =ResourceManager.getInstance().getItem();
				it.load();
			}
		});
		loader.start();
	}
	
	public void visible(){
		// Leaves exactly one sprite visible: with count 7 and five frames, 7 % 5 = 2, so only
		// load3 shows.
		for(int i=0;i<list.size();i++){
			if(i!=count%list.size()){
				list.get(i).setVisible(false);
			}else {
				list.get(i).setVisible(true);
			}
		}
	}
	
	public void createTimer(){
		timer = new TimerHandler(0.2f, true, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				count++;
				visible();
				// At least 40 ticks × 0.2 s = 8 s of animation, longer while the textures still load.
				// A long frame can run this callback again after unload() has cleared the scene.
				if(count>=40 && !loader.isAlive() && scene!=null){
					// Stops further ticks before the scenes are swapped, so the switch to GamePlay
					// runs once.
					scene.unregisterUpdateHandler(timer);
					MainActivity.currentScreen=ConstantService.GAMEPLAY;
					MainActivity.getApp().getEngine().setScene(new GamePlay(season,level,audio,et,eff,gp,it).getScene(),1);
					// Disposes the loading scene only after GamePlay's scene is set; nulling scene
					// makes any later tick skip the switch.
					unload();
				}
			}
		});
		// The timer runs only while this scene is the one the engine updates.
		scene.registerUpdateHandler(timer);
	}
	
	public void createScene(){
		scene = new Scene();
		scene.setBackground(new Background(Color.BLACK));
		
		load1 = new Sprite(0, 0, loading.getLoad1(), MainActivity.getApp().getVertexBufferObjectManager());
		load1.setBlendFunction(ConstantService.SRC, ConstantService.DES);
		load1.setBlendingEnabled(true);
		scene.attachChild(load1);
		
		load2 = new Sprite(0, 0, loading.getLoad2(), MainActivity.getApp().getVertexBufferObjectManager());
		load2.setBlendFunction(ConstantService.SRC, ConstantService.DES);
		load2.setBlendingEnabled(true);
		scene.attachChild(load2);
		
		load3 = new Sprite(0, 0, loading.getLoad3(), MainActivity.getApp().getVertexBufferObjectManager());
		load3.setBlendFunction(ConstantService.SRC, ConstantService.DES);
		load3.setBlendingEnabled(true);
		scene.attachChild(load3);
		
		load4 = new Sprite(0, 0, loading.getLoad4(), MainActivity.getApp().getVertexBufferObjectManager());
		load4.setBlendFunction(ConstantService.SRC, ConstantService.DES);
		load4.setBlendingEnabled(true);
		scene.attachChild(load4);
		
		load5 = new Sprite(0, 0, loading.getLoad5(), MainActivity.getApp().getVertexBufferObjectManager());
		load5.setBlendFunction(ConstantService.SRC, ConstantService.DES);
		load5.setBlendingEnabled(true);
		scene.attachChild(load5);
		
		// The order of these adds is the frame order of the animation.
		list.add(load1);
		list.add(load2);
		list.add(load3);
		list.add(load4);
		list.add(load5);
		
		// With count still 0, this leaves only load1 visible before the first tick.
		visible();
		
		
		
	}
	public void unload(){
		scene.detachChildren();
		scene.dispose();
		scene=null;
	}
	/**
	 * Only valid while the scene exists, which is why MainActivity calls it only in LOADING.
	 */
	public static void stopAnimation(){	
		scene.unregisterUpdateHandler(timer);
		audio.pause();
	}
	public static void continueAnimation(){
		scene.registerUpdateHandler(timer);
		audio.replay();
	}
	
	public Scene getScene(){
		// Each call makes and registers another timer, so call it once per instance.
		createTimer();
		return scene;
	}
}
