package org.andengine.entity.primitive;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Stand-in for AndEngine's Line: from its position to the second point, moved with it. */
public class Line extends Entity {
	public Line(float pX1, float pY1, float pX2, float pY2, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX1, pY1, pX2 - pX1, pY2 - pY1);
	}

	/** The width only matters to the picture, which the stand-in does not draw. */
	public void setLineWidth(float pLineWidth) {
	}
}
