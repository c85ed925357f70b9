/*
 * Alarm screen: the user takes or picks a photo through a popup, a location client keeps the
 * current address, and commit sends the address and photo path to the presenter. init collects the
 * ungranted runtime permissions and either requests them under code 1 or starts location at once.
 * It then creates the presenter. Photos arrive through onActivityResult in two stages: camera or
 * gallery (1 or 2), then the popup's processed result (3). Stage 3 sets photoPath according to the
 * source type the popup reported. The presenter answers through postSuccess or postError, and
 * onDestroy stops the location client if one was started.
 */
package com.lanledex.driverport.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lanledex.driverport.R;
import com.lanledex.driverport.presenter.BasePicHelpPresenter;
import com.lanledex.driverport.presenter.presenterimpl.CameraPresenterImpl;
import com.lanledex.driverport.ui.base.BaseActivity;
import com.lanledex.driverport.ui.weight.MPoPuWindow;
import com.lanledex.driverport.ui.weight.myenum.Type;
import com.lanledex.driverport.utils.BitmapUtils;
import com.lanledex.driverport.utils.LoginingUtils;
import com.lanledex.driverport.view.BasePostView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CameraActivity extends BaseActivity implements BasePostView,AMapLocationListener {

  @BindView(R.id.iv_back)
  ImageView mIvBack;
  @BindView(R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.search)
  ImageView mSearch;
  @BindView(R.id.head_right_text)
  TextView mHeadRightText;
  @BindView(R.id.head_right_framelayout)
  FrameLayout mHeadRightFramelayout;
  @BindView(R.id.commit)
  Button mCommit;
  @BindView(R.id.camera)
  ImageView mCamera;
  @BindView(R.id.image)
  ImageView mImage;
  @BindView(R.id.camera_container)
  LinearLayout mCameraContainer;
  private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 9;
  /**
   * 拍照的Uri
   */
  private Uri mImgUri;
  /**
   * 当前照片的路径
   */
  private String photoPath;
  /**
   * 选择照片来源的弹窗
   */
  private MPoPuWindow puWindow;
  /**
   * 拍照的照片文件
   */
  private File mFile;
  /**
   * 从本地选择的照片的路径
   */
  private String mPathFromContentUri;
  private BasePicHelpPresenter mPresenter;
  /**
   * 当前报警的地址
   */
  private String mFormatAddress;
  /**
   * 照片的来源类型
   */
  private Type mType;
  /**
   * 动态权限
   */
  String[] permissions={Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION,
      Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE};
  /**
   * Filled by checkLocationPermission with only the permissions not yet granted; judgePermission
   * requests all of them together.
   */
  List<String> permissionList=new ArrayList<>();
//  定位服务类
  private AMapLocationClient mlocationClient;
  private LocationManager locationManager;
//  声明AMapLocationClientOption对象
  public AMapLocationClientOption mLocationOption = null;

  /**
   * Set when a denied permission can no longer show a rationale; it then sends the user to the app
   * settings page instead of starting location.
   */
  private boolean weatherBannedPermission=false;

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_carema;
  }

  @Override
  protected void init() {
    // Any exception from the checks is ignored; judgePermission then works with whatever was
    // collected before it.
    try {
      checkLocationPermission();

    }catch (Exception e){

    }
    // Runs before the presenter exists, and when nothing is missing it starts location
    // immediately.
    judgePermission();
    mPresenter = new CameraPresenterImpl(this);
    initView();
  }

  private void initView() {
    mIvBack.setVisibility(View.VISIBLE);
    mTvTitle.setText("一键报警");
  }

  @OnClick({R.id.iv_back, R.id.camera, R.id.image, R.id.commit})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.camera:
        // A new popup is built on each tap; its callbacks store the chosen source and the camera's
        // target uri and file, which onActivityResult reads.
        puWindow = new MPoPuWindow(this, CameraActivity.this, R.layout.activity_popu, true);
        puWindow.showPopupWindow(mCameraContainer);
        puWindow.setOnGetTypeClckListener(new MPoPuWindow.onGetTypeClckListener() {
          @Override
          public void getType(Type type ) {
            mType=type;
          }

          @Override
          public void getImgUri(Uri uri, File file) {
            mImgUri = uri;
            mFile = file;
          }

        });

        break;
      case R.id.image:
        break;
      case R.id.commit:
        // photoPath is set only by a stage-3 result, so commit is refused until a photo has come
        // back through the popup.
        if(TextUtils.isEmpty(photoPath)){
          LoginingUtils.showToast(this,"请拍照");
          return;
        }
        // The address sent is the one from the last successful fix, or null if no fix has
        // succeeded yet.
        LoginingUtils.show(this, "正在报警");
        mPresenter.commitHelp(mFormatAddress,photoPath);
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request 1 returns from the camera and request 2 from the gallery; both pass the image to the
    // popup, which returns it under request 3. A cancelled camera, pick or crop keeps no photo.
    if (requestCode == 1) {
      //通过路径去获取图片压缩
      if (resultCode == RESULT_OK && mImgUri != null)

        puWindow.onPhoto(mImgUri,300,300);
    } else  if (requestCode == 2) {
      if (resultCode == RESULT_OK && data != null) {
        Uri uri=data.getData();
        // Resolves the gallery uri to a file path through WorkStreamDetailActivity's helper; the
        // popup itself is given the uri.
        mPathFromContentUri = WorkStreamDetailActivity.getFilePathFromContentUri(uri, this);
        puWindow.onPhoto(uri,300,300);
      }
    }else  if (requestCode == 3 && resultCode == RESULT_OK) {
      // mType comes from the popup's getType callback: a PHONE result carries a bitmap in its
      // extras, while a CAMERA result is read from the file saved earlier.
      if(mType==Type.PHONE)
      {
        if(data!=null){
          // Reads the bitmap from the "data" extra, null when the result carries no extras; the
          // picked file is kept only with the picture it shows.
          Bitmap bitmap = data.getParcelableExtra("data"); //拿到拍的照片
          if (bitmap != null) {
            photoPath=mPathFromContentUri;
            mImage.setImageBitmap(BitmapUtils.compressImage(bitmap));
          }
        }


      }else if(mType==Type.CAMERA){
        // The camera file from getImgUri becomes the photo path and is decoded scaled to the image
        // view's measured size.
        photoPath=mFile.getPath();
        mImage.setImageBitmap(BitmapUtils.getSmallBitmap(mFile.getPath(), mImage.getMeasuredWidth(),
            mImage.getMeasuredHeight()));
      }

    }
  }

  /**
   * 报警成功
   */

  @Override
  public void postSuccess() {
    // Closes the "正在报警" dialog shown at commit before the screen finishes.
    LoginingUtils.dismissDialog();
    LoginingUtils.showToast(this,"报警成功");
    finish();
  }
  @Override
  public void postError(String error) {
    // The screen stays open with the photo and address kept, so commit can be tapped again.
    LoginingUtils.dismissDialog();
    LoginingUtils.showToast(this,error);

  }
  /**
   * 检查所需权限
   */
  private void checkLocationPermission(){
    // Each of the four permissions is checked on its own, and only ungranted ones are appended;
    // with all granted the list stays empty.
    if (ContextCompat.checkSelfPermission(this,permissions[0])!= PackageManager.PERMISSION_GRANTED)
      permissionList.add(permissions[0]);

    if (ContextCompat.checkSelfPermission(this,permissions[1])!= PackageManager.PERMISSION_GRANTED)
      permissionList.add(permissions[1]);


    if (ContextCompat.checkSelfPermission(this,permissions[2])!= PackageManager.PERMISSION_GRANTED)
      permissionList.add(permissions[2]);

    if (ContextCompat.checkSelfPermission(this,permissions[3])!= PackageManager.PERMISSION_GRANTED)
      permissionList.add(permissions[3]);
  }


  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    // Code 1 is the request code used in judgePermission.
    switch (requestCode){
      case 1:
        for(int i=0;i<grantResults.length;i++){
          if(grantResults[i]!=PackageManager.PERMISSION_GRANTED){
            // If a denied permission can still show a rationale, the same list is requested again.
            // For example, location denied once is asked again, but denied with "don't ask again"
            // sets the flag.
            if(ActivityCompat.shouldShowRequestPermissionRationale(this,permissions[i])){
              judgePermission();
              return;
            }else{
              weatherBannedPermission=true;
            }
          }
        }
        // Location starts only when every result was granted or the loop reached the end without
        // re-requesting.
        if(weatherBannedPermission){
          showCustomDialog();
        }else{
          locationMap();
        }
    }
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  private void judgePermission() {
    if(!permissionList.isEmpty()){
      // Sent as one request under code 1, answered in onRequestPermissionsResult.
      ActivityCompat.requestPermissions(this,permissionList.toArray(new String[permissionList.size()]),1);
    }else{
      locationMap();
    }
  }


  private void locationMap() {

    mlocationClient = new AMapLocationClient(this);
    mLocationOption = new AMapLocationClientOption();
    mLocationOption.setNeedAddress(true);
    // Updates go to onLocationChanged every 2000 ms in high-accuracy mode until onDestroy stops
    // the client.
    mlocationClient.setLocationListener(this);
    mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
    mLocationOption.setInterval(2000);
    mlocationClient.setLocationOption(mLocationOption);
    mlocationClient.startLocation();

  }

  @Override
  public void onLocationChanged(AMapLocation loc) {
    // The listener may be called with null; such calls change nothing.
    if (null != loc) {
      //解析定位结果
      int errorCode = loc.getErrorCode();
      // Only a fix with error code 0 updates the address; failed fixes leave the previous address
      // in place.
      if (errorCode == 0) {
        loc.getLocationType();
        loc.getLatitude();
        loc.getLongitude();
        loc.getAccuracy();
        mFormatAddress = loc.getAddress();
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The client exists only once location has started, so a screen left before that has none.
    if(null != mlocationClient){
      mlocationClient.stopLocation();
      mlocationClient.onDestroy();
    }
  }

  /**
   * 跳转到应用详情设置页面
   * */
  private void showCustomDialog(){
    // Opens this app's details page in system settings, where the user can grant the permissions
    // by hand.
    Intent intent =new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    Uri uri= Uri.fromParts("package",getPackageName(),null);
    intent.setData(uri);
    startActivityForResult(intent,10);
  }
}
