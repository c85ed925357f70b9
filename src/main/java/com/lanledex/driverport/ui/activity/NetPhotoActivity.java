/*
 * Shows one image from the network in a zoomable PhotoView.
 */
package com.lanledex.driverport.ui.activity;

import com.bumptech.glide.Glide;
import com.lanledex.driverport.R;
import com.lanledex.driverport.ui.base.BaseActivity;

import uk.co.senab.photoview.PhotoView;

/**
 * 网络大图
 */
public class NetPhotoActivity extends BaseActivity {

    private PhotoView mPhotoView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_photo_view;
    }

    @Override
    protected void init() {
        mPhotoView = (PhotoView) findViewById(R.id.photo_view);
        // The URL comes from the "net_photo" extra, and Glide loads it straight into the view.
        Glide.with(this).load(getIntent().getStringExtra("net_photo")).into(mPhotoView);
    }
}
