/*
 * Draws a level icon followed by two digit sprites cut from a tiled number region. updateLevel
 * shows one digit per character of the level and hides the unused sprite.
 */
package com.telmebex.utils;

import com.telmebex.frog.MainActivity;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class LevelView extends Entity{
	private int level;
	private TiledTextureRegion tiledNumber;
	private Sprite level_icon;
	private ArrayList<AnimatedSprite> list;
	
	/** Level icon followed by up to two digit sprites. **/
	public LevelView(int level,TiledTextureRegion tiled,TextureRegion tlevel) {
		tiledNumber = tiled;
		level_icon = new Sprite(0, 0, tlevel, MainActivity.getApp().getVertexBufferObjectManager());
		
		attachChild(level_icon);
		list=new ArrayList<AnimatedSprite>();
		for(int i=0;i<2;i++)
		{
			// Each digit gets its own deepCopy of the region so that sprites keep separate tile
			// indexes. They sit 10 px after the icon, one tile width apart.
			AnimatedSprite sp = new AnimatedSprite(i*tiled.getWidth(0)+tlevel.getWidth()+10, 0, tiled.deepCopy(), MainActivity.getApp().getVertexBufferObjectManager());
			sp.setVisible(false);list.add(sp);
			attachChild(sp);
		}
		updateLevel(level);
	}
	public void updateLevel(int t) {
		level=t;
		String s=String.valueOf(this.level);
		for(int j=0;j<s.length();j++) {
			// Subtracting '0' turns a character into a tile index. Level 12 shows tiles 1 and 2.
			// Level 7 shows tile 7 and hides the second sprite.
			list.get(j).setCurrentTileIndex(s.charAt(j)-'0');
			list.get(j).setVisible(true);
		}
		for(int j=s.length();j<list.size();j++) list.get(j).setVisible(false);
	}
}
