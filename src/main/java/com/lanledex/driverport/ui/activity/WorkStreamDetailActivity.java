/*
 * Shows one work-stream task and lets the user either reassign it to chosen people or mark it
 * finished, each time with a written note and optional photos. The task arrives as the
 * "work_stream" intent extra, and its id keys every presenter call. The presenter reports back
 * through the BaseWorkView callbacks below, which close the loading dialog, fill the list or close
 * the screen. Photos and people come back through onActivityResult into shared fields. These are
 * mPhotoPaths, mJsonName and the type, uri and file the photo popup reports. The two submit
 * buttons read those fields.
 */
package com.lanledex.driverport.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lanledex.driverport.R;
import com.lanledex.driverport.model.BuMenBean;
import com.lanledex.driverport.model.TaskPeopleBean;
import com.lanledex.driverport.model.WorkStreamItemBean;
import com.lanledex.driverport.presenter.WorkTransportPresenter;
import com.lanledex.driverport.presenter.presenterimpl.WorkTransportPresenterImpl;
import com.lanledex.driverport.ui.adapter.WorkAdapter;
import com.lanledex.driverport.ui.base.BaseActivity;
import com.lanledex.driverport.ui.weight.MPoPuWindow;
import com.lanledex.driverport.ui.weight.myenum.Type;
import com.lanledex.driverport.utils.BitmapUtils;
import com.lanledex.driverport.utils.LoginingUtils;
import com.lanledex.driverport.view.BaseWorkView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * 工作流详情
 */
