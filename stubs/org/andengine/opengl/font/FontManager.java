package org.andengine.opengl.font;

/** Stand-in for AndEngine's FontManager: fonts need no GPU upload here. */
public class FontManager {
}
