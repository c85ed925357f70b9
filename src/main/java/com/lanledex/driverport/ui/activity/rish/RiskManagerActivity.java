/*
 * Risk control screen: it shows summary counts and a pie chart taken from the intent extras, plus
 * a paged list of risk records loaded from the server. init sets up the list, adapter, scroll
 * listener and swipe refresh, and setData stores the year and month used by every request.
 * onRefresh reloads from page 1, and an idle scroll at the bottom requests the next page. Results
 * are appended to mList, then handler message 11005 switches between the empty image and the list
 * and stops the spinner. Tapping a row opens a detail screen, whose result updates that row in
 * place.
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
import com.lanledex.driverport.ui.adapter.RiskManagerAdapter;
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
 * 风险管控
 */
public class RiskManagerActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{



    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.refresh_refreshview)
    SwipeRefreshLayout mRefrshLayout;
    @BindView(R.id.refresh_recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.risk_manager_piechat)
    MyPieChat mMyPieChat;
    @BindView(R.id.risk_manager_statistics_total_num)
    TextView mTotalNum;
    @BindView(R.id.risk_manager_statistics_wait_num)
    TextView mWaitNum;
    @BindView(R.id.risk_manager_statistics_over_num)
    TextView mOverNum;
    @BindView(R.id.risk_manager_statistics_has_work)
    TextView mHasWork;
    @BindView(R.id.risk_manager_statistics_not_work)
    TextView mNotWork;
    @BindView(R.id.refresh_empty)
    ImageView mEmpty;


    private LinearLayoutManager mLinearLayoutManager;
    private ArrayList<RiskAndDangerBean> mList;
    private RiskManagerAdapter mAdapter;
    /**
     * Updated on every scroll from the layout manager, then read when scrolling stops.
     */
    private int mLastVisibleItem = 0;
    /**
     * Page numbers start at 1; onRefresh resets the page, and an empty or failed load steps it
     * back.
     */
    private int mPage = 1;
    private int mYear;
    private int mMonth;
    /**
     * Footer text view, looked up once on the first bottom load and reused afterwards.
     */
    TextView mBottomTextView;
    private int REQUEST_CODE = 10001;
    /**
     * Collects every request subscription so that onDestroy can cancel the ones still pending.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * 添加滑动监听，用以实现滑动加载
     */
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Loads when scrolling stops with the adapter's last item visible or with
            // mLastVisibleItem at 0. For example, with 10 items and last visible position 9, the
            // check 9 + 1 == 10 passes.
            if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && (mLastVisibleItem + 1 == mAdapter.getItemCount() || mLastVisibleItem == 0)) {
                //说明在滑动到底部并列表加载
                if (mBottomTextView == null) {
                    // getChildAt counts only attached children, so the adapter position is offset
                    // by the first visible one. With first 5 and last 9, child 4 is the footer.
                    int first = mLinearLayoutManager.findFirstVisibleItemPosition();
                    View lastView = mRecyclerView.getChildAt(mLastVisibleItem - first);
                    mBottomTextView = (TextView) lastView.findViewById(R.id.footer_view_text);
                }
                if (mBottomTextView != null)
                    mBottomTextView.setText("加载中···");
                // The page is advanced before the request, so each idle stop at the bottom asks
                // for the next page; a failed request steps it back.
                mPage++;
                loadMyData();
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            mLastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
        }
    };


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_risk_manager;
    }

    @Override
    protected void init() {

        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setText("风险管控");
        mEmpty.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.no_date));
        mEmpty.setVisibility(View.GONE);
        mLinearLayoutManager = new LinearLayoutManager(MyApp.sContext,LinearLayoutManager.VERTICAL,false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addOnScrollListener(onScrollListener);

        mList = new ArrayList<>();
        mAdapter = new RiskManagerAdapter(mList);
        // The adapter passes the clicked position as an Integer. Rows with a null gk_id open
        // RiskManagerDesc2Activity and the others open RiskManagerDescActivity, both for a result
        // under REQUEST_CODE.
        mAdapter.setOnItemClickListener(new AbsDataChangeListener() {
            @Override
            public void onDataChange(Object o) {
                int position = ((Integer)o).intValue();
                Intent intent = new Intent(RiskManagerActivity.this, mList.get(position).getGk_id() == null
                        ? RiskManagerDesc2Activity.class : RiskManagerDescActivity.class);
                intent.putExtra("position",position);
                // The cast requires the list bean to be Parcelable, so it can travel in the
                // intent.
                intent.putExtra("bean", (Parcelable) mList.get(position));
                startActivityForResult(intent,REQUEST_CODE);
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        setData();

        SwipeRefreshLayoutUtil.initLayout(mRefrshLayout,this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 显示查询统计数据
     */
    private void setData() {
        // Without extras the counters keep their layout text, and the year and month stay 0 for
        // requests.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            int wait = bundle.getInt("wait");// 待检查
            int finish = bundle.getInt("over");// 完成
            int not = bundle.getInt("no");
            int has = bundle.getInt("yes");
            int clear = bundle.getInt("clear");

            mYear = bundle.getInt("year");
            mMonth = bundle.getInt("month");

            // The total is derived rather than read: with wait 3 and over 5 it shows 8.
            mTotalNum.setText(String.valueOf(wait + finish));
            mWaitNum.setText(String.valueOf(wait));
            mOverNum.setText(String.valueOf(finish));

            mHasWork.setText(String.valueOf(has));
            mNotWork.setText(String.valueOf(not));

            mMyPieChat.setPieData(2,wait,finish);
        }
    }

    /**
     * 请求数据
     */
    private void loadMyData() {
        // Each page request sends the saved token, the page as a string, and the stored year and
        // month.
        RetrofitService.getInstance()
                .getApi()
                .getRiskManagerList(SPUtils.getString("token"),
                        String.valueOf(mPage),
                        mYear,
                        mMonth)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RiskManagerListResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(RiskManagerListResult result) {
                        Log.e("risk_and_danger", "请求·····onNext");
                        // Any non-null list is appended, even an empty one. When the data is null,
                        // the page is stepped back, but never below 1, so the next bottom scroll
                        // asks for the same page again.
                        if (result != null && result.data != null
                                && result.data.list != null) {
                            mList.addAll(result.data.list);
                        } else if (mPage > 1) {
                            mPage--;
                        }
                        // Sent on success, on empty data and on error, so the view state and
                        // spinner are always refreshed.
                        mHandler.sendEmptyMessage(11005);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoginingUtils.dismissDialog();
                        e.printStackTrace();
                        // A failed page is stepped back in the same way as empty data, so that it
                        // is requested again.
                        if (mPage > 1) mPage--;
                        mHandler.sendEmptyMessage(11005);
                        Toast.makeText(RiskManagerActivity.this,
                                "" + e.getLocalizedMessage(),
                                Toast.LENGTH_SHORT)
                                .show();
                    }

                    @Override
                    public void onComplete() {
                        Log.e("risk_and_danger", "请求·····onComplete");
                        LoginingUtils.dismissDialog();
                    }
                });
    }

    /**
     * A Handler built without a looper uses the looper of the thread constructing the activity,
     * which is the main thread here, so the view updates below run there.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what){
                case 11005:
                    // An empty list hides the RecyclerView and shows the placeholder image
                    // instead.
                    if (mList.size() == 0){
                        mEmpty.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    }else {
                        mEmpty.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mAdapter.notifyDataSetChanged();
                    }

                    // Clears the footer's loading text once any load has finished.
                    if (mBottomTextView != null)
                        mBottomTextView.setText("");
                    // Posted so that the spinner is stopped on the refresh layout's own message
                    // queue, after any pending layout pass.
                    mRefrshLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            mRefrshLayout.setRefreshing(false);
                        }
                    });
                    break;
            }
            return true;
        }
    });

    @Override
    public void onRefresh() {
        // A refresh starts again from page 1. The old rows are cleared and the adapter notified
        // before the request, so stale items are not shown while it loads.
        mPage = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        loadMyData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK){
            // The detail screen returns the row position and new status: a check's result for a row
            // without control (RiskManagerDesc2Activity), else the control's status, with the
            // current time as its control time.
            int position = data.getIntExtra("position",-1);
            if (mList.get(position).getGk_id() == null) {
                mList.get(position).setJc_status(data.getIntExtra("status",0));
            } else {
                // The control time is stored in seconds since the epoch, the current time in
                // milliseconds divided by 1000.
                mList.get(position).setGk_time(System.currentTimeMillis() / 1000);
                mList.get(position).setGk_status(data.getIntExtra("status",0));
            }
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing first cancels pending requests, so their callbacks do not reach the list and
        // adapter that are nulled next.
        mDisposables.dispose();
        mLinearLayoutManager = null;
        mList = null;
        mAdapter = null;
        mRecyclerView.removeOnScrollListener(onScrollListener);
        onScrollListener = null;
        // Pending 11005 messages are dropped so that the handler does not touch views after the
        // activity is destroyed.
        if (mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

}
