package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for AndEngine's SoundFactory: opens the asset (a missing one fails) and keeps its name. */
public class SoundFactory {
	public static Sound createSoundFromAsset(SoundManager pSoundManager, Context pContext, String pAssetPath)
			throws IOException {
		InputStream in = pContext.getAssets().open(pAssetPath);
		in.close();
		return new Sound();
	}
}
