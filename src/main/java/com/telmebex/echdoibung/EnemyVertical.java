/*
 * Abstract base class for enemies that hang from a dark line and move vertically in one of three
 * columns. Subclasses supply moveUp(), moveDown() and attack() and can use the shared y targets,
 * DEPTH, flags and modifier slots declared here. The constructor places the sprite above the
 * screen and attaches the line above it.
 */
package com.telmebex.echdoibung;

import com.telmebex.entity.Frog;
import com.telmebex.frog.ConstantService;
import com.telmebex.frog.GamePlay;
import com.telmebex.frog.MainActivity;

import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

abstract class EnemyVertical extends AnimatedSprite {
	protected Line line;
	protected int position;
	protected final int LEFT = 0;
	protected final int MID = 1;
	protected final int RIGHT = 2;

	/**
	 * The x coordinate of each column, indexed by LEFT, MID and RIGHT.
	 */
	protected int[] spawn = { 100, 350, 650 };

	protected int SPEED = 5;
	protected boolean isDeath = false;

	protected boolean isUp = false;
	protected boolean isDown = false;

	protected MoveYModifier moveup;
	protected MoveYModifier movedown;

	protected float yStart = -100;
	protected float yEnd = -100;
	protected Frog frog;
	protected GamePlay game;
	protected int DEPTH = 250;

	protected boolean isCatched = false;

	public boolean isDeath() {
		return isDeath;
	}

	public void setDeath(boolean isDeath) {
		this.isDeath = isDeath;
	}

	public EnemyVertical(Frog frog, GamePlay game, int position, float pX,
			float pY, TiledTextureRegion ptile,
			VertexBufferObjectManager pVertexBufferObjectManager) {

		super(pX, pY, ptile, pVertexBufferObjectManager);

		this.frog = frog;
		this.game = game;
		this.position = position;
		// Position 0, 1 or 2 places the sprite at that column's x with y -100. Any other value
		// keeps pX and pY.
		switch (this.position) {
		case LEFT:
			setPosition(spawn[LEFT], -100);
			break;
		case MID:
			setPosition(spawn[MID], -100);
			break;
		case RIGHT:
			setPosition(spawn[RIGHT], -100);
			break;
		default:
			break;
		}
		line = new Line(0, 0, 0, 300, MainActivity.getApp()
				.getVertexBufferObjectManager());
		line.setColor(Color.BLACK);
		line.setLineWidth(2);
		line.setAlpha(0.8f);
		// The line runs 300 px from local y -300 down to 0, so it ends at the sprite's top. Its x
		// is half the frame width minus 1, which centres the 2 px wide line.
		line.setPosition(ptile.getWidth(0) / 2 - 1, -300);

		setBlendFunction(ConstantService.SRC, ConstantService.DES);
		setBlendingEnabled(true);
		attachChild(line);
	}

	public boolean isCatched() {
		return isCatched;
	}

	public void setCatched(boolean isAttack) {
		this.isCatched = isAttack;
	}

	public abstract void moveUp();

	public abstract void moveDown();

	public abstract void attack();

	/**
	 * Does nothing at this level.
	 */
	public void pause(boolean b) {
	}
}
