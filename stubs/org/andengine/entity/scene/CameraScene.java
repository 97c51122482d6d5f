package org.andengine.entity.scene;

import org.andengine.engine.camera.Camera;

/** Stand-in for AndEngine's CameraScene: a scene laid over the camera (here at 0, 0). */
public class CameraScene extends Scene {
	private final Camera mCamera;

	public CameraScene(Camera pCamera) {
		mCamera = pCamera;
	}

	public Camera getCamera() {
		return mCamera;
	}
}
