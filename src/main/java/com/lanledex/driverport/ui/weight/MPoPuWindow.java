/*
 * Bottom popup offering camera, album or cancel. It launches the chosen picker from the given
 * activity, and the results go to that activity's onActivityResult. For the camera, the listener
 * first receives the type and the target file and uri, which the caller must keep because the
 * image is written there. For the album, it receives only the type. onPhoto is a later step the
 * caller runs to crop a picked image.
 */
package com.lanledex.driverport.ui.weight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lanledex.driverport.R;
import com.lanledex.driverport.app.Conts;
import com.lanledex.driverport.ui.weight.myenum.Type;
import com.lanledex.driverport.utils.FileUtils;

import java.io.File;

/**
 * 拍照 / 相册选择弹窗。拍照以请求码 1 返回，相册以 2 返回，onPhoto 裁剪后以 3 返回。
 */
public class MPoPuWindow extends PopupWindow implements View.OnClickListener {

    public interface onGetTypeClckListener {
        void getType(Type type);

        void getImgUri(Uri imgUri, File file);
    }

    private final Activity mActivity;
    private onGetTypeClckListener mListener;

    public MPoPuWindow(Context context, Activity activity, int layoutId, boolean focusable) {
        // Inflates the given layout as content, full width and content height. The layout must
        // contain popu_camera, popu_album and popu_cancel, or the lookups below fail.
        super(LayoutInflater.from(context).inflate(layoutId, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusable);
        mActivity = activity;
        // Transparent background. Together with setOutsideTouchable, a touch outside the window
        // closes it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        getContentView().findViewById(R.id.popu_camera).setOnClickListener(this);
        getContentView().findViewById(R.id.popu_album).setOnClickListener(this);
        getContentView().findViewById(R.id.popu_cancel).setOnClickListener(this);
    }

    public void setOnGetTypeClckListener(onGetTypeClckListener listener) {
        mListener = listener;
    }

    public void showPopupWindow(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // The window closes first, so every button dismisses it. Cancel does nothing else.
        dismiss();
        if (v.getId() == R.id.popu_camera) {
            FileUtils.createDirMul(Conts.SD_DIR_CAMERA);
            // A millisecond timestamp as the name keeps successive shots from overwriting each
            // other.
            File file = new File(Conts.SD_DIR_CAMERA, System.currentTimeMillis() + ".jpg");
            Uri uri = Uri.fromFile(file);
            // The listener gets the uri and file before the camera starts, because the capture
            // result only arrives later under request code 1.
            if (mListener != null) {
                mListener.getType(Type.CAMERA);
                mListener.getImgUri(uri, file);
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            mActivity.startActivityForResult(intent, 1);
        } else if (v.getId() == R.id.popu_album) {
            if (mListener != null) {
                mListener.getType(Type.PHONE);
            }
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            mActivity.startActivityForResult(intent, 2);
        }
    }

    /**
     * 裁剪成 width x height，结果以请求码 3 返回
     */
    public void onPhoto(Uri uri, int width, int height) {
        onPhoto(uri, width, height, true);
    }

    /**
     * @param scale 是否按 width:height 固定裁剪比例
     */
    public void onPhoto(Uri uri, int width, int height, boolean scale) {
        // With scale false, only the output size is requested and the crop frame can take any
        // shape. return-data asks for the cropped image inside the result Intent, under request
        // code 3.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        if (scale) {
            intent.putExtra("aspectX", width);
            intent.putExtra("aspectY", height);
        }
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("return-data", true);
        mActivity.startActivityForResult(intent, 3);
    }
}
