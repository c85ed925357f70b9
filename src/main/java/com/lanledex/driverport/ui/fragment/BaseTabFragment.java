/*
 * Presenter-driven list fragment, much like the one in the base package, but it adds row dividers
 * and requests data in onStart rather than loadData. Each start resets the page to 1 and asks the
 * presenter for the first page. The presenter reports back through the BaseRefreshView callbacks:
 * success copies the presenter's list into the adapter and ends the refresh or load-more
 * animation, and failure shows a toast only while the fragment is attached.
 */
package com.lanledex.driverport.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanledex.driverport.R;
import com.lanledex.driverport.presenter.BaseSosoPresenter;
import com.lanledex.driverport.presenter.presenterimpl.SosoListPresenterImpl;
import com.lanledex.driverport.ui.adapter.BaseSosoAdapter;
import com.lanledex.driverport.ui.base.BaseFragment;
import com.lanledex.driverport.ui.weight.MyItemDecoration;
import com.lanledex.driverport.utils.LoginingUtils;
import com.lanledex.driverport.view.BaseRefreshView;

import java.util.List;

public abstract  class BaseTabFragment extends BaseFragment implements BaseRefreshView {

    @BindView(R.id.sosopai_rv)
    XRecyclerView mSosopaiRv;
    /**
     * One-based page counter: onStart and refresh set it to 1, load-more raises it, and a failed
     * load-more lowers it again.
     */
    private int pager=1;
    private BaseSosoPresenter mPresenter;
    private int mType;
    private BaseSosoAdapter mAdapter;

    @Override
    protected void init() {

        //初始化Presenter
        mPresenter = new SosoListPresenterImpl(this);
        // Taken once during init; all later requests reuse it.
        mType = setType();
        //设置Rv属性
        //1 Rv的布局
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        //设置布局管理器
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSosopaiRv.setLayoutManager(manager);
        //2 Rv尺寸不随内容变化
        mSosopaiRv.setHasFixedSize(true);
        //3 设置adapter
        mAdapter = new BaseSosoAdapter(mContext);
        mSosopaiRv.setAdapter(mAdapter);
        //设置分割线
        mSosopaiRv.addItemDecoration(new MyItemDecoration(mContext,LinearLayoutManager.HORIZONTAL));
        //4 设置加载更多监听
        mSosopaiRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts at page 1.
                pager = 1;
                //刷新请求数据
                mPresenter.loadRefreshData(pager,mType);
            }

            @Override
            public void onLoadMore() {
                // The page grows before the request and is rolled back if loading more fails.
                pager++;
                //加载更多
                mPresenter.loadMoreData(pager,mType);
            }
        });
    }

    /**
     * 设置的返回值参考——TYPE
     * @return
     */
    protected abstract int setType();



    @Override
    protected void loadData() {
        // The request is made in onStart, not here, so loadData only keeps the parent's empty
        // behaviour.
        super.loadData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Coming back to this screen reloads from page 1. For example, after scrolling to page 4,
        // the next start asks for page 1 again.
        pager = 1;
        //请求数据
        mPresenter.loadData(pager,mType);
    }

    @Override
    public void onLoadDataSuccess() {
        //刷新outlist数据
        List list = mPresenter.getList();
        // The adapter gets the presenter's current list on every success callback.
        mAdapter.setList(list);
    }

    @Override
    public void onError(String msg) {
        //请求数据失败

            if (isAdded()) {
                // getString needs an attached fragment, which is why this sits inside isAdded.
                LoginingUtils.showToast(mContext,getString(R.string.loding_error));
            }

    }

    @Override
    public void onRefreshError() {
        // The animation is ended before the toast check, so the header stops even when the
        // fragment is detached.
        mSosopaiRv.refreshComplete();
        if (isAdded()) {
            LoginingUtils.showToast(mContext,"刷新失败");
        }
    }

    @Override
    public void onRefreshSuccess() {
        //刷新
        List list = mPresenter.getList();
        mAdapter.setList(list);
        mSosopaiRv.refreshComplete();
    }

    @Override
    public void onLoadMoreError() {
        // Example: if page 5 fails, pager returns to 4 and the next load-more asks for page 5
        // again.
        pager--;
        mSosopaiRv.loadMoreComplete();
        if (isAdded()) {
            LoginingUtils.showToast(mContext,"加载失败");
        }
    }

    @Override
    public void onLoadMoreSuccess() {
        //刷新
        List list = mPresenter.getList();
        mAdapter.setList(list);
        mSosopaiRv.loadMoreComplete();
    }

    @Override
    protected int getResId() {
        // The layout must contain sosopai_rv, which the binding requires.
        return R.layout.item_sosopai_view;
    }
}
