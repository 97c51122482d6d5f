/*
 * Shows the remaining time as one minute digit, a separator and two second digits, all cut from
 * the same tiled digit region. The time is cached from FrogModel at construction and refreshed by
 * decreamentTimer. updateMinutes and then updateSeconds turn it into tile indices. createEffect
 * plays a sparkle that travels around the timer while the whole timer pulses, then tears both down
 * when the sparkle animation ends.
 */
package com.telmebex.utils;

import com.telmebex.entity.Frog;
import com.telmebex.entity.FrogModel;
import com.telmebex.frog.ConstantService;
import com.telmebex.frog.MainActivity;

import org.andengine.engine.Engine;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.ease.EaseBackInOut;

public class TimerView extends Entity{
	private AnimatedSprite minutes_view, seconds1, seconds2,separator;
	private int minutes, seconds, time;
	private Frog  frog;
	
	
	public TimerView(TiledTextureRegion tiled,Frog fr) {
		this.frog=fr;
		// Read once here; later values arrive only through decreamentTimer.
		time=FrogModel.getInstance().getTime();
		minutes_view = new AnimatedSprite(0, 0, tiled.deepCopy(), MainActivity.getApp().getVertexBufferObjectManager());
		separator   = new AnimatedSprite(minutes_view.getX()+minutes_view.getWidth(), 0, tiled.deepCopy(), MainActivity.getApp().getVertexBufferObjectManager());
		// Digits use tiles 0–9, so the separator uses tile 10 after them.
		separator.setCurrentTileIndex(10);
		attachChild(minutes_view);
		attachChild(separator);
		// w is the x where the seconds digits begin, right after the minute digit and separator.
		float w = minutes_view.getWidth() + separator.getWidth();
		seconds1 = new AnimatedSprite(w, 0, tiled.deepCopy(), MainActivity.getApp().getVertexBufferObjectManager());
		seconds2 = new AnimatedSprite(seconds1.getWidth() + w, 0, tiled.deepCopy(), MainActivity.getApp().getVertexBufferObjectManager());
		attachChild(seconds1);
		attachChild(seconds2);
		updateMinutes();
		updateSeconds();
	}
	
	/**
	 * Only updates the stored time; the display changes only when updateMinutes and then
	 * updateSeconds are called.
	 */
	public void decreamentTimer(){
		time=FrogModel.getInstance().decreamentTime();
	}
	
	public void updateMinutes(){
		// Integer division: with time 125, minutes is 2, leaving 5 seconds, which shows as tiles 0
		// and 5, reading 2:05.
		minutes = time / 60;
		showMinutes();
	}
	
	public void updateSeconds(){
		// Relies on minutes already being computed, so this must run after updateMinutes.
		seconds =  time - minutes*60;
		showSeconds();
	}
	
	public void showMinutes(){
		minutes_view.setCurrentTileIndex(minutes);
	}
	
	public void showSeconds(){
		// Tens digit then units digit, so seconds always show as two tiles.
		seconds1.setCurrentTileIndex(seconds / 10);
		seconds2.setCurrentTileIndex(seconds % 10);
	}
	
	public int getTotalTime(){
		return time;
	}
	
	public void createEffect(){
		// A 480-px-wide sheet split into 12 columns gives 40-px frames; a new atlas is made on
		// every call and is freed in onAnimationFinished.
		final BitmapTextureAtlas mstar=new BitmapTextureAtlas(MainActivity.getApp().getTextureManager(), 480, 46, ConstantService.options);
		final TiledTextureRegion star = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mstar,MainActivity.getApp().getAssets(), "gfx/effect/star.png", 0, 0, 12, 1);
		mstar.load();
		
		final AnimatedSprite spstar=new AnimatedSprite(0, 0, star, MainActivity.getApp().getVertexBufferObjectManager());
		attachChild(spstar);
		spstar.setBlendFunction(ConstantService.SRC, ConstantService.DES);
		spstar.setBlendingEnabled(true);
		
		
		// Together these scale the timer 1 → 1.2 → 1 over 0.4 s, and the loop repeats with no end
		// until it is cleared when the sparkle finishes.
		ScaleModifier scale1=new ScaleModifier(0.2f, 1f, 1.2f);
		ScaleModifier scale2=new ScaleModifier(0.2f, 1.2f, 1f);
		SequenceEntityModifier se=new SequenceEntityModifier(scale1,scale2);
		// The sparkle moves through (0,-10), (100,-10), (100,20), (0,20) and back to (0,-10) over
		// 1.5 s with back-in-out easing, so it circles the digits.
		PathModifier curve=new PathModifier(1.5f, new PathModifier.Path(new float[]{0, 100, 100, 0, 0}, new float[]{-10,-10, 20, 20, -10}), EaseBackInOut.getInstance());
		LoopEntityModifier loop1=new LoopEntityModifier(se);
		// Registered on the TimerView itself rather than the sparkle, so all digits pulse
		// together.
		this.registerEntityModifier(loop1);
		spstar.registerEntityModifier(curve);
		// Each frame lasts 100 ms, so one pass over the 12 frames takes 1.2 s; 2 is the loop count
		// handed to the animation.
		spstar.animate(100, 2,new AnimatedSprite.IAnimationListener() {
			
			@Override
			public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
				
			}
			
			@Override
			public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
				
			}
			
			@Override
			public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
				
			}
			
			@Override
			public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
				System.out.println("ABBBBBBBBBBBBBBBBBBBBBJ");
				 // The engine lock is held so that unloading the texture, resetting the timer and
				 // detaching the sparkle all happen as one step relative to other code that takes
				 // the same lock.
				 Engine.EngineLock lock=MainActivity.getApp().getEngine().getEngineLock();
				lock.lock();
				mstar.unload();
				TimerView.this.clearEntityModifiers();
				         // Restores normal size, since the pulse can be stopped partway at any
				         // scale between 1 and 1.2.
				         TimerView.this.setScale(1);
				spstar.clearEntityModifiers();
				spstar.detachSelf();
				lock.unlock();
				
			}
		});
	}
	

}
