/*
 * Shows a paged list of notices in a pull-to-refresh XRecyclerView and hands the network work to a
 * NoticePresenterImpl, which reports back through the BaseRefreshView callbacks. init creates the
 * presenter and sets up the list. loadData fetches page 1 behind a loading dialog, and the refresh
 * and load-more gestures request page 1 or the next page. Each success callback reads the
 * presenter's current list and gives all of it to the adapter. The pager field holds the only
 * paging state.
 */
package com.lanledex.driverport.ui.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanledex.driverport.R;
import com.lanledex.driverport.presenter.BaseLoadMorePresenter;
import com.lanledex.driverport.presenter.presenterimpl.NoticePresenterImpl;
import com.lanledex.driverport.ui.adapter.NoticeAdapter;
import com.lanledex.driverport.ui.base.BaseFragment;
import com.lanledex.driverport.ui.weight.MyItemDecoration;
import com.lanledex.driverport.utils.LoginingUtils;
import com.lanledex.driverport.view.BaseRefreshView;

import java.util.List;

public class NoticeFragment extends BaseFragment implements BaseRefreshView{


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
    @BindView(R.id.notice_recycler_view)
    XRecyclerView mNoticeRecyclerView;
    private NoticeAdapter mAdapter;
    /**
     * Created in init; loadData and the list listeners call it, so init must run before either.
     */
    private BaseLoadMorePresenter mNoticePresenter;
    /**
     * Page number last requested, counting from 1.
     */
    private int pager = 1;

    @Override
    protected void init() {

        mNoticePresenter = new NoticePresenterImpl(this);
        mTvTitle.setText("风险公告");

        initRv();
    }

    private void initRv() {

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        //设置RecyclerView的滑动方向为竖向滚动
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mNoticeRecyclerView.setLayoutManager(manager);

        mAdapter = new NoticeAdapter(mContext);
        mNoticeRecyclerView.setAdapter(mAdapter);

        MyItemDecoration myItemDecoration = new MyItemDecoration(mContext, LinearLayoutManager.HORIZONTAL);

        mNoticeRecyclerView.addItemDecoration(myItemDecoration);
        mNoticeRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mNoticeRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pager = 1;
                mNoticePresenter.loadRefreshData(pager);

            }

            @Override
            public void onLoadMore() {
                // Advanced before the request; a failed load-more steps it back.
                pager++;
                mNoticePresenter.loadMoreData(pager);
            }
        });
    }

    @Override
    protected int getResId() {
        return R.layout.fragment_notice;
    }

    @Override
    protected void loadData() {
        super.loadData();

        pager = 1;

        LoginingUtils.show(mContext,getString(R.string.loading_new));
        mNoticePresenter.loadData(pager);
    }

    @Override
    public void onLoadDataSuccess() {
        LoginingUtils.dismissDialog();

        // The adapter gets the presenter's whole list, so the screen shows exactly what the
        // presenter holds after the load.
        List lists = mNoticePresenter.getLists();
        mAdapter.setItemBeens(lists);
    }

    @Override
    public void onError(String msg) {

        LoginingUtils.dismissDialog();

        // getString needs the fragment attached to its activity, so the toast is skipped once it
        // is detached, while the dialog is still dismissed.
        if (isAdded()){
            LoginingUtils.showToast(mContext,getString(R.string.loding_error));
        }
    }

    @Override
    public void onRefreshError() {
        // Stops the pull indicator on failure as well as success; pager stays at 1.
        mNoticeRecyclerView.refreshComplete();
        LoginingUtils.showToast(mContext,"刷新失败");
    }

    @Override
    public void onRefreshSuccess() {

        List lists = mNoticePresenter.getLists();

        mAdapter.setItemBeens(lists);
        mNoticeRecyclerView.refreshComplete();
    }

    @Override
    public void onLoadMoreError() {
        // Undoes the increment made in onLoadMore: if page 3 was showing and page 4 failed, pager
        // returns to 3, so the next scroll asks for 4 again.
        pager--;
        mNoticeRecyclerView.loadMoreComplete();
    }

    @Override
    public void onLoadMoreSuccess() {

        List lists = mNoticePresenter.getLists();

        mAdapter.setItemBeens(lists);
        mNoticeRecyclerView.loadMoreComplete();
    }
}
