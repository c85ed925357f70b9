/*
 * Shows a paged list of risk-check rows under summary counts and a pie chart. Pull-to-refresh
 * reloads the list, and scrolling to its end adds the next page. The summary numbers come only
 * from the launching intent's extras. The rows come from getRiskList, called with the saved token,
 * the current page, and the year and month from those extras. Each load appends rows to mList on
 * the main thread and then sends message 11005, whose handler switches the empty image, notifies
 * the adapter and stops the refresh spinner. Tapping a row opens RiskCheckDescActivity for a
 * result, and the status it returns updates that row in place.
 */
package com.lanledex.driverport.ui.activity.rish;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanledex.driverport.R;
import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.model.RiskAndDangerBean;
import com.lanledex.driverport.model.RiskAndDangerListResult;
import com.lanledex.driverport.net.RetrofitService;
import com.lanledex.driverport.ui.adapter.RiskCheckAdapter;
import com.lanledex.driverport.ui.base.BaseActivity;
import com.lanledex.driverport.ui.listener.AbsDataChangeListener;
import com.lanledex.driverport.ui.weight.MyPieChat;
import com.lanledex.driverport.utils.LoginingUtils;
import com.lanledex.driverport.utils.SPUtils;
import com.lanledex.driverport.utils.SwipeRefreshLayoutUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 风险检查列表页
 */
public class RiskCheckActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {



