/*
 * Collects a feedback text and submits it through FeedBackPresenter. Tapping commit first
 * validates the trimmed text into mContent, then shows a progress dialog and passes that text to
 * the presenter. postSuccess and postError both close the dialog; success also closes the screen.
 */
package com.lanledex.driverport.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanledex.driverport.R;
import com.lanledex.driverport.presenter.FeedBackPresenter;
import com.lanledex.driverport.presenter.presenterimpl.FeedBackPresenterImpl;
import com.lanledex.driverport.ui.base.BaseActivity;
import com.lanledex.driverport.utils.LoginingUtils;
import com.lanledex.driverport.view.BasePostView;

/**
 * 意见反馈
 */

public class FeedBackActivity extends BaseActivity implements BasePostView {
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
    @BindView(R.id.commit)
    Button mCommit;
    @BindView(R.id.feedback_content)
    EditText mFeedbackContent;

    private FeedBackPresenter mPresenter;
    /**
     * Set by checkEdit just before submission; holds the trimmed text that is sent.
     */
    private String mContent;

    @Override
    protected int getLayoutResId() {
        return R.layout.feedback;
    }

    @Override
    protected void init() {
        mPresenter = new FeedBackPresenterImpl(this);
        initView();
    }

    private void initView() {
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setText("意见反馈");
    }

    @OnClick({R.id.iv_back, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.commit:
                // -1 means empty input, so nothing is sent and no progress dialog appears.
                if (checkEdit() == -1) return;
                LoginingUtils.show(FeedBackActivity.this, "正在提交");
                mPresenter.commitFeedBack(mContent);
                break;
        }
    }

    /**
     * 检查字段
     */
    private int checkEdit() {
        // Trimming makes input made only of spaces or line breaks count as empty.
        mContent = mFeedbackContent.getText().toString().trim();
        if (TextUtils.isEmpty(mContent)) {
            Toast.makeText(this, "反馈意见不能为空", Toast.LENGTH_SHORT).show();
            return -1;
        }
        return 0;
    }

    @Override
    public void postSuccess() {
        LoginingUtils.dismissDialog();
        LoginingUtils.showToast(FeedBackActivity.this, "提交成功");
        // Closing the screen after success means the same text cannot be sent twice from here.
        finish();
    }

    @Override
    public void postError(String msg) {
        LoginingUtils.dismissDialog();
        // The presenter's message is not shown, only a fixed failure toast; the screen stays open
        // so the user can edit and resubmit.
        LoginingUtils.showToast(FeedBackActivity.this, "提交失败");
    }
}
