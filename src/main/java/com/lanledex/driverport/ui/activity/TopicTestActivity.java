/*
 * Runs a timed test. The question list from the "topic" Intent extra is shown one question per
 * page in a ViewPager, while a Chronometer runs from the moment the view is built. On submit, or
 * on the back key, submitTest tallies the answers into the count and score fields and, once every
 * question is answered, asks for confirmation; tojiaojuan then sends those fields through
 * SubmitPresenterImpl. On postSuccess the same fields and the displayed time go to
 * TestResultActivity as string extras, and this screen finishes.
 */
package com.lanledex.driverport.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanledex.driverport.R;
import com.lanledex.driverport.model.DayStudyBean;
import com.lanledex.driverport.presenter.DayStudyPresenter;
import com.lanledex.driverport.presenter.presenterimpl.SubmitPresenterImpl;
import com.lanledex.driverport.ui.adapter.TopicPagerAdapter;
import com.lanledex.driverport.ui.base.BaseActivity;
import com.lanledex.driverport.ui.listener.TopicFragmentCallBacks;
import com.lanledex.driverport.ui.weight.LanledexDialog;
import com.lanledex.driverport.utils.LoginingUtils;
import com.lanledex.driverport.view.BasePostView;

import java.util.List;

public class TopicTestActivity extends BaseActivity implements BasePostView {

