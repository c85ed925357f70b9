/*
 * Shows a fixed screen that uses only the shared header: init makes the back arrow visible and
 * sets the title text, and tapping the arrow finishes the activity. The header fields are assigned
 * by AboutUs_ViewBinding and set back to null by its unbind.
 */
package com.lanledex.driverport.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanledex.driverport.R;
import com.lanledex.driverport.ui.base.BaseActivity;

public class AboutUs extends BaseActivity {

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

    @Override
    protected int getLayoutResId() {
        return R.layout.about_us;
    }

    @Override
    protected void init() {
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setText("关于我们");
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
