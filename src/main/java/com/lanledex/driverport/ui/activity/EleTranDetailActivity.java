/*
 * Shows one electronic waybill passed in through the launching Intent and lets the driver accept
 * or cancel it. init reads the DataBean extra under the key "data" and creates the presenter with
 * this activity as its view. initView then copies the bean's fields into the bound TextViews, so
 * the extra must be present before initView runs. Accept and cancel both go to
 * SureCancelOrderPresenter with the bean's id. The BaseSureCancelView callbacks at the end close
 * the screen on success and show the message as a toast on error.
 */
package com.lanledex.driverport.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanledex.driverport.R;
import com.lanledex.driverport.model.EleTransportItermBean;
import com.lanledex.driverport.presenter.SureCancelOrderPresenter;
import com.lanledex.driverport.presenter.presenterimpl.SureCancelPresenterImpl;
import com.lanledex.driverport.ui.base.BaseActivity;
import com.lanledex.driverport.utils.LoginingUtils;
import com.lanledex.driverport.view.BaseSureCancelView;
import com.lanledex.driverport.view.RxDialogEditSureCancel;

/**
 * 电子运单详情
 */
public class EleTranDetailActivity extends BaseActivity implements BaseSureCancelView {
    //车牌号
    @BindView(R.id.car_num)
    TextView mCarNum;
    //任务单号
    @BindView(R.id.task_num)
    TextView mTaskNum;
    //服务线路
    @BindView(R.id.through_type)
    TextView mThroughType;
    //运输货物
    @BindView(R.id.tran_goods)
    TextView mTranGoods;
    //数量
    @BindView(R.id.number)
    TextView mNumber;
    //出发站
    @BindView(R.id.start_station)
    TextView mStartStation;
    //终点站
    @BindView(R.id.end_station)
    TextView mEndStation;
    //开始时间
    @BindView(R.id.start_time)
    TextView mStartTime;
    //结束时间
    @BindView(R.id.end_time)
    TextView mEndTime;
    //运输类型
    @BindView(R.id.tran_type)
    TextView mTranType;
    //随车司机
    @BindView(R.id.follow_driver)
    TextView mFollowDriver;
    /**
     * Filled from the bean's center_adress in initView.
     */
    @BindView(R.id.follow_through)
    TextView mFollowThrough;
    //公告提醒
    @BindView(R.id.notice_tip)
    TextView mNoticeTip;
    //接单
    @BindView(R.id.conform)
    Button mConform;
    /**
     * Opens the cancel-reason dialog; its clicks reach onViewClicked through the binding.
     */
    @BindView(R.id.cancel)
    Button mCancel;
    //头部
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    /**
     * Header title, set to the waybill label in initView.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * The header's search icon, right text and right frame are bound but not changed on this
     * screen, so they keep whatever visibility the layout gives them.
     */
    @BindView(R.id.search)
    ImageView mSearch;
    @BindView(R.id.head_right_text)
    TextView mHeadRightText;
    @BindView(R.id.head_right_framelayout)
    FrameLayout mHeadRightFramelayout;

    /**
     * Layout for this screen; it must contain every id bound above, since the binding looks up
     * each one as required and fails if one is absent.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_ele_detail;
    }

    /**
     * Created in init; both the accept and the cancel request go through it.
     */
    private SureCancelOrderPresenter mPresenter;
    /**
     * Waybill shown on this screen; its id identifies the order in both accept and cancel
     * requests.
     */
    private EleTransportItermBean.DataBean mDataBean;

    @Override
    protected void init() {
        // The cast assumes the "data" extra is a DataBean; a missing extra leaves null, and
        // initView then throws on its first field read.
        mDataBean = (EleTransportItermBean.DataBean) getIntent().getSerializableExtra("data");
        // Passes this activity as the presenter's view, which is why the class implements
        // BaseSureCancelView.
        mPresenter = new SureCancelPresenterImpl(this);
        initView();
    }

