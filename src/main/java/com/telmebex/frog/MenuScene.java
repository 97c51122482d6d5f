/*
 * Builds and runs the game's main menu: a background, an animated title, play/help/exit/info
 * buttons, a sound toggle and a spider hanging on a line. The constructor loads the menu texture,
 * builds the scene, attaches the spider and starts a chained entrance animation. The title drops
 * in first, then the play button slides in, then play pulses and the spider bobs, while the bottom
 * three buttons rise from below the screen. Each button keeps a pressed flag set on touch-down and
 * acts on touch-up. Play, help and info switch the engine scene and unload the menu texture, and
 * reComingAnimate replays the entrance.
 */
package com.telmebex.frog;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.telmebex.entity.FrogModel;
import com.telmebex.texture.MenuTexture;
import com.telmebex.texture.ResourceManager;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.ease.EaseElasticOut;

public class MenuScene {
	private Scene menuScene ;
	public MenuTexture menu ;
	private Sprite 		btn_help;
	private TiledSprite 	btn_play;
	private Sprite 		btn_exit;
	private Sprite 		btn_infor;
	private AnimatedSprite	branname;
	
	private TiledSprite	btn_sound;
	
	/**
	 * moveitem is the template for the bottom-row rise, and movebran drives the title drop; both
	 * are rebuilt on every createAnimate call.
	 */
	private MoveYModifier 			moveitem,movebran;
	private MoveXModifier 			moveplay;
	private Spider				spider;
	/**
	 * The spider's endless bob, started only when the play slide finishes.
	 */
	private LoopEntityModifier 	loop ;
	
	/**
	 * H is the y of the bottom button row and delta the horizontal gap between its buttons; for
	 * example, exit's x is help's right edge plus 2.
	 */
	private float			H = 400, delta = 2;	
	/**
	 * Scene shown when play is released; getScene is read at that moment, not here.
	 */
	private SeasonScene seasonScene;
	
	/**
	 * Order matters: menu must be loaded before createMenu takes its regions, the Spider field
	 * initializer reads menu, and createAnimate needs every button and the spider to exist.
	 */
	public MenuScene(SeasonScene se)
	{
		this.seasonScene = se;
		menu 		= ResourceManager.getInstance().getMenu();
		menu.load() ;
		createMenu();
		
		spider = new Spider();
		spider.setPosition(304, -158);
		menuScene.attachChild(spider);
		createAnimate();
	}
	
	/**
	 * Modifiers are cleared before reset so the pulse and bob loops from the previous entrance are
	 * not left running beside the new ones createAnimate registers.
	 */
	public void reComingAnimate()
	{		
		spider.clearEntityModifiers();
		branname.clearEntityModifiers();
		btn_play.clearEntityModifiers();
		btn_help.clearEntityModifiers();
		btn_exit.clearEntityModifiers();
		btn_infor.clearEntityModifiers();
		
		spider.setPosition(304, -158);
		spider.reset();
		branname.reset();
		btn_play.reset();
		btn_help.reset();
		btn_exit.reset();
		btn_infor.reset();
		
		
		createAnimate();
	}
	
	private void createAnimate()
	{
		// The spider moves from y -158 down to 200 and back, 4 s each way, so one full loop takes
		// 8 s.
		MoveYModifier moveydown =  new MoveYModifier(4, -158, 200);
		MoveYModifier moveyup =  new MoveYModifier(4, 200, -158);		
		SequenceEntityModifier sequence = new SequenceEntityModifier(moveydown, moveyup);		
		loop = new LoopEntityModifier(sequence);
		
		// The title falls from y -271 to 0 over 4 s with elastic easing, and its finish hook
		// registers moveplay on the play button.
		movebran = new MoveYModifier(4, -271, 0, EaseElasticOut.getInstance())
		{
			@Override
			protected void onModifierFinished(final IEntity pItem) 
			{
				btn_play.registerEntityModifier(moveplay);
				super.onModifierFinished(pItem);
			}
		};
		// Finished modifiers remove themselves from the entity instead of staying in its modifier
		// list.
		movebran.setAutoUnregisterWhenFinished(true);
		
		// Rises from the camera height, below the visible area, up to the row at y 400.
		moveitem = new MoveYModifier(4,  ConstantService.CAMERA_HEIGHT, H, EaseElasticOut.getInstance());
		moveitem.setAutoUnregisterWhenFinished(true);
		
		// The pulse runs scale 1 to 0.8 to 1 in parallel with alpha 1 to 0.85 to 1, 0.5 s per
		// half, so each cycle lasts 1 s.
		ScaleModifier	cm1 = new ScaleModifier(0.5f, 1, 0.8f);
		ScaleModifier	cm2 = new ScaleModifier(0.5f, 0.8f, 1);
		SequenceEntityModifier	se1	= new SequenceEntityModifier(cm1, cm2);
		
		AlphaModifier 	alpha1  =  new AlphaModifier(0.5f, 1, 0.85f);
		AlphaModifier 	alpha2  =  new AlphaModifier(0.5f, 0.85f, 1);
		SequenceEntityModifier se = new SequenceEntityModifier(alpha1, alpha2);
		
		// Declared final so the anonymous moveplay subclass below can capture it.
		final LoopEntityModifier lop = new LoopEntityModifier(new ParallelEntityModifier(se, se1));
		// Play slides from x -190 to 73, its constructor x; finishing it starts both the play
		// pulse and the spider bob.
		moveplay = new MoveXModifier(4,  -190, 73, EaseElasticOut.getInstance())
		{
			@Override
			protected void onModifierFinished(final IEntity pItem) 
			{
				btn_play.registerEntityModifier(lop);
				spider.registerEntityModifier(loop);
				super.onModifierFinished(pItem);
			}
		};
		moveplay.setAutoUnregisterWhenFinished(true);
		btn_play.registerEntityModifier(moveplay);
		
		branname.registerEntityModifier(movebran);
		
		// Each button gets its own deep copy because one modifier instance keeps a single elapsed
		// time and cannot drive three entities independently.
		btn_exit.registerEntityModifier(moveitem.deepCopy());
		
		btn_help.registerEntityModifier(moveitem.deepCopy());
		
		btn_infor.registerEntityModifier(moveitem.deepCopy());

	}
	
