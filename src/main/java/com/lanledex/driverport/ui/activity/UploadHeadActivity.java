/*
 * Lets the driver take a new head photo, shows it and uploads it. init creates the camera
 * directory and fixes two timestamped file paths: one for the raw capture and one for the
 * processed image. Tapping the image starts the camera with the raw path as output. Its result
 * goes to BitmapUtils.startPhotoZoom, which writes to the second path. A successful second result
 * decodes that file into the view and sets isGetHead. Commit uploads the file with the stored
 * token; on success mCallback saves the returned icon value and moves to MainActivity.
 */
package com.lanledex.driverport.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lanledex.driverport.R;
import com.lanledex.driverport.app.Conts;
import com.lanledex.driverport.model.PostResult;
import com.lanledex.driverport.ui.base.BaseActivity;
import com.lanledex.driverport.ui.weight.CircleImageView;
import com.lanledex.driverport.utils.BitmapUtils;
import com.lanledex.driverport.utils.FileUtils;
import com.lanledex.driverport.utils.LoginingUtils;
import com.lanledex.driverport.utils.PermissionManager;
import com.lanledex.driverport.utils.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;

public class UploadHeadActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.upload_head_img)
    CircleImageView mHeadImg;
    /**
     * Request codes for the two result steps; they must differ so that onActivityResult can tell
     * the camera return from the zoom return.
     */
    public static final int CODE_PHOTO = 21003;
    public static final int REQUEST_ZOOM = 21004;
    /**
     * Raw camera output; mDistUri points at the same file as mFilePath, which is the file that is
     * decoded and uploaded.
     */
    private Uri mHeadUri;
    private Uri mDistUri;
    private String mFilePath;
    /**
     * Becomes true only after the processed file decodes to a non-null bitmap; postPhoto refuses
     * to upload until then.
     */
    private boolean isGetHead = false;

    @Override
    protected void init() {
        mTvTitle.setText("头像上传");
        // The outcome of the permission request arrives through onRequestPermissionsResult below.
        PermissionManager.newInstance(this).checkCameraPermission();
        // The directory must exist before the camera or the zoom step writes into it.
        FileUtils.createDirMul(Conts.SD_DIR_CAMERA);
        // Each path makes its own currentTimeMillis call, but the "head_" prefix keeps the names
        // apart even when both return the same value, e.g. 1000.jpg and head_1000.jpg.
        String path = Conts.SD_DIR_CAMERA + System.currentTimeMillis() + ".jpg";
        mFilePath = Conts.SD_DIR_CAMERA + "head_" + System.currentTimeMillis() + ".jpg";
        mHeadUri = Uri.fromFile(new File(path));
        mDistUri = Uri.fromFile(new File(mFilePath));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_upload_head;
    }

    @OnClick({R.id.upload_head_img, R.id.upload_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.upload_head_img://上传头像
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // On API 24 and later, the handling app is given read access to the output URI.
                if (Build.VERSION.SDK_INT >= 24) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                // With EXTRA_OUTPUT set, the full image is written to mHeadUri, so
                // onActivityResult never reads data.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mHeadUri);
                intent.putExtra("camerasensortype", 2);
                startActivityForResult(intent, CODE_PHOTO);
                break;
            case R.id.upload_commit://提交
                postPhoto();
                break;
        }
    }

    /**
     * 接收拍照返回值.
     *
     * @param requestCode 请求码.
     * @param resultCode  结果码.
     * @param data        Intent
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK acts; a cancelled camera or zoom step leaves isGetHead and the shown
        // image as they were.
        if (requestCode == CODE_PHOTO && resultCode == RESULT_OK) {
            BitmapUtils.startPhotoZoom(this, mHeadUri, mDistUri, true, REQUEST_ZOOM);
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_ZOOM) {
            // decodeFile returns null for a missing or unreadable file, and in that case isGetHead
            // is left unchanged.
            Bitmap bitmap = BitmapFactory.decodeFile(mFilePath);
            if (bitmap != null) {
                isGetHead = true;
                mHeadImg.setImageBitmap(bitmap);
            }
        }
    }


    //提交头像
    private void postPhoto() {
        if (!isGetHead) {
            Toast.makeText(this, "无法获取图片，请重试", Toast.LENGTH_SHORT).show();
            return;
        }
        // The progress dialog is dismissed in the else branch below and in both callback methods.
        LoginingUtils.show(this, "正在提交···");
        File file = new File(mFilePath);
        if (file.exists()) {
            // Multipart POST carrying the saved token and the image file as "imgFile"; the reply
            // goes to mCallback.
            OkGo.<String>post(Conts.BASE_URL + "member/save_member_icon")
                    .params("token", SPUtils.getString("token"))
                    .params("imgFile", file)
                    .execute(mCallback);
        } else {
            LoginingUtils.dismissDialog();
            Toast.makeText(this, "上传头像异常，请重试", Toast.LENGTH_SHORT).show();
        }
    }

    Callback mCallback = new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
            LoginingUtils.dismissDialog();
            // info carries the icon value when status is 1 and the message to show otherwise.
            PostResult result = new Gson().fromJson(response.body(), PostResult.class);
            Log.e("1111", result.info);
            // On success the icon is stored and MainActivity is opened; finish then takes this
            // screen off the back stack.
            if (result.status == 1) {
                SPUtils.setString("icon", result.info);
                Intent intent = new Intent(UploadHeadActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            } else {
                Toast.makeText(UploadHeadActivity.this, result.info, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            LoginingUtils.dismissDialog();
            // The toast shows the raw error body, not a fixed message.
            Toast.makeText(UploadHeadActivity.this, response.body(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFinish() {
            super.onFinish();
        }
    };

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each call makes a new PermissionManager to handle the forwarded result.
        PermissionManager.newInstance(this).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
