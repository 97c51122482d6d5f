/*
 * Builds a horizontal shop bar of seven touchable sprites (apple, peach, grape, clock, health,
 * speed and add-coin), each placed at the previous sprite's x plus its width. The four one-time
 * items charge gold through the FrogModel singleton on release, set their paid flag, show tile 2
 * and persist with SaveGame. Health and speed open a Yes/No dialog on the Android UI thread,
 * charge gold, refund it if FrogModel refuses the raise, and redraw their label under the engine
 * lock. The constructor loads the item texture and the stroke font before addItem, because every
 * sprite and label built there reads them.
 */
package com.telmebex.utils;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;

import com.telmebex.entity.FrogModel;
import com.telmebex.frog.ConstantService;
import com.telmebex.frog.MainActivity;
import com.telmebex.texture.ItemTexture;
import com.telmebex.texture.ResourceManager;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.util.HorizontalAlign;

public class ItemSelected extends Entity {
	/**
	 * Prices in gold, passed to decreamentGold and increamentGold. For apple, peach, grape and
	 * clock the same number is drawn as the sprite's label. For health and speed it appears only
	 * in the confirmation dialog.
	 */
	private int APPLE=1000;
	private int GRAPE=2000;
	private int CLOCK=3000;
	private int PEACH=5000;
	private int SPEED=4000;
	private int HEALTH=4000;
	private AnimatedSprite as_apple,as_grape,as_health,as_speed,as_peach,as_clock,as_addcoin;
	/**
	 * Taken from the ResourceManager singleton when the object is created, and loaded in the
	 * constructor before any sprite reads its regions.
	 */
	private ItemTexture texture = ResourceManager.getInstance().getItem();

	private BitmapTextureAtlas bitmapfont;
	private StrokeFont font;

