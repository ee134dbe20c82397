/*
 * Supplies a camera backend that treats the device as having at most one camera, facing back, and
 * decides whether it exists from the package manager's camera feature flag. Opening ignores the
 * requested id and uses the no-argument Camera.open. The reported camera info is fixed rather than
 * read from hardware.
 */
package com.gallavia.ksing.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;

public class CameraProviderDefault implements CameraHelper.CameraBackend {
    private final Context context;

    public CameraProviderDefault(Context context) {
        this.context = context;
    }

    @Override
    public int getNumberOfCameras() {
        // Reports 1 when the camera feature is present and 0 otherwise, so no id other than 0 is
        // ever advertised.
        return hasCameraFeature() ? 1 : 0;
    }

    @Override
    public Camera openCameraById(int cameraId) {
        return Camera.open();
    }

    @Override
    public Camera openDefaultCamera() {
        return Camera.open();
    }

    @Override
    public boolean hasCameraFacing(int cameraFacing) {
        if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK) {
            return hasCameraFeature();
        } else {
            return false;
        }
    }

    @Override
    public Camera openCameraByFacing(int cameraFacing) {
        if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK) {
            return Camera.open();
        } else {
            // Any facing other than back gives null, which matches hasCameraFacing returning false
            // for it.
            return null;
        }
    }

    @Override
    public void getCameraInfo(int cameraId, CameraHelper.CameraInfoHolder holder) {
        holder.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // The orientation is a fixed 90 degrees and is not queried from the camera.
        holder.orientation = 90;
    }

    private boolean hasCameraFeature() {
        PackageManager pm = context.getPackageManager();
        return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }
}
