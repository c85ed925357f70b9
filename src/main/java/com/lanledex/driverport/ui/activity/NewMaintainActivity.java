/*
 * Builds a repair or maintenance record from a selected car, typed mileage, a picked date, a
 * spinner choice, an amount, a remark and any number of photos, and submits it through
 * NewFixPresenterImpl. onViewClicked starts the car picker or the MPoPuWindow photo popup.
 * onActivityResult collects their results: the car plate goes into mCarFuelNum, and each finished
 * photo path is appended to mList with a thumbnail in mImageContainer. Commit checks four fields,
 * shows a progress dialog and passes everything, including mList, to the presenter. The presenter
 * answers through postSuccess or postError.
 */
package com.lanledex.driverport.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanledex.driverport.R;
import com.lanledex.driverport.manager.DateManage;
import com.lanledex.driverport.model.CarNumItemBean;
import com.lanledex.driverport.presenter.BaseCommitFixPresenter;
import com.lanledex.driverport.presenter.presenterimpl.NewFixPresenterImpl;
import com.lanledex.driverport.ui.base.BaseActivity;
import com.lanledex.driverport.ui.weight.MPoPuWindow;
import com.lanledex.driverport.ui.weight.myenum.Type;
import com.lanledex.driverport.utils.BitmapUtils;
import com.lanledex.driverport.utils.DipUtils;
import com.lanledex.driverport.utils.LoginingUtils;
import com.lanledex.driverport.utils.Tools;
import com.lanledex.driverport.view.BasePostView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 新建维修保养：车辆、里程、维修或保养、时间、金额、备注和照片
 */
public class NewMaintainActivity extends BaseActivity implements BasePostView {

    /**
     * 选择车辆的请求码；1、2、3 是 MPoPuWindow 的拍照、相册、裁剪
     */
    private static final int CAR_SELECT = 4;

    ImageView mIvBack;
    TextView mTvTitle;
    ImageView mSearch;
    TextView mHeadRightText;
    FrameLayout mHeadRightFramelayout;
    TextView mCarFuelNum;
    EditText mTotalThrough;
    Button mUploadPicture;
    Spinner mFixBaoyang;
    TextView mMainTime;
    EditText mExtra;
    Button mCommit;
    EditText mCarMoney;
    LinearLayout mImageContainer;
    LinearLayout mNewMaintain;
    RelativeLayout mSelectNum;

    private BaseCommitFixPresenter mPresenter;
    /**
     * Local file paths of the photos added so far, in the order they were added; they are sent as
     * they are with the commit and never cleared here.
     */
    private List<String> mList = new ArrayList<>();
    private MPoPuWindow puWindow;
    /**
     * Set by the popup's callback to the source the user chose; case 3 of onActivityResult uses it
     * to decide where the photo path comes from.
     */
    private Type mType;
    /**
     * Camera URI and file reported by the popup through getImgUri; mImgUri feeds request 1, and
     * mFile gives the path when the source is the camera.
     */
    private Uri mImgUri;
    private File mFile;
    /**
     * Path of the photo waiting to be added; it is set by the album result or, for the camera, at
     * step 3, and reset to null once added.
     */
    private String mPhotoPath;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_new_maintain;
    }

    @Override
    protected void init() {
        mPresenter = new NewFixPresenterImpl(this);
        mTvTitle.setText("新建维修保养");
        mIvBack.setVisibility(View.VISIBLE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.select_car_num:
                // 车辆选择页以 "list" 回传选中的车辆
                startActivityForResult(new Intent(this, CarNumSelectActivity.class), CAR_SELECT);
                break;
            case R.id.main_time:
                DateManage.getInstance().initPicker(this, mMainTime).show();
                break;
            case R.id.upload_picture:
                hideSoftKeyBoard();
                // A new popup is made on every tap, so mType, mImgUri and mFile are set by the
                // most recent one.
                puWindow = new MPoPuWindow(this, this, R.layout.activity_popu, true);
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
                puWindow.showPopupWindow(mNewMaintain);
                break;
            case R.id.commit:
                String carNum = mCarFuelNum.getText().toString().trim();
                String lishu = mTotalThrough.getText().toString().trim();
                String time = mMainTime.getText().toString().trim();
                String money = mCarMoney.getText().toString().trim();
                // The remark and the photos are optional; only car, mileage, time and amount are
                // checked, in that order, stopping at the first empty one.
                if (TextUtils.isEmpty(carNum)) {
                    LoginingUtils.showToast(this, "请选择车辆");
                    return;
                }
                if (TextUtils.isEmpty(lishu)) {
                    LoginingUtils.showToast(this, "请输入里程数");
                    return;
                }
                if (TextUtils.isEmpty(time)) {
                    LoginingUtils.showToast(this, "请选择时间");
                    return;
                }
                if (TextUtils.isEmpty(money)) {
                    LoginingUtils.showToast(this, "请输入金额");
                    return;
                }
                LoginingUtils.show(this, "正在提交");
                // The maintenance kind is sent as the text of the spinner's current item.
                mPresenter.commit(carNum, lishu, time, mFixBaoyang.getSelectedItem().toString(),
                        mExtra.getText().toString().trim(), money, mList);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled car pick, photo or crop returns here without touching any state.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case CAR_SELECT:
                List<CarNumItemBean.DataBean> cars = (List<CarNumItemBean.DataBean>) data.getSerializableExtra("list");
                // Only the first car in the returned list is used.
                mCarFuelNum.setText(cars.get(0).chepai);
                break;
            case 1:
                // Camera result: the captured image at mImgUri is passed to onPhoto with a 300 by
                // 300 size.
                puWindow.onPhoto(mImgUri, 300, 300);
                break;
            case 2:
                // For an album pick the path is resolved here from the returned URI, and case 3
                // relies on it being set.
                mPhotoPath = Tools.getPath(this, data.getData());
                puWindow.onPhoto(data.getData(), 300, 300, false);
                break;
            case 3:
                Bitmap bitmap = null;
                if (mType == Type.CAMERA) {
                    // For the camera the path is mFile's and the thumbnail is a reduced 100 by 100
                    // decode of that file; otherwise the bitmap comes from the result's "data"
                    // extra.
                    mPhotoPath = mFile.getPath();
                    bitmap = BitmapUtils.getSmallBitmap(mPhotoPath, 100, 100);
                } else if (data != null && data.getExtras() != null) {
                    bitmap = (Bitmap) data.getExtras().get("data");
                }
                // Nothing is added without a path, and clearing mPhotoPath after adding means a
                // later step 3 with no new path cannot add the same photo twice.
                if (mPhotoPath != null) {
                    mList.add(mPhotoPath);
                    mPhotoPath = null;
                    ImageView imgView = new ImageView(this);
                    // Each thumbnail is 60dp square with a 10px right margin, placed left to
                    // right.
                    int size = DipUtils.dip2px(this, 60);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                    params.setMargins(0, 0, 10, 0);
                    imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imgView.setImageBitmap(bitmap);
                    mImageContainer.addView(imgView, params);
                }
                break;
        }
    }

    @Override
    public void postSuccess() {
        LoginingUtils.dismissDialog();
        LoginingUtils.showToast(this, "提交成功");
        finish();
    }

    @Override
    public void postError(String msg) {
        LoginingUtils.dismissDialog();
        LoginingUtils.showToast(this, msg);
    }
}
