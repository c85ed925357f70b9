/*
 * Shows one transport task passed in the intent and lets the driver start it once the presenter
 * has loaded the check items. init reads the task bean, creates SureCurrentTaskPresenterImpl with
 * this activity as its view, fills the labels, then shows a loading dialog and asks the presenter
 * to load. The presenter answers through one of three callbacks, and each one dismisses the
 * loading dialog: onLoadDataSuccess stores the items, onTaskNo shows a dialog that closes the
 * screen, and onError shows a toast. Pressing commit passes the task and the items on to
 * BeforeDrivingCheckActivity.
 */
package com.lanledex.driverport.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanledex.driverport.R;
import com.lanledex.driverport.model.CurrentTaskBean;
import com.lanledex.driverport.model.EleTransportItermBean;
import com.lanledex.driverport.presenter.BasePresenter;
import com.lanledex.driverport.presenter.presenterimpl.SureCurrentTaskPresenterImpl;
import com.lanledex.driverport.ui.base.BaseActivity;
import com.lanledex.driverport.ui.weight.DialogSure;
import com.lanledex.driverport.utils.LoginingUtils;
import com.lanledex.driverport.utils.SPUtils;
import com.lanledex.driverport.view.BaseTaskView;

import java.io.Serializable;
import java.util.List;

public class StartTaskActivity extends BaseActivity implements BaseTaskView {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.search)
    ImageView mSearch;
    @BindView(R.id.commit)
    Button mCommit;
    @BindView(R.id.notice_tip)
    TextView mNoticeTip;
    @BindView(R.id.follow_through)
    TextView mFollowThrough;
    @BindView(R.id.follow_driver)
    TextView mFollowDriver;
    @BindView(R.id.end_time)
    TextView mEndTime;
    @BindView(R.id.start_time)
    TextView mStartTime;
    @BindView(R.id.end_station)
    TextView mEndStation;
    @BindView(R.id.start_station)
    TextView mStartStation;
    @BindView(R.id.number)
    TextView mNumber;
    @BindView(R.id.tran_type)
    TextView mTranType;
    @BindView(R.id.tran_goods)
    TextView mTranGoods;
    @BindView(R.id.through_type)
    TextView mThroughType;
    @BindView(R.id.task_num)
    TextView mTaskNum;
    @BindView(R.id.car_num)
    TextView mCarNum;
    @BindView(R.id.head_right_text)
    TextView mHeadRightText;
    @BindView(R.id.head_right_framelayout)
    FrameLayout mHeadRightFramelayout;
    /**
     * This is the task being displayed, taken from the "data" extra; initView reads it directly,
     * so the extra must be present and of this type.
     */
    private EleTransportItermBean.DataBean mDataBean;
    private BasePresenter mPresenter;
    /**
     * Holds the check items from the presenter; it stays null until onLoadDataSuccess runs, and
     * the commit handler checks for that.
     */
    private List<CurrentTaskBean.JcObjBean> mJc_obj;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_start_task;
    }

    @Override
    protected void init() {
        Serializable data = getIntent().getSerializableExtra("data");
        // The cast throws ClassCastException if the caller put a different Serializable under
        // "data".
        mDataBean = (EleTransportItermBean.DataBean) data;
        mPresenter = new SureCurrentTaskPresenterImpl(this);
        // The labels are filled from the intent right away; only the check items wait for the
        // presenter.
        initView();
        initData();
    }

    private void initData() {
        // The dialog stays up until one of the three presenter callbacks dismisses it.
        LoginingUtils.show(this, getString(R.string.loading_new));
        mPresenter.loadData();
    }

    private void initView() {
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setText("开始任务");
        mCarNum.setText(mDataBean.chepai);
        // Besides being shown, the car number is saved under the key che_pai through SPUtils.
        SPUtils.setString("che_pai", mDataBean.chepai);
        mTaskNum.setText(mDataBean.orderid);
        mThroughType.setText(mDataBean.luxian);
        mTranGoods.setText(mDataBean.wupin);
        mNumber.setText(mDataBean.num);
        mStartStation.setText(mDataBean.from_adress);
        mEndStation.setText(mDataBean.to_adress);
        mStartTime.setText(mDataBean.start_time);
        mEndTime.setText(mDataBean.end_time);
        mFollowDriver.setText(mDataBean.name2);
        // Starts empty, so a ystype outside 1 to 17 leaves the type label blank; for example,
        // ystype 4 shows 道路普通货物运输.
        String type = "";
        switch (mDataBean.ystype) {
            case 1:
                type = "道路危险货物运输";
                break;
            case 2:
                type = "道路旅客运输";
                break;
            case 3:
                type = "道路旅游客运(班线客运)";
                break;
            case 4:
                type = "道路普通货物运输";
                break;
            case 5:
                type = "城市轨道交通运输";
                break;
            case 6:
                type = "出租汽车";
                break;
            case 7:
                type = "道路货物运输场站";
                break;
            case 8:
                type = "机动车维修";
                break;
            case 9:
                type = "汽车客运站";
                break;
            case 10:
                type = "港口客运（滚装码头、渡船渡口）";
                break;
            case 11:
                type = "港口普通货物码头";
                break;
            case 12:
                type = "港口危险货物码头";
                break;
            case 13:
                type = "水路旅客运输";
                break;
            case 14:
                type = "水路普通货物运输";
                break;
            case 15:
                type = "水路危险货物运输";
                break;
            case 16:
                type = "交通运输建筑施工";
                break;
            case 17:
                type = "城市公共汽车客运";
                break;
        }
        mTranType.setText(type);
        mFollowThrough.setText(mDataBean.center_adress);
        mNoticeTip.setText(mDataBean.beizhu);
    }

    @OnClick({R.id.iv_back, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.commit:
                // mJc_obj stays null after a failed load, and the check screen cannot open
                // without its items.
                if (mJc_obj == null) {
                    LoginingUtils.showToast(this, getString(R.string.loding_error));
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", mDataBean);
                // putSerializable needs a Serializable, so the list is cast; a list type that does
                // not implement Serializable fails here with ClassCastException.
                bundle.putSerializable("list", (Serializable) mJc_obj);
                // Both extras travel in the bundle under the keys data and list.
                go2Activity(BeforeDrivingCheckActivity.class, true, bundle);
                break;
        }
    }

    @Override
    public void onLoadDataSuccess(List<CurrentTaskBean.JcObjBean> jcObj) {
        // Only after this point can commit open the check screen.
        this.mJc_obj = jcObj;
        LoginingUtils.dismissDialog();
    }

    @Override
    public void onTaskNo(String message) {
        LoginingUtils.dismissDialog();
        DialogSure sure = new DialogSure(this);
        sure.setTitle("提示");
        sure.setContent(message);
        // Touching outside cannot close the dialog, so the driver must press its confirm button,
        // which finishes the screen.
        sure.setCanceledOnTouchOutside(false);
        sure.getTvSure().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        sure.show();
    }

    @Override
    public void onError(String message) {
        LoginingUtils.dismissDialog();
        // Unlike onTaskNo, this leaves the screen open; pressing commit then shows the loading
        // error toast.
        LoginingUtils.showToast(this,message);
    }

}
