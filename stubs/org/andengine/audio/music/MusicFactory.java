package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for AndEngine's MusicFactory: opens the asset (a missing one fails) and keeps its name. */
public class MusicFactory {
	public static Music createMusicFromAsset(MusicManager pMusicManager, Context pContext, String pAssetPath)
			throws IOException {
		InputStream in = pContext.getAssets().open(pAssetPath);
		in.close();
		return new Music();
	}
}
