/*
 * Shows a personal-center screen: a login prompt when MyApp.mToken is null, otherwise the user's
 * phone number and avatar fetched through a presenter, plus rows that open other activities. init
 * creates UserInfoPersenterImpl with this fragment as its view. onStart picks the logged-in or
 * logged-out state each time the fragment starts. loadDataSuccess and onError come back through
 * UserInfoView and close the loading dialog that loadUserInfo opened.
 */
package com.lanledex.driverport.ui.fragment;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanledex.driverport.R;
import com.lanledex.driverport.app.Conts;
import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.model.UserInfo;
import com.lanledex.driverport.presenter.BasePresenter;
import com.lanledex.driverport.presenter.presenterimpl.UserInfoPersenterImpl;
import com.lanledex.driverport.ui.activity.AccountAcrivity;
import com.lanledex.driverport.ui.activity.DayStusyActivity;
import com.lanledex.driverport.ui.activity.LoginActivity;
import com.lanledex.driverport.ui.activity.PersonalIntroduce;
import com.lanledex.driverport.ui.activity.ScoreActivity;
import com.lanledex.driverport.ui.activity.SettingActivity;
import com.lanledex.driverport.ui.activity.SosoRecorderListActivity;
import com.lanledex.driverport.ui.activity.UploadHeadActivity;
import com.lanledex.driverport.ui.base.BaseFragment;
import com.lanledex.driverport.ui.weight.CircleImageView;
import com.lanledex.driverport.ui.weight.GlideCircleTransform;
import com.lanledex.driverport.utils.LoginingUtils;
import com.lanledex.driverport.view.UserInfoView;

/**
 * @describe 个人中心
 */

public class MeFragment extends BaseFragment implements UserInfoView {

    @BindView(R.id.me_fragment)
    CoordinatorLayout mMeFragment;
    @BindView(R.id.personal_head)
    CircleImageView mPersonalHead;
    @BindView(R.id.personal_login)
    TextView       mPersonalLogin;
    @BindView(R.id.personal_phone)
    TextView       mPersonalPhone;
    @BindView(R.id.personal_soso_pai)
    TextView       mPersonalSosoPai;
    @BindView(R.id.personal_recorder)
    TextView       mPersonalRecorder;
    @BindView(R.id.personal_account)
    TextView       mPersonalAccount;
    @BindView(R.id.personal_score)
    TextView       mPersonalScore;
    @BindView(R.id.personal_setting)
    TextView       mPersonalSetting;
    @BindView(R.id.personal_introduce)
    TextView       mPersonalIntroduce;
    @BindView(R.id.personal_scrollview)
    ScrollView     mPersonalScrollview;

    /**
     * Typed as BasePresenter; created in init with this fragment as its callback target, and must
     * exist before onStart calls loadUserInfo.
     */
    private BasePresenter mPresenter;

    @Override
    protected void init() {
        mPresenter = new UserInfoPersenterImpl(this);
        // Hidden once at init. While it is GONE it cannot be tapped, so its case in onViewClicked
        // is reached only if something shows the row again.
        mPersonalRecorder.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Checked on every start, not only the first, so returning here after logging in swaps the
        // two rows and fetches the profile again.
        if (MyApp.mToken == null) {
            // 没有登录的情况
            mPersonalLogin.setVisibility(View.VISIBLE);
            mPersonalPhone.setVisibility(View.GONE);
        } else {
            // 登录的情况
            mPersonalLogin.setVisibility(View.GONE);
            mPersonalPhone.setVisibility(View.VISIBLE);
            loadUserInfo();
        }
    }

    private void loadUserInfo() {
        // The dialog opened here is closed only by loadDataSuccess or onError, so every presenter
        // path must end in one of them or the dialog stays up.
        LoginingUtils.show(mContext, getString(R.string.loading_new));
        mPresenter.loadData();
    }

    @Override
    protected int getResId() {
        return R.layout.app_personal;
    }

    /**
     * personal_phone is bound here but falls to the default case, so clicking it does nothing.
     */
    @OnClick({R.id.personal_soso_pai, R.id.personal_recorder, R.id.personal_account, R.id
            .personal_score, R.id.personal_setting, R.id.personal_head, R.id.personal_introduce, R.id
            .personal_phone, R.id.personal_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.personal_soso_pai:
                // 搜搜拍
                go2Activity(SosoRecorderListActivity.class, false);
                break;
            case R.id.personal_recorder:

                // 行车
                go2Activity(DayStusyActivity.class, false);
                break;
            case R.id.personal_account:
                // 钱包
                go2Activity(AccountAcrivity.class, false);
                break;
            case R.id.personal_score:
                // 分数
                go2Activity(ScoreActivity.class, false);
                break;
            case R.id.personal_setting:
                // 设置
                go2Activity(SettingActivity.class, false);
                break;
            case R.id.personal_introduce:
                go2Activity(PersonalIntroduce.class, false);
                break;
            case R.id.personal_head:
                go2Activity(UploadHeadActivity.class, false);
                break;
            case R.id.personal_login:
                // 点击登录
                go2Activity(LoginActivity.class, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadDataSuccess(UserInfo.ListBean bean) {
        LoginingUtils.dismissDialog();
        // The avatar URL is Conts.IMG_URL with bean.icon appended; Glide crops the image to a
        // circle before placing it in the head view.
        mPersonalPhone.setText(bean.phone);
        Glide.with(mContext)
                .load(Conts.IMG_URL + bean.icon)
                .centerCrop()
                .transform(new GlideCircleTransform(mContext))
                .into(mPersonalHead);
    }

    @Override
    public void onError() {

        // Only closes the dialog; the phone text and avatar keep whatever they showed before.
        LoginingUtils.dismissDialog();
    }
}
