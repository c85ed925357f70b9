/*
 * Shows the outcome of a finished test from string extras in the launching Intent, and records the
 * score and total score through SPUtils. init reads the extras and builds today's date as
 * year-month-day, then initView writes the date, the elapsed time, the question counts, the
 * percentage correct and the score into the bound text views. The back icon only closes the
 * screen.
 */
package com.lanledex.driverport.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanledex.driverport.R;
import com.lanledex.driverport.ui.base.BaseActivity;
import com.lanledex.driverport.utils.SPUtils;

import java.util.Calendar;

public class TestResultActivity extends BaseActivity {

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
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.tv_ok)
    TextView mTvOk;
    @BindView(R.id.tv_fail)
    TextView mTvFail;
    @BindView(R.id.tv_ok_rate)
    TextView mTvOkRate;
    @BindView(R.id.tv_report)
    TextView mTvReport;
    private String mDateTime;
    private Bundle mBd;

    @Override
    protected int getLayoutResId() {
        return R.layout.act_topicresult;
    }

    @Override
    protected void init() {
        // The extras are expected to hold the string keys "usetime", "total", "right", "wrong",
        // "score" and "total_score", which initView reads.
        mBd = getIntent().getExtras();
        Calendar calendar = Calendar.getInstance();
        StringBuilder sb = new StringBuilder();
        sb.append(calendar.get(Calendar.YEAR));
        sb.append("-");
        // Calendar.MONTH counts from zero, so one is added; the fields are not zero-padded, so the
        // ninth day of March prints as year-3-9.
        sb.append(Integer.valueOf(calendar.get(Calendar.MONTH)) + 1);
        sb.append("-");
        sb.append(calendar.get(Calendar.DAY_OF_MONTH));
        mDateTime=sb.toString();
        initView();
    }

    private void initView() {
        mTvTitle.setText("本次成绩");
        mIvBack.setVisibility(View.VISIBLE);
        mTvDate.setText(mDateTime);
        mTvTime.setText(mBd.getString("usetime"));
        mTvAll.setText("共"+mBd.getString("total")+"提");
        mTvOk.setText("共 "+mBd.getString("right")+" 题");
        mTvFail.setText("共 "+mBd.getString("wrong")+" 题");
        // Integer arithmetic truncates the rate: 7 right out of 9 gives 700 / 9 = 77, shown as
        // "77%".
        mTvOkRate.setText(Integer.parseInt(mBd.getString("right"))*100/Integer.parseInt(mBd.getString("total"))+"%");
        mTvReport.setText("成绩："+mBd.getString("score")+"分");
        // Both values are written again each time this screen opens, under the keys "myscore" and
        // "totalscore".
        SPUtils.setString("myscore",mBd.getString("score"));
        SPUtils.setString("totalscore",mBd.getString("total_score"));
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
