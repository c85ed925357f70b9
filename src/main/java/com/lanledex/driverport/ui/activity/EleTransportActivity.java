/*
 * Lists electronic waybills page by page in an XRecyclerView and opens the screen for creating a
 * new one. The first page loads behind a loading dialog, while pull-to-refresh and load-more use
 * the list's own animations. All three go through the same presenter, with the pager field as the
 * shared page number. Every success path reads the presenter's whole list and hands it to the
 * adapter, so the adapter shows whatever list the presenter holds.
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
import com.lanledex.driverport.presenter.presenterimpl.EleListPresenterImpl;
import com.lanledex.driverport.ui.adapter.EleTransportAdapter;
import com.lanledex.driverport.ui.base.BaseActivity;
import com.lanledex.driverport.utils.LoginingUtils;
import com.lanledex.driverport.view.BaseRefreshView;

import java.util.List;

/**
 * 电子运单列表
 */
public class EleTransportActivity extends BaseActivity implements BaseRefreshView {
    /**
     * Page number of the latest request, starting at 1; reset by initData and refresh, raised by
     * load-more and lowered again when load-more fails.
     */
    private int pager = 1;
    @BindView(R.id.ele_rv)
    XRecyclerView mEleRv;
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

    /**
     * Typed as the interface; after each success its getLists result feeds the adapter.
     */
    private BaseLoadMorePresenter mPresenter;
    private EleTransportAdapter mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_ele_transport;
    }

    @Override
    protected void init() {
        mPresenter = new EleListPresenterImpl(this);
        initView();
        initRv();

    }

    /**
     * Runs each time the screen becomes visible, not only the first, so the list reloads after
     * returning from the create screen.
     */
    @Override
    protected void onStart() {
        super.onStart();
        initData();
    }

    private void initData() {
        // The loading dialog is dismissed only by onLoadDataSuccess or onError.
        LoginingUtils.show(this, getString(R.string.loading_new));
        pager = 1;
        mPresenter.loadData(pager);
    }

    /**
     * 初始化recyclerview
     */
    private void initRv() {
        mEleRv.setLayoutManager(new LinearLayoutManager(this));
        // Tells the RecyclerView that adapter changes do not change its own size.
        mEleRv.setHasFixedSize(true);
        mAdapter = new EleTransportAdapter(this);
        mEleRv.setAdapter(mAdapter);
        mEleRv.setLoadingMoreProgressStyle(4);
        mEleRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //表示刷新开始
                pager = 1;
                // Refresh starts again from page 1; onRefreshSuccess or onRefreshError ends the
                // pull animation.
                mPresenter.loadRefreshData(pager);
            }

            @Override
            public void onLoadMore() {
                // The page goes up before the request and goes back down if it fails, so a retry
                // asks for the same page.
                pager++;
                mPresenter.loadMoreData(pager);
            }
        });
    }

    private void initView() {
        mTvTitle.setText("电子运单");
        mIvBack.setVisibility(View.VISIBLE);
        // Both the frame and the text inside it are made visible so the create entry appears in
        // the header.
        mHeadRightFramelayout.setVisibility(View.VISIBLE);
        mHeadRightText.setVisibility(View.VISIBLE);
        mHeadRightText.setText("新建");
    }

    @OnClick({R.id.iv_back, R.id.head_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.head_right_text:
                // Opens the new-waybill screen; when the user comes back, onStart reloads page 1.
                go2Activity(NewEleTransportAtivity.class, false);
                break;
        }
    }

    @Override
    public void onLoadDataSuccess() {
        // Closes the dialog opened by initData before showing the rows.
        LoginingUtils.dismissDialog();
        List lists = mPresenter.getLists();
        mAdapter.setLists(lists);
    }

    @Override
    public void onError(String msg) {
        LoginingUtils.dismissDialog();
        LoginingUtils.showToast(this, msg);
    }

    /**
     * Only the pull animation stops; the rows already shown stay and pager remains 1.
     */
    @Override
    public void onRefreshError() {
        mEleRv.refreshComplete();
        LoginingUtils.showToast(this, "刷新失败");
    }

    @Override
    public void onRefreshSuccess() {
        mEleRv.refreshComplete();
        List lists = mPresenter.getLists();
        mAdapter.setLists(lists);
    }

    @Override
    public void onLoadMoreError() {
        mEleRv.loadMoreComplete();
        // For example, a failed request for page 3 returns pager to 2, and the next load-more asks
        // for page 3 again.
        pager--;
        LoginingUtils.showToast(this, "加载失败");
    }

    @Override
    public void onLoadMoreSuccess() {
        // Ends the load-more spinner, then passes the presenter's whole list to the adapter, as
        // the other success callbacks do.
        mEleRv.loadMoreComplete();
        List lists = mPresenter.getLists();
        mAdapter.setLists(lists);
    }
}
