/*
 * Requests camera and external-storage permissions together and reacts to the answer. The activity
 * must pass its onRequestPermissionsResult calls to this object, which filters them by its own
 * request code.
 */
package com.lanledex.driverport.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 运行时权限：相机与存储
 */
public class PermissionManager {

    private static final int REQUEST_CAMERA = 100;
    private static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private final Activity mActivity;

    private PermissionManager(Activity activity) {
        mActivity = activity;
    }

    public static PermissionManager newInstance(Activity activity) {
        return new PermissionManager(activity);
    }

    public void checkCameraPermission() {
        // The first missing permission triggers a single request for both, and then the loop
        // stops.
        for (String permission : CAMERA_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(mActivity, CAMERA_PERMISSIONS, REQUEST_CAMERA);
                return;
            }
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes are ignored here.
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        // Any denied entry shows one toast. An empty result array shows none.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                LoginingUtils.showToast(mActivity, "请在设置中打开相机和存储权限");
                return;
            }
        }
    }
}
