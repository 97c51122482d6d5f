package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's Entity: no picture, only the state our code sets and reads. An
 * entity's top-left corner sits at x, y in its parent; scale and rotation act about their centres
 * (the middle of a sized entity). Each update runs the update handlers, then the modifiers, then
 * the children; the lists may change while they are walked.
 */
public class Entity implements IEntity {
	protected float mX, mY, mWidth, mHeight;
	private boolean mVisible = true, mIgnoreUpdate;
	private float mAlpha = 1;
	private float mScaleX = 1, mScaleY = 1, mScaleCenterX, mScaleCenterY;
	private float mRotation, mRotationCenterX, mRotationCenterY;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<IEntityModifier> mModifiers = new ArrayList<IEntityModifier>();

	public Entity() {
	}

	public Entity(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	protected Entity(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
		mScaleCenterX = mRotationCenterX = pWidth / 2;
		mScaleCenterY = mRotationCenterY = pHeight / 2;
	}

	public float getX() { return mX; }

	public float getY() { return mY; }

	public void setX(float pX) { mX = pX; }

	public void setY(float pY) { mY = pY; }

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public void setPosition(Entity pOtherEntity) {
		setPosition(pOtherEntity.getX(), pOtherEntity.getY());
	}

	public float getWidth() { return mWidth; }

	public float getHeight() { return mHeight; }

	public float getWidthScaled() { return mWidth * mScaleX; }

	public float getHeightScaled() { return mHeight * mScaleY; }

	public boolean isVisible() { return mVisible; }

	public void setVisible(boolean pVisible) { mVisible = pVisible; }

	public float getAlpha() { return mAlpha; }

	public void setAlpha(float pAlpha) { mAlpha = pAlpha; }

	/** Colour, flips and blending only change the picture, which the stand-in does not draw. */
	public void setColor(org.andengine.util.color.Color pColor) {
	}

	public void setFlippedHorizontal(boolean pFlipped) {
	}

	public void setBlendFunction(int pSourceBlendFunction, int pDestinationBlendFunction) {
	}

	public void setBlendingEnabled(boolean pBlendingEnabled) {
	}

	public void setScale(float pScale) { setScale(pScale, pScale); }

	public void setScale(float pScaleX, float pScaleY) {
		mScaleX = pScaleX;
		mScaleY = pScaleY;
	}

	public void setScaleCenter(float pScaleCenterX, float pScaleCenterY) {
		mScaleCenterX = pScaleCenterX;
		mScaleCenterY = pScaleCenterY;
	}

	public void setRotation(float pRotation) { mRotation = pRotation; }

	public void setRotationCenter(float pRotationCenterX, float pRotationCenterY) {
		mRotationCenterX = pRotationCenterX;
		mRotationCenterY = pRotationCenterY;
	}

	/** The z-index orders children only when they are sorted, which our code never asks for. */
	public void setZIndex(int pZIndex) {
	}

	public void setIgnoreUpdate(boolean pIgnoreUpdate) { mIgnoreUpdate = pIgnoreUpdate; }

	public boolean hasParent() { return mParent != null; }

	/** The children in drawing order (a copy). */
	public ArrayList<Entity> getChildren() { return new ArrayList<Entity>(mChildren); }

	public void attachChild(Entity pEntity) {
		if (pEntity.mParent != null) {
			throw new IllegalStateException("pEntity already has a parent!");
		}
		mChildren.add(pEntity);
		pEntity.mParent = this;
	}

	public boolean detachChild(Entity pEntity) {
		if (mChildren.remove(pEntity)) {
			pEntity.mParent = null;
			return true;
		}
		return false;
	}

	public void detachChildren() {
		for (Entity child : mChildren) {
			child.mParent = null;
		}
		mChildren.clear();
	}

	public boolean detachSelf() {
		return mParent != null && mParent.detachChild(this);
	}

	public void dispose() {
	}

	/** Back to visible, opaque, unscaled and unrotated; the position is kept. */
	public void reset() {
		mVisible = true;
		mAlpha = 1;
		mScaleX = mScaleY = 1;
		mRotation = 0;
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		if (pUpdateHandler != null) {
			mUpdateHandlers.add(pUpdateHandler);
		}
	}

	public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
		return mUpdateHandlers.remove(pUpdateHandler);
	}

	public void clearUpdateHandlers() { mUpdateHandlers.clear(); }

	public void registerEntityModifier(IEntityModifier pEntityModifier) {
		mModifiers.add(pEntityModifier);
	}

	public boolean unregisterEntityModifier(IEntityModifier pEntityModifier) {
		return mModifiers.remove(pEntityModifier);
	}

	public void clearEntityModifiers() { mModifiers.clear(); }

	public final void onUpdate(float pSecondsElapsed) {
		if (!mIgnoreUpdate) {
			onManagedUpdate(pSecondsElapsed);
		}
	}

