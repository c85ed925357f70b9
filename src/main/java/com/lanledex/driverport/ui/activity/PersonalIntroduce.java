/*
 * Shows a company introduction: init shows a loading dialog and calls loadData on
 * InstroducePresenterImpl. The presenter reports through onLoadDataSuccess with the name, text and
 * image path, or through onError. Both callbacks dismiss the dialog first.
 */
package com.lanledex.driverport.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanledex.driverport.R;
import com.lanledex.driverport.app.Conts;
import com.lanledex.driverport.model.IntroduceBean;
import com.lanledex.driverport.presenter.BasePresenter;
import com.lanledex.driverport.presenter.presenterimpl.InstroducePresenterImpl;
import com.lanledex.driverport.ui.base.BaseActivity;
import com.lanledex.driverport.utils.LoginingUtils;
import com.lanledex.driverport.view.InstroduceView;

/**
 * 个人介绍：显示所在公司的介绍（名称、图片和内容）
 */
public class PersonalIntroduce extends BaseActivity implements InstroduceView {

    private ImageView mIvBack;
    private TextView mTvTitle;
    private ImageView mIntroduceImg;
    private TextView mIntroduceName;
    private TextView mIntroduceContent;

    /**
     * Held through the BasePresenter interface; only its no-argument loadData is used.
     */
    private BasePresenter mPresenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_personal_introduce;
    }

    @Override
    protected void init() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mIntroduceImg = (ImageView) findViewById(R.id.introduce_img);
        mIntroduceName = (TextView) findViewById(R.id.introduce_name);
        mIntroduceContent = (TextView) findViewById(R.id.introduce_content);
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setText("个人介绍");
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPresenter = new InstroducePresenterImpl(this);
        LoginingUtils.show(this, getString(R.string.loading_new));
        // The dialog is shown before the request so that it covers the whole load.
        mPresenter.loadData();
    }

    @Override
    public void onLoadDataSuccess(IntroduceBean.ListBean bean) {
        LoginingUtils.dismissDialog();
        mIntroduceName.setText(bean.cname);
        mIntroduceContent.setText(bean.content);
        // img_path is appended to Conts.IMG_URL to form the full address; Glide loads it off the
        // main thread and center-crops it into the view.
        Glide.with(this).load(Conts.IMG_URL + bean.img_path).centerCrop().into(mIntroduceImg);
    }

    @Override
    public void onError(String msg) {
        LoginingUtils.dismissDialog();
        // The msg from the presenter is ignored, and the user sees the generic loading-error
        // string instead.
        LoginingUtils.showToast(this, getString(R.string.loding_error));
    }
}
