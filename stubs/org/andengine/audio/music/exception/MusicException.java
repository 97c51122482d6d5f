package org.andengine.audio.music.exception;

/** Stand-in for AndEngine's MusicException, which our code catches around stop(). */
public class MusicException extends RuntimeException {
}
