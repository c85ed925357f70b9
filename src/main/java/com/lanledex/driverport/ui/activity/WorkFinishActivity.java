/*
 * Shows one work stream passed in the launching intent under "work_stream". The header is filled
 * from that object, and two vertical lists are filled once the presenter reports that its load has
 * finished. init reads the extra, creates the presenter, builds the header and lists, and only
 * then starts the load, so both adapters exist before onLoadSuccess can use them. The loading
 * dialog shown when the load starts is dismissed in both onLoadSuccess and onError. The header's
 * right-hand text opens WorkStreakPicActivity with this stream's id.
 */
package com.lanledex.driverport.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanledex.driverport.R;
import com.lanledex.driverport.model.WorkFinishBean;
import com.lanledex.driverport.model.WorkStreamItemBean;
import com.lanledex.driverport.model.WorkTopBean;
import com.lanledex.driverport.presenter.BaseWorkPresenter;
import com.lanledex.driverport.presenter.presenterimpl.WorkFinishPresenterImpl;
import com.lanledex.driverport.ui.adapter.WorkFinishAdapter;
import com.lanledex.driverport.ui.adapter.WorkTopAdapter;
import com.lanledex.driverport.ui.base.BaseActivity;
import com.lanledex.driverport.utils.LoginingUtils;
import com.lanledex.driverport.view.WorkFinishView;

import java.util.List;

/**
 * 已完成
 */

public class WorkFinishActivity extends BaseActivity implements WorkFinishView{
    private static final String TAG = "WorkFinishActivity";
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
    @BindView(R.id.work_stream_name)
    TextView mWorkStreamName;
    @BindView(R.id.work_stream_start)
    TextView mWorkStreamStart;
    @BindView(R.id.work_stream_end)
    TextView mWorkStreamEnd;
    @BindView(R.id.work_status)
    TextView mWorkStatus;
    @BindView(R.id.work_rv)
    RecyclerView mWorkRv;
    @BindView(R.id.work_detail_rv)
    RecyclerView mWorkDetailRv;
    @BindView(R.id.activity_work_stream_detail)
    LinearLayout mActivityWorkStreamDetail;
    /**
     * Set once in init from the intent extra. initView, initData and the click handler all read
     * its fields, so it must be non-null before initView runs.
     */
    private WorkStreamItemBean.DataBean mDataBean;
    /**
     * Created with this activity as its WorkFinishView, so it reports back through onLoadSuccess
     * or onError. It also holds the loaded lists that onLoadSuccess reads.
     */
    private BaseWorkPresenter mPresenter;
    private WorkTopAdapter mAdapter;
    private WorkFinishAdapter mFinishAdapter;

    @Override
    protected void init() {
        // getSerializable returns Object, hence the cast. The launcher must put a
        // WorkStreamItemBean.DataBean under the key "work_stream".
        mDataBean = (WorkStreamItemBean.DataBean) getIntent().getExtras().getSerializable("work_stream");
        mPresenter = new WorkFinishPresenterImpl(this);
        initView();
        initRv();
        // Runs last so both adapters are attached before the presenter can call back.
        initData();
    }

    private void initData() {
        LoginingUtils.show(WorkFinishActivity.this, getString(R.string.loading_new));
        // The result comes back through onLoadSuccess or onError, and both dismiss the dialog
        // shown on the line above.
        mPresenter.loadTransport(mDataBean.id);
    }

    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mWorkRv.setLayoutManager(layoutManager);
        mAdapter = new WorkTopAdapter(this);
        mWorkRv.setAdapter(mAdapter);


        // A second manager is needed because a LinearLayoutManager can be attached to only one
        // RecyclerView at a time.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mWorkDetailRv.setLayoutManager(manager);
        mFinishAdapter = new WorkFinishAdapter(this);
        mWorkDetailRv.setAdapter(mFinishAdapter);
    }

    private void initView() {
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setText("工作流详情");
        int status = mDataBean.status;
        // Only status 2 and 3 change the label. Any other value leaves whatever text the layout
        // gives mWorkStatus.
        switch (status) {
            case 2:
                mWorkStatus.setText("待完成");
                break;
            case 3:
                mWorkStatus.setText("完成");
                break;
        }
        mHeadRightFramelayout.setVisibility(View.VISIBLE);
        mHeadRightText.setVisibility(View.VISIBLE);
        mHeadRightText.setText("流程图");
        mWorkStreamName.setText(mDataBean.title);
        // Replaces the plain title set on the line above with the title formatted into the
        // meet_name string. The two dates below are formatted the same way.
        mWorkStreamName.setText(String.format(getString(R.string.meet_name), mDataBean.title));
        mWorkStreamStart.setText(String.format(getString(R.string.start_date), mDataBean.stime));
        mWorkStreamEnd.setText(String.format(getString(R.string.end_date), mDataBean.etime));

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_work_finish;
    }

    /**
     * The back icon and the right header text both route here, and the clicked view's id picks the
     * action.
     */
    @OnClick({R.id.iv_back,R.id.head_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.head_right_text:
                Bundle bundle = new Bundle();
                // The key "id" must match the one WorkStreakPicActivity reads with getInt.
                bundle.putInt("id",mDataBean.id);
                go2Activity(WorkStreakPicActivity.class,false,bundle);
                break;
        }
    }

    @Override
    public void onError() {
        LoginingUtils.dismissDialog();
        LoginingUtils.showToast(WorkFinishActivity.this, getString(R.string.loding_error));
    }

    @Override
    public void onLoadSuccess() {
        LoginingUtils.dismissDialog();
        // The lists are pulled from the presenter rather than passed in, so the presenter must
        // have stored them before it calls this method.
        List<WorkTopBean> topBeanList = mPresenter.getTopList();
        mAdapter.setBeanList(topBeanList);
        List<WorkFinishBean.DataBean.XiaListBean> xiaListBeen = mPresenter.getXiaList();
        mFinishAdapter.setListBeen(xiaListBeen);
    }

}
