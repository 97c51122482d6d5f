/*
 * Hosts the game in an AndEngine activity. It sets up a fixed landscape camera with music and
 * sound, calls SaveGame before any resources exist, builds the season and menu scenes, and opens
 * on the menu. Screens write the static currentScreen, and the pause, resume, key and Back
 * handlers all switch on it to pause gameplay, stop or restart the loading animation, reload
 * textures or change scenes. The handler runs the quit path: save, release audio and textures,
 * then finish. getApp gives other classes the instance stored in onCreateEngineOptions.
 */
package com.telmebex.frog;

import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.telmebex.entity.FrogModel;
import com.telmebex.texture.ResourceManager;
import com.telmebex.utils.SaveGame;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class MainActivity extends SimpleBaseGameActivity {
    /**
     * Message codes for handler. Its switch acts on QUIT, matches OFF_AD with an empty case and
     * has no case for the rest.
     */
    public static final int EXIT_DIALOG = 0;
    public static final int UP_SCORE = 1;
    public static final int OFF_AD = 2;
    public static final int BACK_MENU = 3;
    public static final int SHARE_DIALOG = 4;
    public static final int DOWNLOAD_DIALOG = 5;
    public static final int PLAY = 6;
    public static final int BUY_LUOT = 7;
    public static final int SHARE_LINK  = 8;
    public static final int BUY_COIN = 9;
    public static final int QUIT = 10;
    public static final int SHOW_SMALL_ADS = 16;
    public static final int SHOW_LARGER_ADS = 17;
    public static int WIDTH = ConstantService.CAMERA_WIDTH;
    public static int HEIGHT = ConstantService.CAMERA_HEIGHT;
    public static final String SMS_EXTRA_CODE = "sunnet";
    /**
     * One of ConstantService's screen codes.
     */
    public static int currentScreen = ConstantService.MENU_SCREEN;
    private Camera camera;
    private MenuScene menu;
    private SeasonScene season;
    /**
     * Set in onCreateEngineOptions, so getApp() returns null before that callback.
     */
    private static MainActivity app;

    public MainActivity() {
        Log.d("WLI", "Ham tao");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    ImageView imgGamHot = null;

    /**
     * Shows the current score in a dialog that can't be cancelled, so only the two buttons close
     * it; both listeners are empty, so either button just dismisses it.
     */
    public void upScore() {
        Builder dialog = new Builder(this);
        dialog.setCancelable(false);
        dialog.setMessage("You get "
                + FrogModel.getInstance().getScore()
                + " scores.\nDo you want to share it to your friends?");
        dialog.setPositiveButton("确定", new Dialog.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).setNegativeButton("好", new Dialog.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialog.create().show();
    }

    /**
     * Created with the activity on the main thread and bound to its looper, so messages sent from
     * engine threads are handled on the UI thread.
     */
    public Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {

                case OFF_AD:
                    break;
                case QUIT:
                    // Saving comes before audio and textures are released and before finish()
                    // closes the activity.
                    SaveGame.save();
                    SaveGame.saveCoin();
                    AudioManager.getInstance().unload();
                    ResourceManager.getInstance().unloadAll();
                    finish();
                    break;
            }
        }

        ;
    };

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public EngineOptions onCreateEngineOptions() {
        // The camera always spans CAMERA_WIDTH × CAMERA_HEIGHT, whatever the screen size.
        camera = new Camera(0, 0, ConstantService.CAMERA_WIDTH, ConstantService.CAMERA_HEIGHT);
        app = this;
        // Stretches the camera view over the whole screen without keeping the aspect ratio.
        IResolutionPolicy resolution = new FillResolutionPolicy();
        // The first argument requests full screen.
        EngineOptions op = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, resolution, camera);
        op.getAudioOptions().setNeedsMusic(true);
        op.getAudioOptions().setNeedsSound(true);
        SaveGame.get();
        SaveGame.getCoint();
        return op;
    }

    @Override
    protected void onCreateResources() {
        Log.d("WLI", "Load Resource");
        AudioManager.getInstance();
        ResourceManager.getInstance();
        // Built before menu because MenuScene takes the season scene.
        season = new SeasonScene();
        menu = new MenuScene(season);
    }

    @Override
    protected Scene onCreateScene() {
        Log.d("WLI", "LoadScene");
        // Starts the menu animation before handing the menu scene to the engine as the first
        // scene.
        menu.reComingAnimate();
        return menu.getMenuScene();
    }

    @Override
    public boolean onKeyDown(int keyCode, final KeyEvent event) {
        // Pausing also sets PAUSEGAME, so a later onPause finds no GAMEPLAY case and does not
        // pause again.
        if (event.getKeyCode() == KeyEvent.KEYCODE_MENU || event.getKeyCode() == KeyEvent.KEYCODE_POWER
                || event.getKeyCode() == KeyEvent.KEYCODE_HOME) {
            switch (currentScreen) {
                case ConstantService.GAMEPLAY:
                    currentScreen = ConstantService.PAUSEGAME;
                    GamePlay.pauseGame();
                    break;

            }
        }

        // Keys not handled here still reach the framework, so Back can still reach onBackPressed.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Both lifecycle methods lock the activity.
     */
    protected synchronized void onPause() {
        System.out.println("PAUSE");
        handler.sendEmptyMessage(OFF_AD);
        switch (currentScreen) {
            case ConstantService.GAMEPLAY:
                currentScreen = ConstantService.PAUSEGAME;
                GamePlay.pauseGame();
                break;
            case ConstantService.LOADING:
                // Stops the loading timer and music. Loading stays at LOADING so onResume can
                // restart them.
                Loading.stopAnimation();
                break;
        }
        // The engine is paused only after the game or the loading timer has been stopped.
        super.onPause();
    }

    protected synchronized void onResume() {
        System.out.println("RESUME");
        switch (currentScreen) {
            case ConstantService.MENU_SCREEN:
                // menu is null until onCreateResources has run, so a resume before that skips the
                // reload.
                if (menu != null) menu.menu.load();
                handler.sendEmptyMessage(SHOW_SMALL_ADS);
                break;
            case ConstantService.HELP_SCREEN:
                handler.sendEmptyMessage(SHOW_SMALL_ADS);
                break;
            case ConstantService.INFOR_SCREEN:
                handler.sendEmptyMessage(SHOW_SMALL_ADS);
                break;
            case ConstantService.SEASON_SCREEN:
                handler.sendEmptyMessage(SHOW_SMALL_ADS);
                break;
            // No action here. After onPause, a running game is in PAUSEGAME, which falls to
            // default, so the game stays paused on resume.
            case ConstantService.GAMEPLAY:
                break;
            case ConstantService.LOADING:
                handler.sendEmptyMessage(SHOW_LARGER_ADS);
                Loading.continueAnimation();
                break;
            default:
                handler.sendEmptyMessage(SHOW_SMALL_ADS);
                break;
        }

        // The framework resume runs last, after the screen-specific work.
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onSetContentView() {

        super.setContentView(R.layout.admain);

        // The admain layout must hold the RenderSurfaceView with id gameview that the engine
        // renders into.
        mRenderSurfaceView = this.findViewById(R.id.gameview);
        // false turns off multisampling when choosing the GL config.
        mRenderSurfaceView.setEGLConfigChooser(false);
        mRenderSurfaceView.setRenderer(mEngine, this);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is never called, so Back never closes the activity directly;
        // quitting only goes through the dialog on the menu.
        switch (currentScreen) {
            case ConstantService.MENU_SCREEN:
                // Only the menu screen asks before quitting.
                createQuestionDialog();
                break;
            case ConstantService.HELP_SCREEN:
            case ConstantService.INFOR_SCREEN:
                // HELP and INFOR share this path: reload the menu textures, show the menu, then
                // restart its animation.
                menu.menu.load();
                mEngine.setScene(menu.getMenuScene(), 1);
                menu.reComingAnimate();
                currentScreen = ConstantService.MENU_SCREEN;
                break;
            case ConstantService.SEASON_SCREEN:
                // Resets the season scene before returning to the menu.
                season.resetAll();
                menu.menu.load();
                mEngine.setScene(menu.getMenuScene(), 1);
                menu.reComingAnimate();
                currentScreen = ConstantService.MENU_SCREEN;
                handler.sendEmptyMessage(SHOW_SMALL_ADS);
                break;
            case ConstantService.SEASON_SCREEN_SELECTED:
                // Reloads the season texture before showing its scene, then releases
                // ResourceManager's utility and season textures.
                season.texture.load();
                season.resetAll();
                mEngine.setScene(season.getScene(), 1);
                currentScreen = ConstantService.SEASON_SCREEN;
                ResourceManager.getInstance().getUltils().unload();
                ResourceManager.getInstance().getSeason().unload();
                break;
            case ConstantService.GAMEPLAY:
                // Pauses the game but, unlike onPause, leaves currentScreen as it is.
                handler.sendEmptyMessage(OFF_AD);
                GamePlay.pauseGame();
                break;
            case ConstantService.LOADING:
                // Releases these textures but leaves the loading scene and its timer running.
                ResourceManager.getInstance().getSeason().unload();
                ResourceManager.getInstance().getUltils().unload();
                break;
            case ConstantService.CONGRATULATE:
                handler.sendEmptyMessage(SHOW_SMALL_ADS);
                // unloadAll runs first, so the season and menu textures are loaded again after it,
                // before the menu is shown.
                ResourceManager.getInstance().unloadAll();
                season.texture.load();
                season.resetAll();
                menu.menu.load();
                mEngine.setScene(menu.getMenuScene(), 1);
                currentScreen = ConstantService.MENU_SCREEN;
                break;

        }

    }

    public static MainActivity getApp() {
        return app;
    }

    public Engine getEngine() {
        return mEngine;
    }

    public void createQuestionDialog() {
        // Dialogs must be built on the UI thread; posting lets this method be called from the
        // engine's update thread too.
        MainActivity.getApp().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Builder alert = new Builder(MainActivity.getApp())
                        .setMessage("Do you want to quit?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                // Quitting goes through handler, so saving and releasing resources
                                // happen on the main thread.
                                handler.sendEmptyMessage(QUIT);
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });

                alert.create().show();
            }
        });
    }
}