    @BindView(R.id.ch_topic_test)
    Chronometer mChTopicTest;
    @BindView(R.id.tv_title_ceshi)
    TextView mTvTitleCeshi;
    @BindView(R.id.topic_pager)
    ViewPager mTopicPager;
    @BindView(R.id.tv_pre)
    TextView mTvPre;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_next)
    TextView mTvNext;

    private TopicPagerAdapter topicadapter;
    private TopicFragmentCallBacks topicFragmentCallBacks;
    /**
     * Items are compared on their ok, slresultid and fen fields when the test is submitted; the
     * list is taken from the Intent through an unchecked cast.
     */
    private List<DayStudyBean.ShitiBean> mTopic;
    private DayStudyPresenter mPresenter;
    private String xuexi_id;
    private String last_id;

    /**
     * These four fields are filled by submitTest and later read by tojiaojuan and postSuccess, so
     * submitting must run before either of them.
     */
    private int RightCount = 0;
    private int WrongCount = 0;
    private int score = 0;//得分
    private int total_score = 0;//总分

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_topic_test;
    }


    @Override
    protected void init() {
        mPresenter = new SubmitPresenterImpl(this);
        // Both ids are passed unchanged to the presenter's submit call.
        xuexi_id = getIntent().getStringExtra("xuexi_id");
        last_id = getIntent().getStringExtra("last_id");
        mTopic = (List<DayStudyBean.ShitiBean>) getIntent().getSerializableExtra("topic");
        initView();
    }

    private void initView() {
        // Page indexes count from zero, so the title starts at 1, and onPageSelected shows i + 1.
        mTvTitleCeshi.setText("正在测试中..." + "1" + "/" + mTopic.size());
        topicFragmentCallBacks = getTopicFragmentCallBacks();
        topicadapter = new TopicPagerAdapter(getSupportFragmentManager(), mTopic, topicFragmentCallBacks);
        mTopicPager.setAdapter(topicadapter);
        topicadapter.notifyDataSetChanged();
        //计时开始
        mChTopicTest.start();
        mTopicPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mTvTitleCeshi.setText("正在测试中..." + (i + 1) + "/" + mTopic.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * The adapter is given this callback so its pages can move the pager to index i.
     */
    private TopicFragmentCallBacks getTopicFragmentCallBacks() {
        return new TopicFragmentCallBacks() {

            @Override
            public void snapToScreen(int i) {
                //跳转页面
                mTopicPager.setCurrentItem(i);
            }
        };
    }

    private void submitTest() {
        // The tallies are reset because submitTest can run more than once, for example after a
        // refused attempt or a cancelled dialog.
        RightCount = 0;
        WrongCount = 0;
        score = 0;
        total_score = 0;

        for (int i = 0; i < mTopic.size(); i++) {
            // A question is right when ok equals slresultid, wrong when they differ and slresultid
            // is not empty, and unanswered otherwise; fen adds to total_score in all three cases.
            // With fen values 2, 3 and 5 answered right, wrong and blank, the result is RightCount
            // 1, WrongCount 1, score 2 and total_score 10.
            if (mTopic.get(i).ok.equals(mTopic.get(i).slresultid)) {
                RightCount++;
                score += Integer.parseInt(mTopic.get(i).fen);
                total_score+= Integer.parseInt(mTopic.get(i).fen);
            } else if (!mTopic.get(i).ok.equals(mTopic.get(i).slresultid) && !(mTopic.get(i).slresultid.isEmpty())) {
                WrongCount++;
                total_score+= Integer.parseInt(mTopic.get(i).fen);
            }else{
                total_score+= Integer.parseInt(mTopic.get(i).fen);
            }
        }
        // Any unanswered question stops submission; in the example above, 1 + 1 does not equal 3,
        // so only the toast is shown.
        if (RightCount +WrongCount!= mTopic.size()) {
            LoginingUtils.showToast(this, "请先完成当前所有培训课题再交卷！");
        } else {
            new LanledexDialog
                    .Builder(this)
                    .setTitle("提示")
                    .setMessage("确定要结束测试吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The chronometer is stopped before sending, so the time read later in
                            // postSuccess is the final one.
                            mChTopicTest.stop();
                            tojiaojuan();
                            dialog.dismiss();
                            dialog.cancel();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            dialog.cancel();
                        }
                    }).create().show();
        }
    }

    private void tojiaojuan() {
        LoginingUtils.show(this, "正在交卷");
        // Values are sent as strings in this order: score, points lost (total_score - score, 10 -
        // 2 = 8 in the example), right count, wrong count and question count.
        mPresenter.submit(xuexi_id, last_id, score + "", (total_score-score) + "", RightCount + "", WrongCount + "", mTopic.size()+"");
    }

    @OnClick({R.id.tv_next, R.id.tv_pre, R.id.tv_submit})
    public void onViewClicked(View view) {
        int current = 0;
        switch (view.getId()) {
            case R.id.tv_next:
                current = mTopicPager.getCurrentItem();
                // The last page index is size - 1, so Next stops there and shows a toast instead.
                if (current != mTopic.size() - 1) {
                    mTopicPager.setCurrentItem(current + 1);
                } else {
                    LoginingUtils.showToast(this, "当前已经是最后一道题了！");
                }
                break;
            case R.id.tv_pre:
                current = mTopicPager.getCurrentItem();
                if (current != 0) {
                    mTopicPager.setCurrentItem(current - 1);
                } else {
                    LoginingUtils.showToast(this, "当前已经是第一道题了！");
                }
                break;
            case R.id.tv_submit:
                submitTest();
                break;
            default:
                break;
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The back key starts the submit flow and consumes the event, so it does not close the
            // test by itself.
            submitTest();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void postSuccess() {

        LoginingUtils.dismissDialog();
        // TestResultActivity reads exactly these keys from the Bundle.
        Intent it = new Intent(TopicTestActivity.this, TestResultActivity.class);
        Bundle bd = new Bundle();
        bd.putString("right", RightCount + "");
        bd.putString("wrong", WrongCount + "");
        bd.putString("score", score + "");
        bd.putString("total_score", total_score + "");
        bd.putString("total", mTopic.size() + "");
        // The elapsed time is passed as the text the chronometer currently displays.
        bd.putString("usetime", mChTopicTest.getText().toString().trim());
        it.putExtras(bd);
        startActivity(it);
        finish();

    }

    @Override
    public void postError(String msg) {
        // On failure the test stays open and the chronometer stays stopped, since it was stopped
        // when the dialog was confirmed.
        LoginingUtils.dismissDialog();
        LoginingUtils.showToast(this, msg);
    }
}
