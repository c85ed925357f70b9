/*
 * Wraps one android.hardware.Camera that is shared across the app through getInstance. openCamera
 * picks the front or back camera and starts a portrait preview on a SurfaceTexture. Focus, zoom
 * and photo calls then act on that open camera, and closeCamera releases it. Each action returns
 * quietly while no camera is open. The preview size recorded at open time is the size that focus
 * taps are scaled against.
 */
package com.lanledex.driverport.utils.carema;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import java.io.IOException;
import java.util.Collections;

/**
 * 相机（android.hardware.Camera）：预览、对焦、缩放和拍照，全应用一个实例
 */
public class CameraManager {

    private static CameraManager sInstance;

    private Camera mCamera;
    /**
     * 0 前置摄像头，1 后置摄像头
     */
    private int mCameraType;
    /**
     * 闪光灯：0 自动，1 开启，2 关闭
     */
    private int mCameraFlash;
    private int mWidth;
    private int mHeight;

    private CameraManager(Context context) {
    }

    public static synchronized CameraManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CameraManager(context);
        }
        return sInstance;
    }

    public void setCameraType(int cameraType) {
        mCameraType = cameraType;
    }

    public int getCameraFlash() {
        return mCameraFlash;
    }

    /**
     * 打开所选的摄像头并在 surface 上预览；没有这个摄像头时什么也不做
     */
    public void openCamera(SurfaceTexture surface, int width, int height) {
        // Releasing first frees any camera still held before another is opened, and leaves mCamera
        // null when no matching camera is found below.
        closeCamera();
        // Any type other than 0 selects the back camera.
        int facing = mCameraType == 0 ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        // The first camera id with the wanted facing is opened, and the loop stops there.
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing) {
                mCamera = Camera.open(id);
                break;
            }
        }
        if (mCamera == null) {
            return;
        }
        // The size is stored only after a camera has opened; handleFocusMetering maps taps against
        // it and does nothing while it is still 0.
        mWidth = width;
        mHeight = height;
        try {
            // Rotating the preview by 90 degrees shows it upright on a portrait screen.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewTexture(surface);
            mCamera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void closeCamera() {
        if (mCamera != null) {
            // The preview is stopped before release, and the field is cleared so that later calls
            // see no camera.
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * 对焦到预览上 (x, y) 处
     */
    public void handleFocusMetering(float x, float y) {
        if (mCamera == null || mWidth == 0 || mHeight == 0) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        if (parameters.getMaxNumFocusAreas() > 0) {
            // 相机的对焦区域坐标为 -1000 ~ 1000
            int cx = (int) (x / mWidth * 2000 - 1000);
            int cy = (int) (y / mHeight * 2000 - 1000);
            // For a 1080×1920 preview, a tap at (540, 480) maps to (0, -500) and gives the
            // 200-wide square (-100, -600, 100, -400); near an edge the square is clipped, so a
            // tap at (0, 0) gives left and top -1000.
            Rect rect = new Rect(Math.max(-1000, cx - 100), Math.max(-1000, cy - 100),
                    Math.min(1000, cx + 100), Math.min(1000, cy + 100));
            // The single area gets weight 1000, the highest the API allows.
            parameters.setFocusAreas(Collections.singletonList(new Camera.Area(rect, 1000)));
            mCamera.setParameters(parameters);
        }
        // Auto focus runs even when the camera takes no focus areas, and no callback is given, so
        // its outcome is not reported.
        mCamera.autoFocus(null);
    }

    /**
     * 放大或缩小一级
     */
    public void handleZoom(boolean isZoomIn) {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        if (!parameters.isZoomSupported()) {
            return;
        }
        // Each call moves one step; a step below 0 or above getMaxZoom() is dropped, so zooming
        // out at 0 does nothing.
        int zoom = parameters.getZoom() + (isZoomIn ? 1 : -1);
        if (zoom >= 0 && zoom <= parameters.getMaxZoom()) {
            parameters.setZoom(zoom);
            mCamera.setParameters(parameters);
        }
    }

    /**
     * 拍照，照片（JPEG）交给 callback；相机没有打开时什么也不做
     */
    public void takePhoto(Camera.PictureCallback callback) {
        if (mCamera != null) {
            // Only the JPEG callback is set; the shutter and raw callbacks are null.
            mCamera.takePicture(null, null, callback);
        }
    }
}
