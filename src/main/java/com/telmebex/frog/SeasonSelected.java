/*
 * Builds the level map for one season. It loads the season and utility textures and takes that
 * season's coordinate tables, whose rows hold x, y and scale. Over a draggable background it
 * places one Review badge and one Button per level. FrogModel's per-season table decides whether
 * each badge is drawn locked or with its star count. A button tap whose level is not above
 * FrogModel's level saves coins, switches to a Loading scene and unloads this scene's textures; a
 * higher level shows a dialog instead.
 */
package com.telmebex.frog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.opengl.GLES20;

import com.telmebex.entity.FrogModel;
import com.telmebex.texture.ResourceManager;
import com.telmebex.texture.SeasonTexture;
import com.telmebex.texture.UltilsTexture;
import com.telmebex.utils.GoldViewFont;
import com.telmebex.utils.ItemSelected;
import com.telmebex.utils.Review;
import com.telmebex.utils.SaveGame;
import com.telmebex.utils.StarView;

import java.util.ArrayList;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;

public class SeasonSelected {
	private GoldViewFont goldView;
	/**
	 * One row per level, holding x, y and scale. It is indexed by the same i as coordi_lock, whose
	 * length sets the level count.
	 */
	private float[][] coordi_level;
	private float[][] coordi_lock;
	private Sprite spr_background;
	private Scene scene;
	private SeasonTexture texture;
	private int season;
	private ArrayList<TextureRegion> list_number_level;
	private ItemSelected item;
	private StarView starView;
	private UltilsTexture ultils;
	
	public SeasonSelected(int season) 
	{
		this.season=season;
		texture = ResourceManager.getInstance().getSeason();
		texture.load();
		ultils=ResourceManager.getInstance().getUltils();
		ultils.load();
		// Must run before createScene, which reads the coordinate tables. For any season other
		// than SPRING or SUMMER they stay null.
		loadData();
		// Built before createScene because createScene attaches goldView to the new scene.
		goldView = new GoldViewFont(FrogModel.getInstance().getCoin(),
		texture.getGoldIcon());
		starView=new StarView(ultils.getNumberTimer(), texture.getStar());
		starView.setPosition(0, 0);
		starView.createStar(season);
		
		createScene();
		displayInfor();
		scene.attachChild(starView);
		item=new ItemSelected(scene);
		// Centred on screen x 400 using the unscaled width, 50 down from the top, then scaled by
		// 1.1 about its centre.
		item.setPosition(400-item.getWidth()/2, 50);
		item.setScale(1.1f);
		scene.attachChild(item);
	}

	private void loadData() {
			
			list_number_level=texture.getList_number_level();
			switch (season) {
			case ConstantService.SPRING:
				coordi_level=ConstantService.SPRING_COORDI_LEVEL;
				coordi_lock=ConstantService.SPRING_COORDI_LOCK;
				break;
			case ConstantService.SUMMER:
				coordi_level=ConstantService.SUMMER_COORDI_LEVEL;
				coordi_lock=ConstantService.SUMMER_COORDI_LOCK;
				
				break;
			default:
				break;
			}
		}

	private void createScene() {
		scene = new Scene();
		// SPRING gets the spring background; any other value gets summer.
		spr_background = new Sprite(0, 0,season==ConstantService.SPRING?
				texture.getBackground_spring()
			:texture.getBackground_summer(), 
				MainActivity.getApp().getVertexBufferObjectManager()) {
			// Local x at press. The background moves under the finger, so the local x minus X is
			// the step since the last move.
			private float X;
			@Override
			public boolean onAreaTouched(TouchEvent pEvent, float pX, float pY) {
				switch (pEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					X=pX;
					break;
				case TouchEvent.ACTION_MOVE:
					// only scroll while the background still covers the screen
					if(!(getX()+(pX-X)>0)
							&&!(getX()+(pX-X)+getWidth()<ConstantService.CAMERA_WIDTH))
					{
						setPosition(getX()+(pX-X)	, getY());
					}
					break;

				default:
					break;
				}
			
				return super.onAreaTouched(pEvent, pX, pY);
			}
		};
		
		scene.attachChild(spr_background);
		scene.registerTouchArea(spr_background);
		scene.attachChild(goldView);
		displayInfor();
		createButton();
	}

