/*
 * Displays a star icon followed by up to three digit tiles that show a season's star count from
 * FrogModel. The constructor lays out three hidden digit sprites after the icon. createStar fills
 * them in and reveals them, one per decimal digit.
 */
package com.telmebex.utils;

import com.telmebex.entity.FrogModel;
import com.telmebex.frog.ConstantService;
import com.telmebex.frog.MainActivity;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class StarView extends Entity{
	
	private Sprite star_icon;
	private ArrayList<AnimatedSprite> list;
	
	public StarView(TiledTextureRegion tstar_tile,TextureRegion tstar){
		star_icon=new Sprite(0, 0, tstar, MainActivity.getApp().getVertexBufferObjectManager());
		attachChild(star_icon);
		list=new ArrayList<AnimatedSprite>();
		for(int i=0;i<3;i++){
			// x = i * digitWidth + iconWidth + 10, so the digits start 10 px right of the icon;
			// deepCopy gives each sprite its own current tile index.
			AnimatedSprite sp=new AnimatedSprite(i*tstar_tile.getWidth(0)+tstar.getWidth()+10, 0, tstar_tile.deepCopy(), MainActivity.getApp().getVertexBufferObjectManager());
			sp.setVisible(false);
			list.add(sp);
			attachChild(sp);
		}
	}
	
	public void createStar(int season){
		String s;
		int star;
		// SPRING selects spring; any other value selects summer.
		if(season==ConstantService.SPRING)
		 star=	FrogModel.getInstance().getSpringStar();
		else
			star=	FrogModel.getInstance().getSummerStar();
		
		// For a count of 27 the string is "27", so sprites 0 and 1 show tiles 2 and 7.
		s=String.valueOf(star);
		
		// one digit tile per character of the star count
		for(int j=0;j<s.length();j++){
			// Subtracting '0' turns the digit character into its numeric value, which is used
			// directly as the tile index.
			list.get(j).setCurrentTileIndex(s.charAt(j) - '0');
			list.get(j).setVisible(true);
		}
	}
	
}
