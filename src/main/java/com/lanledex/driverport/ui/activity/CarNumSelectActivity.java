/*
 * Lets the user pick one or more vehicles by plate number and returns them to the calling screen.
 * On start it hides the keyboard, creates a CarNumPresenterImpl, sets up the list, requests the
 * full vehicle list behind a loading dialog and attaches the keyboard action listener. A search,
 * started from the keyboard's done action or the search icon, asks the presenter to filter by the
 * trimmed keyword. Both results come back through the BaseCarView callbacks, which replace the
 * adapter's rows with the presenter's getLists(). Confirming puts the adapter's selected rows into
 * the result intent under the key "list" and finishes with RESULT_OK.
 */
package com.lanledex.driverport.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanledex.driverport.R;
import com.lanledex.driverport.model.CarNumItemBean;
import com.lanledex.driverport.presenter.BaseCarSelectPresenter;
import com.lanledex.driverport.presenter.presenterimpl.CarNumPresenterImpl;
import com.lanledex.driverport.ui.adapter.CarSelectAdapter;
import com.lanledex.driverport.ui.base.BaseActivity;
import com.lanledex.driverport.ui.weight.MyItemDecoration;
import com.lanledex.driverport.utils.LoginingUtils;
import com.lanledex.driverport.view.BaseCarView;

import java.io.Serializable;
import java.util.List;

public class CarNumSelectActivity extends BaseActivity implements BaseCarView {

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
	@BindView(R.id.search_edit)
	EditText mSearchEdit;
	@BindView(R.id.search_img)
	ImageView mSearchImg;
	@BindView(R.id.search_rv)
	RecyclerView mSearchRv;

	private BaseCarSelectPresenter mPresenter;
	private CarSelectAdapter mAdapter;
	/**
	 * Holds the trimmed text of the last search attempt, including an empty one that was rejected.
	 */
	private String mKeystr;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_car_select;
	}

	@Override
	protected void init() {
		// Keeps the keyboard from opening on its own when the search field would otherwise take
		// focus.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		mPresenter = new CarNumPresenterImpl(this);
		initView();
		initData();
		initListener();
	}

	private void initListener() {
		mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the done action is consumed. Other actions return false, so the field keeps
				// its default handling for them.
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					hideSoftKeyBoard();
					searchCarNum();
					return true;
				}
				return false;
			}
		});
	}

	private void searchCarNum() {
		mKeystr = mSearchEdit.getText().toString().trim();
		// A blank or whitespace-only entry, for example "  ", trims to empty and shows a prompt
		// without sending a request or opening a dialog.
		if (TextUtils.isEmpty(mKeystr)) {
			LoginingUtils.showToast(this, "请输入车牌号码");
			return;
		}
		LoginingUtils.show(this, getResources().getString(R.string.loading_new));
		mPresenter.searchKeystrCar(mKeystr);
	}

	private void initData() {
		LoginingUtils.show(this, getResources().getString(R.string.loading_new));
		mPresenter.loadData();
	}

	private void initView() {
		mIvBack.setVisibility(View.VISIBLE);
		mTvTitle.setText("选择车辆");
		mHeadRightFramelayout.setVisibility(View.VISIBLE);
		mHeadRightText.setVisibility(View.VISIBLE);
		mHeadRightText.setText("确定");
		mSearchRv.setLayoutManager(new LinearLayoutManager(this));
		mAdapter = new CarSelectAdapter(this, mSearchRv);
		mSearchRv.setAdapter(mAdapter);
		mSearchRv.addItemDecoration(new MyItemDecoration(this, LinearLayoutManager.VERTICAL));
	}


	@OnClick({R.id.iv_back, R.id.head_right_text, R.id.search_img})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.head_right_text:
				// The selection comes from the adapter, not from the presenter, so it reflects the
				// rows the user checked in the current list.
				List<CarNumItemBean.DataBean> selectData = mAdapter.getSelectData();
				if (selectData.size() > 0) {
					Intent intent = new Intent();
					// putExtra needs a Serializable for a list, hence the cast. The caller reads
					// the result back under the key "list".
					intent.putExtra("list", (Serializable) selectData);
					setResult(Activity.RESULT_OK, intent);
					finish();
				} else {
					// With nothing selected the screen stays open and no result is set.
					LoginingUtils.showToast(this, "请选择车辆");
				}
				break;
			case R.id.search_img:
				searchCarNum();
				break;
		}
	}

	@Override
	public void onLoadDataSuccess() {
		LoginingUtils.dismissDialog();
		List<CarNumItemBean.DataBean> lists = (List<CarNumItemBean.DataBean>) mPresenter.getLists();
		mAdapter.setBeanList(lists);
	}

	@Override
	public void onError(String error) {
		LoginingUtils.dismissDialog();
		// A failed initial load shows a fixed resource string instead of the error text, while a
		// failed search shows the presenter's own message.
		LoginingUtils.showToast(this, getResources().getString(R.string.loding_error));
	}

	@Override
	public void onSearchError(String error) {
		LoginingUtils.dismissDialog();
		LoginingUtils.showToast(this, error);
	}

	@Override
	public void onSearchSuccess() {
		LoginingUtils.dismissDialog();
		List<CarNumItemBean.DataBean> lists = (List<CarNumItemBean.DataBean>) mPresenter.getLists();
		mAdapter.setBeanList(lists);
	}
}
