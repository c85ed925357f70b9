/*
 * Shows the user's work items as a paged XRecyclerView list and opens NewCreateActivity from 新建.
 * The field pager is shared by the first load, pull-to-refresh, load-more and the refresh on
 * resume. Each refresh resets it to 1, and each load-more moves it forward. Every success handler
 * hands the presenter's whole list to the adapter, and refresh and load-more results also stop the
 * list's own indicators.
 */
package com.lanledex.driverport.ui.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanledex.driverport.R;
import com.lanledex.driverport.presenter.BaseLoadMorePresenter;
import com.lanledex.driverport.presenter.presenterimpl.WorkStreamPresenterImpl;
import com.lanledex.driverport.ui.activity.NewCreateActivity;
import com.lanledex.driverport.ui.adapter.WorkStreamRvAdapter;
import com.lanledex.driverport.ui.base.BaseFragment;
import com.lanledex.driverport.ui.weight.MyItemDecoration;
import com.lanledex.driverport.utils.LoginingUtils;
import com.lanledex.driverport.view.BaseRefreshView;

import java.util.List;

/**
 * 工作流：分页列出我的工作，下拉刷新、上拉加载更多；右上角“新建”发起新的工作流
 */
public class WorkStreamFragment extends BaseFragment implements BaseRefreshView {

    ImageView mIvBack;
    TextView mTvTitle;
    ImageView mSearch;
    TextView mHeadRightText;
    FrameLayout mHeadRightFramelayout;
    XRecyclerView mXRecyclerView;
    private WorkStreamRvAdapter mAdapter;
    private BaseLoadMorePresenter mPresenter;
    /**
     * 页码从 1 开始
     */
    private int pager = 1;
    /**
     * 首次显示之后，回到本页（新建、转派、完成之后）时刷新列表
     */
    private boolean mLoaded;

    @Override
    protected int getResId() {
        return R.layout.fragment_work_stream;
    }

    @Override
    protected void init() {
        mPresenter = new WorkStreamPresenterImpl(this);
        mTvTitle.setText("工作流");
        mHeadRightFramelayout.setVisibility(View.VISIBLE);
        mHeadRightText.setVisibility(View.VISIBLE);
        mHeadRightText.setText("新建");
        initRv();
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mXRecyclerView.setLayoutManager(manager);
        mAdapter = new WorkStreamRvAdapter(mContext);
        mXRecyclerView.setAdapter(mAdapter);
        mXRecyclerView.addItemDecoration(new MyItemDecoration(mContext, LinearLayoutManager.HORIZONTAL));
        mXRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always restarts at page 1 so that the list is rebuilt from the
                // top.
                pager = 1;
                mPresenter.loadRefreshData(pager);
            }

            @Override
            public void onLoadMore() {
                // Moved forward before the request is sent; a failed load-more moves it back in
                // onLoadMoreError.
                pager++;
                mPresenter.loadMoreData(pager);
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Reset here too, so the first load always asks for page 1 whatever pager held.
        pager = 1;
        LoginingUtils.show(mContext, getString(R.string.loading_new));
        mPresenter.loadData(pager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first onResume only marks the page as shown. Later ones, for example after returning
        // from NewCreateActivity, reload page 1 without a dialog.
        if (mLoaded) {
            pager = 1;
            mPresenter.loadRefreshData(pager);
        }
        mLoaded = true;
    }

    /**
     * 新建
     */
    public void onViewClicked() {
        go2Activity(NewCreateActivity.class, false);
    }

    @Override
    public void onLoadDataSuccess() {
        // Closes the dialog opened in loadData.
        LoginingUtils.dismissDialog();
        List lists = mPresenter.getLists();
        mAdapter.setItemBeanLists(lists);
    }

    @Override
    public void onError(String msg) {
        LoginingUtils.dismissDialog();
        // getString needs the fragment attached to its activity, so the toast is skipped once the
        // page has been detached.
        if (isAdded()) {
            LoginingUtils.showToast(mContext, getString(R.string.loding_error));
        }
    }

    @Override
    public void onRefreshError() {
        mXRecyclerView.refreshComplete();
        LoginingUtils.showToast(mContext, "刷新失败");
    }

    @Override
    public void onRefreshSuccess() {
        List lists = mPresenter.getLists();
        mAdapter.setItemBeanLists(lists);
        // The pull-to-refresh indicator stops only after the adapter has the new list.
        mXRecyclerView.refreshComplete();
    }

    @Override
    public void onLoadMoreError() {
        // Undoes the step taken in onLoadMore. With two pages shown, pager goes from 2 to 3 on the
        // request and back to 2 on failure, so the next pull asks for page 3 again.
        pager--;
        mXRecyclerView.loadMoreComplete();
    }

    @Override
    public void onLoadMoreSuccess() {
        List lists = mPresenter.getLists();
        mAdapter.setItemBeanLists(lists);
        mXRecyclerView.loadMoreComplete();
    }
}
