/*
 * Lists maintenance records, with pull-to-refresh and paging handled through a presenter. The
 * presenter reports back through the BaseRefreshView callbacks, and each success passes its list
 * to the adapter. onStart reloads page 1 whenever the screen becomes visible, and the header's
 * right-hand text opens the form for a new record.
 */
package com.lanledex.driverport.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanledex.driverport.R;
import com.lanledex.driverport.presenter.BaseLoadMorePresenter;
import com.lanledex.driverport.presenter.presenterimpl.MaintainPresenterImpl;
import com.lanledex.driverport.ui.adapter.MaintainAdapter;
import com.lanledex.driverport.ui.base.BaseActivity;
import com.lanledex.driverport.ui.weight.MyItemDecoration;
import com.lanledex.driverport.utils.LoginingUtils;
import com.lanledex.driverport.view.BaseRefreshView;

/**
 * 维修保养记录：下拉刷新、上拉加载，"新建" 打开 NewMaintainActivity
 */
public class MaintainActivity extends BaseActivity implements BaseRefreshView, View.OnClickListener {

    private XRecyclerView mMaintainRv;
    private BaseLoadMorePresenter mPresenter;
    private MaintainAdapter mAdapter;
    /**
     * The page number sent to the presenter; it starts at 1 and goes back to 1 on every full
     * reload.
     */
    private int pager = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_maintain;
    }

    @Override
    protected void init() {
        mPresenter = new MaintainPresenterImpl(this);
        ImageView back = (ImageView) findViewById(R.id.iv_back);
        TextView right = (TextView) findViewById(R.id.head_right_text);
        ((TextView) findViewById(R.id.tv_title)).setText("维修保养");
        back.setVisibility(View.VISIBLE);
        findViewById(R.id.head_right_framelayout).setVisibility(View.VISIBLE);
        right.setVisibility(View.VISIBLE);
        right.setText("新建");
        back.setOnClickListener(this);
        right.setOnClickListener(this);
        mMaintainRv = (XRecyclerView) findViewById(R.id.maintain_rv);
        mMaintainRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MaintainAdapter(this);
        mMaintainRv.setAdapter(mAdapter);
        mMaintainRv.addItemDecoration(new MyItemDecoration(this, LinearLayoutManager.HORIZONTAL));
        // The empty view shows while the adapter has no rows.
        mMaintainRv.setEmptyView(findViewById(R.id.empty));
        mMaintainRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh always asks for page 1 again.
                pager = 1;
                mPresenter.loadRefreshData(pager);
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request is sent, and onLoadMoreError steps it
                // back if the request fails.
                pager++;
                mPresenter.loadMoreData(pager);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 每次回到本页都从第一页重新加载，新建的记录随之显示
        LoginingUtils.show(this, getString(R.string.loading_new));
        pager = 1;
        mPresenter.loadData(pager);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else {
            // Only the back icon and the right-hand text have this listener, so any tap other than
            // back opens the new-record form.
            go2Activity(NewMaintainActivity.class, false);
        }
    }

    @Override
    public void onLoadDataSuccess() {
        LoginingUtils.dismissDialog();
        // Each success passes the presenter's current list to the adapter rather than appending
        // rows here.
        mAdapter.setBeanList(mPresenter.getLists());
    }

    @Override
    public void onError(String msg) {
        // The dialog from the first load is closed on error as well.
        LoginingUtils.dismissDialog();
        LoginingUtils.showToast(this, msg);
    }

    @Override
    public void onRefreshError() {
        // refreshComplete ends the pull indicator on failure as well as on success.
        mMaintainRv.refreshComplete();
        LoginingUtils.showToast(this, "刷新失败");
    }

    @Override
    public void onRefreshSuccess() {
        mMaintainRv.refreshComplete();
        mAdapter.setBeanList(mPresenter.getLists());
    }

    @Override
    public void onLoadMoreError() {
        mMaintainRv.loadMoreComplete();
        // Undoes the increment made in onLoadMore so that the same page is retried: if page 3
        // fails, pager goes back to 2 and the next scroll asks for 3 again.
        pager--;
        LoginingUtils.showToast(this, "加载失败");
    }

    @Override
    public void onLoadMoreSuccess() {
        mMaintainRv.loadMoreComplete();
        mAdapter.setBeanList(mPresenter.getLists());
    }
}
