package org.andengine.audio.music.exception;

/** Stand-in for AndEngine's MusicException: a music call on released music. */
public class MusicException extends RuntimeException {
	public MusicException(String pMessage) {
		super(pMessage);
	}
}
