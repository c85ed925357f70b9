/*
 * Shows the details of one transport task. It reads the task id and status from the launching
 * intent, labels the header by status, and asks a presenter to load the task while a loading
 * dialog is shown. The presenter answers through onLoadDataSuccess or onError. onLoadDataSuccess
 * fills the text fields, turns numeric type and check codes into labels, builds tappable photo
 * strips for the start and end images, and hands the log entries to the list adapter. onError only
 * dismisses the dialog. The check codes saved from the load also feed a list dialog opened from
 * the before_container card.
 */
package com.lanledex.driverport.ui.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanledex.driverport.R;
import com.lanledex.driverport.app.Conts;
import com.lanledex.driverport.model.TransportDetailBean;
import com.lanledex.driverport.presenter.BaseIntPresenter;
import com.lanledex.driverport.presenter.presenterimpl.TransportDetailPresenterImpl;
import com.lanledex.driverport.ui.adapter.SecurityChatAdapter;
import com.lanledex.driverport.ui.adapter.TransportDetailAdapter;
import com.lanledex.driverport.ui.base.BaseActivity;
import com.lanledex.driverport.ui.weight.TransportTextView;
import com.lanledex.driverport.utils.DateUtils;
import com.lanledex.driverport.utils.LoginingUtils;
import com.lanledex.driverport.view.TransportDetailView;

import java.util.ArrayList;
import java.util.List;

