/*
 * Shows the score screen. The base class uses the layout id returned by getLayoutResId, and init
 * makes the back arrow visible and sets the header title. Clicks on the back arrow and the convert
 * button both arrive at onViewClicked, where the back arrow closes the screen.
 */
package com.lanledex.driverport.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanledex.driverport.R;
import com.lanledex.driverport.ui.base.BaseActivity;

public class ScoreActivity extends BaseActivity {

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
    @BindView(R.id.score_score)
    TextView mScoreScore;
    @BindView(R.id.score_convert)
    Button mScoreConvert;

    @Override
    protected int getLayoutResId() {
        return R.layout.score;
    }

    @Override
    protected void init() {
        initView();
    }

    private void initView() {
        // The shared header's back arrow is made visible explicitly for this screen.
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setText("我的积分");
    }


    @OnClick({R.id.iv_back, R.id.score_convert})
    public void onViewClicked(View view) {
        // The method branches on the clicked view's id, since both bound views share this handler.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.score_convert:
                break;
        }
    }
}
