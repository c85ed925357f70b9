/*
 * Runs the pre-drive check for one transport task. The intent supplies the task record and its
 * checklist; CheckAdapter shows the list, and mUncheckedIds tracks the items not yet ticked as the
 * driver taps them. A popup reports the chosen image source type along with an image Uri and File.
 * onActivityResult then handles request codes 1, 2 and 3 to crop the image, record its file path
 * and add a thumbnail. Commit joins the unticked ids with commas and sends them, the task fields
 * and the photo paths through CommitCheckPresenterImpl, which answers through postSuccess or
 * postError.
 */
package com.lanledex.driverport.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanledex.driverport.R;
import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.model.CurrentTaskBean;
import com.lanledex.driverport.model.EleTransportItermBean;
import com.lanledex.driverport.model.StartCommitBean;
import com.lanledex.driverport.presenter.BaseCommitCheckPresenter;
import com.lanledex.driverport.presenter.presenterimpl.CommitCheckPresenterImpl;
import com.lanledex.driverport.ui.adapter.CheckAdapter;
import com.lanledex.driverport.ui.base.BaseActivity;
import com.lanledex.driverport.ui.weight.MPoPuWindow;
import com.lanledex.driverport.ui.weight.myenum.Type;
import com.lanledex.driverport.utils.BitmapUtils;
import com.lanledex.driverport.utils.LoginingUtils;
import com.lanledex.driverport.utils.SPUtils;
import com.lanledex.driverport.view.BaseCheckView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BeforeDrivingCheckActivity extends BaseActivity implements BaseCheckView {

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
    @BindView(R.id.task_num)
    TextView mTaskNum;
    @BindView(R.id.car_num)
    TextView mCarNum;
    @BindView(R.id.listView)
    RecyclerView mListView;
    @BindView(R.id.camera)
    ImageView mCamera;
    @BindView(R.id.image_container)
    LinearLayout mImageContainer;
    @BindView(R.id.before_check_container)
    LinearLayout mCheckContainer;
    @BindView(R.id.commit)
    Button mCommit;
    /**
     * The task record from the intent's "data" extra; its fields feed the header text and every
     * commit argument.
     */
    EleTransportItermBean.DataBean mDataBean;

    /**
     * A new popup is created on each camera tap, and onActivityResult calls onPhoto on the latest
     * one.
     */
    private MPoPuWindow puWindow;
    private BaseCommitCheckPresenter mPresenter;
    /**
     * The checklist from the intent's "list" extra. The adapter gets this same list, so a row
     * position indexes it directly.
     */
    private List<CurrentTaskBean.JcObjBean> mJc_obj;
    private CheckAdapter mAdapter;
    /**
     * mImgUri, mType and mFile are set by the popup's callbacks and read when the activity results
     * return.
     */
    private Uri mImgUri;
    private Type mType;
    private File mFile;
    /**
     * Starts with every item's n and loses an entry each time its row is ticked; the comma-joined
     * remainder is what commit sends.
     */
    private List<String> mUncheckedIds = new ArrayList<String>();
    /**
     * One file path per thumbnail shown, from finished gallery picks and camera shots.
     */
    private List<String> mPhotoPaths = new ArrayList<>();
    /**
     * The picked gallery file, kept until its crop returns, because that result carries only a
     * bitmap.
     */
    private String mPathFromContentUri;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_before_check;
    }

    @Override
    protected void init() {

        // Both extras are read without checks, so the launching activity must put a Serializable
        // task under "data" and a Serializable checklist under "list".
        mDataBean = (EleTransportItermBean.DataBean) getIntent().getExtras().getSerializable("data");
        mJc_obj = (List<CurrentTaskBean.JcObjBean>) getIntent().getExtras().getSerializable("list");
        mPresenter = new CommitCheckPresenterImpl(this);
        initView();
        initList();
        // initListener must come after initView, which creates the mAdapter that the listener is
        // registered on.
        initListener();
    }

    private void initList() {
        // Example: items whose n values are "a", "b" and "c" all start unticked, giving the list
        // ["a", "b", "c"].
        for (int i = 0; i < mJc_obj.size(); i++) {
            mUncheckedIds.add(mJc_obj.get(i).n);
        }
    }

    private void initListener() {
        mAdapter.setOnCheckClickListener(new CheckAdapter.OnCheckClickListener() {
            @Override
            public void checkClick(int position) {
                // A tap that ticks the item removes it by value; a tap that unticks it puts it back.
                if (!mUncheckedIds.remove(mJc_obj.get(position).n)) {
                    mUncheckedIds.add(mJc_obj.get(position).n);
                }
            }
        });
    }


    private void initView() {
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setText("行车前检查");
        mTaskNum.setText(mDataBean.orderid);
        mCarNum.setText(mDataBean.from_adress);
        mListView.setLayoutManager(new LinearLayoutManager(this));
        mListView.setHasFixedSize(true);
        mAdapter = new CheckAdapter(this, mJc_obj);
        mListView.setAdapter(mAdapter);

    }


    @OnClick({R.id.iv_back, R.id.camera, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.camera:
                // The popup is anchored to the check container, and its listener is attached after
                // the popup is shown.
                puWindow = new MPoPuWindow(this, this, R.layout.activity_popu, true);
                puWindow.showPopupWindow(mCheckContainer);
                puWindow.setOnGetTypeClckListener(new MPoPuWindow.onGetTypeClckListener() {
                    @Override
                    public void getType(Type type) {
                        BeforeDrivingCheckActivity.this.mType = type;
                    }

                    @Override
                    public void getImgUri(Uri imgUri, File imgFile) {
                        mImgUri = imgUri;
                        mFile = imgFile;
                    }

                });
                break;
            case R.id.commit:
                // Example: unticked ids "a" and "c" build "a,c,", and the step below trims it to
                // "a,c"; with nothing unticked the string stays empty.
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < mUncheckedIds.size(); i++) {
                    builder.append(mUncheckedIds.get(i)).append(",");
                }
                // drop the trailing comma
                if (builder.length() > 0) {
                    builder.deleteCharAt(builder.length() - 1);
                }
                String stringId = builder.toString();
                // When the task's guize is "1", at least one photo must be taken before the check
                // can be submitted.
                if ("1".equals(mDataBean.guize)) {
                    if (mPhotoPaths.size() <= 0) {
                        LoginingUtils.showToast(this, "请先拍照再提交");
                        return;
                    }
                }
                // The progress dialog shown here is dismissed in postSuccess or postError.
                LoginingUtils.show(this,"正在提交");
                // mPhotoPaths is passed whole, so every path added by a finished pick or shot goes
                // with the check.
                mPresenter.commitCheck(mDataBean.from_adress, mDataBean.ystype, mDataBean.num,
                        mDataBean.to_adress, mDataBean.chepai,
                                mDataBean.name, mDataBean.id, mDataBean.wupin,
                                mDataBean.name2, stringId, mPhotoPaths);
                break;
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            // Request 1 crops the camera image held in mImgUri to 300 by 300. A cancelled camera,
            // pick or crop keeps no photo.
            case 1:
                // A null mImgUri means the popup supplied no target image, so no crop is started.
                if (resultCode == RESULT_OK && mImgUri != null) {
                    puWindow.onPhoto(mImgUri, 300, 300);
                }
                break;
            // Request 2 keeps the gallery file path, then crops that image.
            case 2:

                if (resultCode == RESULT_OK && data != null) {
                    Uri uri = data.getData();
                    // The static helper in WorkStreamDetailActivity turns the content Uri into a
                    // file path, which is held until the crop returns.
                    mPathFromContentUri = WorkStreamDetailActivity.getFilePathFromContentUri(uri, this);
                    puWindow.onPhoto(uri, 300, 300);
                }
                break;
            case 3:
                if (resultCode != RESULT_OK) {
                    break;
                }
                // The gallery path kept on request 2 is added with its thumbnail, so both keep
                // the same index.
                if (mType == Type.PHONE) {
                    if (data != null) {
                        Bitmap bitmap = data.getParcelableExtra("data");
                        if (bitmap != null) {
                            mPhotoPaths.add(mPathFromContentUri);
                            // Only the thumbnail is compressed; the stored path still points to
                            // the full gallery file.
                            bitmap = BitmapUtils.compressImage(bitmap);
                            llAddView(bitmap);
                        }
                    }

                } else if (mType == Type.CAMERA) {

                    // For a camera shot, the file from getImgUri is the photo itself. Its
                    // thumbnail is decoded from that file through getSmallBitmap at 100 by 100
                    // instead of being taken from the crop result.
                    mPhotoPaths.add(mFile.getPath());
                    Bitmap bitmap = BitmapUtils.getSmallBitmap(mFile.getPath(), 100, 100);
                    llAddView(bitmap);
                }

                break;
            default:
                break;
        }


    }

    private void llAddView(Bitmap bitmap) {
        ImageView imageView = new ImageView(BeforeDrivingCheckActivity.this);
        // Each thumbnail copies the camera button's current size; every thumbnail after the first
        // gets a 10 px left margin to separate it from the one before.
        LinearLayout.LayoutParams rl = new LinearLayout.LayoutParams(mCamera.getWidth(), mCamera.getHeight());
        if (mImageContainer.getChildCount() > 0)
            rl.setMargins(10, 0 , 0, 0);
        imageView.setLayoutParams(rl);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageBitmap(bitmap);
        mImageContainer.addView(imageView);
        // Listeners are reassigned on all children after each thumbnail is added.
        initClickListener();
    }

    /**
     * Each child's listener captures its index i, so child i opens mPhotoPaths.get(i); this relies
     * on paths and thumbnails being appended together.
     */
    private void initClickListener() {
        int childCount = mImageContainer.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                int position = i;
                mImageContainer.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        go2PhotoActivity(PhotoViewActivity.class, mPhotoPaths.get(position));
                    }
                });
            }
        }
    }


    @Override
    public void postSuccess(StartCommitBean bean) {
        LoginingUtils.dismissDialog();
        // The returned from_id is stored both in preferences and on MyApp before the screen moves
        // on to DriverLogActivity.
        SPUtils.setInt("form_id", bean.from_id);
        MyApp.form_id=bean.from_id;
        go2Activity(DriverLogActivity.class);
    }

    @Override
    public void postError(String errorMessage) {
        // Closes the commit dialog and shows the presenter's message; the screen stays open so the
        // driver can try again.
        LoginingUtils.dismissDialog();
        LoginingUtils.showToast(this, errorMessage);
    }
}
