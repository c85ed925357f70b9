/*
 * Shows monthly risk and hidden-danger statistics: a year-and-month header, three pie charts and
 * four count labels, all filled from one Retrofit request for the chosen month. init sets today's
 * month, draws empty charts, fetches the data and registers a local broadcast receiver, which
 * onDetach unregisters. The last good response is kept in mStatisticsBean. setData reads it to
 * fill the view, and the click handler reads it to pass that month's counts to the risk and danger
 * screens in a Bundle. Picking another month in the wheel dialog updates the header and fetches
 * again.
 */
package com.lanledex.driverport.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanledex.driverport.R;
import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.model.RiskAndDangerStatisticsResult;
import com.lanledex.driverport.model.StatisticsBean;
import com.lanledex.driverport.net.RetrofitService;
import com.lanledex.driverport.ui.activity.NoticeListActivity;
import com.lanledex.driverport.ui.activity.rish.DangerCheckActivity;
import com.lanledex.driverport.ui.activity.rish.DangerManagerActivity;
import com.lanledex.driverport.ui.activity.rish.RiskCheckActivity;
import com.lanledex.driverport.ui.activity.rish.RiskManagerActivity;
import com.lanledex.driverport.ui.base.BaseFragment;
import com.lanledex.driverport.ui.weight.MyPieChat;
import com.lanledex.driverport.ui.weight.SelectYearAndMonthWheelDialog;
import com.lanledex.driverport.utils.LoginingUtils;
import com.lanledex.driverport.utils.SPUtils;
import com.lanledex.driverport.utils.Tools;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;

/**
 * 风险与隐患
 */

public class RiskAndDangerFragment extends BaseFragment {

    @BindView(R.id.risk_danger_statistics_risk_manager)
    MyPieChat mRiskManagerStatistics;
    @BindView(R.id.risk_danger_statistics_danger_check)
    MyPieChat mDangerCheckStatistics;
    @BindView(R.id.risk_danger_statistics_danger_manager)
    MyPieChat mDangerManagerStatistics;
    @BindView(R.id.risk_danger_statistics_wait_manager)
    TextView mWaitManager;
    @BindView(R.id.risk_danger_statistics_wait_check)
    TextView mWaitCheck;
    @BindView(R.id.risk_danger_statistics_wait_solve)
    TextView mWaitSolve;
    @BindView(R.id.risk_danger_statistics_total)
    TextView mWaitTotal;
    @BindView(R.id.risk_danger_statistics_date)
    TextView mDate;

    @BindView(R.id.iv_notice)
    ImageView mIvNotice;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Selected year and 1-based month; they drive the request, the header text and the Bundles
     * sent to other screens.
     */
    private int mYear;
    private int mMonth;
    /**
     * Built on first use in showYear and reused afterwards.
     */
    private SelectYearAndMonthWheelDialog mTimeDialog;
    /**
     * Rebuilt by setBundleData on each tile click, so it carries only the latest tile's values.
     */
    private Bundle mBundle;

    /**
     * Last successful response body; null until the first load succeeds and replaced only by a
     * later successful response.
     */
    private RiskAndDangerStatisticsResult.RiskAndDangerStatisticsBean mStatisticsBean;

    @Override
    protected void init() {

        mTvTitle.setText("风险隐患双重预防机制");
        mIvNotice.setVisibility(View.VISIBLE);

        Calendar calendar = Calendar.getInstance();

        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH) + 1;//月份是从0开始的，所以真实月份要加1

        setDateText();

        // Draw all three charts with zero counts before any response arrives; the first argument
        // is a chart type code, passed as it stands.
        mRiskManagerStatistics.setPieData(2, 0, 0);
        mDangerCheckStatistics.setPieData(3, 0, 0);
        mDangerManagerStatistics.setPieData(4, 0, 0);

        loadMyData(true);