	public ItemSelected(Scene scene) {
		texture.load();

		// A 256x256 atlas holds the glyphs of the stroke font that createText uses for every
		// label.
		bitmapfont = new BitmapTextureAtlas(MainActivity.getApp()
				.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		// Size 20, anti-aliased, white fill with a yellow stroke 0.3 wide.
		font = FontFactory.createStroke(MainActivity.getApp().getFontManager(),
				bitmapfont, Typeface.createFromAsset(MainActivity.getApp()
						.getAssets(), "fonts/UVNMangTre.ttf"), 20, true,
				Color.WHITE, 0.3f, Color.YELLOW);
		font.load();
		addItem(scene);
	}

	public void addItem(Scene scene) {
		// create apple
		as_apple = new AnimatedSprite(0, 0, texture.getMap_apple(),
				MainActivity.getApp().getVertexBufferObjectManager()) {
			// Set on ACTION_DOWN and cleared only after an ACTION_UP is handled. A release with no
			// earlier press on this sprite resets the tile and buys nothing.
			private boolean isPress = false;

			public boolean onAreaTouched(TouchEvent pEvent, float pX, float pY) {
				// Once the apple is bought, touches go straight to the superclass with no tile
				// change or charge. Only sprites already paid at setup are unregistered, so this
				// guard is what blocks a second charge after a purchase made on this screen.
				if(FrogModel.getInstance().paid_apple) return super.onAreaTouched(pEvent, pX, pY);
				switch (pEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					isPress = true;
					if (FrogModel.getInstance().isPaid_apple())
						break;
					// Tile 1 is the pressed look while the finger is down.
					this.setCurrentTileIndex(1);
					break;
				case TouchEvent.ACTION_UP:
					// The tile is reset before the purchase so that a successful buy can then
					// override it with tile 2.
					this.setCurrentTileIndex(0);
					if (isPress) {
						// A true result means gold was taken. The item is then marked paid and
						// saved. A false result shows the dialog from createBuyDialog and changes
						// nothing.
						if (FrogModel.getInstance().decreamentGold(APPLE)) {
							FrogModel.getInstance().paid_apple=true;
							as_apple.setCurrentTileIndex(2);
							// The coin balance and the paid flag are saved together, so a restart
							// keeps both.
							SaveGame.saveCoin();
							SaveGame.save();
						}
						else createBuyDialog(false);
						isPress = false;
					}
					break;
				// Moves and other actions only drop the pressed look and leave isPress set.
				// Lifting the finger later on the sprite still buys the item.
				default:
					this.setCurrentTileIndex(0);
				}
				return super.onAreaTouched(pEvent, pX, pY);

			}
		};
		// An item already paid gets no touch area and starts on tile 2.
		if(!FrogModel.getInstance().paid_apple) {
			scene.registerTouchArea(as_apple);
			
		} else {
			scene.unregisterTouchArea(as_apple);
			as_apple.setCurrentTileIndex(2);
		}
		// The label is the price, centred on the sprite by createText using the sprite's own size.
		as_apple.attachChild(createText(APPLE+"", as_apple.getWidth(), as_apple.getHeight()));
		as_apple.setBlendFunction(ConstantService.SRC, ConstantService.DES);
		as_apple.setBlendingEnabled(true);
		attachChild(as_apple);

		// create peach
		as_peach= new AnimatedSprite(as_apple.getX()+as_apple.getWidth(), 0, texture.getMap_peach(),
				MainActivity.getApp().getVertexBufferObjectManager()) {
			// Same press-and-buy flow as the apple, charging PEACH and setting paid_peach.
			private boolean isPress = false;

			public boolean onAreaTouched(TouchEvent pEvent, float pX, float pY) {
				if(FrogModel.getInstance().paid_peach) return super.onAreaTouched(pEvent, pX, pY);
				switch (pEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					isPress = true;
					if (FrogModel.getInstance().isPaid_peach())
						break;
					this.setCurrentTileIndex(1);
					break;
				case TouchEvent.ACTION_UP:
					this.setCurrentTileIndex(0);
					if (isPress) {
						if (FrogModel.getInstance().decreamentGold(PEACH)) {
							FrogModel.getInstance().paid_peach=true;
							as_peach.setCurrentTileIndex(2);
							SaveGame.saveCoin();
							SaveGame.save();
						}
						else createBuyDialog(false);
						isPress = false;
					}
					break;
				default:
					this.setCurrentTileIndex(0);
				}
				return super.onAreaTouched(pEvent, pX, pY);

			}
		};
		if(!FrogModel.getInstance().paid_peach)
		scene.registerTouchArea(as_peach);
		else {scene.unregisterTouchArea(as_peach);
		as_peach.setCurrentTileIndex(2);
		}
		as_peach.attachChild(createText(PEACH+"", as_peach.getWidth(), as_peach.getHeight()));
		as_peach.setBlendFunction(ConstantService.SRC, ConstantService.DES);
		as_peach.setBlendingEnabled(true);
		attachChild(as_peach);
		
		// create grape
		as_grape = new AnimatedSprite(as_peach.getX()+as_peach.getWidth(), 0, texture.getMap_grape(),
				MainActivity.getApp().getVertexBufferObjectManager()) {
			// Same flow again, charging GRAPE and setting paid_grape.
			private boolean isPress = false;

			public boolean onAreaTouched(TouchEvent pEvent, float pX, float pY) {
				if(FrogModel.getInstance().paid_grape) return super.onAreaTouched(pEvent, pX, pY);
				switch (pEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					isPress = true;
					if (FrogModel.getInstance().isPaid_grape())
						break;
					this.setCurrentTileIndex(1);
					break;
				case TouchEvent.ACTION_UP:
					this.setCurrentTileIndex(0);
					if (isPress) {
						if (FrogModel.getInstance().decreamentGold(GRAPE)) {
							FrogModel.getInstance().paid_grape=true;
							as_grape.setCurrentTileIndex(2);
							SaveGame.saveCoin();
							SaveGame.save();
						}
						else createBuyDialog(false);
						isPress = false;
					}
					break;
				default:
					this.setCurrentTileIndex(0);
				}
				return super.onAreaTouched(pEvent, pX, pY);

			}
		};
		if(!FrogModel.getInstance().paid_grape) 
		scene.registerTouchArea(as_grape);
		else {scene.unregisterTouchArea(as_grape);
		as_grape.setCurrentTileIndex(2);
		}
		as_grape.attachChild(createText(GRAPE+"", as_grape.getWidth(), as_grape.getHeight()));
		as_grape.setBlendFunction(ConstantService.SRC, ConstantService.DES);
		as_grape.setBlendingEnabled(true);
		attachChild(as_grape);
		
		// create clock
		as_clock = new AnimatedSprite(as_grape.getX()+as_grape.getWidth(), 0, texture.getMap_clock(),
				MainActivity.getApp().getVertexBufferObjectManager()) {
			// Same flow again, charging CLOCK and setting paid_clock.
			private boolean isPress = false;

			public boolean onAreaTouched(TouchEvent pEvent, float pX, float pY) {
				if(FrogModel.getInstance().paid_clock) return super.onAreaTouched(pEvent, pX, pY);
				switch (pEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					isPress = true;
					if (FrogModel.getInstance().isPaid_clock())
						break;
					this.setCurrentTileIndex(1);
					break;
				case TouchEvent.ACTION_UP:
					this.setCurrentTileIndex(0);
					if (isPress) {
						if (FrogModel.getInstance().decreamentGold(CLOCK)) {
							FrogModel.getInstance().paid_clock=true;
							as_clock.setCurrentTileIndex(2);
							SaveGame.saveCoin();
							SaveGame.save();
						}
						else createBuyDialog(false);
						isPress = false;
					}
					break;
				default:
					this.setCurrentTileIndex(0);
				}
				return super.onAreaTouched(pEvent, pX, pY);

			}
		};
		if(!FrogModel.getInstance().paid_clock)	
		scene.registerTouchArea(as_clock);
		else {scene.unregisterTouchArea(as_clock);
		as_clock.setCurrentTileIndex(2);
		}
		as_clock.attachChild(createText(CLOCK+"", as_clock.getWidth(), as_clock.getHeight()));
		as_clock.setBlendFunction(ConstantService.SRC, ConstantService.DES);
		as_clock.setBlendingEnabled(true);
		attachChild(as_clock);
		// create health
		as_health = new AnimatedSprite(as_clock.getX()+as_clock.getWidth(), 0,
				texture.getMap_health(),
				MainActivity.getApp().getVertexBufferObjectManager()) {
			private boolean isPress = false;

			// No paid guard here, so health can be bought any number of times, each through its
			// own dialog.
			public boolean onAreaTouched(TouchEvent pEvent, float pX, float pY) {
				switch (pEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					isPress = true;
					this.setCurrentTileIndex(1);
					break;
				case TouchEvent.ACTION_UP:
					this.setCurrentTileIndex(0);
					if (isPress) {
						// The dialog is built and shown through runOnUiThread because Android
						// views belong to the UI thread. Confirming the purchase happens later, in
						// the button callback.
						MainActivity.getApp().runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								// The message carries the HEALTH price. setCancelable(false)
								// leaves Yes and No as the only ways to close it.
								new AlertDialog.Builder(MainActivity.getApp())
								.setMessage("\u4e70\u8fd9\u4e2a\u53ef\u4ee5\u591a\u83b7\u5f971\u70b9\u751f\u547d\u3002\n\u82b1\u8d39: "+HEALTH+" \u91d1\u5e01\u3002")			
								.setCancelable(false)
								.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
									
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
										// Gold is taken first and given back if raiseBonusLive
										// returns false, so a refused purchase leaves the balance
										// unchanged.
										if (FrogModel.getInstance().decreamentGold(HEALTH)) {
											if(FrogModel.getInstance().raiseBonusLive()) {
												// The engine updates and draws the label on its own thread, so it
												// changes under the engine's lock.
												MainActivity.getApp().getEngine().getEngineLock().lock();
												try {
													as_health
															.detachChildren();
													// The new label shows the bonus-life count returned
													// by getBonusLive, not the price.
													as_health.attachChild(createText(" "+FrogModel.getInstance().getBonusLive()
															, as_health.getWidth(), as_health
																	.getHeight()));
												} finally {
													MainActivity.getApp().getEngine().getEngineLock().unlock();
												}
											
												
												// Saving happens only after the raise succeeded. The
												// refund branch below saves nothing.
												SaveGame.saveCoin();
												SaveGame.save();
											}
											else {
												// refund when the bonus could not be applied
												FrogModel.getInstance().increamentGold(HEALTH);
											
											}
										}
													
										else createBuyDialog(false);
									}
								})
								.setNegativeButton("No", new DialogInterface.OnClickListener() {
									
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
										
									}
								}).create().show();
								
							}
						});
					}
					// This runs on every release, before the dialog is answered, so it shows the
					// count from before any purchase. The Yes handler redraws the label
					// afterwards.
					as_health.detachChildren();
					as_health
							.attachChild(createText(""+FrogModel.getInstance().getBonusLive()
									, as_health.getWidth(), as_health
											.getHeight()));

					isPress = false;
					break;
				default:
					this.setCurrentTileIndex(0);
				}
				return super.onAreaTouched(pEvent, pX, pY);

			}
		};
		// The starting label is the current bonus-life count.
		as_health.attachChild(createText((""+FrogModel.getInstance().getBonusLive()), as_health.getWidth(), as_health
				.getHeight()));
		as_health.setBlendFunction(ConstantService.SRC, ConstantService.DES);
		as_health.setBlendingEnabled(true);
		attachChild(as_health);
		// Registered unconditionally, so health stays tappable whatever has been bought.
		scene.registerTouchArea(as_health);
		// create speed
		as_speed = new AnimatedSprite(as_health.getX()+as_health.getWidth(), 0,
				texture.getMap_speed(),
				MainActivity.getApp().getVertexBufferObjectManager()) {
			private boolean isPress = false;

			// Same dialog flow as health, charging SPEED and calling raiseCurrentSpeed. Unlike
			// health, the label is redrawn only when a purchase succeeds.
			public boolean onAreaTouched(TouchEvent pEvent, float pX, float pY) {
				switch (pEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					isPress = true;
					this.setCurrentTileIndex(1);
					break;
				case TouchEvent.ACTION_UP:
					this.setCurrentTileIndex(0);
					if (isPress) {
						MainActivity.getApp().runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								new AlertDialog.Builder(MainActivity.getApp())
								.setMessage("\u8d2d\u4e70\u540e\u589e\u52a0\u5403\u866b\u7684\u901f\u5ea6.\n\u8d39\u7528: "+SPEED+" \u91d1\u5e01.")			
								.setCancelable(false)
								.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
									
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
										if (FrogModel.getInstance().decreamentGold(SPEED)) {
											if(FrogModel.getInstance().raiseCurrentSpeed()) {
												// The engine updates and draws the label on its own thread, so it
												// changes under the engine's lock.
												MainActivity.getApp().getEngine().getEngineLock().lock();
												try {
													as_speed
															.detachChildren();
													as_speed.attachChild(createText(""+FrogModel.getInstance().getCurrentSpeed()
															, as_speed.getWidth(), as_speed
																	.getHeight()));
												} finally {
													MainActivity.getApp().getEngine().getEngineLock().unlock();
												}
											
												
												SaveGame.saveCoin();
												SaveGame.save();
											}
											else {
												// refund when the speed could not be raised
												FrogModel.getInstance().increamentGold(SPEED);
											
											}
										}
													
										else createBuyDialog(false);
									}
								})
								.setNegativeButton("No", new DialogInterface.OnClickListener() {
									
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
										
									}
								}).create().show();
								
							}
						});
					}
					

					isPress = false;
					break;
				default:
					this.setCurrentTileIndex(0);
				}
				return super.onAreaTouched(pEvent, pX, pY);

			}
		};
		// The starting label is the current speed value.
		as_speed.attachChild(createText((""+FrogModel.getInstance().getCurrentSpeed()), as_speed.getWidth(), as_speed
				.getHeight()));
		as_speed.setBlendFunction(ConstantService.SRC, ConstantService.DES);
		as_speed.setBlendingEnabled(true);
		attachChild(as_speed);
		scene.registerTouchArea(as_speed);

		// add coin
		as_addcoin = new AnimatedSprite(as_speed.getX()+as_speed.getWidth(), 0,
				texture.getMap_addcoin(),
				MainActivity.getApp().getVertexBufferObjectManager()) {
			private boolean isPress = false;

			// Buys nothing itself. A completed press only calls showShareDialog, and the sprite
			// has no label.
			public boolean onAreaTouched(TouchEvent pEvent, float pX, float pY) {
				switch (pEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					isPress = true;
					this.setCurrentTileIndex(1);
					break;
				case TouchEvent.ACTION_UP:
					this.setCurrentTileIndex(0);
					if (isPress) {
						showShareDialog();
					}
					isPress = false;
					break;
				default:
					this.setCurrentTileIndex(0);
				}
				return super.onAreaTouched(pEvent, pX, pY);

			}
		};
		as_addcoin.setBlendFunction(ConstantService.SRC, ConstantService.DES);
		as_addcoin.setBlendingEnabled(true);
		attachChild(as_addcoin);
		scene.registerTouchArea(as_addcoin);
	}

	public void showShareDialog() {
		// The activity's handler gets BUY_COIN; this class only sends it.
		MainActivity.getApp().handler.sendEmptyMessage(MainActivity.BUY_COIN);
	}

	/**
	 * Shows a one-button dialog on the UI thread. Each caller passes false, and the body does not
	 * read the argument.
	 */
	public void createBuyDialog(boolean noMoney) {
		MainActivity.getApp().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				new AlertDialog.Builder(MainActivity.getApp())
						.setMessage("\u91d1\u5e01\u4e0d\u8db3.").setCancelable(false)
						.setPositiveButton("OK", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();

							}
						}).create().show();
			}
		});

	}

	/**
	 * Centres a label inside a w by h box. For example, with w=70 and a text 40 wide, x becomes
	 * (70-40)/2 = 15. The font must already be loaded.
	 */
	public Text createText(String text, float w, float h) {
		Text t = new Text(0, 0, font, text, new TextOptions(
				HorizontalAlign.CENTER), MainActivity.getApp()
				.getVertexBufferObjectManager());
		t.setPosition((w - t.getWidth()) / 2, (h - t.getHeight()) / 2);
		return t;
	}

	/**
	 * Returns the fixed product 70f*6.7f (about 469) instead of measuring the attached sprites, so
	 * callers laying this bar out get that width whatever the textures' sizes are.
	 */
	public float getWidth() {
		return 70f*6.7f;
	}
}
