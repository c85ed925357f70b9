/*
 * Screen for sending a photo report: the user enters a description, attaches photos through a
 * popup, and submits the text, the current address and the photo file paths to the presenter. init
 * creates the presenter, sets the title and starts AMap location requests every 2000 ms. Each
 * successful fix overwrites mFormatAddress, so a commit sends the latest address, or null if no
 * fix has arrived yet. Photos come back through onActivityResult, which adds a path to mList and a
 * thumbnail to mLlSosoPhoto together. The presenter answers through postSuccess or postError, and
 * both close the progress dialog opened at commit.
 */
package com.lanledex.driverport.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lanledex.driverport.R;
import com.lanledex.driverport.presenter.BasePostSOPresenter;
import com.lanledex.driverport.presenter.presenterimpl.SosoPaiCommitPresenterImpl;
import com.lanledex.driverport.ui.base.BaseActivity;
import com.lanledex.driverport.ui.weight.MPoPuWindow;
import com.lanledex.driverport.ui.weight.myenum.Type;
import com.lanledex.driverport.utils.BitmapUtils;
import com.lanledex.driverport.utils.LoginingUtils;
import com.lanledex.driverport.utils.Tools;
import com.lanledex.driverport.view.BasePostView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NewSosoPaiActivity extends BaseActivity implements BasePostView, AMapLocationListener {
    private static final String TAG = "NewSosoPaiActivity";
    /**
     * Trimmed description, read from mEtIntroduce at commit time.
     */
    private String mIntroduce;
    private BasePostSOPresenter mPresenter;
    /**
     * Photo file paths in the order they were attached; handed unchanged to postSosopai and used
     * by the thumbnail click handlers.
     */
    private List<String> mList = new ArrayList<>();
    /**
     * Set by the popup's getImgUri callback: mImgUri gates the crop for request code 1, and mFile
     * supplies the path for camera results.
     */
    private Uri mImgUri;
    private File mFile;
    /**
     * Path resolved from a gallery pick in request code 2, added to mList when the matching
     * PHONE-type result arrives.
     */
    private String mImgPath;
    /**
     * Source type reported by the popup; it decides which branch handles request code 3.
     */
    private Type mType;
    /**
     * A new popup is created on each tap of soso_img4, and onActivityResult always talks to the
     * latest one.
     */
    private MPoPuWindow puWindow;
    @BindView(R.id.commit)
    Button mCommit;
    @BindView(R.id.et_introduce)
    EditText mEtIntroduce;
    @BindView(R.id.ll_soso_photo)
    LinearLayout mLlSosoPhoto;
    @BindView(R.id.head_right_framelayout)
    FrameLayout mHeadRightFramelayout;
    @BindView(R.id.head_right_text)
    TextView mHeadRightText;
    @BindView(R.id.search)
    ImageView mSearch;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.soso_img4)
    ImageView mSosoImg4;
    @BindView(R.id.sosopai_container)
    RelativeLayout mSosopaiContainer;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 10;
    private LocationManager locationManager;
    String locationProvider;
    /**
     * Stays null until the first successful location fix.
     */
    private String mFormatAddress;
    private AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;

    @Override
    protected void init() {
        mPresenter = new SosoPaiCommitPresenterImpl(this);
        initView();
        locationMap();
    }

    /**
     * Starts a repeating location request that runs until onDestroy stops the client.
     */
    private void locationMap() {
        mlocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mLocationOption.setNeedAddress(true);
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
        // 注意设置合适的定位时间的间隔，并且在合适时间调用stopLocation()方法来取消定位请求
        // 在定位结束后，在合适的生命周期调用onDestroy()方法
        //启动定位
        mlocationClient.startLocation();

    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                StringBuilder sb = new StringBuilder();
                sb.append(amapLocation.getCountry())
                        .append(amapLocation.getProvince())
                        .append(amapLocation.getCity())
                        .append(amapLocation.getDistrict())
                        .append(amapLocation.getStreet());
                // Overwritten on every successful fix, so only the most recent address is kept.
                mFormatAddress = sb.toString();

            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息

                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }

    }

    /**
     * Reattaches a click listener to every thumbnail after each addition. Each handler captures
     * its own index, so tapping the child at index 2 opens PhotoViewActivity with mList.get(2).
     * setOnClickListener replaces any earlier listener, so the listeners do not pile up.
     */
    private void initListener() {
        int childCount = mLlSosoPhoto.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                final int finalI = i;
                View childAt = mLlSosoPhoto.getChildAt(i);
                childAt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        go2PhotoActivity(PhotoViewActivity.class, mList.get(finalI));

                    }
                });
            }
        }
    }

    private void initView() {
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setText("安全随手拍");

    }


    @Override
    protected int getLayoutResId() {
        return R.layout.sosopai;
    }

    /**
     * Bound to three views; soso_img4 opens the photo source popup.
     */
    @OnClick({R.id.iv_back, R.id.soso_img4, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.soso_img4:
                hideSoftKeyBoard();
                puWindow = new MPoPuWindow(NewSosoPaiActivity.this, NewSosoPaiActivity.this, R.layout.activity_popu, true);
                puWindow.showPopupWindow(mSosopaiContainer);
                // onActivityResult depends on the values this listener stores: mType for request
                // code 3, and mImgUri and mFile for camera results.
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
            case R.id.commit:
                // Only the description is required, so a report can be sent with no photos and
                // with a null address.
                mIntroduce = mEtIntroduce.getText().toString().trim();
                if (TextUtils.isEmpty(mIntroduce)) {
                    Toast.makeText(NewSosoPaiActivity.this, "请输入说明", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog stays up until postSuccess or postError dismisses it.
                LoginingUtils.show(NewSosoPaiActivity.this, "数据提交中···");
                mPresenter.postSosopai(mIntroduce,mFormatAddress,mList);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1 and 2 hand the image to the popup for cropping at 300 by 300; code 3 is
        // the result that adds a thumbnail and its path. A cancelled camera or crop adds neither.
        switch (requestCode) {
            case 1:
                // A cancelled camera shot, or one with no target uri from the popup, starts no
                // crop.
                if (resultCode == RESULT_OK && mImgUri != null) {
                    puWindow.onPhoto(mImgUri, 300, 300);
                }
                break;
            case 2:
                if (data != null) {
                    Uri uri = data.getData();
                    // The gallery pick's resolved path is kept until its crop comes back.
                    mImgPath = Tools.getPath(this, uri);
                    puWindow.onPhoto(uri, 300, 300, false);
                }
                break;
            case 3:
                if (resultCode != RESULT_OK) {
                    break;
                }
                // PHONE takes the cropped bitmap from the result's "data" extra and pairs it with
                // the gallery path saved in request code 2. CAMERA reloads the photo from mFile
                // through getSmallBitmap with 100 and 100 and records mFile's path.
                if (mType == Type.PHONE) {
                    if (data != null) {
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            Bitmap bitmap = (Bitmap) extras.get("data");
                            if (bitmap != null) {
                                bitmap = BitmapUtils.compressImage(bitmap);
                                mList.add(mImgPath);
                                llAddView(bitmap);

                            }
                        }
                    }
                } else if (mType == Type.CAMERA) {
                    Bitmap smallBitmap = BitmapUtils.getSmallBitmap(mFile.getPath(), 100, 100);
                    mList.add(mFile.getPath());
                    llAddView(smallBitmap);

                }
                break;
        }
    }

    /**
     * Builds one thumbnail the same width and height as mSosoImg4 currently has, then appends it
     * to mLlSosoPhoto.
     */
    private void llAddView(Bitmap bitmap) {
        ImageView imgView = new ImageView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                mSosoImg4.getWidth(), mSosoImg4.getHeight());
        // Every thumbnail after the first gets a 10-pixel left margin, so the first one sits flush
        // with the row's edge.
        if (mLlSosoPhoto.getChildCount() > 0) {
            params.setMargins(10, 0, 0, 0);
        }
        imgView.setLayoutParams(params);
        imgView.setScaleType(ImageView.ScaleType.FIT_XY);
        imgView.setImageBitmap(bitmap);
        mLlSosoPhoto.addView(imgView);
        // The listeners are rewired so the new child can be tapped as well.
        initListener();
    }

    /**
     * Returns null when the query yields no cursor, no row or no DATA column.
     */
    public static String getFilePathFromContentUri(Uri contentUri, Context context) {
        String filePath = null;
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        // Queries only the DATA column and reads it from the first row.
        Cursor cursor = context.getContentResolver().query(contentUri, filePathColumn, null, null, null);
        if (cursor == null) {
            return null;
        }
        // getColumnIndex returns -1 when the column is absent, and that case is checked before any
        // read.
        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
        if (cursor.moveToFirst() && columnIndex >= 0) {
            filePath = cursor.getString(columnIndex);
        }
        // The cursor is closed on every path where the query returned one.
        cursor.close();
        return filePath;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where locationMap never created the client; otherwise the
        // repeating requests are stopped and the client is released.
        if(null != mlocationClient){
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
    }

    @Override
    public void postSuccess() {
        Log.e("PAI", "随手拍，提交成功");
        LoginingUtils.dismissDialog();
        Toast.makeText(NewSosoPaiActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
        // Closing the screen after a successful submit returns the user to the previous activity.
        finish();
    }

    @Override
    public void postError(String msg) {
        Log.e("PAI", "随手拍，提交失败");
        LoginingUtils.dismissDialog();
        Toast.makeText(NewSosoPaiActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
    }
}
