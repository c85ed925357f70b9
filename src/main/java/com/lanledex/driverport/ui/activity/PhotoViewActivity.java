/*
 * Shows a local image full screen in a zoomable PhotoView, decoding it from the file path passed
 * in the FILE_PATH extra.
 */
package com.lanledex.driverport.ui.activity;

import android.graphics.BitmapFactory;

import com.lanledex.driverport.R;
import com.lanledex.driverport.ui.base.BaseActivity;

import uk.co.senab.photoview.PhotoView;

/**
 * 本地大图
 */
public class PhotoViewActivity extends BaseActivity {

    private PhotoView mPhotoView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_photo_view;
    }

    @Override
    protected void init() {
        mPhotoView = (PhotoView) findViewById(R.id.photo_view);
        // The file is decoded at full size on the main thread, and a path that cannot be decoded
        // gives a null bitmap.
        mPhotoView.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra(FILE_PATH)));
    }
}
