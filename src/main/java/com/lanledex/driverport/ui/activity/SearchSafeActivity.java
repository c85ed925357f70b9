/*
 * Runs a keyword search over safety cards, with paging. A keyword comes either from the keyboard's
 * search action in the edit box or from a tap on one of three fixed hot-search tiles; either way
 * it is stored in mKeystr and page 1 is requested from SearchSafePresenter. Pull-to-refresh and
 * load-more on the XRecyclerView reuse mKeystr together with the shared pager. The presenter
 * answers through the BaseSafeView callbacks, and each success callback reads mPresenter.getList()
 * and passes a non-empty list to SafeCardAdapter.
 */
package com.lanledex.driverport.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanledex.driverport.R;
import com.lanledex.driverport.presenter.SearchSafePresenter;
import com.lanledex.driverport.presenter.presenterimpl.SearchSafePresenterImpl;
import com.lanledex.driverport.ui.adapter.HotSearchAdapter;
import com.lanledex.driverport.ui.adapter.SafeCardAdapter;
import com.lanledex.driverport.ui.base.BaseActivity;
import com.lanledex.driverport.ui.weight.MyItemDecoration;
import com.lanledex.driverport.utils.LoginingUtils;
import com.lanledex.driverport.view.BaseSafeView;

import java.util.ArrayList;
import java.util.List;

/***
 * 搜索
 */

public class SearchSafeActivity extends BaseActivity implements BaseSafeView  {

    @BindView(R.id.car_edit_view)
    EditText mCarEditView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.x_rv)
    XRecyclerView mXRv;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    /**
     * Created in init before any listener is installed, so every later use finds it set.
     */
    private SearchSafePresenter mPresenter;
    private HotSearchAdapter mHotAdapter;
    private SafeCardAdapter mAdapter;
    /**
     * Holds the fixed hot-search keywords shown in the grid.
     */
    private List<String> mList = new ArrayList<>();
    /**
     * One-based page index shared by search, refresh and load-more; reset to 1 on a new search
     * and on refresh.
     */
    private int pager = 1;
    /**
     * The last keyword searched; refresh and load-more send no request while it is empty.
     */
    private String mKeystr;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search_safe;
    }

    @Override
    protected void init() {
        mPresenter = new SearchSafePresenterImpl(this);
        initView();
        initListener();
    }

    private void initListener() {
        mCarEditView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for any other action leaves
                // it to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftKeyBoard();
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    private void search() {
        mKeystr = mCarEditView.getText().toString().trim();
        // Input that trims to empty only shows a toast and sends no request.
        if (TextUtils.isEmpty(mKeystr)) {
            LoginingUtils.showToast(this, "未输入搜索关键字");
        }else {
            // A new search starts again from the first page.
            pager = 1;
            mPresenter.searchSafe(pager,mKeystr);
        }
    }

    private void initView() {
        mList.add("汽油");
        mList.add("甲烷");
        mList.add("甲醇");
        // Three columns match the three keywords, so they sit in one row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setHasFixedSize(true);
        mHotAdapter = new HotSearchAdapter(this);
        mHotAdapter.setList(mList);
        mRecyclerView.setAdapter(mHotAdapter);

        mHotAdapter.setOnItemClickListener(new HotSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The keyword is read from the tapped tile's text and stored in mKeystr, so later
                // refresh and load-more calls use it.
                TextView tv = (TextView) view.findViewById(R.id.search_qun);
                String text = tv.getText().toString().trim();
                mKeystr = text;
                pager = 1;
                mPresenter.searchSafe(pager,mKeystr);
            }
        });

        mXRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SafeCardAdapter(this);
        mXRv.setAdapter(mAdapter);
        mXRv.addItemDecoration(new MyItemDecoration(this, 0));

        mXRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pager = 1;
                if (TextUtils.isEmpty(mKeystr)) {
                    // No request is sent, so no callback will stop the refresh indicator; it has
                    // to be stopped here.
                    mXRv.refreshComplete();
                    LoginingUtils.showToast(SearchSafeActivity.this, "未输入搜索关键字");
                }else {
                    mPresenter.RefreshSafe(pager,mKeystr);
                }
            }

            @Override
            public void onLoadMore() {
                // The page is advanced only when a request is sent; a failed or empty load-more
                // steps it back.
                if (TextUtils.isEmpty(mKeystr)) {
                    // As in onRefresh, no request is sent here, so the load-more indicator is
                    // ended directly.
                    mXRv.loadMoreComplete();
                    LoginingUtils.showToast(SearchSafeActivity.this, "未输入搜索关键字");
                }else {
                    // Example: after pages 1 and 2 have loaded, pager becomes 3 and page 3 is
                    // requested. If that fails, onLoadMoreFail sets pager back to 2, so the next
                    // load-more asks for page 3 again.
                    pager++;
                    mPresenter.LoadMoreSafe(pager,mKeystr);
                }
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onSearchFail(String errorMsg) {
        LoginingUtils.showToast(this, errorMsg);
    }

    @Override
    public void onSearchError(String error) {
        LoginingUtils.showToast(this, error);
    }

    @Override
    public void onLoadSuccess() {
        // The presenter holds the latest result; an empty list leaves the adapter unchanged and
        // only shows a toast.
        List list = mPresenter.getList();
        if (list.size() > 0) {
            mAdapter.setLists(list);
        }else {
            LoginingUtils.showToast(this, "未搜索到相关数据");
        }

    }

    @Override
    public void onRefreshFail(String errorMsg) {
        // Each refresh and load-more callback ends its indicator first, whatever the outcome.
        mXRv.refreshComplete();
        LoginingUtils.showToast(this, "刷新失败");
    }

    @Override
    public void onRefreshError(String error) {
        mXRv.refreshComplete();
        LoginingUtils.showToast(this, error);
    }

    @Override
    public void onRefreshSuccess() {
        mXRv.refreshComplete();
        List list = mPresenter.getList();
        if (list.size() > 0) {
            mAdapter.setLists(list);
        }else {
            LoginingUtils.showToast(this, "未更新数据");
        }
    }

    @Override
    public void onLoadMoreFail(String errorMsg) {
        mXRv.loadMoreComplete();
        pager--;
        LoginingUtils.showToast(this,errorMsg);
    }

    @Override
    public void onLoadMoreError(String error) {
        mXRv.loadMoreComplete();
        pager--;
        LoginingUtils.showToast(this,error);
    }

    @Override
    public void onLoadMoreSuccess() {
        mXRv.loadMoreComplete();
        List list = mPresenter.getList();
        if (list.size() > 0) {
            mAdapter.setLists(list);
        }else {
            // An empty page means there is no more data. Stepping pager back keeps the next
            // attempt on the same page number.
            pager--;
            LoginingUtils.showToast(this,"没有更多数据!");
        }
    }
}
