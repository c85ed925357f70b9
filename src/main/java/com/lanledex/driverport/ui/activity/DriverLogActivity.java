/*
 * Runs the driver log screen for one transport task. The task arrives as a sticky EventBus event,
 * and a single location fix is posted to the server with the plate and form id. The driver then
 * steps through the dash-separated waypoints to the destination, with the commit and bg_btn
 * buttons taking turns and position indexing the waypoint array. At the destination the driver can
 * add photos through a popup, whose camera, gallery and crop results come back in
 * onActivityResult. A final commit sends the photo paths through the presenter, which answers
 * through postSuccess or postError.
 */
package com.lanledex.driverport.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lanledex.driverport.R;
import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.model.EleTransportItermBean;
import com.lanledex.driverport.model.PostResult;
import com.lanledex.driverport.net.RetrofitService;
import com.lanledex.driverport.presenter.BaseComeEndPresenter;
import com.lanledex.driverport.presenter.presenterimpl.ComEndPresenterImpl;
import com.lanledex.driverport.ui.base.BaseActivity;
import com.lanledex.driverport.ui.weight.DialogSure;
import com.lanledex.driverport.ui.weight.MPoPuWindow;
import com.lanledex.driverport.ui.weight.myenum.Type;
import com.lanledex.driverport.utils.BitmapUtils;
import com.lanledex.driverport.utils.LoginingUtils;
import com.lanledex.driverport.utils.SPUtils;
import com.lanledex.driverport.view.BasePostView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DriverLogActivity extends BaseActivity implements BasePostView {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.search)
    ImageView mSearch;
    @BindView(R.id.head_right_text)
    TextView mHeadRightText;
    @BindView(R.id.task_num)
    TextView mTaskNum;
    @BindView(R.id.through_address)
    TextView mThroughAddress;
    @BindView(R.id.commit)
    Button mCommit;
    @BindView(R.id.through_name)
    TextView mThroughName;
    @BindView(R.id.bg_btn)
    Button mButton;
    @BindView(R.id.camera_name)
    TextView mCameraName;
    @BindView(R.id.camera)
    ImageView mCamera;
    @BindView(R.id.log_container)
    LinearLayout mLogContainer;
    @BindView(R.id.image_container)
    LinearLayout mImageContainer;
    @BindView(R.id.head_right_framelayout)
    FrameLayout mHeadRightFramelayout;
    @BindView(R.id.ll_container)
    LinearLayout mLinearLayout;

    private BaseComeEndPresenter mPresenter;
    private EleTransportItermBean.DataBean mDataBean;
    /**
     * Index into mAddressSpilt of the current waypoint; it goes past the array end, reaching
     * length when the destination is shown and length + 1 on the submitting commit.
     */
    private int position = 0;
    /**
     * One-based number of the next waypoint, kept one ahead of position and used only in the
     * bg_btn label.
     */
    private int nextPostion = 1;
    /**
     * Created anew on each camera click; onActivityResult calls onPhoto on it for codes 1 and 2,
     * so those results expect the popup to have been shown first.
     */
    private MPoPuWindow puWindow;
    /**
     * Set by the popup listener; onActivityResult uses it on code 3 to tell a gallery pick (PHONE)
     * from a camera capture (CAMERA).
     */
    private Type mType;
    /**
     * Camera target from the popup listener; a code 1 result is only cropped when this is
     * non-null.
     */
    private Uri mImgUri;
    private File mFile;
    /**
     * Paths in the same order as the thumbnails in mImageContainer, so child i opens path i; the
     * list is sent as is on submit and must be non-empty when guize is "1".
     */
    private List<String> mPhotoPaths = new ArrayList<>();
    /**
     * The picked gallery file, kept until its crop returns, because that result carries only a
     * bitmap.
     */
    private String mPathFromContentUri;
    /**
     * Waypoint names from center_adress split on "-", set once in initView.
     */
    private String[] mAddressSpilt;
    public AMapLocationClient mLocationClient = null;     //声明AMapLocationClient类对象

    public AMapLocationClientOption mLocationOption = null; //声明AMapLocationClientOption对象

    /**
     * On error code 0 it stores the coordinates and the address, built from country, province,
     * city, district and street with no separators, and posts them at once; any other code is only
     * logged.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (null != amapLocation) {
                int errorCode = amapLocation.getErrorCode();
                if (errorCode == 0) {
                    mLatitude=amapLocation.getLatitude();
                    mLongitude=amapLocation.getLongitude();
                    String address=amapLocation.getCountry() + amapLocation.getProvince() +
                    amapLocation.getCity() + amapLocation.getDistrict() + amapLocation.getStreet();
                    mLocation=address;

                    postAddress(address,mLatitude,mLongitude);

                } else {
                    Log.e("AmapError", "location Error, ErrCode:"
                            + errorCode + ", errInfo:" + amapLocation.getErrorInfo());
                }
            }
        }
    };
    /**
     * Passed to the option as the interval in milliseconds, alongside the single-fix setting.
     */
    private static final long INTERVAL_TIME = 30000L;
    private double mLongitude;
    private double mLatitude;
    String mLocation;

    /**
     * Registering before initView matters: registration delivers the sticky task event into
     * mDataBean, which initView reads straight away.
     */
    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        mPresenter = new ComEndPresenterImpl(this);
        initView();
        initData();

    }

    private void initData() {
        initLocation();

    }
    private static final String TAG = "DriverLogActivity";


    /**
     * Asks for a high-accuracy single fix with address lookup, a 20 second HTTP timeout and cached
     * results, then starts the client; mLocationListener receives the result.
     */
    private void initLocation() {
        mLocationClient = new AMapLocationClient(this); //创建定位客户端
        mLocationClient.setLocationListener(mLocationListener);         //设置定位监听
        mLocationOption = new AMapLocationClientOption();       //创建定位参数
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocation(true);      //单次定位
        mLocationOption.setNeedAddress(true);       //设置返回地址
        mLocationOption.setWifiActiveScan(false); //设置是否强制刷新WIFI
        mLocationOption.setHttpTimeOut(20000);//设置网络请求超时时间
        mLocationOption.setInterval(INTERVAL_TIME);      //设置定位间隔,单位毫秒
        mLocationOption.setLocationCacheEnable(true);//启用缓存机制
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();  //启动定位


    }
    /**
     * Takes the token and form id from MyApp and the plate from SPUtils, gives up if checkParms
     * returns -1, then sends longitude and latitude as strings on an IO thread, with the reply
     * handled by observer on the main thread.
     */
    private void postAddress(String address, double latitude, double longitude) {
       String mToken= MyApp.mToken;
       int mFormId=MyApp.form_id;
        String car_nubmer=SPUtils.getString("che_pai");
        if(checkParms(address,latitude,longitude)==-1){
            return;
        }
        RetrofitService.getInstance()
                .getApi()
                .postAdress(mToken,car_nubmer,mFormId,address, String.valueOf(longitude), String.valueOf(latitude))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * Returns -1 to cancel the post when the stored plate is null (with a toast) or MyApp.form_id
     * is 0 (silently); otherwise returns 0.
     */
    private int checkParms(String address, double latitude, double longitude) {
        String car_nubmer=SPUtils.getString("che_pai");
        if(car_nubmer==null){
            Toast.makeText(this, "车牌不能为空", Toast.LENGTH_SHORT).show();

            return -1;
        }

        if(MyApp.form_id==0){
            return -1;
        }

        if(address==null){
            Toast.makeText(this, "位置信息有误", Toast.LENGTH_SHORT).show();
        }
        return 0;
    }

    /**
     * Reports the upload outcome as a toast; the + "" gives makeText a string even when info or
     * the message is null.
     */
    Observer observer =new Observer<PostResult>(){

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(PostResult postResult) {
            Toast.makeText(DriverLogActivity.this, postResult.info+"", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onError(Throwable e) {
            Toast.makeText(DriverLogActivity.this, e.getLocalizedMessage()+"", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * Requires mDataBean to be set already; with center_adress "A-B-C", mAddressSpilt becomes [A,
     * B, C] and A is shown first.
     */
    private void initView() {
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setText("行车日志");
        mHeadRightFramelayout.setVisibility(View.VISIBLE);
        mHeadRightText.setVisibility(View.VISIBLE);
        mHeadRightText.setText("轮换");
        mTaskNum.setText(mDataBean.orderid);

        mAddressSpilt = mDataBean.center_adress.split("-");
        position = 0;
        mThroughAddress.setText(mAddressSpilt[position]);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_driver_log;
    }

    /**
     * Being sticky, a task posted before this activity existed still reaches it at registration in
     * init.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EleTransportItermBean.DataBean tran_event_data) {
        this.mDataBean = tran_event_data;
    }

    @OnClick({R.id.iv_back, R.id.commit, R.id.head_right_text, R.id.bg_btn, R.id.camera})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // With three waypoints, the first two commits raise position to 1 and 2, each time
            // hiding commit and showing bg_btn; the third raises it to 3, shows the destination
            // and photo controls and stops location; the fourth, at 4, submits.
            case R.id.commit:
                position++;
                nextPostion++;
                if (position >= mAddressSpilt.length) {
                    mThroughAddress.setText(mDataBean.to_adress);
                    mCameraName.setVisibility(View.VISIBLE);
                    mLinearLayout.setVisibility(View.VISIBLE);
                    mThroughName.setText("目的地");
                    mCommit.setText("到达目的地");
                    if (position > mAddressSpilt.length) { //已到达目的地，提交任务
                        // Returning here skips the submit, so a later commit reaches this check
                        // again with position still above length.
                        if ("1".equals(mDataBean.guize) && mPhotoPaths.size() <= 0) {
                            //规则要求拍照，但还没有照片
                            LoginingUtils.showToast(this, "请拍照");
                            return;
                        }
                        LoginingUtils.show(this, "正在提交");
                        // The form id here comes from SPUtils under "form_id", not from
                        // MyApp.form_id.
                        mPresenter.commit(SPUtils.getInt("form_id"), mDataBean.id, mPhotoPaths);
                    }
                    closeGps();
                    return;
                }
                // Switches to the depart button; after the first commit, for example, nextPostion
                // is 2 and the label names waypoint 2.
                mCommit.setVisibility(View.GONE);
                mButton.setText("出发去第" + nextPostion + "途径地");
                mButton.setVisibility(View.VISIBLE);
                break;
            case R.id.bg_btn:
                // bg_btn is only made visible while position is inside the array, so this index is
                // in range; commit is then relabelled as arrival at waypoint position + 1.
                mThroughAddress.setText(mAddressSpilt[position]);
                mCommit.setVisibility(View.VISIBLE);
                mButton.setVisibility(View.GONE);
                if (position >= mAddressSpilt.length) {
                    return;
                }
                mCommit.setText("到达第" + (position + 1) + "途径地");
                break;
            case R.id.head_right_text:
                // Hands the current task to SwapDriverActivity as a Serializable extra under
                // "data".
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", mDataBean);
                go2Activity(SwapDriverActivity.class, false, bundle);
                break;
            case R.id.camera:
                puWindow = new MPoPuWindow(this, this, R.layout.activity_popu, true);
                puWindow.showPopupWindow(mLogContainer);
                // The listener only records the chosen source and, for camera, the target URI and
                // file; onActivityResult reads these fields later.
                puWindow.setOnGetTypeClckListener(new MPoPuWindow.onGetTypeClckListener() {

                    @Override
                    public void getType(Type type) {
                        mType = type;
                    }

                    @Override
                    public void getImgUri(Uri imgUri, File file) {
                        mImgUri = imgUri;
                        mFile = file;
                    }
                });
                break;
        }
    }

    /**
     * Stops and destroys the location client; it runs on arriving at the destination, on the
     * submitting commit, and again in onDestroy.
     */
    private void closeGps() {
        mLocationClient.stopLocation();//停止定位
        mLocationClient.onDestroy();//销毁定位客户端

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 1 is the camera capture, 2 is the gallery pick, 3 is the cropped result.
        // Codes 1 and 2 pass the image to puWindow for cropping at 300x300. A cancelled camera,
        // pick or crop keeps no photo.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK && mImgUri != null) {//打开相机的请求码
                puWindow.onPhoto(mImgUri, 300, 300);
            }
        } else if (requestCode == 2) {//选择相册后的请求码
            //从相册里面取照片
            if (resultCode == RESULT_OK && data != null) {
                Uri uri = data.getData();
                // A gallery path is kept until its crop returns; both sources record their path
                // on code 3, with the thumbnail.
                mPathFromContentUri = WorkStreamDetailActivity.getFilePathFromContentUri(uri, this);
                puWindow.onPhoto(uri, 300, 300);
            }
        } else if (requestCode == 3 && resultCode == RESULT_OK) {//最终裁剪后的图片，显示
            // PHONE shows the cropped thumbnail from the extras and adds the path kept on code 2.
            if (mType == Type.PHONE) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        Bitmap b1 = (Bitmap) bundle.get("data");
                        if (b1 != null) {
                            mPhotoPaths.add(mPathFromContentUri);
                            Bitmap bitmap = BitmapUtils.compressImage(b1); //压缩图片
                            llAddView(bitmap);
                        }
                    }
                }
            } else if (mType == Type.CAMERA) {
                // The path is recorded and a 100x100 thumbnail is decoded from the captured file
                // rather than from the crop's extras.
                mPhotoPaths.add(mFile.getPath());
                llAddView(BitmapUtils.getSmallBitmap(mFile.getPath(), 100, 100));
            }
        }
    }

    /**
     * Appends a thumbnail the size of the camera icon, with a 10 pixel left margin on every image
     * after the first, then rebinds clicks on all thumbnails.
     */
    private void llAddView(Bitmap bitmap) {
        ImageView imageView = new ImageView(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mCamera.getWidth(), mCamera.getHeight());
        if (mImageContainer.getChildCount() > 0) {
            lp.setMargins(10, 0, 0, 0);
        }
        imageView.setLayoutParams(lp);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageBitmap(bitmap);
        mImageContainer.addView(imageView);
        initClickListener();
    }

    /**
     * Each child i opens mPhotoPaths.get(i), which relies on paths and thumbnails being added
     * together in the same order; every call replaces all listeners, so each thumbnail keeps its
     * own index.
     */
    private void initClickListener() {
        int childCount = mImageContainer.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                final int finalI = i;
                mImageContainer.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        go2PhotoActivity(PhotoViewActivity.class, mPhotoPaths.get(finalI));
                    }
                });
            }
        }
    }

    /**
     * Releases the location client and drops the EventBus registration made in init.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeGps();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void postSuccess() {
        LoginingUtils.dismissDialog();
        DialogSure dialogSure = new DialogSure(this);
        dialogSure.setTitle("提示");
        dialogSure.setContent("任务完成");
        dialogSure.setCanceledOnTouchOutside(false);
        dialogSure.getTvSure().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dialogSure.show();
    }

    @Override
    public void postError(String info) {
        LoginingUtils.dismissDialog();
        LoginingUtils.showToast(this, info);
    }
}
