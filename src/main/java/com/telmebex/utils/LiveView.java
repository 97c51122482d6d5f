/*
 * Shows one sprite per life held in FrogModel, laid out left to right. Every frame it re-syncs the
 * row with the model and centres it horizontally at y=20. decreamentLive and increamentLive change
 * the model first and then redraw.
 */
package com.telmebex.utils;

import com.telmebex.entity.FrogModel;
import com.telmebex.frog.ConstantService;
import com.telmebex.frog.MainActivity;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;

public class LiveView extends Entity {

	TextureRegion txt;
	/**
	 * Persists across updates, so existing sprites are reused and only the difference is added or
	 * removed.
	 */
	ArrayList<Sprite> listLive;

	public LiveView(TextureRegion txt) {
		this.txt = txt;
		listLive = new ArrayList<Sprite>();
		System.out.println("Live: "
				+ FrogModel.getInstance().getLive());
		updateLive();
	}

	protected void onManagedUpdate(float pSecondsElapsed) {
		updateLive();
		// Centring uses x = (CAMERA_WIDTH - count*iconWidth)/2. With an 800-wide camera and three
		// 40-wide icons, x = (800-120)/2 = 340.
		setPosition((ConstantService.CAMERA_WIDTH - listLive.size() * txt.getWidth()) / 2, 20);
		super.onManagedUpdate(pSecondsElapsed);
	}

	public void decreamentLive() {
		FrogModel.getInstance().decreamentLive();
		updateLive();
	}

	public void increamentLive() {
		FrogModel.getInstance().increamentLive();
		updateLive();
	}

	/**
	 * Detaches everything, adds sprites for missing lives to the right of the last one, or drops
	 * the last sprite when there are too many, then reattaches the list. Each call removes at most
	 * one sprite, but since onManagedUpdate calls this every frame, a larger drop is matched over
	 * the following frames.
	 */
	public void updateLive() {
		detachChildren();
		int t = FrogModel.getInstance().getLive()
				- listLive.size();
		if (t > 0) {
			for (int i = 0; i < t; i++) {
				Sprite sp;
				if(listLive.size()==0)
				sp = new Sprite(0, 0, txt, MainActivity.getApp()
						.getVertexBufferObjectManager());
				else {
					Sprite cu = listLive.get(listLive.size()-1);
					sp = new Sprite(cu.getX()+cu.getWidth(), 0, txt,
							MainActivity.getApp()
							.getVertexBufferObjectManager());
				}
					
				listLive.add(sp);
			}
		}
		else if(t<0) {
			listLive.remove(listLive.size()-1);
		}
		for (int i = 0; i < listLive.size(); i++)
			 attachChild(listLive.get(i));
	}
	
	/**
	 * Pulses the whole row between scale 1 and 1.2 three times, 0.25 s per step (1.5 s in all).
	 * The modifier unregisters itself when done.
	 */
	public void createEffect() {
		ScaleModifier scale1 = new ScaleModifier(0.25f, 1f, 1.2f);
		ScaleModifier scale2 = new ScaleModifier(0.25f, 1.2f, 1f);
		ScaleModifier scale3 = new ScaleModifier(0.25f, 1f, 1.2f);
		ScaleModifier scale4 = new ScaleModifier(0.25f, 1.2f, 1f);
		ScaleModifier scale5 = new ScaleModifier(0.25f, 1f, 1.2f);
		ScaleModifier scale6 = new ScaleModifier(0.25f, 1.2f, 1f);
		SequenceEntityModifier se = new SequenceEntityModifier(scale1,scale2,scale3,scale4,scale5,scale6);
		se.setAutoUnregisterWhenFinished(true);
		this.registerEntityModifier(se);
	}

}
