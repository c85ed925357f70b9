/*
 * Shows hazard statistics taken from the launching Intent as counters and a pie chart, plus a
 * paged list of entries fetched from the server. loadMyData is called by pull-to-refresh, which
 * restarts at page 1, and again whenever scrolling stops at the list's end. Each reply is appended
 * to mList on the main thread, and message 11005 then shows the list or the empty image and stops
 * the spinner. Tapping a row opens DangerManagerDescActivity for a result, and a successful result
 * updates that row in place. onDestroy cancels pending requests and drops the handler and
 * listener.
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
import com.lanledex.driverport.model.RiskManagerListResult;
import com.lanledex.driverport.net.RetrofitService;
import com.lanledex.driverport.ui.adapter.DangerManagerAdapter;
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
 * 隐患治理
 */
public class DangerManagerActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.danger_manager_statistics_total_num)
    TextView mTotalNum;
    @BindView(R.id.danger_manager_statistics_wait_num)
    TextView mWaitNum;
    @BindView(R.id.danger_manager_statistics_over_num)
    TextView mOverNum;
    @BindView(R.id.danger_manager_statistics_not_pass_num)
    TextView mNotPassNum;
    @BindView(R.id.danger_manager_statistics_wait_pass_num)
    TextView mWaitPassNum;
    @BindView(R.id.danger_manager_statistics_pass_num)
    TextView mPassNum;
    @BindView(R.id.danger_manager_piechat)
    MyPieChat mMyPieChat;
    @BindView(R.id.refresh_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_refreshview)
    SwipeRefreshLayout mRefrshLayout;
    @BindView(R.id.refresh_empty)
    ImageView mEmpty;

    /**
     * Shared with the scroll listener, which reads the first and last visible positions from it.
     */
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * The adapter is built on this same list, so rows added or cleared here appear only after a
     * notify call.
     */
    private ArrayList<RiskAndDangerBean> mList;
    private DangerManagerAdapter mAdapter;
    /**
     * Updated on every scroll and read when scrolling stops, to decide whether to fetch the next
     * page.
     */
    private int mLastVisibleItem = 0;
    /**
     * Found at the first load-more and then cached. It shows a loading text during a fetch, and
     * message 11005 clears it.
     */
    TextView mBottomTextView;
    /**
     * Page index sent to the server, starting at 1. It is incremented before each further load,
     * stepped back when that load fails, and reset to 1 on refresh.
     */
    private int mPage = 1;

    /**
     * Ties onActivityResult back to the detail screen opened from a row tap.
     */
    private int REQUEST_CODE = 10001;

    /**
     * Year and month read from the launching extras and sent with every list request.
     */
    private int mYear;
    private int mMonth;
    /**
     * Holds each request's subscription so onDestroy can cancel any still running.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected void init() {
        this.mIvBack.setVisibility(View.VISIBLE);
        this.mTvTitle.setText("隐患治理");

        // The empty-state image is loaded now but stays hidden until a load ends with no rows.
        this.mEmpty.setImageBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.no_date));
        this.mEmpty.setVisibility(View.GONE);

        mLinearLayoutManager = new LinearLayoutManager(MyApp.sContext, LinearLayoutManager.VERTICAL, false);
        this.mRecyclerView.setLayoutManager(mLinearLayoutManager);
        this.mRecyclerView.setHasFixedSize(true);
        this.mRecyclerView.addOnScrollListener(onScrollListener);
        mList = new ArrayList<>();
        mAdapter = new DangerManagerAdapter(mList);

        // The adapter reports the tapped row index as an Object, which is cast back to int. Both
        // the index and that row's bean are sent, so the bean must be Parcelable. The index comes
        // back in the result so the same row can be updated.
        mAdapter.setOnItemClickListener(new AbsDataChangeListener() {
            @Override
            public void onDataChange(Object data) {
                int position = (int) data;
                Intent intent = new Intent(DangerManagerActivity.this, DangerManagerDescActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("bean", (Parcelable) mList.get(position));
                startActivityForResult(intent, REQUEST_CODE);
            }
        });

        this.mRecyclerView.setAdapter(mAdapter);

        setData();

        // Passes this activity as the refresh listener, so a pull calls onRefresh.
        SwipeRefreshLayoutUtil.initLayout(this.mRefrshLayout, this);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
        }
    }

    /**
     * Missing keys read as 0, and with no extras at all the views keep their layout text and mYear
     * and mMonth stay 0. The total is wait + over, so wait 3 and over 5 show 8, and the pie chart
     * gets the same two values.
     */
    private void setData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            int wait = bundle.getInt("wait");
            int over = bundle.getInt("over");
            int no = bundle.getInt("no");
            int yes = bundle.getInt("yes");
            int clear = bundle.getInt("clear");
            mYear = bundle.getInt("year");
            mMonth = bundle.getInt("month");

            this.mTotalNum.setText(String.valueOf(wait + over));

            this.mWaitNum.setText(String.valueOf(wait));
            this.mOverNum.setText(String.valueOf(over));

            this.mNotPassNum.setText(String.valueOf(no));
            this.mWaitPassNum.setText(String.valueOf(yes));
            this.mPassNum.setText(String.valueOf(clear));

            this.mMyPieChat.setPieData(1, wait, over);
        }
    }

    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Records the last visible position as the list moves, so the idle check below has it.
            mLastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();

        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // A fetch starts only when scrolling settles and the last visible position is either
            // the final adapter item or 0. For example, with 20 items a last visible position of
            // 19 gives 19 + 1 == 20 and loads the next page.
            if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                    (mLastVisibleItem + 1 == mAdapter.getItemCount() || mLastVisibleItem == 0)) {

                if (mBottomTextView == null) {
                    // getChildAt counts only attached children, so the child index is the adapter
                    // position minus the first visible one. For example, first visible 12 and last
                    // visible 19 give child 7.
                    int firstVisible = mLinearLayoutManager.findFirstVisibleItemPosition();
                    View viewLastVisible = mRecyclerView.getChildAt(mLastVisibleItem - firstVisible);
                    mBottomTextView = (TextView) viewLastVisible.findViewById(R.id.footer_view_text);
                }

                if (mBottomTextView != null) {
                    mBottomTextView.setText("加载中···");
                }

                // The page is advanced before the request, and onNext or onError step it back if
                // nothing usable arrives.
                mPage++;
                loadMyData();
            }
        }
    };

    /**
     * Created with the activity on the main thread, so its messages run there; returning true
     * marks each message as handled.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Sent after every load, appended or failed. It updates the empty view, list and
                // spinner in one place.
                case 11005:
                    if (mList.size() == 0) {
                        mEmpty.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    } else {
                        mEmpty.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mAdapter.notifyDataSetChanged();
                    }

                    if (mBottomTextView != null) {
                        mBottomTextView.setText("");
                    }
                    mRefrshLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            mRefrshLayout.setRefreshing(false);
                        }
                    });
                    break;
                default:
                    break;
            }
            return true;
        }
    });

    /**
     * Asks for page mPage for mYear and mMonth, using the stored token. The call runs on an io
     * thread, and results come back on the main thread, so the callbacks can change mList and the
     * views directly.
     */
    private void loadMyData() {
        RetrofitService.getInstance().getApi()
                .getDangerManagerList(SPUtils.getString("token"), String.valueOf(mPage), mYear, mMonth)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RiskManagerListResult>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so the request can be cancelled when the activity is
                        // destroyed.
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(RiskManagerListResult result) {
                        Log.e("risk_and_danger", "请求·····onNext");

                        // A null result, data or list leaves the rows unchanged and steps the page
                        // back, so the next try asks for it again; either way message 11005 ends
                        // the spinner.
                        if (result != null && result.data != null && result.data.list != null) {
                            mList.addAll(result.data.list);
                        } else if (mPage > 1) {
                            mPage--;
                        }
                        mHandler.sendEmptyMessage(11005);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError and onComplete never both run for one request, so each of them
                        // dismisses the loading dialog.
                        LoginingUtils.dismissDialog();
                        e.printStackTrace();
                        if (mPage > 1) mPage--;
                        mHandler.sendEmptyMessage(11005);
                        // Concatenating with "" turns a null message into the text "null" rather
                        // than passing null to the toast.
                        Toast.makeText(DangerManagerActivity.this, "" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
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
        // Rows are cleared and the adapter is notified before the request, so old rows vanish at
        // once and the reply is appended to an empty list.
        mPage = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        loadMyData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply from the detail screen is applied. The returned row gets the
        // current time in seconds as gk_time and the returned status, or 0 if none is given.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            int position = data.getIntExtra("position", -1);
            mList.get(position).setGk_time(System.currentTimeMillis() / 1000);
            mList.get(position).setGk_status(data.getIntExtra("status", 0));
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests are cancelled first, so no callback reaches the fields cleared below. Pending
        // 11005 messages are then removed with the handler.
        mDisposables.dispose();
        mLinearLayoutManager = null;
        mList = null;
        mAdapter = null;
        mRecyclerView.removeOnScrollListener(onScrollListener);
        onScrollListener = null;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_danger_manager;
    }
}
