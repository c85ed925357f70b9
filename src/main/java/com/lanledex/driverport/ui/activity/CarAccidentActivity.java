/*
 * Shows the accident list in a paging XRecyclerView and opens NewAccidentActivity from the
 * header's right text. Each onStart shows a loading dialog and loads page 1, pull-to-refresh
 * resets to page 1, and load-more advances pager. The presenter calls back through the
 * BaseRefreshView methods. Each callback ends its own loading state and, on success, hands the
 * presenter's list to the adapter.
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
import com.lanledex.driverport.presenter.presenterimpl.AccidentListPresenterImpl;
import com.lanledex.driverport.ui.adapter.CarAccidentAdapter;
import com.lanledex.driverport.ui.base.BaseActivity;
import com.lanledex.driverport.ui.weight.MyItemDecoration;
import com.lanledex.driverport.utils.LoginingUtils;
import com.lanledex.driverport.view.BaseRefreshView;

import java.util.List;

public class CarAccidentActivity extends BaseActivity implements BaseRefreshView {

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
  @BindView(R.id.accident_rv)
  XRecyclerView mAccidentRv;
  /**
   * Page number of the last request; 1 is the first page, and onStart and refresh reset it to 1.
   */
  private int pager = 1;
  private BaseLoadMorePresenter mPresenter;
  private CarAccidentAdapter mAdapter;

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_accident;
  }

  @Override
  protected void init() {
    mPresenter = new AccidentListPresenterImpl(this);
    initView();
  }

  private void initView() {
    mTvTitle.setText("事故");
    mIvBack.setVisibility(View.VISIBLE);
    mHeadRightFramelayout.setVisibility(View.VISIBLE);
    mHeadRightText.setVisibility(View.VISIBLE);
    mHeadRightText.setText("新建");
    mAccidentRv.setLayoutManager(new LinearLayoutManager(this));
    // Tells the list that item changes do not alter its own size.
    mAccidentRv.setHasFixedSize(true);
    mAdapter = new CarAccidentAdapter(this);
    mAccidentRv.setAdapter(mAdapter);
    mAccidentRv.addItemDecoration(new MyItemDecoration(this, LinearLayoutManager.HORIZONTAL));
    mAccidentRv.setLoadingListener(new XRecyclerView.LoadingListener() {
      @Override
      public void onRefresh() {
        pager = 1;
        mPresenter.loadRefreshData(pager);
      }

      @Override
      public void onLoadMore() {
        // The page goes up before the request, and a failed load-more undoes it, so the next try
        // asks for the same page.
        pager++;
        mPresenter.loadMoreData(pager);
      }
    });
  }

  @Override
  protected void onStart() {
    super.onStart();
    LoginingUtils.show(this, getString(R.string.loading_new));
    pager = 1;
    // onStart runs on the first show and again on each return, for example after creating an
    // accident, so the list reloads from page 1 each time.
    mPresenter.loadData(pager);
  }

  @OnClick({R.id.iv_back, R.id.head_right_text})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.head_right_text:
        go2Activity(NewAccidentActivity.class, false);
        break;
    }
  }

  @Override
  public void onLoadDataSuccess() {
    LoginingUtils.dismissDialog();
    // The adapter gets the presenter's list as a whole after each successful load, so the screen
    // shows exactly that list.
    List lists = mPresenter.getLists();
    mAdapter.setBeanList(lists);
  }

  @Override
  public void onError(String error) {
    // Closes the loading dialog shown in onStart and reports the presenter's message.
    LoginingUtils.dismissDialog();
    LoginingUtils.showToast(this, error);
  }

  @Override
  public void onRefreshError() {
    // Stops the pull-down indicator even on failure; the list keeps its previous contents.
    mAccidentRv.refreshComplete();
    LoginingUtils.showToast(this, "刷新失败,请重新刷新");
  }

  @Override
  public void onRefreshSuccess() {
    mAccidentRv.refreshComplete();
    List lists = mPresenter.getLists();
    mAdapter.setBeanList(lists);
  }

  @Override
  public void onLoadMoreError() {
    mAccidentRv.loadMoreComplete();
    pager--;
    LoginingUtils.showToast(this, "加载失败");
  }

  @Override
  public void onLoadMoreSuccess() {
    // Ends the footer loading state before the adapter is given the updated list.
    mAccidentRv.loadMoreComplete();
    List lists = mPresenter.getLists();
    mAdapter.setBeanList(lists);
  }
}
