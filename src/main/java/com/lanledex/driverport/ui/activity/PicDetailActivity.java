/*
 * Shows one help-history record as a detail screen. The record arrives as a serializable Intent
 * extra under "data", and its address and time fill two text views while its image path loads into
 * an image view. Tapping the image opens NetPhotoActivity with the full image URL, and tapping
 * back closes the screen.
 */
package com.lanledex.driverport.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanledex.driverport.R;
import com.lanledex.driverport.app.Conts;
import com.lanledex.driverport.model.HelpHistoryItemBean;
import com.lanledex.driverport.ui.base.BaseActivity;

public class PicDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.search)
    ImageView mSearch;
    @BindView(R.id.head_right_text)
    TextView mHeadRightText;
    @BindView(R.id.head_right_framelayout)
    FrameLayout mHeadRightFramelayout;
    @BindView(R.id.image)
    ImageView mImage;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.time)
    TextView mTime;
    private HelpHistoryItemBean.DataBean mDataBean;

    @Override
    protected void init() {
        // The cast assumes the caller put a HelpHistoryItemBean.DataBean under "data". A missing
        // extra leaves mDataBean null, and initView then throws a NullPointerException.
        mDataBean = (HelpHistoryItemBean.DataBean) getIntent().getSerializableExtra("data");
        initView();
    }

    /**
     * Must run after the views are bound and mDataBean is set, since it reads both.
     */
    private void initView() {
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setText("详情");
        mAddress.setText(mDataBean.adress);
        mTime.setText(mDataBean.time);
        // The image path in img is appended to the image host Conts.IMG_URL; the same URL is used
        // when opening the full photo.
        Glide.with(this).load(Conts.IMG_URL + mDataBean.img).centerCrop().into(mImage);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pic_detail;
    }


    @OnClick({R.id.iv_back, R.id.image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.image:
                String img = mDataBean.img;
                go2netActivity(NetPhotoActivity.class, Conts.IMG_URL + img);
                break;
        }
    }

}
