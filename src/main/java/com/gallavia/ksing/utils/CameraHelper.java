/*
 * Wraps camera access behind a CameraBackend that is chosen once from the SDK level. Callers open
 * cameras by id, by facing or by default, and query the camera count and facings, without touching
 * the backend. The orientation methods read the display's rotation and the camera's sensor
 * orientation and facing through getCameraInfo. They combine these into the clockwise degrees by
 * which a preview must be turned. getPreviewRotation returns that value to callers that rotate
 * frames themselves, while applyDisplayOrientation passes calculateDisplayRotation's value
 * straight to Camera.setDisplayOrientation.
 */
package com.gallavia.ksing.utils;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.os.Build;
import android.view.Display;
import android.view.Surface;

public class CameraHelper {

	/**
	 * Filled in place by CameraBackend.getCameraInfo: orientation is the sensor's mounting angle
	 * in degrees, and facing is compared with the Camera.CameraInfo facing constants.
	 */
	public static class CameraInfoHolder {
		public int orientation;
		public int facing;
	}

	public interface CameraBackend {
		Camera openDefaultCamera();
		Camera openCameraByFacing(int facing);
		Camera openCameraById(int id);
		int getNumberOfCameras();
		boolean hasCameraFacing(int facing);
		void getCameraInfo(int id, CameraInfoHolder holder);
	}

	private final CameraBackend backend;

	/**
	 * The backend is fixed for the helper's life: SDK_INT 9 and up gets CameraProviderApi9, and
	 * anything lower gets CameraProviderDefault built with the context.
	 */
	public CameraHelper(Context context) {
		if (Build.VERSION.SDK_INT >= 9) {
			this.backend = new CameraProviderApi9();
		} else {
			this.backend = new CameraProviderDefault(context);
		}
	}

	public int getNumberOfCameras() {
		return backend.getNumberOfCameras();
	}

	public Camera openCameraById(int cameraId) {
		return backend.openCameraById(cameraId);
	}

	public Camera openDefaultCamera() {
		return backend.openDefaultCamera();
	}

	public Camera openFrontCamera() {
		return backend.openCameraByFacing(Camera.CameraInfo.CAMERA_FACING_FRONT);
	}

	public Camera openBackCamera() {
		return backend.openCameraByFacing(Camera.CameraInfo.CAMERA_FACING_BACK);
	}

	public boolean hasFrontCamera() {
		return backend.hasCameraFacing(Camera.CameraInfo.CAMERA_FACING_FRONT);
	}

	public boolean hasBackCamera() {
		return backend.hasCameraFacing(Camera.CameraInfo.CAMERA_FACING_BACK);
	}

	public void getCameraInfo(int cameraId, CameraInfoHolder holder) {
		backend.getCameraInfo(cameraId, holder);
	}

	/**
	 * The activity must be live and have a window manager, because calculateDisplayRotation reads
	 * its display without a null check.
	 */
	public void applyDisplayOrientation(Activity activity, int cameraId, Camera camera) {
		int rotation = calculateDisplayRotation(activity, cameraId);
		camera.setDisplayOrientation(rotation);
	}

	public int getPreviewRotation(Activity activity, int cameraId)
	{
		// A missing or finishing activity yields 0 instead of reading a display that may be going
		// away.
		if (activity == null || activity.isFinishing()) return 0;
		
		Display display = activity.getWindowManager().getDefaultDisplay();
		int rotation = display.getRotation();
		int degrees = 0;

		// A rotation value outside the four Surface constants leaves degrees at 0.
		switch (rotation) {
		case Surface.ROTATION_0:
			degrees = 0;
			break;
		case Surface.ROTATION_90:
			degrees = 90;
			break;
		case Surface.ROTATION_180:
			degrees = 180;
			break;
		case Surface.ROTATION_270:
			degrees = 270;
			break;
		}

		CameraInfoHolder info = new CameraInfoHolder();
		getCameraInfo(cameraId, info);
		int result;
		// Front example: sensor 270 with the display at 90 gives (270+90)%360 = 0, then
		// (360-0)%360 = 0. Back example: sensor 90 with the display at 270 gives (90-270+360)%360
		// = 180; the +360 keeps the operand non-negative before the modulo.
		if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
			result = (info.orientation + degrees) % 360;
			result = (360 - result) % 360;  // compensate the mirror
		} else {  // back-facing
			result = (info.orientation - degrees + 360) % 360;
		}
		
		return result;
	}
	
	/**
	 * The value passed to Camera.setDisplayOrientation by applyDisplayOrientation. Its front and
	 * back formulas are the same as those in getPreviewRotation.
	 */
	public int calculateDisplayRotation(Activity activity, int cameraId)
	{
		Display display = activity.getWindowManager().getDefaultDisplay();
		int rotation = display.getRotation();
		int degrees = 0;

		switch (rotation) {
			case Surface.ROTATION_0: degrees = 0; break;
			case Surface.ROTATION_90: degrees = 90; break;
			case Surface.ROTATION_180: degrees = 180; break;
			case Surface.ROTATION_270: degrees = 270; break;
		}

		int result;
		CameraInfoHolder info = new CameraInfoHolder();
		getCameraInfo(cameraId, info);
		// Front example: sensor 270, display at 0 gives 270, then (360-270)%360 = 90.
		if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
			result = (info.orientation + degrees) % 360;
			result = (360 - result) % 360;  // compensate the mirror
		} else {  // back-facing
			result = (info.orientation - degrees + 360) % 360;
			// Back example: sensor 90, display at 0 gives 90.
		}
		// Goes through Logger.error, which writes only while Logger.debug is true.
		Logger.error("calculateSize for display", "camera: " + cameraId + "; getCameraDisplayOrientation: " + result);
		return result;
	}
}
