/*
 * Builds one level-select tile as a child entity placed at (x, y). A locked tile shows only the
 * lock sprite. An unlocked tile shows the level-number sprite and, when star_number is not 0, a
 * row of three stars under it. The middle star sits at full size, and two smaller stars sit to its
 * left and right. Each star is drawn filled or black depending on how many stars were earned.
 */
package com.telmebex.utils;

import com.telmebex.frog.ConstantService;
import com.telmebex.frog.MainActivity;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;

public class Review extends Entity{
	
	public Review(float x,float y,TextureRegion star,TextureRegion black_star,TextureRegion number,TextureRegion lock,int star_number,boolean is_lock){
		setPosition(x, y);
		// Debug print of the number texture's height; it has no effect on layout.
		System.out.println("Number"+number.getHeight());
		if(is_lock){	
			Sprite splock=new Sprite(0, 0, lock, MainActivity.getApp().getVertexBufferObjectManager());
	         splock.setBlendFunction(ConstantService.SRC, ConstantService.DES);
	         splock.setBlendingEnabled(true);
			attachChild(splock);
		}else{
			Sprite level =new Sprite(0, 0, number, MainActivity.getApp().getVertexBufferObjectManager());
	         level.setBlendFunction(ConstantService.SRC, ConstantService.DES);
	         level.setBlendingEnabled(true);
			attachChild(level);
			Sprite str1=null;
			Sprite str2=null;
			Sprite str3=null;
			
			// A star_number of 0 shows the number alone, with no black placeholder stars either.
			if(star_number!=0){
				if(star_number>=1){
					// Centres the star under the number: with a level width of 100 and a star
					// width of 40, x = level.x + 30, and y is the bottom edge of the number.
					str1=new Sprite(level.getX()+(level.getWidth()/2-star.getWidth()/2), level.getY()+level.getHeight(), star, MainActivity.getApp().getVertexBufferObjectManager());
			
					attachChild(str1);
				}
				
				 // Side stars are offset 27 px left and right of the centre star and 7 px lower,
				 // at 0.8 scale; with star_number 2 the left star is filled and the right one is
				 // black.
				 if(star_number>=2){
				     str2=new Sprite(str1.getX()-27, str1.getY()+7, star, MainActivity.getApp().getVertexBufferObjectManager());
				     str2.setScale(0.8f);
					attachChild(str2);
				}else{
					str2=new Sprite(str1.getX()-27, str1.getY()+7, black_star, MainActivity.getApp().getVertexBufferObjectManager());
				     str2.setScale(0.8f);
					attachChild(str2);
				}
				
				if(star_number>=3){
				    str3=new Sprite(str1.getX()+27, str1.getY()+7, star, MainActivity.getApp().getVertexBufferObjectManager());
				    str3.setScale(0.8f);
					attachChild(str3);
				}else{
					str3=new Sprite(str1.getX()+27, str1.getY()+7, black_star, MainActivity.getApp().getVertexBufferObjectManager());
				    str3.setScale(0.8f);
					attachChild(str3);
				}
				
				// Blending is set here, after all three stars exist, because each branch above
				// assigns str2 and str3 whenever this block runs.
				str1.setBlendFunction(ConstantService.SRC, ConstantService.DES);
				str1.setBlendingEnabled(true);
				str2.setBlendFunction(ConstantService.SRC, ConstantService.DES);
				str2.setBlendingEnabled(true);
				str3.setBlendFunction(ConstantService.SRC, ConstantService.DES);
				str3.setBlendingEnabled(true);
			}
		}
	}
}