    private void initView() {
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setText("电子运单");
        mCarNum.setText(mDataBean.chepai);
        mTaskNum.setText(mDataBean.orderid);
        mThroughType.setText(mDataBean.luxian);
        mTranGoods.setText(mDataBean.wupin);
        mNumber.setText(mDataBean.num);
        mStartStation.setText(mDataBean.from_adress);
        mEndStation.setText(mDataBean.to_adress);
        mStartTime.setText(mDataBean.start_time);
        mEndTime.setText(mDataBean.end_time);
        mFollowDriver.setText(mDataBean.name2);
        // Starts empty so a code outside 1–22 shows a blank transport type: for example ystype 4
        // picks the ordinary road freight label, while 0 or 23 falls to default and leaves the
        // field empty.
        String ystype = "";
        switch (mDataBean.ystype) {
            case 1:
                ystype = "道路危险货物运输";
                break;
            case 2:
                ystype = "道路旅客运输";
                break;
            case 3:
                ystype = "汽车租赁";
                break;
            case 4:
                ystype = "道路普通货物运输";
                break;
            case 5:
                ystype = "城市轨道交通运输";
                break;
            case 6:
                ystype = "出租车营运";
                break;
            case 7:
                ystype = "道路货物运输场站";
                break;
            case 8:
                ystype = "机动车维修";
                break;
            case 9:
                ystype = "汽车客运站";
                break;
            case 10:
                ystype = "港口客运";
                break;
            case 11:
                ystype = "港口普通货物营运";
                break;
            case 12:
                ystype = "港口危险货物营运";
                break;
            case 13:
                ystype = "水路旅客运输";
                break;
            case 14:
                ystype = "水路普通货物运输";
                break;
            case 15:
                ystype = "水路危险货物运输";
                break;
            case 16:
                ystype = "交通运输建筑施工企业";
                break;
            case 17:
                ystype = "城市公共汽车客运";
                break;
            case 18:
                ystype = "交通工程建设企业";
                break;
            case 19:
                ystype = "高速公路营运";
                break;
            case 20:
                ystype = "隧道营运";
                break;
            case 21:
                ystype = "桥梁营运";
                break;
            case 22:
                ystype = "驾驶员培训服务";
                break;
            default:
                break;
        }
        mTranType.setText(ystype);
        mFollowThrough.setText(mDataBean.center_adress);
        mNoticeTip.setText(mDataBean.beizhu);
    }

    /**
     * One handler serves the back arrow, the accept button and the cancel button, told apart by
     * view id.
     */
    @OnClick({R.id.iv_back, R.id.conform, R.id.cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.conform:
                // Sends the accept request at once, with no confirmation step; the outcome arrives
                // through sureSuccess or sureError.
                mPresenter.acceptOrder(mDataBean.id);
                break;
            case R.id.cancel:
                // A new dialog is built on every cancel tap; it is final so the listeners below
                // can close it.
                final RxDialogEditSureCancel rxDialogEditSureCancel = new RxDialogEditSureCancel(this);
                rxDialogEditSureCancel.setTitle("取消原因");
                rxDialogEditSureCancel.getTvSure().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Trimmed so a reason made only of spaces counts as empty; on empty a
                        // toast asks for a reason and the dialog stays open for another try.
                        String trim = rxDialogEditSureCancel.getEditText().getText().toString().trim();
                        if (TextUtils.isEmpty(trim)) {
                            LoginingUtils.showToast(EleTranDetailActivity.this, "请输入原因");
                            return;
                        }
                        // The dialog is closed right after the request is sent, before the result
                        // is known, so a failure shows only the toast from cancelError.
                        mPresenter.cancelOrder(mDataBean.id, trim);
                        rxDialogEditSureCancel.cancel();
                    }
                });
                rxDialogEditSureCancel.getTvCancel().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        rxDialogEditSureCancel.cancel();
                    }
                });
                rxDialogEditSureCancel.show();
                break;
        }
    }

    /**
     * Accept succeeded, so the detail screen closes and the driver returns to the previous screen.
     */
    @Override
    public void sureSuccess() {
        finish();
    }

    /**
     * No loading dialog is opened for accept or cancel on this screen, so an error needs only the
     * toast.
     */
    @Override
    public void sureError(String msg) {
        LoginingUtils.showToast(this, msg);
    }

    /**
     * A successful cancel also closes the screen.
     */
    @Override
    public void cancelSuccess() {
        finish();
    }

    @Override
    public void cancelError(String msg) {
        LoginingUtils.showToast(this, msg);
    }
}
