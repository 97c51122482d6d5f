package org.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.andengine.engine.Engine;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;

/**
 * Stand-in for AndEngine's RenderSurfaceView: a plain view with no GL. Touches go to the engine;
 * the stand-in renderer's picture (getPicture) lists what a frame would draw, in drawing order.
 */
public class RenderSurfaceView extends View {
	private Engine mEngine;

	public RenderSurfaceView(Context pContext) {
		super(pContext);
	}

	public RenderSurfaceView(Context pContext, AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}

	/**
	 * Empty in this stub, while AndEngine's view picks an OpenGL ES config here, with
	 * multisampling when asked.
	 */
	public void setEGLConfigChooser(boolean pMultiSampling) {
	}

	/**
	 * The listener is ignored and no GL renderer starts, while AndEngine's view wraps the engine
	 * and listener in a renderer.
	 */
	public void setRenderer(Engine pEngine, Object pRendererListener) {
		mEngine = pEngine;
	}

	@Override
	public boolean onTouchEvent(MotionEvent pEvent) {
		if (mEngine == null) {
			return false;
		}
		mEngine.onTouch(this, pEvent);
		return true;
	}

	/** One line for each visible sprite and text of the engine's scene, back to front. */
	public List<String> getPicture() {
		List<String> lines = new ArrayList<String>();
		Engine.EngineLock lock = mEngine.getEngineLock();
		lock.lock();
		try {
			draw(mEngine.getScene(), lines);
		} finally {
			lock.unlock();
		}
		return lines;
	}

	private static void draw(Scene pScene, List<String> pLines) {
		if (pScene == null) {
			return;
		}
		Scene child = pScene.getChildScene();
		if (child == null || !pScene.isChildSceneModalDraw()) {
			if (pScene.isBackgroundEnabled() && pScene.getBackground() instanceof SpriteBackground) {
				draw(((SpriteBackground) pScene.getBackground()).getSprite(), pLines);
			}
			for (Entity entity : pScene.getChildren()) {
				draw(entity, pLines);
			}
		}
		draw(child, pLines);
	}

	private static void draw(Entity pEntity, List<String> pLines) {
		if (!pEntity.isVisible() || pEntity.getAlpha() <= 0) {
			return;
		}
		float[] corner = pEntity.convertLocalToSceneCoordinates(0, 0);
		String where = String.format(Locale.US, " at %.0f,%.0f size %.0fx%.0f", corner[0], corner[1],
				pEntity.getWidthScaled(), pEntity.getHeightScaled());
		if (pEntity instanceof Sprite) {
			pLines.add("sprite " + ((Sprite) pEntity).getTextureRegion().getAssetPath() + where
					+ (pEntity instanceof TiledSprite ? " tile " + ((TiledSprite) pEntity).getCurrentTileIndex() : ""));
		} else if (pEntity instanceof Text) {
			pLines.add("text \"" + ((Text) pEntity).getText().toString().replace("\n", "\\n") + "\"" + where);
		}
		for (Entity child : pEntity.getChildren()) {
			draw(child, pLines);
		}
	}
}