public class TransportDetailActivity extends BaseActivity implements TransportDetailView{

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.head_right_text)
    TextView mHeadRightText;
    @BindView(R.id.head_right_framelayout)
    FrameLayout mHeadRightFramelayout;
    @BindView(R.id.task_num)
    TextView mTaskNum;
    @BindView(R.id.car_num)
    TextView mCarNum;
    @BindView(R.id.search)
    ImageView mSearch;
    @BindView(R.id.transport_type)
    TextView mTransportType;
    @BindView(R.id.transport_thing)
    TextView mTransportThing;
    @BindView(R.id.transport_weight)
    TextView mTransportWeight;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.second_name)
    TextView mSecondName;
    @BindView(R.id.start_station)
    TextView mStartStation;
    @BindView(R.id.end_station)
    TextView mEndStation;
    @BindView(R.id.start_time)
    TextView mStartTime;
    @BindView(R.id.end_time)
    TextView mEndTime;
    @BindView(R.id.transport_detail_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.text1)
    TransportTextView mText1;
    @BindView(R.id.text2)
    TransportTextView mText2;
    @BindView(R.id.text3)
    TransportTextView mText3;
    @BindView(R.id.image1)
    ImageView mImage1;
    @BindView(R.id.image2)
    ImageView mImage2;
    @BindView(R.id.start_driver_img)
    LinearLayout mStartImg;
    @BindView(R.id.first_station)
    TextView mFirstStation;
    @BindView(R.id.middle_station)
    TextView mMiddleStation;
    @BindView(R.id.last_station)
    TextView mLastStation;
    @BindView(R.id.end_driver_img)
    LinearLayout mEndDriverImg;
    @BindView(R.id.start_station_time)
    TextView mStartStationTime;
    @BindView(R.id.middle_station_time)
    TextView mMiddleStationTime;
    @BindView(R.id.end_station_time)
    TextView mEndStationTime;
    @BindView(R.id.before_container)
    CardView mBeforeContainer;
    private TransportDetailAdapter mAdapter;
    private BaseIntPresenter mPresenter;
    private int mId;
    private static final  String TAG = "TransportDetailActivity";
    private int mStatus;
    private AlertDialog dialog;
    private RecyclerView mChatRv;
    private SecurityChatAdapter mChatAdapter;
    /**
     * Check codes split from the last loaded task. They are null until onLoadDataSuccess runs, and
     * both the check rows and the dialog list read them.
     */
    private String[] mChats;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_transport_detail;
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        // A missing extra gives id 0 and status 0, and id 0 is passed unchanged to the presenter.
        mId = intent.getIntExtra("transport_id", 0);
        Log.e(TAG, "init: " + mId);
        mStatus = intent.getIntExtra("transport_status", 0);
        // The presenter must exist before initData runs, since initData calls loadData on it at
        // once.
        mPresenter = new TransportDetailPresenterImpl(this);
        initActionBar();
        initRv();
        initData();
    }

    private void initActionBar() {
        mTvTitle.setText(getResources().getString(R.string.transport_detail));
        mIvBack.setVisibility(View.VISIBLE);
        mHeadRightFramelayout.setVisibility(View.VISIBLE);
        mHeadRightText.setVisibility(View.VISIBLE);
        // Status codes 0 to 3 each get a fixed label. Any other value leaves the header text
        // unchanged, although the text view has still been made visible.
        switch (mStatus) {
            case 0:
                mHeadRightText.setText("未接受");
                break;
            case 1:
                mHeadRightText.setText("取消");
                break;
            case 2:
                mHeadRightText.setText("运输中");
                break;
            case 3:
                mHeadRightText.setText("完成");
                break;
            default:
                break;
        }
    }

    private void initRv() {
        // The adapter is attached empty here and gets its items only after a successful load.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TransportDetailAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initData() {
        // The loading dialog is dismissed in onLoadDataSuccess and in onError.
        LoginingUtils.show(this, getString(R.string.loading_new));
        // The result arrives later through onLoadDataSuccess or onError, so mChats and the
        // adapter's items stay unset until then.
        mPresenter.loadData(mId);
    }


    @OnClick({R.id.iv_back, R.id.before_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Each tap inflates a new dialog with its own adapter over the current mChats, so the
            // dialog shows the codes from the most recent load. A tap before any load passes null
            // to setChats.
            case R.id.before_container:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View dialogView = View.inflate(this, R.layout.home_add_dialog, null);
                // The btn_add_cancel view of the dialog layout is cast to RecyclerView and used as
                // the code list.
                mChatRv = (RecyclerView) dialogView.findViewById(R.id.btn_add_cancel);
                mChatRv.setHasFixedSize(true);
                mChatRv.setLayoutManager(new LinearLayoutManager(this));
                mChatAdapter = new SecurityChatAdapter(this);
                mChatAdapter.setChats(mChats);
                mChatRv.setAdapter(mChatAdapter);
                mChatRv.setItemAnimator(new DefaultItemAnimator());
                dialog = builder.create();
                dialog.setView(dialogView, 0, 0, 0, 0);
                dialog.show();
                //获取屏幕
                Display d = this.getWindowManager().getDefaultDisplay();

                //获取提示框的属性
                WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
                //屏幕宽度的90%
                p.width = (int) (d.getWidth() * 0.9);
                //屏幕高度的60%
                p.height = (int) (d.getHeight() * 0.6);
                // The window attributes are read after show() and written back with the scaled
                // size. On a 1080 by 1920 display the dialog becomes 972 by 1152 pixels, and the
                // casts drop any fraction.
                dialog.getWindow().setAttributes(p);
                dialog.getWindow().setWindowAnimations(R.style.mystyle);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadDataSuccess(TransportDetailBean.DataBean dataBean) {
        // The dialog is closed before any view is filled, so it goes away even if a later step
        // throws.
        LoginingUtils.dismissDialog();
        // The check string is split on commas, and the first three entries fill mText1 to mText3.
        mChats = dataBean.task_info.jiancha.split(",");
        // info supplies the order id, plate, drivers, header route and times, while task_info
        // supplies the goods, weight, type, checks, station row and photos.
        mTaskNum.setText(dataBean.info.orderid); //任务号
        mCarNum.setText(dataBean.info.chepai); //车牌号
        mTransportThing.setText(dataBean.task_info.wupin); // 货物
        mTransportWeight.setText(dataBean.task_info.num); //重量
        // Type codes 1 to 17 map to fixed labels; any other code leaves mTransportType unchanged.
        switch (dataBean.task_info.ystype) { //类型
            case 1:
                mTransportType.setText("道路危险货物运输");
                break;
            case 2:
                mTransportType.setText("道路旅客运输");
                break;
            case 3:
                mTransportType.setText("道路旅游客运");
                break;
            case 4:
                mTransportType.setText("道路普通货物运输");
                break;
            case 5:
                mTransportType.setText("城市轨道交通运输");
                break;
            case 6:
                mTransportType.setText("出租汽车");
                break;
            case 7:
                mTransportType.setText("道路货物运输场站");
                break;
            case 8:
                mTransportType.setText("机动车维修");
                break;
            case 9:
                mTransportType.setText("汽车客运站");
                break;
            case 10:
                mTransportType.setText("港口客运");
                break;
            case 11:
                mTransportType.setText("港口普通货物码头");
                break;
            case 12:
                mTransportType.setText("港口危险货物码头");
                break;
            case 13:
                mTransportType.setText("水路旅客运输");
                break;
            case 14:
                mTransportType.setText("水路普通货物运输");
                break;
            case 15:
                mTransportType.setText("水路危险货物运输");
                break;
            case 16:
                mTransportType.setText("交通运输建筑施工");
                break;
            case 17:
                mTransportType.setText("城市公共汽车客运");
                break;
        }
        mName.setText("主驾 : " + dataBean.info.name); //主驾
        mSecondName.setText("副驾 : " + dataBean.info.name2); //副驾
        mStartStation.setText(dataBean.info.from_adress); //起始地
        mEndStation.setText(dataBean.info.to_adress); //目的地
        mStartTime.setText("(" + DateUtils.getDate2String(dataBean.info.start_time) + ")"); //起始时间
        mEndTime.setText("(" + DateUtils.getDate2String(dataBean.info.end_time) + ")"); //结束时间
        // split drops trailing empty entries, so "3,5" gives two codes, mText3 receives "" and is
        // hidden. An empty check string gives one empty entry, which hides mText1 as well.
        setContentData(mText1, mChats[0]); //检查
        setContentData(mText2, mChats.length > 1 ? mChats[1] : "");
        setContentData(mText3, mChats.length > 2 ? mChats[2] : "");
        // Start photos go into mStartImg here and end photos into mEndDriverImg below. Each call
        // appends views to the layout without removing earlier children.
        setImage2Driver(dataBean.task_info.start_img,mStartImg );
        List<TransportDetailBean.DataBean.AdressArrBean> adressArr = dataBean.adressArr;
        mFirstStation.setText(dataBean.task_info.from_adress);
        mLastStation.setText(dataBean.task_info.to_adress);
        // The middle stop shows only the first record of adressArr and its time. With a null or
        // empty list, the middle text, its time and mImage2 are hidden instead.
        if (adressArr!=null&&adressArr.size()>0) {
            mMiddleStation.setText(adressArr.get(0).now_adress);
            String date2String = DateUtils.getDate2String(adressArr.get(0).addtime);
            mMiddleStationTime.setText(date2String);
        }else {
            mMiddleStation.setVisibility(View.GONE);
            mMiddleStationTime.setVisibility(View.GONE);
            mImage2.setVisibility(View.GONE);
        }
        setImage2Driver(dataBean.task_info.end_img, mEndDriverImg);
        List<TransportDetailBean.DataBean.JslogBean> jslog = dataBean.jslog;
        // The log list is handed to the adapter as received.
        mAdapter.setItemBeanLists(jslog);
    }

    @Override
    public void onError() {
        // Only the loading dialog is closed; the views keep whatever they showed before.
        LoginingUtils.dismissDialog();
    }

    /**
     * Turns a comma-separated list of image names into 150 dp square ImageViews appended to
     * linearLayout. Each image is loaded by Glide from Conts.IMG_URL plus the name, and the same
     * full URLs are recorded in order for the tap handlers.
     */
    private void setImage2Driver(String img,LinearLayout linearLayout) {
        String[] imgStrs = img.split(",");
        List<String> mImagePath = new ArrayList<>();
        // An input made only of commas splits to no entries, so nothing is added and no listeners
        // are set. An empty string splits to one empty entry, which the check below skips.
        if (imgStrs.length>0) {
            for (int i = 0; i < imgStrs.length; i++) {
                if (!imgStrs[i].equals("")) {
                    ImageView imageView = new ImageView(this);
                    int width = dip2px(150f);
                    int height = dip2px(150f);
                    LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width, height);
                    // The margin test uses the entry index, not the count of added views. With
                    // input ",a.jpg" the only image still gets the 15 pixel left margin.
                    if (i != 0) {
                        linearParams.setMargins(15, 0, 0, 0);
                    }
                    imageView.setLayoutParams(linearParams);
                    Glide.with(this).load(Conts.IMG_URL+imgStrs[i]).centerCrop().into(imageView);
                    mImagePath.add(Conts.IMG_URL + imgStrs[i]);
                    linearLayout.addView(imageView);
                }
            }
            initListener(linearLayout,mImagePath);
        }
    }

    /**
     * Gives each child of linearLayout a click that opens NetPhotoActivity with the URL at the
     * same index in mImagePath. This matches only while the layout's children are exactly the
     * images setImage2Driver added, in order.
     */
    private void initListener(LinearLayout linearLayout,final List<String> mImagePath) {
        int childCount = linearLayout.getChildCount();
        if (childCount>0) {
            for (int i = 0; i < childCount; i++) {
                // Copying i into a final local lets each listener keep its own index.
                final int finalI = i;
                View childAt = linearLayout.getChildAt(i);
                childAt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TransportDetailActivity.this, NetPhotoActivity.class);
                        // The tapped view itself is not read; only the captured index picks the
                        // URL.
                        intent.putExtra("net_photo", mImagePath.get(finalI));
                        startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * Converts dp to pixels by the screen density and rounds to the nearest pixel by adding 0.5
     * before the cast. At density 2.0, 150 dp gives 300.5, which becomes 300; at density 1.5 it
     * gives 225.5, which becomes 225.
     */
    private int dip2px(float dpValue) {
        final float scale = this.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Sets the row's left label from a numeric check code. An empty code becomes -1 and hides the
     * row, and a non-numeric code makes Integer.parseInt throw NumberFormatException. Codes
     * outside 1 to 17 leave the row as it was.
     */
    public void setContentData(TransportTextView mTextView, String num) {
        int value = -1;
        if(!num.equals("")){
            value = Integer.parseInt(num);
        }
        switch (value) {
            case 1:
                mTextView.setLeftText("喇叭");
                break;
            case 2:
                mTextView.setLeftText("仪表盘");
                break;
            case 3:
                mTextView.setLeftText("制动器");
                break;
            case 4:
                mTextView.setLeftText("前后轮胎");
                break;
            case 5:
                mTextView.setLeftText("工具箱");
                break;
            case 6:
                mTextView.setLeftText("灯光");
                break;
            case 7:
                mTextView.setLeftText("前后保险杠");
                break;
            case 8:
                mTextView.setLeftText("车辆表面");
                break;
            case 9:
                mTextView.setLeftText("内勤物质");
                break;
            case 10:
                mTextView.setLeftText("安全必需品");
                break;
            case 11:
                mTextView.setLeftText("其他物品");
                break;
            case 12:
                mTextView.setLeftText("发动机");
                break;
            case 13:
                mTextView.setLeftText("油耗");
                break;
            case 14:
                mTextView.setLeftText("证件");
                break;
            case 15:
                mTextView.setLeftText("车辆牌照");
                break;
            case 16:
                mTextView.setLeftText("随车人员证件");
                break;
            case 17:
                mTextView.setLeftText("主副司机协调");
                break;
            case -1:
                mTextView.setVisibility(View.GONE);
                break;
        }
    }
}
