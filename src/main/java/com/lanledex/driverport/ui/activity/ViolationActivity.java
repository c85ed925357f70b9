/*
 * Shows the driver's violation list. init creates the presenter with this activity as its
 * BaseView, sets the title and back arrow, and attaches a linear RecyclerView with its adapter.
 * Then it shows a loading dialog and asks the presenter to load. The presenter reports back
 * through onLoadDataSuccess or onError, and both dismiss the dialog. This order matters: the
 * presenter and adapter must exist before initData, because a callback reads both of them.
 */
package com.lanledex.driverport.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanledex.driverport.R;
import com.lanledex.driverport.presenter.BasePresenter;
import com.lanledex.driverport.presenter.presenterimpl.ViolationPresenterImpl;
import com.lanledex.driverport.ui.adapter.ViolationRvAdapter;
import com.lanledex.driverport.ui.base.BaseActivity;
import com.lanledex.driverport.ui.weight.MyItemDecoration;
import com.lanledex.driverport.utils.LoginingUtils;
import com.lanledex.driverport.view.BaseView;

import java.util.List;

public class ViolationActivity extends BaseActivity implements BaseView {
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
    @BindView(R.id.violation_rv)
    RecyclerView mViolationRv;
    /**
     * Typed as BasePresenter; getLists returns the list that the adapter displays.
     */
    private BasePresenter mViolationPresenter;
    private ViolationRvAdapter mAdapter;


    @Override
    protected void init() {
        // Must be created before initData calls loadData on it.
        mViolationPresenter = new ViolationPresenterImpl(this);
        initActionBar();
        initRv();
        initData();
    }

    private void initActionBar() {
        mTvTitle.setText(getResources().getString(R.string.violation));
        mIvBack.setVisibility(View.VISIBLE);
    }

    private void initRv() {
        mViolationRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ViolationRvAdapter(this);
        mViolationRv.setAdapter(mAdapter);
        mViolationRv.addItemDecoration(new MyItemDecoration(this, 0));
    }

    private void initData() {
        // The dialog stays up until one of the two callbacks dismisses it.
        LoginingUtils.show(this, getString(R.string.loading_new));
        mViolationPresenter.loadData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_violation;
    }

    /**
     * The back arrow just closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadDataSuccess() {
        LoginingUtils.dismissDialog();
        // The raw List goes to the adapter unchecked; the element type is whatever the presenter
        // loaded.
        List lists = mViolationPresenter.getLists();
        mAdapter.setItemBeanLists(lists);
    }

    @Override
    public void onError(String msg) {
        LoginingUtils.dismissDialog();
        // Only an exact match of this text is shown as is; every other message is replaced by the
        // generic loading-error string.
        if (msg.equals("无权限查看")) {
            LoginingUtils.showToast(this, "无权限查看");
        } else {
            LoginingUtils.showToast(this, getResources().getString(R.string.loding_error));
        }
    }
}
