/*
 * Base for notice list fragments. It inflates fragment_base_notice, and in init it reads the type
 * from setType and sets up a vertical XRecyclerView with a NoticeAdapter, a divider and a refresh
 * and load-more listener that tracks the page number. The page is reset to 1 each time the
 * fragment starts.
 */
package com.lanledex.driverport.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanledex.driverport.R;
import com.lanledex.driverport.ui.adapter.NoticeAdapter;
import com.lanledex.driverport.ui.base.BaseFragment;
import com.lanledex.driverport.ui.weight.MyItemDecoration;

public abstract class BaseNoticeFragment extends BaseFragment {

    /**
     * One-based page number, shared by the listener and onStart.
     */
    private int pager = 1;
    @BindView(R.id.notice_xrv)
    XRecyclerView mNoticeXrv;
    private NoticeAdapter mAdapter;
    private int mType;

    @Override
    protected int getResId() {
        return R.layout.fragment_base_notice;
    }

    @Override
    protected void init() {
        initView();
    }


    private void initView() {
        //获取TYPE
        mType = setType();

        //1 初始化回收Rv布局
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mNoticeXrv.setLayoutManager(manager);
        mNoticeXrv.setHasFixedSize(true);

        //2 初始化Adapter
        mAdapter = new NoticeAdapter(mContext);
        mNoticeXrv.setAdapter(mAdapter);
        //3设置分割线
        mNoticeXrv.addItemDecoration(new MyItemDecoration(mContext,LinearLayoutManager.HORIZONTAL));
        //4 监听回调刷新,加载更多
        mNoticeXrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pager = 1;
            }

            @Override
            public void onLoadMore() {
                pager ++;
            }
        });
    }



    @Override
    public void onStart() {
        super.onStart();
        // Each time the fragment becomes visible again, paging starts over from the first page.
        pager = 1;
    }

    /**
     * 返回type的值
     * @return
     */
    protected abstract int setType();
}
