/*
 * Shows one training's detail and opens its exam. init reads the list entry from the intent and
 * requests the detail; the reply fills the views and is kept in mDetail, and the start button does
 * nothing until mDetail is set. Tapping start sets Conts.isFinish from the status, starts
 * TrainTestActivity with the training and paper ids, and closes this screen.
 */
package com.lanledex.driverport.trainonline;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.TextureView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanledex.driverport.R;
import com.lanledex.driverport.app.Conts;
import com.lanledex.driverport.net.RetrofitService;
import com.lanledex.driverport.ui.base.BaseActivity;
import com.lanledex.driverport.utils.SPUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;

/**
 * 培训详情：时间、状态、成绩和培训内容；从这里进入这次培训的考试（已完成的只能查看）
 */
public class TrainDetailInfoNewActivity extends BaseActivity implements View.OnClickListener {

    ImageView mIvBack;
    TextView mTvTitle;
    Toolbar mToolbar;
    TextView mTvTitleContent;
    TextView mTvTime;
    TextView mTvStatus;
    TextView mTvScore;
    LinearLayout mLlScore;
    TextView mTvContent;
    LinearLayout mLlText;
    Button mBtnStart;
    LinearLayout mLlVideo;
    TextureView mMianSfvId;
    ImageView mIvScan;

    /**
     * The list entry from the "type_train" extra; its px_id is requested, and the entry is passed
     * on to the exam screen.
     */
    private TrainLineBean.DataBean mBean;
    /**
     * Null until the detail arrives; onClick ignores the start button while it is null.
     */
    private TrainDetailBean.DataBean mDetail;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_train_detail;
    }

    @Override
    protected void init() {
        // The extra must be present, because initData reads its px_id straight away.
        mBean = (TrainLineBean.DataBean) getIntent().getSerializableExtra("type_train");
        mTvTitle.setText("培训详情");
        mIvBack.setOnClickListener(this);
        mBtnStart.setOnClickListener(this);
        initData();
    }

    /**
     * Requests the detail on an IO thread and handles the reply on the main thread, where the
     * views are filled.
     */
    private void initData() {
        // 整个培训的详情，不指定课程
        RetrofitService.getInstance().getApi().queryTrainDetail(SPUtils.getString("token"), mBean.getPx_id(), null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TrainDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(TrainDetailBean value) {
                        // A reply without data counts as a failure: its info message is shown and
                        // the views stay empty.
                        if (value.data == null) {
                            Toast.makeText(TrainDetailInfoNewActivity.this, "" + value.info, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        mDetail = value.data;
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        mTvTitleContent.setText(mDetail.title);
                        // stime and etime are second-based timestamps held as strings; multiplying
                        // by 1000 gives milliseconds, so 60 becomes 60000.
                        mTvTime.setText(format.format(Long.parseLong(mDetail.stime) * 1000) + " 至 "
                                + format.format(Long.parseLong(mDetail.etime) * 1000));
                        mTvStatus.setText(statusText(mDetail.status));
                        // A missing score hides the whole score row instead of showing an empty
                        // value.
                        if (mDetail.d_fen != null) {
                            mLlScore.setVisibility(View.VISIBLE);
                            mTvScore.setText(mDetail.d_fen + "分");
                        } else {
                            mLlScore.setVisibility(View.GONE);
                        }
                        mTvContent.setText(mDetail.content);
                        // Status "4" (finished) labels the button for reviewing the test instead
                        // of starting it.
                        mBtnStart.setText("4".equals(mDetail.status) ? "查看测试" : "开始测试");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing error only shows a toast; mDetail stays null, so
                        // start does nothing.
                        Toast.makeText(TrainDetailInfoNewActivity.this, "" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //-1待审核，0未开始，1正在进行，3未通过，4已完成
    private String statusText(String status) {
        // Maps status codes to labels; "1" and any code not listed fall through to the default
        // in-progress label.
        switch (status) {
            case "-1":
                return getString(R.string.wait_check);
            case "0":
                return getString(R.string.not_start);
            case "3":
                return getString(R.string.not_through);
            case "4":
                return getString(R.string.is_finish);
            default:
                return getString(R.string.is_going);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mIvBack) {
            finish();
        } else if (v == mBtnStart && mDetail != null) {
            // 已完成的考试只查看自己的作答
            Conts.isFinish = "4".equals(mDetail.status);
            // px_id and st_id come from the loaded detail; the incoming list entry is forwarded
            // under the same "type_train" key.
            Intent intent = new Intent(this, TrainTestActivity.class);
            intent.putExtra("px_id", mDetail.px_id);
            intent.putExtra("st_id", mDetail.st_id);
            intent.putExtra("type_train", mBean);
            startActivity(intent);
            // 考试不合格时会重新比对头像再打开详情，这里先关掉
            finish();
        }
    }
}
