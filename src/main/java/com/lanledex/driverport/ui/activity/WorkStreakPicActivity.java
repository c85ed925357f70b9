/*
 * Shows the flow-chart list for a work stream whose int id arrives in the intent under "id". init
 * reads the id, creates the presenter, sets up the header and list, and then starts the load. The
 * presenter answers through the BaseView callbacks. On success, the list the presenter stored is
 * handed to the adapter. On error, a toast is chosen by the message text, and both paths close the
 * loading dialog.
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
import com.lanledex.driverport.presenter.BaseRequestPresenter;
import com.lanledex.driverport.presenter.presenterimpl.WorkPicPersenterImpl;
import com.lanledex.driverport.ui.adapter.FlowChartRvAdapter;
import com.lanledex.driverport.ui.base.BaseActivity;
import com.lanledex.driverport.utils.LoginingUtils;
import com.lanledex.driverport.view.BaseView;

import java.util.List;

/**
 * 工作流图片
 */

public class WorkStreakPicActivity extends BaseActivity implements BaseView {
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
    @BindView(R.id.flow_chart_rv)
    RecyclerView mFlowChartRv;
    /**
     * Bundle.getInt returns 0 when "id" is absent, so a launch without the key requests id 0.
     */
    private int mId;
    private BaseRequestPresenter mPresenter;
    private FlowChartRvAdapter mAdapter;

    @Override
    protected void init() {
        mId = getIntent().getExtras().getInt("id");
        mPresenter = new WorkPicPersenterImpl(this);
        initView();
        initData();

    }

    private void initData() {
        LoginingUtils.show(WorkStreakPicActivity.this, getString(R.string.loading_new));
        mPresenter.loadData(mId);
    }

    private void initView() {
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setText("流程图");
        // A LinearLayoutManager built with only a context lays items out vertically.
        mFlowChartRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FlowChartRvAdapter(this);
        mFlowChartRv.setAdapter(mAdapter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_stream_pic;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadDataSuccess() {
        LoginingUtils.dismissDialog();
        // The presenter keeps the loaded list itself, so it is read back here rather than received
        // as an argument.
        List beanList = mPresenter.getDataList();
        mAdapter.setItemBeanLists(beanList);
    }

    @Override
    public void onError(String result) {
        LoginingUtils.dismissDialog();
        // Only a message exactly equal to the no-permission text is shown as it is. Every other
        // message falls back to the generic loding_error string.
        if (result.equals("无权限查看")) {
            LoginingUtils.showToast(this, "无权限查看");
        } else {
            LoginingUtils.showToast(this, getResources().getString(R.string.loding_error));
        }
    }
}
