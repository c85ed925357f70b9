/*
 * Shows hazard-check statistics passed in by the launching screen, above a paged list of hazard
 * items fetched from the server. A pull-to-refresh resets to page 1 and clears the list, and
 * scrolling to the end bumps the page; both paths call loadMyData, which appends each response to
 * mList. Success and failure alike post message 11005 to mHandler, which switches between the
 * empty image and the list, refreshes the adapter, clears the footer text and stops the spinner.
 * Tapping a row opens DangerCheckDescActivity for a result, and the returned position and status
 * update that row in place. Every request subscription is gathered in mDisposables and disposed in
 * onDestroy.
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
import com.lanledex.driverport.ui.adapter.DangerCheckAdapter;
import com.lanledex.driverport.ui.base.BaseActivity;
import com.lanledex.driverport.ui.listener.AbsDataChangeListener;
import com.lanledex.driverport.ui.weight.MyPieChat;
import com.lanledex.driverport.utils.LoginingUtils;
import com.lanledex.driverport.utils.SPUtils;
import com.lanledex.driverport.utils.SwipeRefreshLayoutUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 隐患排查列表页
 */
public class DangerCheckActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.danger_check_statistics_total_num)
    TextView mTotalNum;
    @BindView(R.id.danger_check_statistics_wait_num)
    TextView mWaitNum;
    @BindView(R.id.danger_check_statistics_over_num)
    TextView mOverNum;
    @BindView(R.id.danger_check_statistics_has_danger_num)
    TextView mHasdangerNum;
    @BindView(R.id.danger_check_statistics_no_danger_num)
    TextView mNodangerNum;


    @BindView(R.id.danger_check_piechat)
    MyPieChat mMyPieChat;


    @BindView(R.id.refresh_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_refreshview)
    SwipeRefreshLayout mRefrshLayout;
    @BindView(R.id.refresh_empty)
    ImageView mEmpty;

    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Adapter position of the last visible row, updated on every scroll and read when scrolling
     * stops.
     */
    private int mLastVisibleItem = 0;
    /**
     * One-based page sent to the server; raised before a paging request, lowered again on failure
     * while above 1, and reset to 1 by a refresh.
     */
    private int mPage = 1;
    /**
     * The same list object backs the adapter, so clearing it or appending to it, followed by a
     * notify, is what changes the rows on screen.
     */
    private ArrayList<RiskAndDangerBean> mList;
    private DangerCheckAdapter mAdapter;
    /**
     * Footer text view, looked up once from the footer row and then reused for every later load.
     */
    TextView mBottomTextView;
    /**
     * Year and month come from the launching intent and are sent with every list request; without
     * extras both stay 0.
     */
    private int mYear;
    private int mMonth;
    /**
     * Pairs the item launches with onActivityResult, so results from other requests are ignored.
     */
    private int REQUEST_CODE = 10001;
    private CompositeDisposable mDisposables = new CompositeDisposable();


    @Override
    protected void init() {
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setText("隐患排查");
        // The empty image is decoded once and stays hidden until a finished request leaves the
        // list empty.
        mEmpty.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.no_date));
        mEmpty.setVisibility(View.GONE);
        mLinearLayoutManager = new LinearLayoutManager(MyApp.sContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // The scroll listener drives paging; the first page loads through
        // SwipeRefreshLayoutUtil.initLayout below.
        mRecyclerView.addOnScrollListener(onScrollListener);
        mList = new ArrayList<>();
        mAdapter = new DangerCheckAdapter(mList);
        mAdapter.setOnItemClickListener(new AbsDataChangeListener() {
            @Override
            public void onDataChange(Object ob) {
                //item点击事件
                int position = (int) ob;
                Intent intent = new Intent(DangerCheckActivity.this, DangerCheckDescActivity.class);
                intent.putExtra("position",position);
                // The position goes along with the bean so the detail screen can hand it back and
                // this screen knows which row to update.
                intent.putExtra("bean",(Parcelable) mList.get(position));
                startActivityForResult(intent,REQUEST_CODE);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // The statistics and the year and month are read before the refresh layout is set up, so
        // any load started there already has them.
        setData();
        SwipeRefreshLayoutUtil.initLayout(mRefrshLayout,this);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void setData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            int wait = bundle.getInt("wait");
            int over = bundle.getInt("over");
            int no = bundle.getInt("no");
            int has = bundle.getInt("yes");
            mYear = bundle.getInt("year");
            mMonth = bundle.getInt("month");
            // The total is wait plus over, e.g. wait 3 and over 5 show 8; the has-hazard and
            // no-hazard counts are not added in.
            mTotalNum.setText(String.valueOf(wait + over));
            mWaitNum.setText(String.valueOf(wait));
            mOverNum.setText(String.valueOf(over));
            mNodangerNum.setText(String.valueOf(no));
            mHasdangerNum.setText(String.valueOf(has));
            // The pie chart gets the same two counts that make up the total.
            mMyPieChat.setPieData(1, wait, over);
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_danger_check;
    }

    private void loadMyData() {
        // Sends the stored token, the current page as text, and the year and month; the call runs
        // on the io scheduler and results arrive on the main thread, so the observer may touch
        // views.
        RetrofitService.getInstance().getApi().getDangerList(SPUtils.getString("token"), String.valueOf(mPage), mYear, mMonth)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RiskAndDangerListResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each subscription is kept so onDestroy can cancel requests that are
                        // still running.
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(RiskAndDangerListResult listresult) {
                        Log.e("risk_and_danger","请求·····onNext");
                        // Only a response whose data and list are both present is appended;
                        // otherwise a toast shows and the page steps back, so the next scroll asks
                        // for the same page again.
                        if (listresult != null&&listresult.data!=null&&listresult.data.list!=null) {
                            mList.addAll(listresult.data.list);
                        } else {
                            Toast.makeText(DangerCheckActivity.this, "结果数据异常", Toast.LENGTH_SHORT).show();
                            if (mPage > 1) mPage--;
                        }
                        // Good and bad data both end in the handler, so the empty view, footer and
                        // spinner are updated in one place.
                        mHandler.sendEmptyMessage(11005);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava calls no onComplete after onError, so the dialog must be
                        // dismissed here as well.
                        LoginingUtils.dismissDialog();
                        e.printStackTrace();
                        if (mPage > 1) mPage--;
                        mHandler.sendEmptyMessage(11005);
                        Toast.makeText(DangerCheckActivity.this, "" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        Log.e("risk_and_danger","请求·····onComplete");
                        LoginingUtils.dismissDialog();
                    }
                });
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // A pull-to-refresh restarts from page 1 and empties the list first, so appended pages
        // never mix with stale rows; the adapter is told at once, so a scroll meanwhile asks for
        // no row that is gone.
        mPage = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        loadMyData();
    }

    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            //获取最后一个可见view的位置
            mLastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            //当停止滑动，并且最后一个可见的item是adapter的最后一个item（或为第一个item）
            if (newState == RecyclerView.SCROLL_STATE_IDLE && (mLastVisibleItem + 1 == mAdapter.getItemCount()
                    || mLastVisibleItem == 0)) {
                //第一次执行的时候才写，复用机制导致
                if (mBottomTextView == null) {
                    //第一屏显示的第一条数据
                    int firstVisiblePosition = mLinearLayoutManager.findFirstVisibleItemPosition();
                    //滚动位置-第一屏第一条数据位置=footView的索引
                    View lastView = mRecyclerView.getChildAt(mLastVisibleItem - firstVisiblePosition);
                    mBottomTextView = lastView.findViewById(R.id.footer_view_text);
                }
                if (mBottomTextView != null) {
                    mBottomTextView.setText("加载中···");
                }
                // The page advances before the request; a failed request steps it back, so the
                // next try asks for the same page.
                mPage++;
                loadMyData();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to the item launch changes a row.
        if(requestCode==REQUEST_CODE&&resultCode==RESULT_OK){
            int position = data.getIntExtra("position",-1);
            // Stamping the current time in seconds makes jc_time greater than 0, which the detail
            // screen treats as already checked; the status falls back to 2 when the extra is
            // missing.
            mList.get(position).setJc_time(System.currentTimeMillis() / 1000);
            mList.get(position).setJc_status( data.getIntExtra("status",2));
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing first stops pending requests from reaching the observers after the fields
        // below are nulled.
        mDisposables.dispose();
        mLinearLayoutManager = null;
        mList = null;
        mAdapter = null;
        mRecyclerView.removeOnScrollListener(onScrollListener);
        onScrollListener = null;
        if(mHandler!=null){
            // Drops queued 11005 messages so none runs after the handler is released.
            mHandler.removeCallbacksAndMessages(null);
            mHandler=null;
        }
    }


    /**
     * Created as a field while the activity is built on the main thread, so messages are handled
     * on the main looper.
     */
    private android.os.Handler mHandler = new android.os.Handler(new android.os.Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 11005:
                    // An empty list shows the image and hides the list; otherwise the list is
                    // shown and the adapter is told all rows changed.
                    if (mList.size() == 0) {
                        mEmpty.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    }else{
                        mEmpty.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mAdapter.notifyDataSetChanged();
                    }
                    if (mBottomTextView != null) {
                        // Clears the loading text the idle scroll set on the footer.
                        mBottomTextView.setText("");
                    }
                    mRefrshLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            // Stops the pull-to-refresh spinner after refreshes and paging loads
                            // alike.
                            mRefrshLayout.setRefreshing(false);
                        }
                    });
                    break;
            }
            // Returning true marks the message as handled.
            return true;
        }
    });
}