	public void createMenu()
	{
		// Creates a new Scene and reassigns every button field on each call.
		this.menuScene = new Scene();
		
		this.menuScene.setBackground(new SpriteBackground(new Sprite(0, 0,
				menu.getBackground(), MainActivity.getApp().getVertexBufferObjectManager())));
		branname		= new AnimatedSprite(0,0, menu.getFrog(), MainActivity.getApp().getVertexBufferObjectManager());
		branname.setBlendFunction(ConstantService.SRC, ConstantService.DES);
		branname.setBlendingEnabled(true);		
		// Two frames of 1000 ms and 200 ms, looping.
		branname.animate(new long[] {1000,200});
		this.menuScene.attachChild(branname);		
		
		// btn play
		
		btn_play	= new ButtonSprite(73,240, menu.getPlay(), MainActivity.getApp().getVertexBufferObjectManager()) 
		{
			private boolean isdown = false;
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, 
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					
					isdown = true;
					// Tile 1 is the pressed look; the scene listener below sets tile 0 again on
					// any release.
					this.setCurrentTileIndex(1);
				
					break;
				case TouchEvent.ACTION_MOVE:
					
					break;
				// Cancel and outside clear the flag and fall through to the up case, so the switch
				// only happens for a real release after a press.
				case TouchEvent.ACTION_CANCEL:
				case TouchEvent.ACTION_OUTSIDE:
					isdown = false;
				case TouchEvent.ACTION_UP:
					
					if (isdown) {
						MainActivity.currentScreen	= ConstantService.SEASON_SCREEN;
						isdown = false;
						MainActivity.getApp().getEngine().setScene(seasonScene.getScene(), 1);
						menu.unload();
					}
					break;
				default:
					break;
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		btn_play.setBlendFunction(ConstantService.SRC, ConstantService.DES);
		btn_play.setBlendingEnabled(true);
		this.menuScene.attachChild(btn_play);

		this.menuScene.registerTouchArea(btn_play);
		
		// btn help
		btn_help	= new Sprite(0, H, menu.getHelp(), MainActivity.getApp().getVertexBufferObjectManager()) {
			private boolean isdown = false;
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					isdown = true;
					this.setAlpha(0.8f);
					break;
				case TouchEvent.ACTION_MOVE:
					break;
				case TouchEvent.ACTION_UP:
					if (isdown) {
						MainActivity.currentScreen	= ConstantService.HELP_SCREEN;
						isdown = false;
						MainActivity.getApp().getEngine().setScene(new HelpScene().getScene(), 1);
						menu.unload();
					}
					break;
				default:
					break;
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
			
		};
		// Aligns help's right edge with play's center; for a play width of 300 and a help width of
		// 100, x = 73 + 150 - 100 = 123, so help ends at 223.
		btn_help.setX(btn_play.getX() + btn_play.getWidth()/2 - btn_help.getWidth());
		
		btn_help.setBlendFunction(ConstantService.SRC, ConstantService.DES);
		btn_help.setBlendingEnabled(true);
		this.menuScene.attachChild(btn_help);
		this.menuScene.registerTouchArea(btn_help);
		
		// Chained to help's right edge, so this must come after help's x is set above.
		btn_exit	= new Sprite(btn_help.getX() + btn_help.getWidth() + delta, H, menu.getExit(), MainActivity.getApp().getVertexBufferObjectManager()) {
			private boolean isdown = false;
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					isdown = true;
					this.setAlpha(0.8f);
					break;
				case TouchEvent.ACTION_MOVE:
					break;
				case TouchEvent.ACTION_UP:
					if (isdown) {
						// Only opens the quit dialog; the scene and texture stay as they are.
						createQuestionDialog();
					}
					break;
				default:
					break;
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
			
		};
		btn_exit.setBlendFunction(ConstantService.SRC, ConstantService.DES);
		btn_exit.setBlendingEnabled(true);
		this.menuScene.attachChild(btn_exit);
		this.menuScene.registerTouchArea(btn_exit);
		
		// Information sits delta px right of exit and opens the information screen.
		btn_infor	= new Sprite(btn_exit.getX() + btn_exit.getWidth() + delta, H, menu.getInfor(), MainActivity.getApp().getVertexBufferObjectManager()) {
			private boolean isdown = false;
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// No move case here; a move lands in default and leaves the flag untouched.
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					isdown = true;
					this.setAlpha(0.8f);
					break;
				case TouchEvent.ACTION_UP:
					if (isdown) {
						MainActivity.currentScreen	= ConstantService.INFOR_SCREEN;
						isdown = false;
						MainActivity.getApp().getEngine().setScene(new InforScene().getScene(), 1);
						menu.unload();
					}
					break;
				default:
					break;
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
			
		};
		btn_infor.setBlendFunction(ConstantService.SRC, ConstantService.DES);
		btn_infor.setBlendingEnabled(true);
		this.menuScene.attachChild(btn_infor);
		this.menuScene.registerTouchArea(btn_infor);
		
		// releasing a touch anywhere restores the pressed look of the buttons
		this.menuScene.setOnSceneTouchListener(new IOnSceneTouchListener() {
			public void resetAll()
			{
				btn_play.setCurrentTileIndex(0);
				btn_help.setAlpha(1);
				btn_exit.setAlpha(1);
				btn_infor.setAlpha(1);
				// btn_sound is assigned later in createMenu, but resetAll runs only at touch time,
				// by which point the field holds the sprite.
				btn_sound.setAlpha(1);
			}
			
			@Override
			public boolean onSceneTouchEvent(Scene pScene,
					TouchEvent pSceneTouchEvent) 
			{
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					resetAll();
				}
				return false;
			}
		});
		
		
		// sound
		btn_sound	= new AnimatedSprite(ConstantService.CAMERA_WIDTH - menu.getSound().getWidth(), 0, menu.getSound(), 
				MainActivity.getApp().getVertexBufferObjectManager()) {
			private boolean isdown = false;
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					isdown = true;
					this.setAlpha(0.8f);
					break;
				case TouchEvent.ACTION_MOVE:
					break;
				case TouchEvent.ACTION_UP:
					if (isdown) {
						// Flips the stored sound flag; for example, true becomes false and shows
						// tile 1, while false becomes true and shows tile 0.
						boolean sound = FrogModel.getInstance().isSound();
						sound = sound?false:true;
						FrogModel.getInstance().setSound(sound);
						this.setCurrentTileIndex(!sound?1:0);
					}
					break;
				default:
					break;
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
			
		};

		btn_sound.setBlendFunction(ConstantService.SRC, ConstantService.DES);
		btn_sound.setBlendingEnabled(true);
		this.menuScene.attachChild(btn_sound);
		this.menuScene.registerTouchArea(btn_sound);

	}


