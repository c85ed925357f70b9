/*
 * Signs a driver in with phone and password. onClick checks both fields, shows a progress dialog
 * and calls the login API. On status 1, loginSuccess stores the token, uid and name in MyApp and
 * in SPUtils, then replaces the task with MainActivity; on any other status, the server's info is
 * shown.
 */
package com.lanledex.driverport.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanledex.driverport.R;
import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.model.ResultReturn;
import com.lanledex.driverport.net.RetrofitService;
import com.lanledex.driverport.ui.base.BaseActivity;
import com.lanledex.driverport.utils.LoginingUtils;
import com.lanledex.driverport.utils.SPUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 登录：手机号和密码，成功后保存 token 与用户并进入主界面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 行业类型：司机端
     */
    private static final int HANGYE_DRIVER = 1;

    private EditText mPhone;
    private EditText mPwd;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_title)).setText("登录");
        mPhone = (EditText) findViewById(R.id.login_phone);
        mPwd = (EditText) findViewById(R.id.login_pwd);
        findViewById(R.id.login_commit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both values are trimmed, so input made only of spaces counts as empty.
        String phone = mPhone.getText().toString().trim();
        String pwd = mPwd.getText().toString().trim();
        // Phone is checked before password, and the first empty field stops the request with a
        // toast.
        if (TextUtils.isEmpty(phone)) {
            LoginingUtils.showToast(this, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            LoginingUtils.showToast(this, "请输入密码");
            return;
        }
        // The keyboard is hidden before the progress dialog covers the form.
        hideSoftKeyBoard();
        LoginingUtils.show(this, "正在登录···");
        // Subscribes on an IO thread and observes on the main thread, so the callbacks below can
        // touch views and dialogs.
        RetrofitService.getInstance().getApi().login(phone, pwd, HANGYE_DRIVER, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultReturn>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResultReturn result) {
                        LoginingUtils.dismissDialog();
                        // Only status 1 means success; any other value shows the server's info and
                        // keeps the user on this screen.
                        if (result.status == 1) {
                            loginSuccess(result);
                        } else {
                            LoginingUtils.showToast(LoginActivity.this, result.info);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is dismissed on error as well as on a reply, so it closes on
                        // either outcome.
                        LoginingUtils.dismissDialog();
                        LoginingUtils.showToast(LoginActivity.this, "" + e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Saving under the same SPUtils keys that MyApp reads at start keeps the user signed in after
     * a restart. A non-null MyApp.mToken is also what stops MainActivity from opening login again.
     */
    private void loginSuccess(ResultReturn result) {
        MyApp.mToken = result.token;
        MyApp.mUid = result.member_info.uid;
        MyApp.mName = result.member_info.name;
        SPUtils.setString("token", MyApp.mToken);
        SPUtils.setString("uid", MyApp.mUid);
        SPUtils.setString("name", MyApp.mName);
        // 登录后的主界面是任务栈里唯一的界面
        startActivity(new Intent(this, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
