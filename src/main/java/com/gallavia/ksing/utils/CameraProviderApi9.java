/*
 * Provides a camera backend built on the API-level-9 camera calls, which can list several cameras
 * and report each one's facing and orientation. The facing lookups share one linear scan over
 * camera ids. That scan returns the first id whose facing matches, or -1 when none does.
 */
package com.gallavia.ksing.utils;

import android.annotation.TargetApi;
import android.hardware.Camera;

@TargetApi(9)
public class CameraProviderApi9 implements CameraHelper.CameraBackend {

    @Override
    public int getNumberOfCameras() {
        return Camera.getNumberOfCameras();
    }

    @Override
    public Camera openCameraById(int cameraId) {
        return Camera.open(cameraId);
    }

    @Override
    public Camera openDefaultCamera() {
        return Camera.open(0);
    }

    @Override
    public boolean hasCameraFacing(int cameraFacing) {
        return findCameraId(cameraFacing) != -1;
    }

    @Override
    public Camera openCameraByFacing(int cameraFacing) {
        return Camera.open(findCameraId(cameraFacing));
    }

    @Override
    public void getCameraInfo(int cameraId, CameraHelper.CameraInfoHolder holder) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        holder.facing = info.facing;
        holder.orientation = info.orientation;
    }

    /**
     * Reuses one CameraInfo for every id it checks. With two cameras facing back and then front, a
     * request for front returns 1, and a request for a facing that no camera has returns -1.
     */
    private int findCameraId(int cameraFacing) {
        int num = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < num; ++i) {
            Camera.getCameraInfo(i, info);
            if (info.facing == cameraFacing) {
                return i;
            }
        }
        return -1;
    }
}
