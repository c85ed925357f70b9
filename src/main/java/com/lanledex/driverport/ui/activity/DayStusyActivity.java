/*
 * Shows a driver's daily training: cached scores, progress, and either the current course list or
 * a finished-day summary. initView shows scores cached in SPUtils at once. onStart then asks the
 * presenter for fresh data on every visit to the screen. The presenter answers with onLoadSuccess,
 * which stores the DayStudyBean and redraws the screen, or with onLoadError or onError, which show
 * a toast. The test button passes the stored bean's questions, xuexi_id and last_id to
 * TopicTestActivity.
 */
package com.lanledex.driverport.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanledex.driverport.R;
import com.lanledex.driverport.model.DayStudyBean;
import com.lanledex.driverport.presenter.BaseStudyPresenter;
import com.lanledex.driverport.presenter.presenterimpl.DayStudyPresenterImpl;
import com.lanledex.driverport.ui.adapter.StudyAdapter;
import com.lanledex.driverport.ui.base.BaseActivity;
import com.lanledex.driverport.ui.weight.ScrollListview;
import com.lanledex.driverport.utils.LoginingUtils;
import com.lanledex.driverport.utils.SPUtils;
import com.lanledex.driverport.view.BaseStudyView;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing BaseStudyView lets the presenter deliver either the loaded DayStudyBean or an error
 * message.
 */
public class DayStusyActivity extends BaseActivity implements BaseStudyView {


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
    @BindView(R.id.tv_over)
    TextView mTvOver;
    @BindView(R.id.tv_myscore)
    TextView mTvMyscore;
    @BindView(R.id.tv_allscore)
    TextView mTvAllscore;
    @BindView(R.id.tv_score_status)
    TextView mTvScoreStatus;
    @BindView(R.id.tv_study_project)
    TextView mTvStudyProject;
    @BindView(R.id.study_list)
    ScrollListview mStudyList;
    @BindView(R.id.btn_go_test)
    Button mBtnGoTest;
    @BindView(R.id.tv_ok)
    TextView mTvOk;
    @BindView(R.id.tv_fail)
    TextView mTvFail;
    @BindView(R.id.tv_koufen)
    TextView mTvKoufen;
    @BindView(R.id.tv_ok_rate)
    TextView mTvOkRate;
    @BindView(R.id.ll_result)
    LinearLayout mLlResult;
    @BindView(R.id.sc_list)
    ScrollView mScList;

    private BaseStudyPresenter mPresenter;
    private StudyAdapter mAdapter;
    /**
     * This stays null until the first successful load. Until then the test button does nothing.
     */
    private DayStudyBean bean;

    @Override
    protected void init() {
        mPresenter = new DayStudyPresenterImpl(this);
        initView();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading in onStart, not init, refreshes progress each time the user comes back, for
        // example after TopicTestActivity closes. All three callbacks close this dialog.
        LoginingUtils.show(this,getString(R.string.loading_new));
        mPresenter.loadData();

    }

    private void initView() {
        mStudyList.setFocusable(false);
        mTvTitle.setText("在线培训");
        mIvBack.setVisibility(View.VISIBLE);
        // Cached scores are shown before any network reply. With nothing cached yet, both show
        // "0".
        mTvMyscore.setText(SPUtils.getString("myscore", "0") + "分");
        mTvAllscore.setText(" / " + SPUtils.getString("totalscore", "0") + "分");
        mAdapter = new StudyAdapter(this);
        mStudyList.setAdapter(mAdapter);
    }


    @OnClick({R.id.iv_back, R.id.btn_go_test})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_go_test:
                // The null check keeps a tap before the first load, or after only failed loads,
                // from opening the test.
                if (bean != null) {
                    Intent intent = new Intent(this, TopicTestActivity.class);
                    // The cast picks the Serializable overload of putExtra so the question list
                    // can travel in the Intent.
                    intent.putExtra("topic", (Serializable) bean.shiti);
                    intent.putExtra("xuexi_id", bean.xuexi_id);
                    intent.putExtra("last_id", bean.last_id);
                    startActivity(intent);
                }

                break;
        }
    }

    @Override
    public void onLoadError(String errorMsg) {
        LoginingUtils.dismissDialog();
        LoginingUtils.showToast(this, errorMsg);

    }

    @Override
    public void onError(String errorMsg) {
        LoginingUtils.dismissDialog();
        LoginingUtils.showToast(this, errorMsg);

    }

    @Override
    public void onLoadSuccess(DayStudyBean dayStudyBean) {
        // The bean is stored before any branch, so the test button uses this reply even when the
        // xuexi_id is "0".
        this.bean = dayStudyBean;
        LoginingUtils.dismissDialog();
        // When xuexi_id is "0", only the cached scores and the over label are refreshed. Progress,
        // the list and the result panel keep their last state. xuexi_id must be non-null here.
        if (dayStudyBean.xuexi_id.equals("0")) {
            mTvMyscore.setText(SPUtils.getString("myscore", "0") + "分");
            mTvAllscore.setText(" / " + SPUtils.getString("totalscore", "0") + "分");
            mTvOver.setVisibility(View.VISIBLE);
        } else {
            mTvOver.setVisibility(View.GONE);
            //回到顶部
            mStudyList.scrollTo(0,0);
            //设置积分
            SPUtils.setString("myscore", String.valueOf(dayStudyBean.log.d_fen));
            // The total is d_fen plus k_fen. For example, d_fen 80 and k_fen 20 store "80" and
            // "100", shown as "80分" and " / 100分".
            SPUtils.setString("totalscore", String.valueOf(dayStudyBean.log.d_fen + dayStudyBean.log.k_fen));

            mTvMyscore.setText(SPUtils.getString("myscore", "0") + "分");
            mTvAllscore.setText(" / " + SPUtils.getString("totalscore", "0") + "分");

            //设置积分显示状态
            if (dayStudyBean.log.cnum == dayStudyBean.log.timu) {
                mTvScoreStatus.setTextColor(Color.parseColor("#00bd50"));
            }
            mTvScoreStatus.setText("进度：" + dayStudyBean.log.cnum + " / " + dayStudyBean.log.timu);
            // The finished-day layout is chosen only by an exact match of info against this fixed
            // message. Any other text shows the course list.
            if (dayStudyBean.info.equals("今日培训已完成")) {
                mBtnGoTest.setVisibility(View.GONE);
                mStudyList.setVisibility(View.GONE);
                mTvStudyProject.setVisibility(View.GONE);
                mLlResult.setVisibility(View.VISIBLE);
                mTvOk.setText(dayStudyBean.log.d_num + "题");
                mTvFail.setText(dayStudyBean.log.k_num + "题");
                mTvKoufen.setText(dayStudyBean.log.k_fen + "分");
                // Integer division truncates the rate. For example, d_num 7 and cnum 9 give 700 /
                // 9 = 77, shown as "77%". cnum must be non-zero here.
                mTvOkRate.setText(dayStudyBean.log.d_num * 100 / dayStudyBean.log.cnum + "%");

            } else {
                List<DayStudyBean.ListBean> datas = dayStudyBean.list;
                // The adapter receives the list only in this branch. In the finished branch the
                // list is hidden and keeps its old data.
                mAdapter.setList(datas);
                mBtnGoTest.setVisibility(View.VISIBLE);
                mStudyList.setVisibility(View.VISIBLE);
                mTvStudyProject.setVisibility(View.VISIBLE);
                mLlResult.setVisibility(View.GONE);
                mTvStudyProject.setText("当前培训课程：" + dayStudyBean.name);
            }
        }


    }

    @Override
    protected int getLayoutResId() {
        return R.layout.app_study;
    }
}
