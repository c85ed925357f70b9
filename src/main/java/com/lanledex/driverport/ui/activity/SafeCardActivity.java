/*
 * Lists safe cards in a RecyclerView and lets the user toggle each card's is_sc flag from its
 * image. init creates the presenter, sets up the header and list, then loads page 1 behind a
 * loading dialog, and onLoadSuccess hands the presenter's list to the adapter. An image tap saves
 * the row's view, position, list and bean, then asks the presenter to toggle by id. shoucangSucess
 * uses that saved state to update the flag, icon and row order, so one toggle should finish before
 * the next tap overwrites it.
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
import com.lanledex.driverport.model.SafeCardItemBeam;
import com.lanledex.driverport.presenter.SafeCardPresenter;
import com.lanledex.driverport.presenter.presenterimpl.SafeCardPresenterImpl;
import com.lanledex.driverport.ui.adapter.SafeCardAdapter;
import com.lanledex.driverport.ui.base.BaseActivity;
import com.lanledex.driverport.ui.listener.OnImageClickListener;
import com.lanledex.driverport.ui.weight.MyItemDecoration;
import com.lanledex.driverport.utils.LoginingUtils;
import com.lanledex.driverport.view.SafeCardView;

import java.util.List;

public class SafeCardActivity extends BaseActivity implements SafeCardView, OnImageClickListener<SafeCardItemBeam.DataBean> {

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
    @BindView(R.id.safe_card_rv)
    RecyclerView mSafeCardRv;
    private SafeCardPresenter mPresenter;
    private SafeCardAdapter mAdapter;
    /**
     * Page number passed to the presenter; only page 1 is requested here.
     */
    private int pager = 1;
    /**
     * Snapshot of is_sc taken at tap time, true when it was 1. shoucangSucess reads this rather
     * than the current bean to pick the direction.
     */
    private boolean isShoucang;
    /**
     * mPosition, mDataBean, mView and mList describe the last tapped row; they are set in
     * imageClick and consumed in shoucangSucess.
     */
    private int mPosition;
    private SafeCardItemBeam.DataBean mDataBean;
    private ImageView mView;
    private List<SafeCardItemBeam.DataBean> mList;

    @Override
    protected void init() {
        mPresenter = new SafeCardPresenterImpl(this);
        initView();
        initRv();
        initData();
    }


    /**
     * Resets pager each time, so it always asks for the first page.
     */
    private void initData() {
        LoginingUtils.show(this, this.getString(R.string.loading_new));
        pager = 1;
        mPresenter.loadData(pager);
    }

    private void initRv() {
        mSafeCardRv.setLayoutManager(new LinearLayoutManager(this));
        mSafeCardRv.setHasFixedSize(true);
        mAdapter = new SafeCardAdapter(this);
        mSafeCardRv.setAdapter(mAdapter);
        mSafeCardRv.addItemDecoration(new MyItemDecoration(this,0));
        // Image taps inside rows come back to imageClick with the row's position and list.
        mAdapter.setOnImageClickListener(this);
    }

    private void initView() {
        mTvTitle.setText("安全卡");
        mIvBack.setVisibility(View.VISIBLE);
        mHeadRightFramelayout.setVisibility(View.VISIBLE);
        mSearch.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_safe_card;
    }


    @OnClick({R.id.iv_back, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.search:
                go2Activity(SearchSafeActivity.class, false);
                break;
        }
    }

    @Override
    public void onLoadError(String s) {
        LoginingUtils.dismissDialog();
        LoginingUtils.showToast(this, s);
    }

    @Override
    public void onError(String s) {
        LoginingUtils.dismissDialog();
        LoginingUtils.showToast(this, s);
    }


    /**
     * Dismisses the dialog shown in initData, then passes the presenter's current list to the
     * adapter.
     */
    @Override
    public void onLoadSuccess() {
        LoginingUtils.dismissDialog();
        List<SafeCardItemBeam.DataBean> list = mPresenter.getList();
        mAdapter.setLists(list);
    }

    @Override
    public void shoucangSucess() {
        // Example with five rows and a tap at position 1: if is_sc was 1, the item is appended at
        // index 4 and notifyItemMoved(1, 4) animates it there. If is_sc was 0, it is reinserted at
        // index 0 with notifyItemMoved(1, 0).
        if (isShoucang) {
            mDataBean.is_sc = 0;
            mView.setImageResource(R.drawable.quxiaoshoucang);
            // A removed favourite is moved to the end of the list, in the list and on screen; an
            // added one moves to the top.
            mList.add(mList.remove(mPosition));
            mAdapter.notifyItemMoved(mPosition , (mList.size()-1));
        } else {
            // mView still points at the tapped row's image view, which moves along with the row,
            // so setting its icon after the move is safe.
            mList.add(0, mList.remove(mPosition));
            mAdapter.notifyItemMoved(mPosition ,0);
            mDataBean.is_sc = 1;
            mView.setImageResource(R.drawable.shoucang);
        }
    }

    @Override
    public void shoucangError(String s) {
        LoginingUtils.showToast(this, s);
    }

    @Override
    public void onShoucangError(String s) {
        LoginingUtils.showToast(this, s);
    }

    @Override
    public void imageClick(View view, int position, List<SafeCardItemBeam.DataBean> dataBeans) {
        mView = (ImageView) view;
        mPosition = position;
        mList = dataBeans;
        mDataBean = dataBeans.get(mPosition);
        // Any is_sc value other than 1 is treated like 0.
        if (mDataBean.is_sc == 1) {
            isShoucang = true;
        } else {
            isShoucang = false;
        }
        mPresenter.shoucang(mDataBean.id);
    }

}
