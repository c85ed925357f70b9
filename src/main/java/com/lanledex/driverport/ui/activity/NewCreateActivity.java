/*
 * Lets the user fill in a new work task (name, start and end time, instructions, photos and
 * assigned people) and submits it through NewCreatePresenter. onClick routes taps: the time fields
 * open a CalendarDialog, the camera icon opens an MPoPuWindow that reports the chosen source and
 * image file, and the assignee field starts TaskPeopleActivity for a result. onActivityResult
 * collects photo paths into mPhotoPaths, adding one thumbnail for each, and turns the chosen
 * people into a JSON list in mJsonName. commit validates the form with chackEdit before calling
 * createTask, and the BasePostView callbacks postSuccess and postError then close the screen or
 * re-enable the commit button.
 */
package com.lanledex.driverport.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lanledex.driverport.R;
import com.lanledex.driverport.model.BuMenBean;
import com.lanledex.driverport.model.TaskPeopleBean;
import com.lanledex.driverport.presenter.NewCreatePresenter;
import com.lanledex.driverport.presenter.presenterimpl.NewCreatePresenterImpl;
import com.lanledex.driverport.ui.base.BaseActivity;
import com.lanledex.driverport.ui.weight.CalendarDialog;
import com.lanledex.driverport.ui.weight.MPoPuWindow;
import com.lanledex.driverport.ui.weight.myenum.Type;
import com.lanledex.driverport.utils.BitmapUtils;
import com.lanledex.driverport.utils.LoginingUtils;
import com.lanledex.driverport.view.BasePostView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NewCreateActivity extends BaseActivity implements BasePostView, View.OnClickListener {
    private static final String TAG = "NewCreateActivity";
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
    @BindView(R.id.activity_new_create)
    LinearLayout mActivityNewCreate;
    @BindView(R.id.camera)
    ImageView mCamera;
    @BindView(R.id.edit_start_time)
    TextView mStartTime;
    @BindView(R.id.edit_create_end)
    TextView mFinishTime;
    @BindView(R.id.edit_create_task)
    TextView mCreateTask;
    @BindView(R.id.reform_person)
    ImageView mReformPerple;
    @BindView(R.id.after_img_container)
    LinearLayout mImgContainer;
    @BindView(R.id.task_commit)
    Button mTaskCommit;
    @BindView(R.id.edit_create_name)
    EditText mEditCreateName;
    @BindView(R.id.edit_instruction)
    EditText mEditInstruction;
    @BindView(R.id.new_container)
    LinearLayout mNewContainer;
    /**
     * A new popup is created on every tap of the camera icon, and onActivityResult calls onPhoto
     * on whichever popup was shown last.
     */
    private MPoPuWindow puWindow;
    /**
     * Photo source reported by the popup; it decides which branch of request code 3 records a
     * path.
     */
    private Type mType;
    private Uri mImgUri;
    /**
     * File reported by the popup together with mImgUri; its path is what gets recorded when the
     * source is Type.CAMERA.
     */
    private File mFile;
    /**
     * Rebuilt on every TASK_REQUESTCODE result, with only name and uid set on each entry, and then
     * serialised into mJsonName.
     */
    private List<BuMenBean> mResult = new ArrayList<>();
    private File mPhotoFile;
    /**
     * Path of the gallery image picked under request code 2, kept until its crop result arrives.
     */
    private String mPhotoPath;
    /**
     * Photo paths in the order they were added. Index i matches the i-th thumbnail in
     * mImgContainer because each path is added just before its thumbnail, and initListener relies
     * on that match.
     */
    private List<String> mPhotoPaths = new ArrayList<>();
    /**
     * 拍照返回码
     */
    public static final int CAMERA_RESULT = 1;
    /**
     * 逻辑处理层
     */
    private NewCreatePresenter mPresenter;

    /**
     * Request code for TaskPeopleActivity, distinct from CAMERA_RESULT (1) and from codes 2 and 3
     * used by the photo flow.
     */
    private static final int TASK_REQUESTCODE = 2000;
    /**
     * 任务名称
     */
    private String mCreateName;
    /**
     * 开始时间
     */
    private String mBeginTime;
    /**
     * 结束时间
     */
    private String mEndTime;
    /**
     * 指令
     */
    private String mInstruction;
    /**
     * 任务人员
     */
    private String mTaskPerson;
    /**
     * 部门人员集合
     */
    private List<TaskPeopleBean.DataBean.ListBean> mChildren;
    /**
     * 部门人员名字的json串
     */
    private String mJsonName;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_new_create;
    }

    @Override
    protected void init() {
        // Keeps the soft keyboard hidden when the screen opens, even though the form starts with
        // text fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mPresenter = new NewCreatePresenterImpl(this);
        initActionBar();
        mIvBack.setOnClickListener(this);
        mStartTime.setOnClickListener(this);
        mCamera.setOnClickListener(this);
        mCreateTask.setOnClickListener(this);
        mFinishTime.setOnClickListener(this);
        mTaskCommit.setOnClickListener(this);
    }

    private void initActionBar() {
        mTvTitle.setText("新建工作流");
        mIvBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Views are compared by identity. Any view not matched above leads to commit, and among
        // the views given this listener in init that is only mTaskCommit.
        if (view == mIvBack) {
            finish();
        } else if (view == mCamera) {
            takePhoto();
        } else if (view == mStartTime) {
            selectedTime(true);
        } else if (view == mFinishTime) {
            selectedTime(false);
        } else if (view == mCreateTask) {
            selectedPerson();
        } else {
            commit();
        }
    }

    private void commit() {
        // The button is disabled before validation so a second tap cannot submit twice. It is
        // re-enabled when validation fails here or in postError, while postSuccess finishes the
        // activity.
        mTaskCommit.setEnabled(false);
        if (chackEdit() == -1) {
            mTaskCommit.setEnabled(true);
            return;
        }
        // chackEdit has just filled mCreateName, mBeginTime, mEndTime and mInstruction from the
        // views; mJsonName comes from the most recent people selection.
        mPresenter.createTask(mCreateName, mBeginTime, mEndTime, mInstruction, mPhotoPaths, mJsonName );

    }

    private void selectedPerson() {
        Intent intent = new Intent(NewCreateActivity.this, TaskPeopleActivity.class);
        startActivityForResult(intent, TASK_REQUESTCODE);

    }

    private void selectedTime(final boolean isStart) {
        CalendarDialog dialog = new CalendarDialog(this);
        dialog.setOnCalendarSelectedListener(new CalendarDialog.OnCalendarSelectedListener() {
            @Override
            public void getCalendar(String s) {
                // 年 and 月 become dashes and the last character is cut off, so text shaped like
                // Y年M月D日 becomes Y-M-D.
                s = s.replace("年", "-").replace("月", "-");
                s = s.substring(0,s.length() - 1);
                if (isStart)
                    mStartTime.setText(s);
                else
                    mFinishTime.setText(s);
            }
        });
        dialog.show();
    }

    private void takePhoto() {
        puWindow = new MPoPuWindow(this, this, R.layout.activity_popu, true);
        puWindow.showPopupWindow(mNewContainer);
        // The callbacks store the chosen source and the image uri and file, which onActivityResult
        // reads later.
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
    }

    private int chackEdit() {
        // Checks run in form order and stop at the first empty value, showing one toast. Values
        // are trimmed, so input made only of whitespace counts as empty. As a side effect, each
        // checked value is stored in a field that commit then passes on.
        mCreateName = mEditCreateName.getText().toString().trim();
        if (TextUtils.isEmpty(mCreateName)) {
            Toast.makeText(this, "请输入名称", Toast.LENGTH_SHORT).show();
            return -1;
        }
        mBeginTime = mStartTime.getText().toString().trim();
        if (TextUtils.isEmpty(mBeginTime)) {
            Toast.makeText(this, "请选择发起时间", Toast.LENGTH_SHORT).show();
            return -1;
        }
        mEndTime = mFinishTime.getText().toString().trim();
        if (TextUtils.isEmpty(mEndTime)) {
            Toast.makeText(this, "请选择结束时间", Toast.LENGTH_SHORT).show();
            return -1;
        }
        mInstruction = mEditInstruction.getText().toString().trim();
        if (TextUtils.isEmpty(mInstruction)) {
            Toast.makeText(this, "请输入说明", Toast.LENGTH_SHORT).show();
            return -1;
        }
        // At least one photo path must have been recorded through onActivityResult.
        if (mPhotoPaths.size() <= 0) {
            Toast.makeText(this, "请拍照", Toast.LENGTH_SHORT).show();
            return -1;
        }
        // mCreateTask is only filled from a TASK_REQUESTCODE result, so this stays empty until
        // people have been picked.
        mTaskPerson = mCreateTask.getText().toString().trim();
        if (TextUtils.isEmpty(mTaskPerson)) {
            Toast.makeText(this, "请分派人员", Toast.LENGTH_SHORT).show();
            return -1;
        }
        // Returns 0 when every check passes and -1 otherwise; commit tests only for -1.
        return 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera result only starts a 300x300 crop through the popup. The photo path is
        // recorded later under request code 3. A cancelled camera or crop records nothing.
        if (requestCode == CAMERA_RESULT) {
            if (resultCode == RESULT_OK && mImgUri != null) {
                puWindow.onPhoto(mImgUri, 300, 300);
            }
        } else if (requestCode == 2) {
            // A picked gallery image's path is kept until its crop comes back. If the crop result
            // arrives as code 3 with Type.CAMERA, mFile's path is added instead.
            if (data != null) {
                Uri imgUri = data.getData();
                mPhotoPath = WorkStreamDetailActivity.getFilePathFromContentUri(imgUri, this);
                puWindow.onPhoto(imgUri, 300, 300);
            }
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            // Request code 3 is handled by mType. With Type.PHONE the gallery path is recorded and
            // a compressed thumbnail from the "data" extra is shown. With Type.CAMERA, mFile's path
            // is recorded and a 100x100 preview is shown.
            if (mType == Type.PHONE) {
                if (data != null) {
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                    if (bitmap != null) {
                        mPhotoPaths.add(mPhotoPath);
                        llAddView(BitmapUtils.compressImage(bitmap));
                    }
                }
            } else if (mType == Type.CAMERA) {
                mPhotoPaths.add(mFile.getPath());
                llAddView(BitmapUtils.getSmallBitmap(mFile.getPath(), 100, 100));
            }
        } else if (requestCode == TASK_REQUESTCODE) {
            if (resultCode == RESULT_OK) {
                // Each picked person's name is appended followed by a comma, and the name and uid
                // are copied into a new BuMenBean.
                mChildren = (List<TaskPeopleBean.DataBean.ListBean>) data.getSerializableExtra("list");
                StringBuilder sb = new StringBuilder();
                mResult.clear();
                for (int i = 0; i < mChildren.size(); i++) {
                    sb.append(mChildren.get(i).name + ",");
                    BuMenBean bean = new BuMenBean();
                    bean.name = mChildren.get(i).name;
                    bean.uid = mChildren.get(i).uid;
                    mResult.add(bean);
                }
                // Drops the final comma, so picking A and B gives "A,B," trimmed to "A,B".
                sb.deleteCharAt(sb.length() - 1);
                mCreateTask.setText(sb.toString());
                Gson gson = new Gson();
                // mJsonName is replaced by a JSON array built from mResult, which createTask
                // receives as its last argument.
                mJsonName = gson.toJson(mResult);
                Log.d(TAG,"onActivityResult: " + mJsonName );
            }
        }
    }

    private void llAddView(Bitmap bitmap) {
        final ImageView imageView = new ImageView(this);
        // Each thumbnail takes the camera icon's current width and height, and every thumbnail
        // after the first gets a 10 px left margin so they sit in a row with gaps.
        final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mCamera.getWidth(), mCamera.getHeight());
        if (mImgContainer.getChildCount() > 0)
            lp.setMargins(10, 0, 0, 0);
        imageView.setLayoutParams(lp);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageBitmap(bitmap);
        mImgContainer.addView(imageView);
        // Click listeners are rebound on every child after each add. Each one captures its own
        // index, so tapping thumbnail i opens mPhotoPaths.get(i) in PhotoViewActivity.
        initListener();
    }

    private void initListener() {
        final int count = mImgContainer.getChildCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                final int finalI = i;
                View view = mImgContainer.getChildAt(i);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        go2PhotoActivity(PhotoViewActivity.class,mPhotoPaths.get(finalI));
                    }
                });
            }
        }
    }

    @Override
    public void postSuccess() {
        // The screen closes on success, so the commit button is left disabled.
        LoginingUtils.showToast(NewCreateActivity.this, "提交成功");
        finish();
    }

    @Override
    public void postError(String msg) {
        // msg is not shown; a fixed toast appears and the button is re-enabled so the user can
        // submit again.
        LoginingUtils.showToast(NewCreateActivity.this, "提交失败");
        mTaskCommit.setEnabled(true);
    }

}
