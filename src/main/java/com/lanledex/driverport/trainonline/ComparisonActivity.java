/*
 * Shows a camera preview, counts down and takes a photo on its own, then uploads it for a face
 * comparison before the user may open training. The training item arrives as the type_train extra.
 * Once the preview surface is ready, mHandler runs a once-per-second countdown held in
 * MAX_PHOTO_WAIT_TIME. The picture callback hands the image data to PostPhotoAnsy, which rotates,
 * compresses and saves it on a worker thread before postPhoto sends it with OkGo. mCallback reads
 * the reply: a match forwards all the original extras to TrainDetailInfoNewActivity, anything else
 * shows a toast and closes the screen.
 */
package com.lanledex.driverport.trainonline;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lanledex.driverport.R;
import com.lanledex.driverport.app.Conts;
import com.lanledex.driverport.model.PostResult;
import com.lanledex.driverport.ui.base.BaseActivity;
import com.lanledex.driverport.utils.BitmapUtils;
import com.lanledex.driverport.utils.FileUtils;
import com.lanledex.driverport.utils.LoginingUtils;
import com.lanledex.driverport.utils.SPUtils;
import com.lanledex.driverport.utils.carema.CameraManager;
import com.lanledex.driverport.utils.carema.CameraView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ComparisonActivity extends BaseActivity implements View.OnClickListener {

    private TextureView mTextureView;
    private CameraView mCameraView;
    private CameraManager cameraManager;

    private RelativeLayout rl_camera;
    private ImageView iv_close;
    private TextView iv_photo_hint;

    /**
     * Seconds left before the automatic photo: the hint shows 5, 4, 3, 2, 1, then at 0 the photo
     * is taken and the value drops to -1, which marks the photo as taken.
     */
    private int MAX_PHOTO_WAIT_TIME = 5;
    private TextView tv_flash;
    /**
     * Path of the saved JPEG, written on the worker thread just before postPhoto reads it.
     */
    private String filePath = null;


    private TrainLineBean.DataBean mBean;

    private void initView() {
        mTextureView = (TextureView) findViewById(R.id.mTextureView);
        mCameraView = (CameraView) findViewById(R.id.mCameraView);
        rl_camera = (RelativeLayout) findViewById(R.id.rl_camera);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);
        iv_photo_hint = (TextView) findViewById(R.id.iv_photo_hint);
        tv_flash = (TextView) findViewById(R.id.tv_flash);
        tv_flash.setOnClickListener(this);
    }

    protected void initDatas() {

        // postPhoto needs this item for px_id, and on success its extras are forwarded as a whole.
        mBean = (TrainLineBean.DataBean) getIntent().getSerializableExtra("type_train");

        cameraManager = CameraManager.getInstance(getApplication());
        cameraManager.setCameraType(0);

        // Touches on the overlay view become tap-to-focus at the touch point and zoom steps.
        mCameraView.setOnViewTouchListener(new CameraView.OnViewTouchListener() {
            @Override
            public void handleFocus(float x, float y) {
                cameraManager.handleFocusMetering(x, y);
            }

            @Override
            public void handleZoom(boolean isZoomIn) {
                cameraManager.handleZoom(isZoomIn);
            }
        });
    }

    /**
     * 设置当前闪光灯的模式
     */
    private void setCameraFlashState() {
        switch (cameraManager.getCameraFlash()) {
            case 0:
                tv_flash.setSelected(true);
                tv_flash.setText("自动");
                break;
            case 1:
                tv_flash.setSelected(true);
                tv_flash.setText("开启");
                break;
            case 2:
                tv_flash.setSelected(false);
                tv_flash.setText("关闭");
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The surface may already exist when returning from a pause; if not, the listener opens
        // the camera once it does.
        if (mTextureView
                .isAvailable()) {
            cameraManager.openCamera(mTextureView
                    .getSurfaceTexture(), mTextureView.getWidth(), mTextureView.getHeight());
            // The countdown that onPause stopped goes on, unless the photo was already taken.
            if (MAX_PHOTO_WAIT_TIME >= 0) {
                mHandler.sendEmptyMessageDelayed(1, 500);
            }
        } else mTextureView.setSurfaceTextureListener(listener);
    }

    @Override
    protected void onPause() {
        // The countdown stops with the camera; onResume starts it again.
        mHandler.removeCallbacksAndMessages(null);
        cameraManager.closeCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mCameraView.removeOnZoomListener();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                //关闭页面
                finish();
                break;

        }
    }

    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Each message 1 shows the remaining seconds and schedules the next one a second
            // later; once the count reaches 0 it takes the picture instead of scheduling again, so
            // one countdown yields one photo.
            switch (msg.what) {
                case 1:
                    if (MAX_PHOTO_WAIT_TIME > 0) {
                        iv_photo_hint.setText(MAX_PHOTO_WAIT_TIME + "s后进行拍照");
                        MAX_PHOTO_WAIT_TIME--;
                        mHandler.sendEmptyMessageDelayed(1, 1000);
                    } else {
                        // 自动拍照
                        MAX_PHOTO_WAIT_TIME--;
                        cameraManager.takePhoto(callback);
                    }
                    break;
            }
            return true;
        }
    });

    private TextureView.SurfaceTextureListener listener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            // This is the first path when the view had no surface at onResume: it opens the camera
            // and starts the countdown half a second later.
            cameraManager.openCamera(surface, width, height);
            mHandler.sendEmptyMessageDelayed(1, 500);
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width,
                                                int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Returning true lets the TextureView release the SurfaceTexture itself; the camera is
            // closed separately in onPause.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {

        }
    };

    /**
     * 拍照回调
     */
    private Camera.PictureCallback callback = new Camera.PictureCallback() {

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            //将获取的data数组转化为bitmap,然后异步上传．
            Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
            // Only decoding happens in the camera callback; rotation, saving and upload are left
            // to the task's background thread.
            new PostPhotoAnsy().execute(bmp);
        }
    };

    /**
     * 将拍的照片异步上传
     */
    private class PostPhotoAnsy extends AsyncTask<Bitmap, Integer, Void> {

        @Override
        protected Void doInBackground(final Bitmap... bmps) {


            // Dialogs must be shown from the UI thread; this one is dismissed by the catch blocks
            // below, by postPhoto when the file is missing, or by mCallback.
            ComparisonActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoginingUtils.show(ComparisonActivity.this, "正在比对···");
                }
            });

            Bitmap tempBmp = bmps[0];
            try {
                //根据前置摄像头的角度旋转照片
                int mOrientation = 360 - getCameraDisplayOrientation(Camera.CameraInfo.CAMERA_FACING_FRONT);
                if (mOrientation > 90) {
                    mOrientation -= 90;
                }
                Matrix matrix = new Matrix();
                matrix.postRotate(mOrientation);
                // createBitmap with the matrix returns a rotated copy, and width and height swap
                // for 90 and 270 degrees.
                tempBmp = Bitmap.createBitmap(tempBmp, 0, 0, tempBmp.getWidth(), tempBmp.getHeight(), matrix, true);

                FileUtils.createDirMul(Conts.SD_DIR_CAMERA);
                // A timestamped name means each attempt writes a new file instead of overwriting
                // an earlier one.
                filePath = Conts.SD_DIR_CAMERA + System.currentTimeMillis() + ".jpeg";
                //对适配的bitmap进行大小压缩
                BitmapUtils.compressAndGenImage(tempBmp, filePath, 200);
                // postPhoto is called from the worker thread, after the file has been written.
                postPhoto();
            } catch (FileNotFoundException e) {
                LoginingUtils.dismissDialog();
                e.printStackTrace();
            } catch (IOException e) {
                LoginingUtils.dismissDialog();
                e.printStackTrace();
            }
            return null;
        }
    }

    private void setPictureDegreeZero(String path) {
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            // 修正图片的旋转角度，设置其不旋转
            exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, "no");
            exifInterface.saveAttributes();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取照片被旋转的角度
     * 前置摄像头需要进行特殊处理
     */
    public int getCameraDisplayOrientation(int cameraId) {
        int orientation = 360;
        android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
        android.hardware.Camera.getCameraInfo(cameraId, info);
        int rotation = getWindowManager().getDefaultDisplay().getRotation();

        int degrees = 0;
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
        // Front cameras mirror the image, so sensor angle and display rotation are added and then
        // inverted, while back cameras subtract the display rotation. Example with a front sensor
        // at 270 on an unrotated display: (270 + 0) % 360 = 270, then (360 - 270) % 360 = 90. The
        // initial 360 is overwritten in both branches.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            orientation = (info.orientation + degrees) % 360;
            orientation = (360 - orientation) % 360;
        } else {
            orientation = (info.orientation - degrees + 360) % 360;
        }
        return orientation;
    }


    /**
     * 拍摄后的图片上传
     */
    private void postPhoto() {
        File file = new File(filePath);
        // If no file was written, nothing is sent and only the dialog closes, so the screen stays
        // open.
        if (file.exists()) {
            String url = Conts.BASE_URL + "xue/post_peixun_image";

            // Multipart POST carrying the token from SPUtils, px_id from the training item, the
            // photo as img and fixed flag fields; the reply goes to mCallback.
            OkGo.<String>post(url)//
                    .params("token", SPUtils.getString("token"))
                    .params("px_id", mBean.getPx_id())
                    .params("img", file)
                    .params("adress", "")
                    .params("new", 1)
                    .params("is_curl_imgApi", 1)
                    .execute(mCallback);
        } else {
            LoginingUtils.dismissDialog();
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_comparison;
    }

    @Override
    protected void init() {
        initView();
        initDatas();
    }


    private Callback mCallback = new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
            LoginingUtils.dismissDialog();
            Gson gson = new Gson();
            PostResult result = null;
            try {
                // A body that is not valid JSON leaves result null, which the check below treats
                // as a failed comparison.
                result = gson.fromJson(response.body(), PostResult.class);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            Log.e("111","比对结果："+(result == null ? null : result.info));
            // Failure is any of: no parsed result, a status other than 1, or info equal to 比对失败
            // even when the status is 1; either way the screen finishes.
            if (result == null || result.status != 1 || "比对失败".equals(result.info)){
                Toast.makeText(ComparisonActivity.this,"头像比对失败，无法进行培训",Toast.LENGTH_SHORT).show();
                finish();
            }else{

                Intent intent = new Intent(ComparisonActivity.this, TrainDetailInfoNewActivity.class);
                // Copies every extra of the incoming intent, type_train included, so the next
                // screen gets the same training item.
                intent.putExtras(getIntent());
                startActivity(intent);
                finish();
            }

        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            // A request error only closes the dialog and logs the body; the screen stays open and
            // the countdown, already below zero, does not restart.
            LoginingUtils.dismissDialog();
            Log.d("TAG", "onSuccess: " + response.body());
        }
    };

}
