package org.andengine.entity.text;

import org.andengine.util.HorizontalAlign;

/** Stand-in for AndEngine's TextOptions: the alignment only matters to the picture. */
public class TextOptions {
	public TextOptions(HorizontalAlign pHorizontalAlign) {
	}
}
