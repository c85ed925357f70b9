/*
 * Shows a paged list of fuel records, with a header button that opens NewFuelActivity to add one.
 * init creates the FuelListPresenterImpl and sets up the list, and onStart requests page 1 behind
 * a loading dialog. The presenter reports back through the BaseRefreshView callbacks: initial
 * load, pull-to-refresh and load-more each have a success and an error path. On every success path
 * the adapter is handed the presenter's getLists() rather than being appended to here. The pager
 * field is shared by onStart, the loading listener and onLoadMoreError, and it holds the page
 * number of the latest request.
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
import com.lanledex.driverport.presenter.presenterimpl.FuelListPresenterImpl;
import com.lanledex.driverport.ui.adapter.CarFuelAdapter;
import com.lanledex.driverport.ui.base.BaseActivity;
import com.lanledex.driverport.ui.weight.MyItemDecoration;
import com.lanledex.driverport.utils.LoginingUtils;
import com.lanledex.driverport.view.BaseRefreshView;

import java.util.List;

public class CarFuelActivity extends BaseActivity implements BaseRefreshView {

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
	@BindView(R.id.fuel_rv)
	XRecyclerView mFuelRv;

	/**
	 * Assigned in init and used both by the loading listener and by onStart, so init has to run
	 * before either one fires.
	 */
	private BaseLoadMorePresenter mPresenter;
	/**
	 * Page numbers start at 1. onStart, onRefresh and load-more each move this counter before they
	 * call the presenter.
	 */
	private int pager = 1;
	private CarFuelAdapter mAdapter;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_car_fuel;
	}

	@Override
	protected void init() {
		mPresenter = new FuelListPresenterImpl(this);
		initView();
	}

	private void initView() {
		mHeadRightText.setText("新建");
		mTvTitle.setText("车辆加油");
		mHeadRightFramelayout.setVisibility(View.VISIBLE);
		mHeadRightText.setVisibility(View.VISIBLE);
		mIvBack.setVisibility(View.VISIBLE);
		mFuelRv.setLayoutManager(new LinearLayoutManager(this));
		mAdapter = new CarFuelAdapter(this);
		mFuelRv.setAdapter(mAdapter);
		mFuelRv.addItemDecoration(new MyItemDecoration(this, LinearLayoutManager.HORIZONTAL));
		mFuelRv.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {
				// A refresh starts over from page 1, so after three load-mores (pager 4) a
				// pull-to-refresh requests page 1 again.
				pager = 1;
				mPresenter.loadRefreshData(pager);
			}

			@Override
			public void onLoadMore() {
				// The page advances before the request, so the first load-more asks for page 2.
				// The counter is stepped back on failure, so the next load-more after an error
				// asks for the failed page again.
				pager++;
				mPresenter.loadMoreData(pager);
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		// onStart runs again each time the activity comes back into view, such as after returning
		// from NewFuelActivity, so the list is reloaded from page 1 and shows any new record.
		LoginingUtils.show(this, getResources().getString(R.string.loading_new));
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
				go2Activity(NewFuelActivity.class, false);
				break;
		}
	}

	@Override
	public void onLoadDataSuccess() {
		// This closes the dialog opened in onStart. The refresh and load-more paths never open
		// one, so they only stop the list's own indicators.
		LoginingUtils.dismissDialog();
		List lists = mPresenter.getLists();
		mAdapter.setBeanList(lists);
	}

	@Override
	public void onError(String error) {
		// Only the initial load reports through onError. It shows the presenter's message text as
		// is.
		LoginingUtils.dismissDialog();
		LoginingUtils.showToast(this, error);
	}

	@Override
	public void onRefreshError() {
		// refreshComplete stops the pull-to-refresh indicator even on failure. Without it the
		// header would stay in its loading state.
		mFuelRv.refreshComplete();
		LoginingUtils.showToast(this, "刷新失败");
	}

	@Override
	public void onRefreshSuccess() {
		mFuelRv.refreshComplete();
		List lists = mPresenter.getLists();
		mAdapter.setBeanList(lists);
	}

	@Override
	public void onLoadMoreError() {
		mFuelRv.loadMoreComplete();
		pager--;
		LoginingUtils.showToast(this, "加载失败");
	}

	@Override
	public void onLoadMoreSuccess() {
		mFuelRv.loadMoreComplete();
		List lists = mPresenter.getLists();
		mAdapter.setBeanList(lists);
	}
}
