/*
 * Builds the season picker: a scene with an animated sprite that loops across the screen, and a
 * sheet of four season cards over a sprite background. Dragging any card moves the whole sheet
 * sideways, but only while the sheet would still cover the camera width. A release with little
 * drift on the spring or summer card stores the pick in select. It then runs a fly-to-centre spin
 * followed by a grow-and-fade, and the end of that animation switches the engine to a
 * SeasonSelected scene for the picked season. select and isScroll are shared by all cards, so only
 * one pick counts until resetAll clears it and restores the layout.
 */
package com.telmebex.frog;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.telmebex.texture.ResourceManager;
import com.telmebex.texture.SelectSeasonTexture;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SeasonScene implements IOnSceneTouchListener{
	private Scene scene;
	private Sprite background;
	/**
	 * Sheet-local y is added to this, so the cards sit this far below the scene top.
	 */
	private float y_pos=200;
	/**
	 * Gap used before the first card, between cards and after the last one. It is counted in
	 * unscaled card widths.
	 */
	private float distance=100;
	private ButtonSheet sheet;
	/**
	 * Shared by all four cards. Each ACTION_DOWN sets it to true, and it stays false for the rest
	 * of that gesture once one move would carry the sheet past an edge.
	 */
	private boolean isScroll=true;
	/**
	 * Screen x that a picked card is centred on. createAnimate subtracts the sheet's x to turn it
	 * into sheet-local coordinates.
	 */
	private float centerX=400;
	private SeasonSelected season;
	public SelectSeasonTexture texture=ResourceManager.getInstance().getSelectSeason();
	private AnimatedSprite branname;
	/**
	 * 0 while no card is picked. The spring and summer release handlers accept a tap only while it
	 * is 0, and gotoGame switches on its value.
	 */
	private int select=0;
	
	
	public SeasonScene()
	{
		
		// Loaded first because createScene and ButtonSheet read their regions from this texture.
		texture.load();
		
		createScene();
	}
	private void createScene()
	{
		scene=new Scene();
		background=new Sprite(0, 0, texture.getBackground(), 
				MainActivity.getApp().getVertexBufferObjectManager())
				{
					@Override
					public boolean onAreaTouched(TouchEvent pEvent, float pX,
							float pY) {
						return super.onAreaTouched(pEvent, pX, pY);
					}
			         	
				};
		
		branname=new AnimatedSprite(-10, -10
				,texture.getBran(),MainActivity.getApp().getVertexBufferObjectManager());
		// Two frames, shown for 2000 ms and 200 ms, repeating.
		branname.animate(new long[]{2000,200});
		// Runs 15 s from just off the left edge to the right edge, then 15 s back, forever. The
		// offset uses the width before setScale, so it is the unscaled width.
		branname.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
				new MoveXModifier(15,
						-branname.getWidth(), ConstantService.CAMERA_WIDTH)
				,new MoveXModifier(15, 
						ConstantService.CAMERA_WIDTH,-branname.getWidth()))));
		branname.setScale(0.75f);
		branname.setBlendFunction(ConstantService.SRC, ConstantService.DES);
		branname.setBlendingEnabled(true);
		scene.attachChild(branname);
		// Built after scene is assigned, because the ButtonSheet constructor registers its cards
		// as touch areas on scene.
		sheet=new ButtonSheet();
		scene.setBackground(new SpriteBackground(background));
		sheet.setPosition(0, y_pos);
		scene.attachChild(sheet);
		scene.registerTouchArea(background);
	}
	public Scene getScene()
	{
		// Rebuilds only when scene is null. The constructor has already built it, so normally the
		// same instance is returned.
		if(scene==null)
		{
			createScene();
		}
		return scene;
	}
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pEvent) {
		// Returns false so the event is not consumed here. The cards react through their own touch
		// areas.
		return false;
	}
	public void warning(final String s) {
		// An AlertDialog has to be built on the Android UI thread, so the dialog is posted through
		// runOnUiThread. It is not cancelable, so only its button closes it.
		MainActivity.getApp().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(MainActivity.getApp()).setMessage(s)
						.setCancelable(false)
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						}).create().show();
			}

		});
	}
	
	/**
	 * Scroll container for the cards. Its x is the scroll offset, and every card's touch handler
	 * moves the whole sheet rather than the card itself.
	 */
	class ButtonSheet extends Entity
	{
		private Sprite sp_spr,sp_sum,sp_unl1,sp_unl2;
		/**
		 * Tap threshold in screen pixels. A release counts as a tap only if the finger's horizontal
		 * drift since ACTION_DOWN stayed under this.
		 */
		private float delta=10f;
		/**
		 * Holds the cards in order spring, summer, first unavailable, second unavailable.
		 * createAnimate and resetAll walk it.
		 */
		ArrayList<Sprite> list=new ArrayList<>();
		
		public ButtonSheet()
		{
			
			sp_spr=new Sprite(distance, 0f, texture.getSpring(), 
					MainActivity.getApp().getVertexBufferObjectManager()) {
				// X is the touch-local x at press, downX is the screen x at press, and max is the
				// largest screen drift seen since then.
				private float X,max,downX;
				private boolean isdown=false;
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
					{
						X=pTouchAreaLocalX;
						downX=pSceneTouchEvent.getX();
						isdown=true;
						isScroll=true;
						max=0;
						// Dims the card while it is held. The release sets alpha back to 1.
						setAlpha(0.8f);
					}
					else
						if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)
						{
							setAlpha(1f);
							// Any ACTION_MOVE clears isdown, so after a drag only max<delta can
							// accept the tap. Once a season is picked, no other tap counts.
							if((isdown||max<delta)&&select==0)
							{
								max=0;
								isdown=false;
								select=ConstantService.SPRING;
								createAnimate(sp_spr);
							}
						}
						else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_MOVE)
						{
							isdown=false;
							// X is not updated on move: the sheet shifts under the finger, so
							// local X minus X is already the step since the last shift. The
							// drift is measured on the screen, from where the finger went down.
							max=Math.max(max, Math.abs(downX-pSceneTouchEvent.getX()));
							// Worked example with a camera width of 800: the sheet is at x -50 and
							// 1000 wide. A step of +60 gives a left edge of 10 > 0, which blocks
							// the move. A step of -200 gives a right edge of 750 < 800, which also
							// blocks it. A sheet narrower than the camera is always blocked.
							if(sheet.getX()+(pTouchAreaLocalX-X)>0)
							{
								isScroll=false;
							}
							else
								if(sheet.getX()+(pTouchAreaLocalX-X)+sheet.getWidth()<ConstantService.CAMERA_WIDTH)
								{
									isScroll=false;
								}
							if(isScroll)
							{
								sheet.setPosition(sheet.getX()+
										(pTouchAreaLocalX-X), sheet.getY());
							}
						}
					// Every branch still forwards to the base handler and returns its result.
					return super.onAreaTouched(pSceneTouchEvent, 
							pTouchAreaLocalX, pTouchAreaLocalY);
				}
			};
			sp_spr.setBlendFunction(ConstantService.SRC, ConstantService.DES);
			sp_spr.setBlendingEnabled(true);
			
			// Positions use unscaled widths. The 1.2 scale set later grows each card about its
			// centre, so the visible gap is distance minus a fifth of a card width.
			sp_sum=new Sprite(distance+sp_spr.getX()+sp_spr.getWidth(), 0f, texture.getSummer(), 
					MainActivity.getApp().getVertexBufferObjectManager()) {
				private float X,max,downX;
				private boolean isdown=false;
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
					{
						isdown=true;
						isScroll=true;
						X=pTouchAreaLocalX;
						downX=pSceneTouchEvent.getX();
						setAlpha(0.8f);
						max=0;
						// Prints the press, release and drift values to stdout.
						System.out.println("PRESS: "+X);
					}
					else
						if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)
						{
							System.out.println("RELEASE: "+pTouchAreaLocalX);
							System.out.println("MAX: "+max);
							setAlpha(1f);
							if((isdown||max<delta)&&select==0)
							{
								isdown=false;
								max=0;
								select=ConstantService.SUMMER;
								createAnimate(sp_sum);
							}
						}
						else if(pSceneTouchEvent.getAction()
								==TouchEvent.ACTION_MOVE)
						{
							isdown=false;
							max=Math.max(max, Math.abs(downX-pSceneTouchEvent.getX()));
							if(sheet.getX()+(pTouchAreaLocalX-X)>0)
							{
								isScroll=false;
							}
							else
								if(sheet.getX()+(pTouchAreaLocalX-X)+
										sheet.getWidth()<ConstantService.CAMERA_WIDTH)
								{
									isScroll=false;
								}
							if(isScroll)
							{
								sheet.setPosition(sheet.getX()+
										(pTouchAreaLocalX-X), sheet.getY());
							}
						}
					return super.onAreaTouched(pSceneTouchEvent, 
							pTouchAreaLocalX, pTouchAreaLocalY);
				}
			};
			sp_sum.setBlendFunction(ConstantService.SRC, ConstantService.DES);
			sp_sum.setBlendingEnabled(true);
			// Uses the unavailable texture. Its release only clears isdown and never sets select,
			// so this card can scroll the sheet but cannot pick.
			sp_unl1=new Sprite(distance+sp_sum.getX()+sp_sum.getWidth(), 0, 
					texture.getUnavailable(), 
					MainActivity.getApp().getVertexBufferObjectManager()) {
				private float X,max;
				private boolean isdown=false;
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
					{
						isdown=true;
						isScroll=true;
						X=pTouchAreaLocalX;
						setAlpha(0.8f);
						max=0;
					}
					else
						if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)
						{
							setAlpha(1f);
							if(isdown||max<delta)
							{
								isdown=false;
							}
						}
						else if(pSceneTouchEvent.getAction()
								==TouchEvent.ACTION_MOVE)
						{
							isdown=false;
							// Drift here is measured from the touch-local x, not from the screen x
							// as on the first two cards.
							max=Math.max(max, Math.abs(X-pTouchAreaLocalX));
							if(sheet.getX()+(pTouchAreaLocalX-X)>0)
							{
								isScroll=false;
							}
							else
								if(sheet.getX()+(pTouchAreaLocalX-X)+
										sheet.getWidth()<ConstantService.CAMERA_WIDTH)
								{
									isScroll=false;
								}
							if(isScroll)
							{
								sheet.setPosition(sheet.getX()+
										(pTouchAreaLocalX-X), sheet.getY());
							}
						}
					return super.onAreaTouched(pSceneTouchEvent, 
							pTouchAreaLocalX, pTouchAreaLocalY);
				}
			};
			sp_unl1.setBlendFunction(ConstantService.SRC, ConstantService.DES);
			sp_unl1.setBlendingEnabled(true);
			// Same behaviour as the third card, except that its release also resets max.
			sp_unl2=new Sprite(distance+sp_unl1.getX()+sp_unl1.getWidth(), 0, 
					texture.getUnavailable(), 
					MainActivity.getApp().getVertexBufferObjectManager()) {
				private float X,max;
				private boolean isdown=false;
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
					{
						isdown=true;
						isScroll=true;
						X=pTouchAreaLocalX;
						setAlpha(0.8f);
						max=0;
					}
					else
						if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)
						{
							setAlpha(1f);
							if(isdown||max<delta)
							{
								isdown=false;
								max=0;
							}
						}
						else if(pSceneTouchEvent.getAction()
								==TouchEvent.ACTION_MOVE)
						{
							isdown=false;
							max=Math.max(max, Math.abs(X-pTouchAreaLocalX));
							if(sheet.getX()+(pTouchAreaLocalX-X)>0)
							{
								isScroll=false;
							}
							else
								if(sheet.getX()+(pTouchAreaLocalX-X)+
										sheet.getWidth()<ConstantService.CAMERA_WIDTH)
								{
									isScroll=false;
								}
							if(isScroll)
							{
								sheet.setPosition(sheet.getX()+
										(pTouchAreaLocalX-X), sheet.getY());
							}
						}
					return super.onAreaTouched(pSceneTouchEvent, 
							pTouchAreaLocalX, pTouchAreaLocalY);
				}
			};
			sp_unl2.setBlendFunction(ConstantService.SRC, ConstantService.DES);
			sp_unl2.setBlendingEnabled(true);
			sp_spr.setScale(1.2f);
			sp_sum.setScale(1.2f);
			sp_unl1.setScale(1.2f);
			sp_unl2.setScale(1.2f);
			// Children are drawn in attach order, so where the scaled cards overlap, spring is
			// drawn over summer.
			attachChild(sp_sum);
			attachChild(sp_spr);
			attachChild(sp_unl1);
			attachChild(sp_unl2);
			// Depends on scene already being assigned by createScene.
			registerTouch();
			list.add(sp_spr);
			list.add(sp_sum);
			list.add(sp_unl1);
			list.add(sp_unl2);
			
		
		}
		public void resetAll()
		{
			// Back can leave a pick animation running; it must not go on to gotoGame.
			for(Sprite sp:list) {
				sp.clearEntityModifiers();
				sp.setRotation(0);
			}
			sp_spr.setScale(1.2f);
			sp_sum.setScale(1.2f);
			sp_unl1.setScale(1.2f);
			sp_unl2.setScale(1.2f);		
			sp_spr.setVisible(true);
			sp_sum.setVisible(true);
			sp_unl1.setVisible(true);
			sp_unl2.setVisible(true);			
			sp_spr.setAlpha(1.0f);
			sp_sum.setAlpha(1.0f);
			sp_unl1.setAlpha(1.0f);
			sp_unl2.setAlpha(1.0f);		
			// Repeats the constructor layout, so the cards go back to the positions they had
			// before a pick animation moved one of them.
			sp_spr.setPosition(distance, 0f);
			sp_sum.setPosition(sp_spr.getX()+sp_spr.getWidth()+distance, 0f);
			sp_unl1.setPosition(sp_sum.getX()+sp_sum.getWidth()+distance, 0);
			sp_unl2.setPosition(sp_unl1.getX()+sp_unl1.getWidth()+distance, 0);
		}
		public float getWidth()
		{
			// Right edge of the last card plus the trailing gap, in sheet-local unscaled units.
			// With distance 100 and cards 150 wide, the cards sit at 100, 350, 600 and 850, and
			// this returns 1100.
			return sp_unl2.getX()+sp_unl2.getWidth()+distance;
		}
		public void registerTouch()
		{

	    	scene.registerTouchArea(sp_spr);
	    	scene.registerTouchArea(sp_sum);
	    	scene.registerTouchArea(sp_unl1);
	    	scene.registerTouchArea(sp_unl2);
	    	
		}
		/**
		 * Hides every other card and sends sp to the centre along a path while it spins. When the
		 * path ends it switches to a grow-and-fade, and the end of the fade calls gotoGame.
		 */
		public void createAnimate(final Sprite sp)
		{
			
			for(int i=0;i<list.size();i++)
			{
				if(!list.get(i).equals(sp))
				{
					list.get(i).setVisible(false);
				}
			}
			
			// Grows from the resting 1.2 to 1.7 over 0.5 s, while the fade takes alpha from 1 to
			// 0.
			ScaleModifier scale=new ScaleModifier(0.5f, 1.2f, 1.7f);
			AlphaModifier alpha=new AlphaModifier(0.5f, 1.0f, 0.0f)
					{
				
				@Override
				protected void onModifierFinished(IEntity pItem) {
					
					gotoGame();
					super.onModifierFinished(pItem);
					
				}
				
					};
			final ParallelEntityModifier pa=new ParallelEntityModifier(scale,alpha);
			// Target left x = centerX - sheet x - half the card width. With the sheet at -300 and
			// a card 150 wide, that is 400 + 300 - 75 = 625 sheet-local, so the card's centre
			// lands at screen x 400. A y of -24 places it 24 above the sheet's top.
			PathModifier path=new PathModifier(0.5f, new PathModifier.Path(
					new float[]{sp.getX(),
						-sheet.getX()+centerX-sp.getWidth()/2}
					,new float[]{sp.getY(),-24}))
					{
				@Override
				protected void onModifierFinished(IEntity pItem) {
					// Removes the looping rotation together with the path before starting the
					// grow-and-fade. The angle stays wherever the spin stopped.
					sp.clearEntityModifiers();
					sp.registerEntityModifier(pa);
					super.onModifierFinished(pItem);
				}
					};	

			// One full turn per 0.5 s, repeated, so the card turns once while it travels the path.
			RotationModifier rotate=new RotationModifier(0.5f, 0f, 360f);
			LoopEntityModifier loop=new LoopEntityModifier(rotate);
			ParallelEntityModifier parallel=new ParallelEntityModifier(path, loop);
			sp.registerEntityModifier(parallel);
		    
		}
		protected void gotoGame() {
			// Posts OFF_AD to the activity's handler before any scene change, including when no
			// season is matched.
			MainActivity.getApp().handler.sendEmptyMessage(MainActivity.OFF_AD);
			// Only SPRING or SUMMER changes the scene. Each pick builds a new SeasonSelected, which
			// loads its textures again.
			switch (select) {
			case ConstantService.SPRING:
				MainActivity.currentScreen=ConstantService.SEASON_SCREEN_SELECTED;
				season=new SeasonSelected(ConstantService.SPRING);
				MainActivity.getApp().getEngine().setScene(season.getScene(),1);
				break;
			case ConstantService.SUMMER:
				MainActivity.currentScreen=ConstantService.SEASON_SCREEN_SELECTED;
				season=new SeasonSelected(ConstantService.SUMMER);
				MainActivity.getApp().getEngine().setScene(season.getScene(),1);
				break;

			default:
				break;
			}
			
		}
	}
	/**
	 * Clears the pick, stops createAnimate and undoes its hiding, scaling, fading, turning and
	 * moving, so the picker can be shown again.
	 */
	public void resetAll()
	{
		// Must return to 0, or the guard on the spring and summer cards rejects every later tap.
		select=0;
		sheet.resetAll();
	}
	

}
