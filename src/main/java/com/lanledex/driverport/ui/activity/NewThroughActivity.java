/*
 * Form screen that reads five text fields (start station, end station, piao number, total money
 * and plate) and sends them as trimmed strings to NewThroughPresenterImpl. On commit, checkEdit
 * fills the string fields in a fixed order and stops at the first empty one with a toast. Only
 * when every field is filled does the screen show a progress dialog and call commitThrough.
 * Success closes the dialog and the screen; an error closes the dialog and shows the presenter's
 * message while the form stays open.
 */
package com.lanledex.driverport.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanledex.driverport.R;
import com.lanledex.driverport.presenter.BasePostThroughPresenter;
import com.lanledex.driverport.presenter.presenterimpl.NewThroughPresenterImpl;
import com.lanledex.driverport.ui.base.BaseActivity;
import com.lanledex.driverport.utils.LoginingUtils;
import com.lanledex.driverport.view.BasePostView;

public class NewThroughActivity extends BaseActivity implements BasePostView {
    /**
     * Filled by checkEdit; commit reads them only after checkEdit returned 0.
     */
    private String mEndDot;
    private String mStartDot;
    private String mPiaojuNum;
    private String mMoney;
    private String mChe;
    private BasePostThroughPresenter mPresenter;
    @BindView(R.id.commit)
    Button mCommit;
    @BindView(R.id.che_pai)
    EditText mChePai;
    @BindView(R.id.total_money)
    EditText mTotalMoney;
    @BindView(R.id.piao_num)
    EditText mPiaoNum;
    @BindView(R.id.end_station)
    EditText mEndStation;
    @BindView(R.id.start_station)
    EditText mStartStation;
    @BindView(R.id.head_right_framelayout)
    FrameLayout mHeadRightFramelayout;
    @BindView(R.id.head_right_text)
    TextView mHeadRightText;
    @BindView(R.id.search)
    ImageView mSearch;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Override
    protected void init() {
        mPresenter = new NewThroughPresenterImpl(this);
        initView();
    }

    private void initView() {
        mTvTitle.setText("新建");
        mIvBack.setVisibility(View.VISIBLE);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_new_through;
    }

    @OnClick({R.id.iv_back, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.commit:
                // -1 means a field was empty, and checkEdit has already shown the toast for it.
                if (checkEdit() == -1) {
                    return;
                }
                LoginingUtils.show(NewThroughActivity.this,"正在提交");
                // The argument order matches the presenter's signature: start, end, piao number,
                // money, plate.
                mPresenter.commitThrough(mStartDot, mEndDot, mPiaojuNum, mMoney, mChe);
                break;
        }
    }

    /**
     * Returns 0 when all five fields are non-empty after trimming, and -1 otherwise. Fields are
     * read in the order start, end, piao number, money, plate. For example, with a start filled in
     * and an end left blank, it shows the end toast, and the last three fields are not read, so
     * they keep any earlier values. Numeric fields get no format check, so any non-blank text
     * passes.
     */
    private int checkEdit() {
        mStartDot = mStartStation.getText().toString().trim();
        if (TextUtils.isEmpty(mStartDot)) {
            LoginingUtils.showToast(this, "请输入起点");
            return -1;
        }
        mEndDot = mEndStation.getText().toString().trim();
        if (TextUtils.isEmpty(mEndDot)) {
            LoginingUtils.showToast(this, "请输入终点");
            return -1;
        }
        mPiaojuNum = mPiaoNum.getText().toString().trim();
        if (TextUtils.isEmpty(mPiaojuNum)) {
            LoginingUtils.showToast(this, "请输入票据张数");
            return -1;
        }
        mMoney = mTotalMoney.getText().toString().trim();
        if (TextUtils.isEmpty(mMoney)) {
            LoginingUtils.showToast(this, "请输入总金额");
            return -1;
        }
        mChe = mChePai.getText().toString().trim();
        if (TextUtils.isEmpty(mChe)) {
            LoginingUtils.showToast(this, "请输入车牌号");
            return -1;
        }
        return 0;
    }

    @Override
    public void postSuccess() {
        // The dialog opened at commit is closed before the screen finishes.
        LoginingUtils.dismissDialog();
        LoginingUtils.showToast(this, "提交成功");
        finish();
    }

    @Override
    public void postError(String msg) {
        LoginingUtils.dismissDialog();
        LoginingUtils.showToast(this, msg);

    }
}
