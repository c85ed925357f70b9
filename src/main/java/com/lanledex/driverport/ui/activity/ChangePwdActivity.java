/*
 * Lets a signed-in user change their password by typing the old one and the new one twice,
 * checking the fields on the device, and posting the old and new values through a presenter. init
 * builds the presenter, sets the header, warns when MyApp.mToken is null, and hooks the keyboard's
 * Go key. Both the Go key and the submit button run changPwd. changPwd depends on checkEdit
 * filling mOldString and mNewString before postPwd is called. It opens a progress dialog that
 * stays up until the presenter calls postSuccess or postError.
 */
package com.lanledex.driverport.ui.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanledex.driverport.R;
import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.presenter.ChangePwdPresenter;
import com.lanledex.driverport.presenter.presenterimpl.ChangePwdPresenterImpl;
import com.lanledex.driverport.ui.base.BaseActivity;
import com.lanledex.driverport.ui.weight.LanledexDialog;
import com.lanledex.driverport.utils.LoginingUtils;
import com.lanledex.driverport.view.BasePostView;

/**
 * Implementing BasePostView lets the presenter report the outcome back through postSuccess and
 * postError.
 */
public class ChangePwdActivity extends BaseActivity implements BasePostView {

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
    @BindView(R.id.change_pwd_old)
    EditText mChangePwdOld;
    @BindView(R.id.change_pwd_new)
    EditText mChangePwdNew;
    @BindView(R.id.change_pwd_new_again)
    EditText mChangePwdNewAgain;
    @BindView(R.id.change_pwd_submit)
    Button mChangePwdSubmit;
    /**
     * These three values are refreshed from the fields on every checkEdit call, so they always
     * hold the text of the latest submit attempt.
     */
    private String mOldString;
    private String mNewString;
    private String mAgainPwd;
    private ChangePwdPresenter mPresenter;

    @Override
    protected void init() {
        // The presenter is created first, with this activity as its view, because the listeners
        // wired below can call changPwd, which uses it.
        mPresenter = new ChangePwdPresenterImpl(this);
        initView();
        // The login prompt does not stop init, so the listeners are still wired while the dialog
        // is showing.
        initLogin();
        initListener();

    }

    private void initListener() {
        mChangePwdNewAgain.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Go action submits. Returning false for any other action leaves the
                // default editor handling in place.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    // The keyboard is hidden before submitting so it does not cover the toasts or
                    // the progress dialog.
                    hideSoftKeyBoard();
                    changPwd();
                    return true;
                }
                return false;
            }
        });
    }


    @OnClick({R.id.iv_back, R.id.change_pwd_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.change_pwd_submit:
                changPwd();
                break;
        }
    }

    private void changPwd() {
        // checkEdit shows a toast for the first problem it finds and returns -1, so nothing is
        // posted. A result of 0 means all three fields are filled and the two new entries match.
        int checkEdit = checkEdit();
        if (checkEdit == -1) {
            return;
        }
        // This dialog is closed only in postSuccess or postError, so the presenter must call back
        // one of them on every path.
        LoginingUtils.show(this, "正在提交");
        mPresenter.postPwd(mOldString, mNewString);
    }

    private void initLogin() {
        // A null token is treated as not logged in. Either button then closes this screen, so no
        // change can be submitted.
        if (MyApp.mToken == null) {
            LanledexDialog.Builder builder = new LanledexDialog.Builder(this);
            builder.setTitle("提示").setMessage("请先登录").setPositiveButton("登录", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The login screen is opened and this one finished, so pressing back from
                    // login does not return here.
                    go2Activity(LoginActivity.class);
                    finish();
                    dialog.dismiss();
                    dialog.cancel();
                }

            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                    dialog.dismiss();
                    dialog.cancel();
                }

            }).create().show();
        }
    }

    private void initView() {
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setText("修改密码");


    }

    @Override
    protected int getLayoutResId() {
        return R.layout.change_pwd;
    }

    /**
     * The fields are checked in order and checking stops at the first failure. For example, old
     * "a", new "b" and confirm "c" pass the three empty checks but fail the match, giving -1.
     * isEmpty only rejects zero-length text, so a single space counts as filled.
     */
    public int checkEdit() {
        mOldString = mChangePwdOld.getText().toString();
        if (TextUtils.isEmpty(mOldString)) {
            LoginingUtils.showToast(this, "请输入旧密码！");
            return -1;
        }
        mNewString = mChangePwdNew.getText().toString();

        if (TextUtils.isEmpty(mNewString)) {
            LoginingUtils.showToast(this, "请输入新密码！");
            return -1;
        }
        mAgainPwd = mChangePwdNewAgain.getText().toString();
        if (TextUtils.isEmpty(mAgainPwd)) {
            LoginingUtils.showToast(this, "请输入确认密码！");
            return -1;
        }
        // The match is exact and case-sensitive, with no trimming.
        if (!mNewString.equals(mAgainPwd)) {
            LoginingUtils.showToast(this, "新密码和确认密码不同！");
            return -1;
        }
        return 0;
    }


    @Override
    public void postSuccess() {
        // The progress dialog is closed before the toast so the message is not hidden behind it.
        LoginingUtils.dismissDialog();
        LoginingUtils.showToast(this, "修改成功,请重新登录");
        // All three fields are cleared so the typed passwords do not stay on screen if the user
        // comes back to this activity.
        mChangePwdOld.getText().clear();
        mChangePwdNew.getText().clear();
        mChangePwdNewAgain.getText().clear();
        go2Activity(LoginActivity.class, false);
    }

    @Override
    public void postError(String errorMsg) {
        // errorMsg from the presenter is not shown. The user always sees the same fixed failure
        // message, and the fields are kept so they can be corrected.
        LoginingUtils.dismissDialog();
        LoginingUtils.showToast(this, "修改失败,请重新确认您输入的信息");
    }
}
