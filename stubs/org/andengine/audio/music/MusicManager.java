package org.andengine.audio.music;

/** Stand-in for AndEngine's MusicManager: there is no sound device to manage. */
public class MusicManager {
}