public class WorkStreamDetailActivity extends BaseActivity implements BaseWorkView{
    public static final String WORK_ID = "id";
    private static final String TAG = "WorkStreamDetailActivit";
    /**
     * Request code for the people picker; it is kept apart from codes 1, 2 and 3, which
     * onActivityResult treats as photo steps.
     */
    private static final int TASK_REQUESTCODE = 1008;
    @BindView(R.id.search)
    ImageView mSearch;
    @BindView(R.id.activity_work_stream_detail)
    LinearLayout mActivityWorkStreamDetail;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.head_right_text)
    TextView mHeadRightText;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.head_right_framelayout)
    FrameLayout mHeadRightFramelayout;
    @BindView(R.id.work_rv)
    RecyclerView mWorkRv;
    @BindView(R.id.work_stream_name)
    TextView mWorkStreamName;
    @BindView(R.id.work_stream_start)
    TextView mWorkStreamStart;
    @BindView(R.id.work_stream_end)
    TextView mWorkStreamEnd;
    @BindView(R.id.work_status)
    TextView mWorkStatus;
    @BindView(R.id.edit_instruction)
    EditText mEditInstruction;
    @BindView(R.id.work_pic)
    LinearLayout mWorkPic;
    @BindView(R.id.camera)
    ImageView mCamera;
    @BindView(R.id.task_allocation)
    TextView mTaskAllocation;
    @BindView(R.id.task_transform)
    Button mTaskTransform;
    @BindView(R.id.complete)
    Button mComplete;
    /**
     * Photo paths in the order they were attached; the same list goes to both the reassign and the
     * finish call. It is appended to only when a crop result (code 3) arrives.
     */
    private List<String> mPhotoPaths = new ArrayList<>();
    /**
     * Read from the intent in init(); initView shows its title and times, and its id is sent with
     * every presenter request.
     */
    private WorkStreamItemBean.DataBean mDataBean;
    public static final int CAMERA_RESULT = 1003;
    private MPoPuWindow puWindow;
    /**
     * Set by the popup listener; in the code 3 branch it decides whether the cropped image is read
     * from the returned intent (PHONE) or from mFile (CAMERA).
     */
    private Type mType;
    private Uri mImgUri;
    private File mFile;
    private WorkTransportPresenter mPresenter;
    private String mInstruction;
    private String mAllocation;
    private List<TaskPeopleBean.DataBean.ListBean> mChildren;
    private File mPhotoFile;
    private String mPhotoPath;
    private WorkAdapter mAdapter;
    private List<BuMenBean> mBuMenBeen=new ArrayList<>();
    /**
     * JSON array with one object per chosen person, sent as the people argument of workTransport.
     * It is rebuilt on every pick and stays null until people are chosen.
     */
    private String mJsonName;
    /**
     * Comma-joined uids of the current choice, emptied and rebuilt on each return from the people
     * picker.
     */
    private StringBuffer mUids=new StringBuffer();
    private String mFinishInstruction;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_work_stream_detail;
    }

    /**
     * Order matters: mDataBean must be read before initView and initData use it, and the adapter
     * must exist before the request started in initData can succeed and call loadDataSuccess.
     */
    @Override
    protected void init() {
        //获取任务详情
        mDataBean = (WorkStreamItemBean.DataBean) getIntent().getExtras().getSerializable("work_stream");
        mPresenter = new WorkTransportPresenterImpl(this);
        initView();
        initRv();
        initData();
    }

    private void initData() {
        // This dialog stays up until the presenter calls loadDataSuccess or loadDataError, and
        // both close it.
        LoginingUtils.show(this,getString(R.string.loading_new));
        mPresenter.queryWorkList(mDataBean.id);

    }

    private void initView() {
        mTvTitle.setText("工作流详情");
        mIvBack.setVisibility(View.VISIBLE);
        mHeadRightFramelayout.setVisibility(View.VISIBLE);
        mHeadRightText.setVisibility(View.VISIBLE);
        mHeadRightText.setText("流程图");
        mWorkStreamName.setText(String.format(getString(R.string.meet_name),mDataBean.title));
        mWorkStreamStart.setText(String.format(getString(R.string.start_date),mDataBean.stime));
        mWorkStreamEnd.setText(String.format(getString(R.string.end_date),mDataBean.etime));
        mWorkStatus.setText("主办");
    }

    /**
     * 初始化recycleView
     */
    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mWorkRv.setLayoutManager(layoutManager);
        mAdapter = new WorkAdapter(this);
        mWorkRv.setAdapter(mAdapter);
    }

    /**
     * Every clickable view is routed here through the generated binding, and the switch picks the
     * action by view id.
     */
    @OnClick({R.id.task_transform,R.id.head_right_text, R.id.camera, R.id.task_allocation,R.id.iv_back, R.id.complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.complete:

                //添加说明
                mFinishInstruction = mEditInstruction.getText().toString().trim();
                if(TextUtils.isEmpty(mFinishInstruction)){
                    Toast.makeText(this,"请输入说明",Toast.LENGTH_SHORT).show();
                    return;
                }
                //完成 id,说明,图片
               mPresenter.workFinishTransport(mDataBean.id,mFinishInstruction,mPhotoPaths);
                break;
            case R.id.camera:
                // A new popup is built on every tap. Its listener only stores the chosen type and
                // the image uri and file, which onActivityResult reads later.
                puWindow = new MPoPuWindow(this, this, R.layout.activity_popu, true);
                puWindow.showPopupWindow(mActivityWorkStreamDetail);
                puWindow.setOnGetTypeClckListener(new MPoPuWindow.onGetTypeClckListener() {

                    @Override
                    public void getType(Type type) {
                        mType = type;
                    }

                    @Override
                    public void getImgUri(Uri imageUri, File file) {
                        mImgUri = imageUri;
                        mFile = file;
                    }
                });
                break;
            case R.id.head_right_text:
                Bundle bundle=new Bundle();
                bundle.putInt("id",mDataBean.id);
                // The flow-chart screen gets the task id under the key "id".
                go2Activity(WorkStreakPicActivity.class,false,bundle);
                break;

            case R.id.iv_back:
                finish();
                break;
            case R.id.task_allocation:
                //分配任务跳转
                Intent taskAllocation = new Intent(this, TaskPeopleActivity.class);
                taskAllocation.putExtra("pid", mDataBean.id);
                // The chosen people come back in the TASK_REQUESTCODE branch of onActivityResult.
                startActivityForResult(taskAllocation, TASK_REQUESTCODE);
                break;
            case R.id.task_transform:
                //判断输入框
                if (checkEdit() == -1)
                    return;
                // Closed again by postSuccess or postError.
                LoginingUtils.show(this, "正在转派");
                //转派 id,说明,图片,List<人员>
                mPresenter.workTransport(mDataBean.id, mInstruction, mPhotoPaths, mJsonName);
                break;
        }
    }

    /**
     * 判断输入框
     */
    private int checkEdit() {
        mInstruction = mEditInstruction.getText().toString().trim();
        if (TextUtils.isEmpty(mInstruction)) {
            Toast.makeText(this, "请输入说明", Toast.LENGTH_SHORT).show();
            return -1;
        }
        mAllocation = mTaskAllocation.getText().toString().trim();
        if (TextUtils.isEmpty(mAllocation)) {
            Toast.makeText(this, "请分派人员", Toast.LENGTH_SHORT).show();
            return -1;
        }
        return 0;
    }

    /**
     * 动态添加图片View
     */
        private void llAddView(Bitmap bitmap) {
            PhotoView view = new PhotoView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mCamera.getWidth(),mCamera.getHeight());
            if (mWorkPic.getChildCount() > 0) {
                params.setMargins(10, 0, 0, 0);
            }
            view.setLayoutParams(params);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setImageBitmap(bitmap);
            mWorkPic.addView(view);

        }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the camera capture and code 2 the gallery pick. Both pass the image on for a
        // 300×300 crop, and code 3 then gets the result, which records the photo's path. A
        // cancelled camera or crop records nothing.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK && mImgUri != null) {
                // The captured image is passed on for a 300×300 crop, and that result comes back
                // as code 3.
                puWindow.onPhoto(mImgUri, 300, 300);
            }
        } else if (requestCode == 2) {
            if (data != null) {
                Uri uri = data.getData();
                // Returns null when the resolver gives no cursor, row or file path. That null is
                // still added to mPhotoPaths once the crop comes back.
                mPhotoPath = getFilePathFromContentUri(uri, this);
                puWindow.onPhoto(uri, 300, 300);
            }
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            if (mType == Type.PHONE) {

                if (data != null) {
                    Bundle extras = data.getExtras();
                    // In this branch the cropped image is read as a Bitmap from the "data" extra,
                    // and the path saved from the gallery step is recorded with it.
                    Bitmap bitmap = (Bitmap) extras.get("data");
                    if (bitmap != null) {
                        mPhotoPaths.add(mPhotoPath);
                        llAddView(BitmapUtils.compressImage(bitmap));
                    }
                }
            } else if (mType == Type.CAMERA) {
                //压缩图片
                Bitmap bitmap = BitmapUtils.getSmallBitmap(mFile.getPath(), 100, 100);
                mPhotoPaths.add(mFile.getPath());
                llAddView(bitmap);
            }
        } else if (requestCode == TASK_REQUESTCODE && resultCode == RESULT_OK) {
            //这里接受子人员集合
            mChildren = (List<TaskPeopleBean.DataBean.ListBean>) data.getSerializableExtra("list");
            StringBuilder stringBuilder = new StringBuilder();
            // Builds "name1,name2," for display and "uid1,uid2," into mUids. It also adds
            // one BuMenBean per person to mBuMenBeen for the JSON. Both are cleared first, so that
            // choosing people again replaces the previous choice.
            mUids.setLength(0);
            mBuMenBeen.clear();
            for (int i = 0; i < mChildren.size(); i++) {
                stringBuilder.append(mChildren.get(i).name+",");
                mUids.append(mChildren.get(i).uid+",");
                 BuMenBean buMenBean=new BuMenBean();
                 buMenBean.uid=mChildren.get(i).uid;
                 buMenBean.name=mChildren.get(i).name;
                 mBuMenBeen.add(buMenBean);

            }
            //去掉最后一个逗号
            stringBuilder.deleteCharAt(stringBuilder.length()-1);
            mUids.deleteCharAt(mUids.length()-1);
            // checkEdit later requires this text to be non-empty before a reassignment can be
            // sent.
            mTaskAllocation.setText(stringBuilder.toString());

            Gson gson=new Gson();
            mJsonName = gson.toJson(mBuMenBeen);
            }
    }



    @Override
    public void postSuccess() {
        LoginingUtils.dismissDialog();
        //转派成功回掉
        LoginingUtils.showToast(this,"转派成功");
        finish();
    }

    @Override
    public void postError(String e) {
        LoginingUtils.dismissDialog();
        LoginingUtils.showToast(this,"转派失败");
    }

    @Override
    public void loadDataError(String s) {
        LoginingUtils.dismissDialog();
        if(s.equals("无权限查看")){
            LoginingUtils.showToast(this,"无权限查看");
        }else{
            LoginingUtils.showToast(this,getString(R.string.loding_error));
        }

    }

    @Override
    public void loadDataSuccess() {
        LoginingUtils.dismissDialog();
        List dataBeen = mPresenter.getLists();
        mAdapter.setBeanList(dataBeen);

    }

    @Override
    public void postFinishSuccess() {
       finish();
    }

    @Override
    public void postFinishError() {
        LoginingUtils.showToast(this,"提交失败");
    }

    /**
     * 获取图片绝对路径
     */
    public static String getFilePathFromContentUri(Uri contentUri, Context context) {
        String[] filePathColumn = {MediaStore.Images.Media.DATA};

        Cursor cursor = context.getContentResolver().query(contentUri,
                filePathColumn, null, null, null);
        if(cursor==null){
            return null;
        }
        // An empty cursor, or one without the DATA column, gives null too.
        String filePath = null;
        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
        if (cursor.moveToFirst() && columnIndex >= 0) {
            filePath = cursor.getString(columnIndex);
        }
        cursor.close();
        return filePath;
    }

}
