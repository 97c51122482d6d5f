package org.andengine.entity;

/** Stand-in for AndEngine's IEntity: what the stand-in's modifiers change on an entity. */
public interface IEntity {
	float getX();

	float getY();

	void setX(float pX);

	void setY(float pY);

	void setPosition(float pX, float pY);

	void setScale(float pScaleX, float pScaleY);

	void setScaleCenter(float pScaleCenterX, float pScaleCenterY);

	void setAlpha(float pAlpha);

	void setRotation(float pRotation);
}