	public Scene getMenuScene() 
	{
		return this.menuScene;
	}
	
	/**
	 * Android dialogs must be built and shown on the UI thread, so the work is posted there with
	 * runOnUiThread.
	 */
	public void createQuestionDialog()
	{
		MainActivity.getApp().runOnUiThread(new Runnable() {

			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.getApp());
				// Not cancelable, so the user must pick Yes, which dismisses the dialog and sends
				// QUIT to the activity's handler, or No, which only dismisses it.
				builder.setMessage("Do you want to quit?")
						.setCancelable(false)
						.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							public void onClick(final DialogInterface dialog, final int id) {
								dialog.dismiss();
								MainActivity.getApp().handler.sendEmptyMessage(MainActivity.QUIT);
							}
						})
						.setNegativeButton("No", new DialogInterface.OnClickListener() 
						{
							public void onClick(final DialogInterface dialog,
									final int id) {
								dialog.dismiss();
							}
						});
				AlertDialog dialog = builder.create();
				dialog.show();
			}
		});
	}
	

/**
 * An inner, non-static class so its field initializer can read the outer menu texture; it groups
 * the animated spider with the line it hangs from, and the two move as one.
 */
class Spider extends Entity
{
	AnimatedSprite 	spider	= new AnimatedSprite(0, 0, menu.getSpider(), MainActivity.getApp().getVertexBufferObjectManager());
	Line			line;
	
	public Spider()
	{
		spider.setBlendFunction(ConstantService.SRC, ConstantService.DES);
		spider.setBlendingEnabled(true);
		
		line	= new Line(0, 0, 0, 300, MainActivity.getApp().getVertexBufferObjectManager());
		line.setColor(Color.BLACK);
		line.setLineWidth(2f);
		// The line runs from local y 0 to 300, so placing it at y -300 makes it end at the
		// spider's top edge, and width/2 - 1 centers the 2-px stroke.
		line.setPosition(spider.getWidth()/2 - 1, -300);
		
		// Advances one frame every 120 ms, looping.
		spider.animate(120);
		attachChild(spider);
		attachChild(line);
	}
}

}
