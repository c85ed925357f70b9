/*
 * Displays one accident record passed in the launching intent under the key "data". The plate
 * number fills both the title and its own field, and the address, time and description fill text
 * views. Glide loads the photo from Conts.IMG_URL joined to the record's image path. Tapping the
 * photo opens NetPhotoActivity with that same full URL, and the back arrow closes the screen.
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
import com.lanledex.driverport.model.AccidentListBean;
import com.lanledex.driverport.ui.base.BaseActivity;

public class AccidentDetailActivity extends BaseActivity {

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
    @BindView(R.id.car_num)
    TextView mCarNum;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.miaoshu)
    TextView mMiaoshu;
    @BindView(R.id.img)
    ImageView mImageView;
    private AccidentListBean.DataBean mData;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_accident_detail;
    }

    @Override
    protected void init() {
        // The record must be put as a Serializable extra, because initView reads mData's fields
        // without a null check.
        mData = (AccidentListBean.DataBean) getIntent().getSerializableExtra("data");
        initView();
    }

    private void initView() {
        mIvBack.setVisibility(ImageView.VISIBLE);
        mTvTitle.setText(mData.chepai);
        mCarNum.setText(mData.chepai);
        mAddress.setText(mData.adress);
        mTime.setText(mData.time);
        mMiaoshu.setText(mData.msg);
        // centerCrop fills the whole image view, trimming the edges of the picture instead of
        // leaving empty bands.
        Glide.with(this).load(Conts.IMG_URL+mData.img).centerCrop().into(mImageView);

    }

    @OnClick({R.id.iv_back, R.id.img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.img:
                String img = mData.img;
                go2netActivity(NetPhotoActivity.class,Conts.IMG_URL+img);
                break;
        }
    }
}