        //注册广播，收到数据变化时刷新数据
        IntentFilter filter = new IntentFilter();
        // onReceive checks this same action string, so the two must match.
        filter.addAction("action.lanledex.data.change");
        LocalBroadcastManager.getInstance(MyApp.sContext).registerReceiver(mReceiver, filter);
    }

    /**
     * Requests statistics for mYear and mMonth using the stored token. isShow decides whether a
     * loading dialog covers the screen, so broadcast reloads pass false and run without one. The
     * dialog is dismissed in onError or onComplete, which also covers the path where onNext
     * returns early.
     */
    private void loadMyData(boolean isShow) {

        if (isShow) {
            LoginingUtils.show(mContext,getString(R.string.loading_new));
        }
        RetrofitService.getInstance()
                .getApi()
                .getRiskAndDangerStatistics(SPUtils.getString("token"), String.valueOf(mYear), String.valueOf(mMonth))
                .subscribeOn(Schedulers.io())               //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())  //回到主线程去处理请求结果
                .subscribe(new Observer<RiskAndDangerStatisticsResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.e("risk_and_danger", "请求·····onSubscribe=" + d.toString());
                    }

                    @Override
                    public void onNext(RiskAndDangerStatisticsResult result) {
                        Log.e("risk_and_danger", "请求·····onNext");

                        // A missing result or data field only shows a toast; the previous
                        // mStatisticsBean and charts stay as they were.
                        if (result == null || result.data== null) {
                            Toast.makeText(mContext, "结果数据异常", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        mStatisticsBean = result.data;
                        setData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoginingUtils.dismissDialog();
                        e.printStackTrace();
                        // Appending an empty string turns a null message into the text "null".
                        Toast.makeText(mContext, e.getLocalizedMessage() + "", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        Log.e("risk_and_danger", "请求·····onComplete");
                        LoginingUtils.dismissDialog();
                    }
                });

    }

    @Override
    protected int getResId() {
        return R.layout.fragment_risk_danger;
    }

    //广播，刷新数据使用
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads the same month without the dialog, keeping the current screen visible.
            if ("action.lanledex.data.change".equals(intent.getAction())) {
                loadMyData(false);
            }
        }
    };

    /**
     * Maps each tapped view to an action. The notice icon opens the notice list with no extras.
     * Each of the four tiles first builds a Bundle with the month and that tile's counts, then
     * opens its activity. The date label opens the month picker. Risk check uses the same value 1
     * counts as risk manager.
     */
    @OnClick({R.id.risk_manager, R.id.danger_manager, R.id.risk_check, R.id.danger_check, R.id.risk_danger_statistics_date,R.id.iv_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_notice:
                go2Activity(NoticeListActivity.class,false);
                break;
            case R.id.risk_manager:
                setBundleData(1);
                go2Activity(RiskManagerActivity.class, mBundle, false);
                break;
            case R.id.danger_manager:
                setBundleData(4);
                go2Activity(DangerManagerActivity.class, mBundle, false);
                break;
            case R.id.risk_check:
                setBundleData(1);
                go2Activity(RiskCheckActivity.class, mBundle, false);
                break;
            case R.id.danger_check:
                setBundleData(3);
                go2Activity(DangerCheckActivity.class, mBundle, false);
                break;
            case R.id.risk_danger_statistics_date:
                showYear();
                break;
        }
    }

    private void setDateText() {
        String dateStr = mYear + "年" + Tools.intFormat2(mMonth) + "月";
        mDate.setText(dateStr);
    }

    /**
     * Always puts year and month. The count keys wait, over, no and yes (plus clear for groups 2
     * and 4) are added only when statistics are loaded and the chosen group is present, so the
     * Bundle may hold year and month alone. Value 1 reads fkuser, 2 gkstatus, 3 yhuser and 4
     * yhstatus; any other value adds no counts.
     */
    private void setBundleData(int value) {
        mBundle = new Bundle();
        mBundle.putInt("year", mYear);
        mBundle.putInt("month", mMonth);
        //统计数据尚未加载时只传年月
        if (mStatisticsBean == null) {
            return;
        }
        switch (value) {
            case 1://风险管理
                if (mStatisticsBean.fkuser == null) {
                    break;
                }
                mBundle.putInt("wait", mStatisticsBean.fkuser.wait);
                mBundle.putInt("over", mStatisticsBean.fkuser.over);
                mBundle.putInt("no", mStatisticsBean.fkuser.no);
                mBundle.putInt("yes", mStatisticsBean.fkuser.yes);
                break;
            case 2:
                if (mStatisticsBean.gkstatus == null) {
                    break;
                }
                // wait_gk is stored under wait and ys under yes, so every group uses the same key
                // names.
                mBundle.putInt("wait", mStatisticsBean.gkstatus.wait_gk);
                mBundle.putInt("over", mStatisticsBean.gkstatus.over);
                mBundle.putInt("no", mStatisticsBean.gkstatus.no);
                mBundle.putInt("yes", mStatisticsBean.gkstatus.ys);
                mBundle.putInt("clear", mStatisticsBean.gkstatus.clear);
                break;
            case 3://隐患排查
                if (mStatisticsBean.yhuser == null) {
                    break;
                }
                mBundle.putInt("wait", mStatisticsBean.yhuser.wait);
                mBundle.putInt("over", mStatisticsBean.yhuser.over);
                mBundle.putInt("no", mStatisticsBean.yhuser.no);
                mBundle.putInt("yes", mStatisticsBean.yhuser.yes);
                break;
            case 4://隐患管理
                if (mStatisticsBean.yhstatus == null) {
                    break;
                }
                mBundle.putInt("wait", mStatisticsBean.yhstatus.wait_gk);
                mBundle.putInt("over", mStatisticsBean.yhstatus.over);
                mBundle.putInt("no", mStatisticsBean.yhstatus.no);
                mBundle.putInt("yes", mStatisticsBean.yhstatus.ys);
                mBundle.putInt("clear", mStatisticsBean.yhstatus.clear);
                break;
        }

    }

    /**
     * The listener is attached once, when the dialog is built, and writes straight into mYear and
     * mMonth.
     */
    private void showYear() {
        if (mTimeDialog == null) {
            mTimeDialog = new SelectYearAndMonthWheelDialog(mContext);
            //监听选择完成
            mTimeDialog.setDateSelectListener(new SelectYearAndMonthWheelDialog.OnDateSelectListener() {
                @Override
                public void onClick(String year, String month) {
                    // Integer.valueOf throws NumberFormatException if the dialog hands back text
                    // that is not a number.
                    mYear = Integer.valueOf(year);
                    mMonth = Integer.valueOf(month);
                    setDateText();

                    loadMyData(true);
                }
            });
        }

        // Preselects the current month each time the dialog opens, since the same instance is
        // reused.
        mTimeDialog.setDate(mYear, mMonth);
        mTimeDialog.show();

    }

    /**
     * Pushes the stored statistics into the view. Each present group updates its chart with its
     * wait and over values and supplies one pending figure. A missing group leaves its chart
     * unchanged and counts as 0. For example, fkuser.wait 2, yhuser.wait 3 and yhstatus.wait_gk 1
     * show 2, 3 and 1 with a total of 6.
     */
    private void setData() {
        int solve = 0;
        int check = 0;
        int manager = 0;
        if (mStatisticsBean.fkuser != null) {
            manager = mStatisticsBean.fkuser.wait;
            mRiskManagerStatistics.setPieData(2, mStatisticsBean.fkuser.wait, mStatisticsBean.fkuser.over);
        }

        if (mStatisticsBean.yhuser != null) {
            check = mStatisticsBean.yhuser.wait;
            mDangerCheckStatistics.setPieData(3, mStatisticsBean.yhuser.wait, mStatisticsBean.yhuser.over);
        }

        if (mStatisticsBean.yhstatus != null) {
            solve = mStatisticsBean.yhstatus.wait_gk;
            mDangerManagerStatistics.setPieData(4, mStatisticsBean.yhstatus.wait_gk, mStatisticsBean.yhstatus.over);
        }

        mWaitManager.setText(manager + "");
        mWaitCheck.setText(check + "");
        mWaitSolve.setText(solve + "");
        mWaitTotal.setText((manager + check + solve) + "");
    }

    @Override
    public void onDetach() {
        // Uses the same LocalBroadcastManager instance, obtained from MyApp.sContext, that init
        // registered mReceiver with.
        super.onDetach();

        //退出fragment一定要取消注册广播
        LocalBroadcastManager.getInstance(MyApp.sContext).unregisterReceiver(mReceiver);
    }
}
