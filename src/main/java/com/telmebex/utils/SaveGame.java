/*
 * Saves FrogModel state to the app's default SharedPreferences and loads it back. Coins are stored
 * apart from the rest through saveCoin and getCoint. Each season table row is stored as two ints
 * under the prefix, column digit and row index, so spring_season[3][1] goes under "spring13". Both
 * directions loop over the current array lengths, so the arrays must already be allocated; rows
 * that were never saved read back as 0.
 */
package com.telmebex.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.telmebex.entity.FrogModel;
import com.telmebex.frog.MainActivity;

public class SaveGame {
	/**
	 * Initialised when the class is first used, so MainActivity.getApp() must already return a
	 * live context before any SaveGame method is called.
	 */
	private static SharedPreferences prefs =PreferenceManager.getDefaultSharedPreferences(MainActivity.getApp());
	
	public static void saveCoin(){
		SharedPreferences.Editor editor=prefs.edit();
		editor.putInt("Coin", FrogModel.getInstance().getCoin());
		// commit writes synchronously on the calling thread before returning.
		editor.commit();
	}
	
	public static void save(){
		SharedPreferences.Editor editor=prefs.edit();
		
		editor.putInt("Level",FrogModel.getInstance().getLevel());
		
		editor.putBoolean("PaidApple", FrogModel.getInstance().isPaid_apple());
		editor.putBoolean("PaidPeach", FrogModel.getInstance().isPaid_peach());
		editor.putBoolean("PaidGrape", FrogModel.getInstance().isPaid_grape());
		editor.putBoolean("PaidClock", FrogModel.getInstance().isPaid_clock());
		editor.putInt("Speed", FrogModel.getInstance().getCurrentSpeed());
		editor.putInt("BonusLive",FrogModel.getInstance().getBonusLive());
		
		for(int i=0;i<FrogModel.spring_season.length;i++){
			editor.putInt("spring0"+i, FrogModel.spring_season[i][0]);
			editor.putInt("spring1"+i, FrogModel.spring_season[i][1]);
		}
		
		for(int i=0;i<FrogModel.summer_season.length;i++){
			editor.putInt("summer0"+i, FrogModel.summer_season[i][0]);
			editor.putInt("summer1"+i, FrogModel.summer_season[i][1]);
		}

		editor.commit();
	}
	
	public static void getCoint(){
		// A profile with no stored coins starts with 5000.
		FrogModel.getInstance().setCoin(prefs.getInt("Coin", 5000));
	}
	
	public static void get(){
		// Defaults on a fresh profile: level 1, nothing paid, speed 0, bonus lives 0, all season
		// entries 0.
		FrogModel.getInstance().setLevel(prefs.getInt("Level", 1));
		FrogModel.getInstance().setPaid_apple(prefs.getBoolean("PaidApple", false));
		FrogModel.getInstance().setPaid_peach(prefs.getBoolean("PaidPeach", false));
		FrogModel.getInstance().setPaid_grape(prefs.getBoolean("PaidGrape", false));
		FrogModel.getInstance().setPaid_clock(prefs.getBoolean("PaidClock", false));
		FrogModel.getInstance().setCurrentSpeed(prefs.getInt("Speed",0));
		FrogModel.getInstance().setBonusLive(prefs.getInt("BonusLive", 0));
		
		for(int i=0;i<FrogModel.spring_season.length;i++){
			FrogModel.spring_season[i][0]=prefs.getInt("spring0"+i,0);
			FrogModel.spring_season[i][1]=prefs.getInt("spring1"+i,0);
		}
		
		// Runs after the stored spring values are read, so on a level-1 profile the first spring
		// entry's column 0 is always 1, overriding whatever was saved; summer gets no such entry.
		if(FrogModel.getInstance().getLevel()==1)
			FrogModel.spring_season[0][0]=1;
		
		for(int i=0;i<FrogModel.summer_season.length;i++){
			FrogModel.summer_season[i][0]=prefs.getInt("summer0"+i,0);
			FrogModel.summer_season[i][1]=prefs.getInt("summer1"+i,0);
		}
	}
}
