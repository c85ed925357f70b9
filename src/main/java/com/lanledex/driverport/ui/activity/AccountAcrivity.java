/*
 * Sets up an account screen whose header shows a back arrow and a title. The balance,
 * balance-layout and bank-card views are bound, but nothing in this class writes to them. The back
 * arrow finishes the activity.
 */
package com.lanledex.driverport.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanledex.driverport.R;
import com.lanledex.driverport.ui.base.BaseActivity;

/**
 * 我的账户
 */
public class AccountAcrivity extends BaseActivity {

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
    @BindView(R.id.account_balance)
    TextView mAccountBalance;
    @BindView(R.id.account_balance_layout)
    LinearLayout mAccountBalanceLayout;
    @BindView(R.id.account_bank_card)
    TextView mAccountBankCard;

    @Override
    protected int getLayoutResId() {
        return R.layout.account;
    }

    @Override
    protected void init() {
        // Runs the setup steps in a fixed order: views first, then data, then listeners.
        initView();
        initData();
        initEvent();

    }

    private void initView() {
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setText("我的账户");
    }

    private void initData() {

    }

    private void initEvent() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
