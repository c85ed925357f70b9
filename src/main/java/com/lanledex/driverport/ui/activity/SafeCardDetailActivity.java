/*
 * Shows the details of one safe card. init reads the card id, its is_shoucang flag and its name
 * from the Intent extras, sets the header title to the name and the header icon to match the flag,
 * then asks the presenter to load the card by id behind a loading dialog. onLoadSuccess dismisses
 * the dialog and copies the loaded fields into the text views, while both error callbacks dismiss
 * it and show a toast.
 */
package com.lanledex.driverport.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanledex.driverport.R;
import com.lanledex.driverport.model.SafeCardDetailBean;
import com.lanledex.driverport.presenter.BaseIntPresenter;
import com.lanledex.driverport.presenter.presenterimpl.SafeCardDetailPresenterImpl;
import com.lanledex.driverport.ui.base.BaseActivity;
import com.lanledex.driverport.utils.LoginingUtils;
import com.lanledex.driverport.view.BaseBeanView;

public class SafeCardDetailActivity extends BaseActivity implements BaseBeanView<SafeCardDetailBean.DataBean> {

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
    @BindView(R.id.type)
    TextView mType;
    @BindView(R.id.cn_name)
    TextView mCnName;
    @BindView(R.id.en_name)
    TextView mEnName;
    @BindView(R.id.un_num)
    TextView mUnNum;
    @BindView(R.id.goods_num)
    TextView mGoodsNum;
    @BindView(R.id.danger_content)
    TextView mDangerContent;
    @BindView(R.id.danger_deal)
    TextView mDangerDeal;
    @BindView(R.id.first_deal)
    TextView mFirstDeal;
    private int mId;
    private int mIsShoucang;
    private BaseIntPresenter mPresenter;
    private String mSafeName;

    @Override
    protected void init() {
        // getExtras returns null when the Intent carries no extras, and the next line would then
        // throw. Individual missing keys read as 0 for the ints and null for the name.
        Bundle extras = getIntent().getExtras();
        mId = extras.getInt("id");
        mIsShoucang = extras.getInt("is_shoucang");
        mSafeName = extras.getString("cname");
        mPresenter =new SafeCardDetailPresenterImpl(this);
        initView();
        initData();
    }

    private void initData() {
        LoginingUtils.show(this, this.getString(R.string.loading_new));
        mPresenter.loadData(mId);
    }

    private void initView() {
        mIvBack.setVisibility(View.VISIBLE);
        // The search icon slot is reused here to show the flag state.
        mHeadRightFramelayout.setVisibility(View.VISIBLE);
        mSearch.setVisibility(View.VISIBLE);
        // Only 0 and 1 change the icon; any other value leaves the layout's default image.
        switch (mIsShoucang) {
            case 0:
                mSearch.setImageResource(R.drawable.quxiaoshoucang);
                break;
            case 1:
                mSearch.setImageResource(R.drawable.shoucang);
                break;
        }
        mTvTitle.setText(mSafeName);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_safe_detail;
    }

    @OnClick({R.id.iv_back, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.search:
                break;
        }
    }

    @Override
    public void onLoadSuccess(SafeCardDetailBean.DataBean dataBean) {
        LoginingUtils.dismissDialog();
        mType.setText(dataBean.type);
        mCnName.setText(dataBean.cn_name);
        mEnName.setText(dataBean.en_name);
        mUnNum.setText(dataBean.un_code);
        mGoodsNum.setText(dataBean.code);
        mDangerContent.setText(dataBean.danger);
        mDangerDeal.setText(dataBean.lost);
        mFirstDeal.setText(dataBean.help);
    }

    @Override
    public void onLoadError(String s) {
        LoginingUtils.dismissDialog();
        LoginingUtils.showToast(this, s);
    }

    @Override
    public void onError(String s) {
        LoginingUtils.dismissDialog();
        LoginingUtils.showToast(this, s);
    }
}
