/*
 * Shows a paged list in an XRecyclerView, with pull-to-refresh and load-more, filled through
 * ThroughPresenterImpl. The activity is the presenter's BaseRefreshView: it asks for a page
 * number, the presenter answers through one of the success or error callbacks, and on success the
 * activity reads getLists() and gives the whole list to the adapter. The pager field is the shared
 * page counter; onStart and refresh set it to 1, load-more raises it and a failed load-more lowers
 * it again. The header text opens NewThroughActivity.
 */
package com.lanledex.driverport.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanledex.driverport.R;
import com.lanledex.driverport.presenter.BaseLoadMorePresenter;
import com.lanledex.driverport.presenter.presenterimpl.ThroughPresenterImpl;
import com.lanledex.driverport.ui.adapter.ThroughFeeAdapter;
import com.lanledex.driverport.ui.base.BaseActivity;
import com.lanledex.driverport.ui.weight.MyItemDecoration;
import com.lanledex.driverport.utils.LoginingUtils;
import com.lanledex.driverport.view.BaseRefreshView;

import java.util.List;

public class ThroughActivity extends BaseActivity implements BaseRefreshView {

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
    @BindView(R.id.through_rv)
    XRecyclerView mThroughRv;
    @BindView(R.id.empty)
    TextView mEmpty;
    /**
     * Created in init before initView wires the listeners that call it; every success callback
     * reads its current list.
     */
    private BaseLoadMorePresenter mPresenter;
    private ThroughFeeAdapter mAdapter;
    /**
     * Number of the page most recently requested; the first page is 1.
     */
    private int pager = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_through;
    }

    @Override
    protected void init() {
        mPresenter = new ThroughPresenterImpl(this);
        initView();
    }

    private void initView() {
        mTvTitle.setText("过路费");
        mIvBack.setVisibility(View.VISIBLE);
        mHeadRightFramelayout.setVisibility(View.VISIBLE);
        mHeadRightText.setVisibility(View.VISIBLE);
        mHeadRightText.setText("新建");
        mThroughRv.setLayoutManager(new LinearLayoutManager(this));
        mThroughRv.setHasFixedSize(true);
        mAdapter = new ThroughFeeAdapter(this);
        mThroughRv.setAdapter(mAdapter);
        mThroughRv.addItemDecoration(new MyItemDecoration(this, 0));
        mThroughRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1, so the next load-more asks for page 2.
                pager = 1;
                mPresenter.loadRefreshData(pager);
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request; a failed load steps it back, so the
                // next attempt asks for the same page.
                pager += 1;
                mPresenter.loadMoreData(pager);
            }
        });
        mThroughRv.setEmptyView(mEmpty);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This loading dialog is closed by onLoadDataSuccess or onError; refresh and load-more do
        // not open it.
        LoginingUtils.show(this, getString(R.string.loading_new));
        // onStart also runs when the user returns from NewThroughActivity, so the list is loaded
        // again from page 1 at that point.
        pager = 1;
        mPresenter.loadData(pager);
    }

    @OnClick({R.id.iv_back, R.id.head_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.head_right_text:
                // Opens the creation screen; on return, onStart reloads the list.
                go2Activity(NewThroughActivity.class, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadDataSuccess() {
        LoginingUtils.dismissDialog();
        List lists = mPresenter.getLists();
        // The adapter's contents are replaced with the presenter's list, not appended to.
        mAdapter.setBeanList(lists);
    }

    @Override
    public void onError(String msg) {
        LoginingUtils.dismissDialog();
        LoginingUtils.showToast(this, msg);
    }

    @Override
    public void onRefreshError() {
        LoginingUtils.showToast(this, "刷新失败");
        // refreshComplete ends the pull-to-refresh state; it is called on failure as well, or the
        // header would stay in its refreshing state.
        mThroughRv.refreshComplete();
    }

    @Override
    public void onRefreshSuccess() {
        mThroughRv.refreshComplete();
        List lists = mPresenter.getLists();
        mAdapter.setBeanList(lists);
    }

    @Override
    public void onLoadMoreError() {
        LoginingUtils.showToast(this, "加载失败");
        // loadMoreComplete ends the footer's loading state, so another load-more can start.
        mThroughRv.loadMoreComplete();
        pager -= 1;
    }

    @Override
    public void onLoadMoreSuccess() {
        mThroughRv.loadMoreComplete();
        List lists = mPresenter.getLists();
        // The adapter receives the presenter's whole list, not only the items of the page just
        // loaded.
        mAdapter.setBeanList(lists);

    }
}