	public Scene getScene() {
		return scene;
	}

	/**
	 * Releases both textures and drops the scene reference. The level button calls this after the
	 * engine has already been given the Loading scene.
	 */
	public void unload() {
		ultils.unload();
		texture.unload();
		scene=null;
	}
	public void displayInfor() {
		int[][] item;
		if(season==ConstantService.SPRING)
		{
			// Per level, [i][0] == 0 means locked and [i][1] holds the star count. The table needs
			// at least as many rows as coordi_lock.
			item=FrogModel.spring_season;
		}
		else
		{
			item=FrogModel.summer_season;
		}
		for (int i = 0; i < coordi_lock.length; i++) {
			System.out.println(i);
			// Locked levels use the lock coordinates and show 0 stars. Unlocked ones use the level
			// coordinates and their saved stars.
			if (item[i][0] == 0) {
				
				Review re = new Review(coordi_lock[i][0],
						coordi_lock[i][1], texture.getStar(),
						texture.getStar_black(), list_number_level.get(i),
						texture.getLock(), 0, true);
				re.setScale(coordi_lock[i][2]);
				spr_background.attachChild(re);

			} else {
				int star = item[i][1];
				Review re = new Review(coordi_level[i][0],
						coordi_level[i][1], texture.getStar(),
						texture.getStar_black(), list_number_level.get(i),
						texture.getLock(), star, false);
				re.setScale(coordi_level[i][2]);
				spr_background.attachChild(re);

			}
		}
	}

	public void createButton() {
		for (int i = 0; i < coordi_lock.length; i++) {
			// The level number is i + 1 for spring and i + 11 otherwise, so the third summer
			// button is level 13. Each button sits at the lock coordinates, shifted left by a
			// third of the button texture width.
			Button t = new Button(season == ConstantService.SPRING ? i + 1 : i + 1
					+ 10,
					coordi_lock[i][0] - texture.getTxt_button().getWidth() / 3,
					coordi_lock[i][1], texture.getTxt_button(),
					MainActivity.getApp().getVertexBufferObjectManager()) {
				private float X;
				private float max;
				private boolean isdown = false;
				// Tap threshold in touch-local pixels, half the one used by the season sheet.
				private float delta=5;
				@Override
				public boolean onAreaTouched(TouchEvent pEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {

					switch (pEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:
						isdown = true;
						max=0;
						X = pTouchAreaLocalX;
						break;

					case TouchEvent.ACTION_UP:

					// isdown is still true when no move arrived; otherwise a drift under delta is
					// still accepted as a tap.
					if (isdown||max<delta) {
								isdown = false;
							if (getLevel() <= FrogModel.getInstance().getLevel()) {
								// Coins are saved before the scene switch and before the textures
								// are unloaded.
								SaveGame.saveCoin();
								MainActivity.currentScreen = ConstantService.LOADING;
								MainActivity.getApp().getEngine()
										.setScene(new Loading(SeasonSelected.this.season ,getLevel())
										.getScene(), 1);
								SeasonSelected.this.unload();
								reset();
							} else {
							createDenyDialog("你必须通过上一个关卡才能玩这关！");
							}
						}
						break;
				case TouchEvent.ACTION_MOVE:
						max=Math.max(max, Math.abs(X-pTouchAreaLocalX));
						isdown=false;
						
						break;

					default:
						// Any other action clears isdown, so only the drift test can accept the
						// next release.
						isdown = false;
						break;
					}
					return super.onAreaTouched(pEvent, pTouchAreaLocalX,
							pTouchAreaLocalY);
				}
			};
			// Additive blending: the button's colour, weighted by its alpha, is added to whatever
			// lies under it.
			t.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
			t.setBlendingEnabled(true);
			scene.attachChild(t);
			scene.registerTouchArea(t);
		}
	}
    public void createDenyDialog(final String t)
    {
		// Runs on the UI thread so the dialog can be built from a touch callback. It is not
		// cancelable, so only its button closes it.
		MainActivity.getApp().runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				new AlertDialog.Builder(MainActivity.getApp())
						.setMessage(t)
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
    
	
}
