package org.andengine.audio.sound;

/** Stand-in for AndEngine's SoundManager: there is no sound device to manage. */
public class SoundManager {
}