    private LinearLayoutManager mLinearLayoutManager;
    /**
     * mList is handed to the adapter once in init. After that it is only changed in place (addAll,
     * clear, element setters) and is not reassigned until onDestroy.
     */
    private ArrayList<RiskAndDangerBean> mList;
    private RiskCheckAdapter mAdapter;

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.risk_check_statistics_total_num)
    TextView mTotalNum;
    @BindView(R.id.risk_check_statistics_wait_num)
    TextView mWaitNum;
    @BindView(R.id.risk_check_statistics_over_num)
    TextView mOverNum;
    @BindView(R.id.risk_check_statistics_no_risk_num)
    TextView mNoRiskNum;
    @BindView(R.id.risk_check_statistics_has_risk_num)
    TextView mHasRiskNum;
    @BindView(R.id.risk_check_piechat)
    MyPieChat mMyPieChat;
    @BindView(R.id.refresh_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_refreshview)
    SwipeRefreshLayout mRefrshLayout;
    @BindView(R.id.refresh_empty)
    ImageView mEmpty;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_risk_check;
    }

    @Override
    protected void init() {
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setText("风险检查");
        // The empty-state image is set once here and stays hidden until a load ends with no rows
        // in mList.
        mEmpty.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.no_date));
        mEmpty.setVisibility(View.GONE);
        mLinearLayoutManager = new LinearLayoutManager(MyApp.sContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addOnScrollListener(onScrollListener);
        mList = new ArrayList<>();
        mAdapter = new RiskCheckAdapter(mList);

        mAdapter.setOnItemClickListener(new AbsDataChangeListener() {
            @Override
            public void onDataChange(Object value) {
                // The adapter reports the tapped row's position as an Integer. It is both the
                // index into mList and the extra that comes back in onActivityResult.
                int position = (int) value;
                Intent intent = new Intent(RiskCheckActivity.this, RiskCheckDescActivity.class);
                intent.putExtra("position", position);
                // The row is sent as a Parcelable, so RiskAndDangerBean has to implement it or
                // this cast throws.
                intent.putExtra("bean", (Parcelable) mList.get(position));
                startActivityForResult(intent, REQUEST_CODE);
            }
        });


        mRecyclerView.setAdapter(mAdapter);
        //先设置数据
        setData();
        // Registers this activity as the refresh listener. init itself never calls loadMyData, so
        // rows load only through onRefresh and the scroll listener.
        SwipeRefreshLayoutUtil.initLayout(mRefrshLayout, this);
    }


    /**
     * Footer text view. It is looked up once from the last visible child and then reused: paging
     * sets the loading text, and the 11005 handler clears it.
     */
    TextView mBottomTextView;
    /**
     * Updated on every scroll step and read when scrolling stops. A value of 0 also triggers a
     * load, which covers a list whose last visible row is row 0.
     */
    private int mLastVisibleItem = 0;
    /**
     * Page number sent to getRiskList, starting at 1. onRefresh resets it, and paging raises it.
     */
    private int mPage = 1;
    /**
     * Set once from the extras in setData and sent unchanged with every request. Bundle.getInt
     * gives 0 for an absent key.
     */
    private int mYear;
    private int mMonth;
    /**
     * Collects each request's subscription, so onDestroy can dispose of any that are still running
     * before views and the list are released.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();

    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Paging is decided only when scrolling settles, not on each scroll step, so one fling
            // asks for at most one page.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Example: with 20 items in the adapter, settling with position 19 last visible
                // gives 19 + 1 == 20, which loads the next page.
                if (mLastVisibleItem + 1 == mAdapter.getItemCount() || mLastVisibleItem == 0) {

                    if (mBottomTextView == null) {
                        int firstP = mLinearLayoutManager.findFirstVisibleItemPosition();
                        // Child views are indexed from the first visible one, so the adapter
                        // position is shifted. For example, first visible 15 and last visible 19
                        // give child 4.
                        View childAt = mRecyclerView.getChildAt(mLastVisibleItem - firstP);
                        mBottomTextView = childAt.findViewById(R.id.footer_view_text);
                    }

                    if (mBottomTextView != null) {
                        mBottomTextView.setText("加载中···");
                    }

                    // mPage is raised before the request and stepped back when the request fails,
                    // so the next attempt asks for the same page.
                    mPage++;
                    loadMyData();

                }


            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            //最后一个可见的item位置
            mLastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
        }
    };

    /**
     * Created without an explicit Looper, so it uses the looper of the thread that constructs the
     * activity, and messages are handled there.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // 11005 is the only message handled; loadMyData sends it after every load, once any new
            // rows have been appended to mList.
            if (msg.what == 11005) {
                if (mList.size() == 0) {
                    mEmpty.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    mEmpty.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mAdapter.notifyDataSetChanged();
                }
                if (mBottomTextView != null) mBottomTextView.setText("");
                //刷新
                mRefrshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mRefrshLayout.setRefreshing(false);
                    }
                });
            }
            // Returning true marks every message as handled, including any what other than 11005.
            return true;
        }
    });



    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    /**
     * Fills the summary only from the launching intent. Without extras the counts keep their
     * layout text, and mYear and mMonth stay 0.
     */
    private void setData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            int wait = bundle.getInt("wait");
            int over = bundle.getInt("over");
            int no = bundle.getInt("no");
            int has = bundle.getInt("yes");
            mYear = bundle.getInt("year");
            mMonth = bundle.getInt("month");

            // Total is wait plus over; for example, 3 and 5 show 8. The no-risk and has-risk
            // counts are shown but not added in.
            mTotalNum.setText(String.valueOf(wait + over));
            mWaitNum.setText(String.valueOf(wait));
            mOverNum.setText(String.valueOf(over));
            mNoRiskNum.setText(String.valueOf(no));
            mHasRiskNum.setText(String.valueOf(has));
            mMyPieChat.setPieData(1, wait, over);
        }
    }


    /**
     * Requests page mPage and appends its rows. It never clears mList; only onRefresh does that.
     */
    private void loadMyData() {
        Observable<RiskAndDangerListResult> request =
                RetrofitService.getInstance().getApi().
                        getRiskList(
                                SPUtils.getString("token"),
                                String.valueOf(mPage),
                                mYear,
                                mMonth);

        // The network call runs on the io scheduler and every callback on the main thread, so
        // mList and the views are only touched there.
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RiskAndDangerListResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(RiskAndDangerListResult result) {
                        Log.e("risk_and_danger", "请求·····onNext");
                        // A null result, data or list counts as a failed page. Nothing is
                        // appended, a toast is shown, and the page is stepped back as in onError.
                        if (result != null && result.data != null &&
                                result.data.list != null) {
                            mList.addAll(result.data.list);
                        } else {
                            Toast.makeText(RiskCheckActivity.this, "结果数据异常", Toast.LENGTH_SHORT).show();
                            if (mPage > 1) mPage--;
                        }
                        // Sent on both branches, so the empty view, footer text and spinner are
                        // updated after a bad page as well.
                        mHandler.sendEmptyMessage(11005);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loading dialog is dismissed here and in onComplete, the two ways a
                        // request ends; onNext does not dismiss it.
                        LoginingUtils.dismissDialog();
                        e.printStackTrace();
                        if (mPage > 1) mPage--;
                        mHandler.sendEmptyMessage(11005);
                        Toast.makeText(RiskCheckActivity.this, "" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        Log.e("risk_and_danger", "请求·····onComplete");
                        LoginingUtils.dismissDialog();
                    }
                });
    }


    @Override
    public void onRefresh() {
        // This resets to page 1 and empties the list before the request, so the rows of the first
        // page are not appended after the old ones; the adapter is told at once, so a scroll
        // meanwhile asks for no row that is gone.
        mPage = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        loadMyData();
    }

    /**
     * Request code that ties rows opened from this list to their results in onActivityResult.
     */
    private int REQUEST_CODE = 10001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for this code is applied. Leaving the detail screen with back sets no
        // result, so the activity gets RESULT_CANCELED and the row stays unchanged.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            int position = data.getIntExtra("position", -1);
            // Check time is stored in whole seconds; integer division drops milliseconds, e.g.
            // 12,345 ms becomes 12.
            mList.get(position).setJc_time(System.currentTimeMillis() / 1000);
            // Status falls back to 2 when absent. The OK result set in RiskCheckDescActivity
            // always includes it.
            mList.get(position).setJc_status(data.getIntExtra("status", 2));
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing first stops pending requests from delivering into the list and views that the
        // next lines release.
        mDisposables.dispose();
        mLinearLayoutManager = null;
        mList = null;
        mAdapter = null;

        // The listener is removed while the field still refers to it; once the field is null it
        // could no longer be removed.
        mRecyclerView.removeOnScrollListener(onScrollListener);
        onScrollListener = null;

        if (mHandler != null) {
            // Dropping queued messages keeps a pending 11005 from running after mList has been set
            // to null.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

    }
}