	protected void onManagedUpdate(float pSecondsElapsed) {
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			if (mUpdateHandlers.contains(handler)) {
				handler.onUpdate(pSecondsElapsed);
			}
		}
		for (IEntityModifier modifier : new ArrayList<IEntityModifier>(mModifiers)) {
			if (mModifiers.contains(modifier)) {
				modifier.onUpdate(pSecondsElapsed, this);
				if (modifier.isFinished() && modifier.isAutoUnregisterWhenFinished()) {
					mModifiers.remove(modifier);
				}
			}
		}
		for (Entity child : new ArrayList<Entity>(mChildren)) {
			if (child.mParent == this) {
				child.onUpdate(pSecondsElapsed);
			}
		}
	}

	/** Called by the scene for a registered touch area hit by a touch; true stops the touch. */
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}

	/** This entity's local point in the coordinates of its top-most parent (the scene). */
	public float[] convertLocalToSceneCoordinates(float pX, float pY) {
		float x = pX, y = pY;
		for (Entity e = this; e != null; e = e.mParent) {
			// Scale about the scale centre, rotate about the rotation centre, then move to x, y.
			x = e.mScaleCenterX + (x - e.mScaleCenterX) * e.mScaleX;
			y = e.mScaleCenterY + (y - e.mScaleCenterY) * e.mScaleY;
			double angle = Math.toRadians(e.mRotation);
			float cos = (float) Math.cos(angle), sin = (float) Math.sin(angle);
			float dx = x - e.mRotationCenterX, dy = y - e.mRotationCenterY;
			x = e.mRotationCenterX + dx * cos - dy * sin + e.mX;
			y = e.mRotationCenterY + dx * sin + dy * cos + e.mY;
		}
		return new float[] { x, y };
	}

	/** The inverse of convertLocalToSceneCoordinates. */
	public float[] convertSceneToLocalCoordinates(float pX, float pY) {
		ArrayList<Entity> chain = new ArrayList<Entity>();
		for (Entity e = this; e != null; e = e.mParent) {
			chain.add(0, e);
		}
		float x = pX, y = pY;
		for (Entity e : chain) {
			double angle = Math.toRadians(-e.mRotation);
			float cos = (float) Math.cos(angle), sin = (float) Math.sin(angle);
			float dx = x - e.mX - e.mRotationCenterX, dy = y - e.mY - e.mRotationCenterY;
			x = e.mRotationCenterX + dx * cos - dy * sin;
			y = e.mRotationCenterY + dx * sin + dy * cos;
			x = e.mScaleCenterX + (x - e.mScaleCenterX) / (e.mScaleX == 0 ? 1e-6f : e.mScaleX);
			y = e.mScaleCenterY + (y - e.mScaleCenterY) / (e.mScaleY == 0 ? 1e-6f : e.mScaleY);
		}
		return new float[] { x, y };
	}

	/** The four corners of this entity on the scene, as x0, y0, ..., x3, y3. */
	public float[] getSceneCorners() {
		float[] corners = new float[8];
		float[][] local = { { 0, 0 }, { mWidth, 0 }, { mWidth, mHeight }, { 0, mHeight } };
		for (int i = 0; i < 4; i++) {
			float[] p = convertLocalToSceneCoordinates(local[i][0], local[i][1]);
			corners[2 * i] = p[0];
			corners[2 * i + 1] = p[1];
		}
		return corners;
	}

	/** Whether the scene point lies on this entity as it is placed, scaled and turned. */
	public boolean contains(float pX, float pY) {
		float[] local = convertSceneToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] <= mWidth && local[1] >= 0 && local[1] <= mHeight;
	}

	/** Whether the two entities overlap on the scene (separating axes of the two quads). */
	public boolean collidesWith(Entity pOther) {
		float[] a = getSceneCorners(), b = pOther.getSceneCorners();
		return !separated(a, b) && !separated(b, a);
	}

	private static boolean separated(float[] pAxesOf, float[] pOther) {
		for (int i = 0; i < 4; i++) {
			int j = (i + 1) % 4;
			float nx = -(pAxesOf[2 * j + 1] - pAxesOf[2 * i + 1]), ny = pAxesOf[2 * j] - pAxesOf[2 * i];
			float minA = Float.MAX_VALUE, maxA = -Float.MAX_VALUE, minB = Float.MAX_VALUE, maxB = -Float.MAX_VALUE;
			for (int k = 0; k < 4; k++) {
				float pa = pAxesOf[2 * k] * nx + pAxesOf[2 * k + 1] * ny;
				float pb = pOther[2 * k] * nx + pOther[2 * k + 1] * ny;
				minA = Math.min(minA, pa);
				maxA = Math.max(maxA, pa);
				minB = Math.min(minB, pb);
				maxB = Math.max(maxB, pb);
			}
			if (maxA < minB || maxB < minA) {
				return true;
			}
		}
		return false;
	}
}
