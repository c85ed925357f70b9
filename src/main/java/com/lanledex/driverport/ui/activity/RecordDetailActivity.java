/*
 * Shows a help-history record's address and time and reads its msg text aloud with a speech
 * synthesizer. init reads the record from the "data" extra, creates the synthesizer and sets
 * voice, speed, volume and the cloud engine, then fills the views. The luyin button starts
 * speaking msg, with mSynListener receiving the playback callbacks.
 */
package com.lanledex.driverport.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.lanledex.driverport.R;
import com.lanledex.driverport.model.HelpHistoryItemBean;
import com.lanledex.driverport.ui.base.BaseActivity;

public class RecordDetailActivity extends BaseActivity {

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
    @BindView(R.id.luyin)
    ImageView mLuyin;
    @BindView(R.id.history_container)
    LinearLayout mHistoryContainer;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.time)
    TextView mTime;
    /**
     * Only onCompleted acts; every other callback is a no-op. The callbacks read mTts when they
     * fire, which is after init has assigned it.
     */
    private SynthesizerListener mSynListener = new SynthesizerListener() {

        //会话结束回调接口，没有错误时，error为null
        public void onCompleted(SpeechError error) {
            // Stops the synthesizer only on an error-free finish that still reports speaking. On
            // an error nothing is done.
            if (error == null) {
                if (mTts.isSpeaking()) {
                    mTts.stopSpeaking();
                }
            }
        }

        //缓冲进度回调
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
        }

        //开始播放
        public void onSpeakBegin() {
        }

        //暂停播放
        public void onSpeakPaused() {
        }

        //播放进度回调
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
        }

        //恢复播放回调接口
        public void onSpeakResumed() {
        }

        //会话事件回调接口
        public void onEvent(int arg0, int arg1, int arg2, Bundle arg3) {
        }
    };
    private SpeechSynthesizer mTts;
    HelpHistoryItemBean.DataBean mDataBean ;

    @Override
    protected void init() {
        mDataBean = (HelpHistoryItemBean.DataBean) getIntent().getSerializableExtra("data");
        // Created before initView and before any click can reach startSpeaking, so onViewClicked
        // uses mTts without a null check.
        mTts = SpeechSynthesizer.createSynthesizer(this, null);
        //合成参数设置
        mTts.setParameter("voice_name", "xiaoyan"); //设置发音人
        // Speed and volume are given as decimal strings, not as numbers.
        mTts.setParameter("speed", "60");//设置语速
        mTts.setParameter("volume", "80");//设置音量
        mTts.setParameter("engine_type", "cloud"); //设置云端
        initView();
    }

    private void initView() {
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setText("详情");
        mAddress.setText(mDataBean.adress);
        mTime.setText(mDataBean.time);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_record_detail;
    }


    @OnClick({R.id.iv_back, R.id.luyin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.luyin:
                mTts.startSpeaking(mDataBean.msg, mSynListener);
                break;
        }
    }

}
