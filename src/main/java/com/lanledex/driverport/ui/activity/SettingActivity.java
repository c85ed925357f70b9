/*
 * Runs the settings screen: it opens the change-password, feedback and about pages, handles
 * logout, and checks for an app update on demand. At start the installed versionName is read from
 * PackageManager and shown. Tapping setting_version shows a progress dialog and passes that name
 * to VersionPresenter, which answers through loadDataSuccess or onError. When the answer announces
 * a new version, a dialog offers to start UpdateService with the download url and a fixed file
 * name; cancelling that dialog stops the service if it was started.
 */
package com.lanledex.driverport.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanledex.driverport.R;
import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.model.VersionBean;
import com.lanledex.driverport.presenter.VersionPresenter;
import com.lanledex.driverport.presenter.presenterimpl.VersionManagerPresenterImpl;
import com.lanledex.driverport.service.UpdateService;
import com.lanledex.driverport.ui.base.BaseActivity;
import com.lanledex.driverport.ui.weight.LoginDialog;
import com.lanledex.driverport.utils.LoginingUtils;
import com.lanledex.driverport.utils.SPUtils;
import com.lanledex.driverport.view.VersionView;

/****
 * 设置
 */

public class SettingActivity extends BaseActivity implements VersionView {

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
    @BindView(R.id.setting_changepwd)
    TextView mSettingChangepwd;
    @BindView(R.id.setting_feedback)
    TextView mSettingFeedback;
    @BindView(R.id.setting_aboutus)
    TextView mSettingAboutus;
    @BindView(R.id.setting_version)
    TextView mSettingVersion;
    @BindView(R.id.setting_login_out)
    Button mSettingLoginOut;
    @BindView(R.id.setting_version_new)
    TextView mSettingVersionNew;

    private VersionPresenter mPresenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.setting;
    }

    @Override
    protected void init() {
        mPresenter = new VersionManagerPresenterImpl(this);
        initView();
    }

    private void initView() {
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setText("设置");
        // If getVersionName fails, the error is printed and the screen still opens, only without
        // the version text.
        try {
            String oldVersion = getVersionName();
            mSettingVersionNew.setText(oldVersion);
            // Passing four nulls removes any left, top, right or bottom drawable from the version
            // text.
            mSettingVersionNew.setCompoundDrawables(null, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_back, R.id.setting_changepwd, R.id.setting_aboutus, R.id.setting_feedback, R.id.setting_version, R.id.setting_version_new, R.id.setting_login_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.setting_changepwd:
                go2Activity(ChangePwdActivity.class, false);
                break;

            case R.id.setting_feedback:
                go2Activity(FeedBackActivity.class, false);
                break;
            case R.id.setting_login_out:
                // Both the stored preferences and the in-memory token are cleared before the login
                // screen opens, so no copy of the old token remains.
                SPUtils.clear();
                MyApp.mToken = null;
                go2Activity(LoginActivity.class);
                break;
            case R.id.setting_aboutus:
                go2Activity(AboutUs.class,false);
                break;
            case R.id.setting_version:
                try {
                    // Marks the check as requested by the user, so checkVersion shows the progress
                    // dialog.
                    isCheckOnClick = true;
                    checkVersion();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private boolean isCheckOnClick = false;
    private LoginDialog loadDialog;
    private void checkVersion() throws Exception {
        String oldVersion = getVersionName();

        if (isCheckOnClick) {
            // The dialog is created once and reused on later checks.
            if (loadDialog == null) {
                loadDialog = new LoginDialog(SettingActivity.this);
                loadDialog.setMessage("正在检测版本···");
            }
            loadDialog.show();
        }
        // The installed versionName is sent to the presenter; its reply comes back through
        // loadDataSuccess or onError.
        mPresenter.checkVersion(oldVersion);
    }

    private String getVersionName() throws Exception {
        PackageManager packageManager = getPackageManager();
        // A flags value of 0 asks for the basic PackageInfo, which includes versionName; an
        // unknown package name raises NameNotFoundException.
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(),
                0);
        String version = packInfo.versionName;

        return version;
    }

    private String apk_url = "";
    /**
     * Used as the file name passed to UpdateService.
     */
    private String apk_name = "yat.apk";
    /**
     * Kept after the service starts, so the dialog's cancel listener can stop that same service.
     */
    private Intent updateService;

    @Override
    public void loadDataSuccess(String res, final VersionBean.DataBean data) {
        loadDialog.dismiss();
        // Only a result string equal to the new-version text opens the update dialog; res is also
        // shown in that dialog's message.
        if (res.equals("发现新版本")) {
            doNewVersionUpdate( data.url,apk_name,res);
        } else {
            LoginingUtils.showToast(SettingActivity.this, "未检测到新的版本");
        }
    }

    private void doNewVersionUpdate(final String Url, final String Name, String version) {
        // These final copies are captured by the positive-button listener; they shadow the fields
        // of the same names.
        final String apk_url = Url;
        final String apk_name = Name;

        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("软件更新")
                .setMessage("发现新版本\n" + version).setCancelable(true)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface arg0) {
                        // This field stays null until the update button is pressed, and in that
                        // case there is no service to stop.
                        if (null != updateService) {
                            stopService(updateService);
                        }
                    }
                }).setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        updateService = new Intent(SettingActivity.this,
                                UpdateService.class);
                        updateService.putExtra("fileName", apk_name);
                        updateService.putExtra("url", apk_url);
                        startService(updateService);
                    }
                }).setNegativeButton("暂不更新", null).create();

        // Taps outside the dialog no longer dismiss it, but the back key still cancels it and
        // fires the cancel listener above.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }



    @Override
    public void onError(String msg) {
        loadDialog.dismiss();
        // The up-to-date message gets its own toast; any other error shows a generic failure
        // toast.
        if (msg.equals("已经是最新版本")) {
            LoginingUtils.showToast(this,"已经是最新版本");
        }else {
            LoginingUtils.showToast(this, "检测版本失败");
        }
    }
}
