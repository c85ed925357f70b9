/*
 * Runs an online test screen. It reads the px_id and st_id pair from the intent, loads that test's
 * questions into a list and, unless the static isFinish flag is set, shows a preview from camera
 * index 1 with a sweeping scan image. Loading fills the shared static mList with one empty
 * PostItemBean per question. On submit, getAnswer writes mList to mJson and requires every item to
 * be answered; then takePhoto captures and uploads a picture while postExam sends mJson. The
 * server's reply chooses the dialog text and whether the screen just closes or opens
 * ComparisonActivity.
 */
package com.lanledex.driverport.trainonline;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lanledex.driverport.R;
import com.lanledex.driverport.app.Conts;
import com.lanledex.driverport.model.PostResult;
import com.lanledex.driverport.net.RetrofitService;
import com.lanledex.driverport.ui.base.BaseActivity;
import com.lanledex.driverport.ui.weight.DialogSure;
import com.lanledex.driverport.utils.FileUtils;
import com.lanledex.driverport.utils.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import static com.lanledex.driverport.app.Conts.isFinish;
import static com.lanledex.driverport.app.Conts.mList;

public class TrainTestActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.btn_post)
    Button mBtnPost;
    @BindView(R.id.mian_sfv_id)
    SurfaceView mMianSfvId;
    @BindView(R.id.iv_scan)
    ImageView mIvScan;
    private static final String TAG = "TrainTestActivity";
    /**
     * Training id from the px_id extra. Together with mStId it keys every request, and both
     * loaders and postExam return without a request while either one is null.
     */
    private String mPxId;
    /**
     * Path of the last saved photo, set in onPictureTaken just before postPhoto reads it.
     */
    private String filePath;
    /**
     * Answers as JSON, written by getAnswer before its completeness check, so it is rewritten even
     * when the check then fails; postExam sends whatever is here.
     */
    private String mJson;
    private String mStId;
    private TestAdapter mAdapter;
    /**
     * Passed on unchanged as the type_train extra to ComparisonActivity after a failed result.
     */
    private TrainLineBean.DataBean mExtra;
    /**
     * Set only by postExam's reply, and it keeps its last value (false at first) when the reply
     * info matches neither known text.
     */
    private boolean isOk;
    /**
     * Handles the photo upload reply: the body is parsed as a PostResult and its info is only
     * logged, so the upload result never changes the screen.
     */
    Callback mCallback = new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
            PostResult postResult = new Gson().fromJson(response.body(), PostResult.class);
            Log.d(TAG, "onSuccess: " + postResult.info);
        }
    };
    private Camera camera;
    /**
     * The requests in flight, disposed with the screen so that no reply reaches a destroyed screen
     * (mList is null by then).
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_train_line;
    }

    /**
     * Reads the extras, wires the camera surface and the scan animation, then switches the views
     * by the static isFinish flag. When it is set, the screen is read-only and shows stored
     * results through initFinish; otherwise it shows the buttons and the camera and loads the open
     * test through initData. The recycler and adapter are built before either loader, because
     * their replies call mAdapter.
     */
    @Override
    protected void init() {
        // The list must be replaced before any request fills it. onDestroy disposes the requests
        // before it sets the list to null.
        mList = new ArrayList<>();
        Intent intent = getIntent();
        mPxId = intent.getStringExtra("px_id");
        mStId = intent.getStringExtra("st_id");
        mExtra = (TrainLineBean.DataBean) intent.getSerializableExtra("type_train");
        initPhotoView();
        startAnimation();
        if (isFinish){
            mBtnCancel.setVisibility(View.GONE);
            mBtnPost.setVisibility(View.GONE);
            mTvTitle.setText("测试详情");
            mMianSfvId.setVisibility(View.GONE);
            mIvScan.setVisibility(View.GONE);
        }else {
            mBtnCancel.setVisibility(View.VISIBLE);
            mBtnPost.setVisibility(View.VISIBLE);
            mMianSfvId.setVisibility(View.VISIBLE);
            mTvTitle.setText("在线测试");
        }
        initRecycleView();
        initListener();
        if (isFinish) {
            initFinish();
        } else {
            initData();
        }
    }

    /**
     * Moves the scan image from its place down by one full parent height (toY of 1 relative to the
     * parent) and back, over 2000 ms each way and without end, so it sweeps across the preview.
     */
    private void startAnimation() {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1f);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setDuration(2000);
        mIvScan.startAnimation(animation);

    }

    /**
     * 初始化相机
     */
    private void initPhotoView() {
        // The preview waits for surfaceCreated because setPreviewDisplay needs a live surface.
        // Size changes and destruction are ignored here; onPause releases the camera.
        mMianSfvId.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                startPreview();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {

            }
        });
    }


    /**
     * Once disposed, the composite also disposes anything added to it later, so a load reply
     * arriving after this is dropped in onSubscribe.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDisposables.dispose();
        mList = null;
    }

    /**
     * With fewer than two cameras the preview is hidden and camera stays null, so takePhoto later
     * does nothing. Otherwise camera index 1 is opened and its display is rotated 90 degrees for
     * portrait. An IOException from binding the surface is only printed, and the opened camera
     * stays held.
     */
    private void startPreview() {
        int count = Camera.getNumberOfCameras();
        if (count < 2) {
            mMianSfvId.setVisibility(View.GONE);
        } else {
            // onRestart opens the camera before the surface is created again, and surfaceCreated
            // then comes here too: the handle already held is released first, as the same camera
            // cannot be opened twice.
            releaseCamera();
            camera = Camera.open(1);
            try {
                camera.setDisplayOrientation(90);
                camera.setPreviewDisplay(mMianSfvId.getHolder());
                camera.startPreview();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Can be called any number of times: a null camera is skipped, and the field is cleared so
     * that a later call or takePhoto sees no camera.
     */
    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        startPreview();
    }

    /**
     * Releases the camera whenever the screen leaves the foreground, since an open Camera is held
     * exclusively; onRestart opens it again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        releaseCamera();
    }

    /**
     * Loads the stored answers for a finished test. Before handing the questions to the adapter,
     * it appends one empty PostItemBean to mList per question, so mList has as many entries as the
     * question list. Any error is shown as a toast with its message.
     */
    private void initFinish() {
        if (this.mPxId == null || this.mStId == null) {
            return;
        }
        RetrofitService.getInstance().getApi().getFinish(SPUtils.getString("token"), this.mPxId, this.mStId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TestBean>() {
                    @Override
                    public void onNext(TestBean value) {
                        // For example, three questions append three empty items, and their null
                        // getOver marks them as unanswered for getAnswer.
                        for (int i = 0; i < value.getData().size(); i++) {
                            PostItemBean post = new PostItemBean();
                            mList.add(post);
                        }
                        mAdapter.setDataList(value.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(TrainTestActivity.this, "" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so that onDestroy can cancel the request.
                        mDisposables.add(d);
                    }
                });
    }


    /**
     * Same flow as initFinish but against the getExamTest endpoint, used while the test is still
     * open.
     */
    private void initData() {
        if (this.mPxId == null || this.mStId == null) {
            return;
        }
        RetrofitService.getInstance().getApi().getExamTest(SPUtils.getString("token"), this.mPxId, this.mStId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TestBean>() {
                    @Override
                    public void onNext(TestBean value) {
                        for (int i = 0; i < value.getData().size(); i++) {
                            PostItemBean post = new PostItemBean();
                            mList.add(post);
                        }
                        mAdapter.setDataList(value.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(TrainTestActivity.this, "" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }
                });
    }

    private void initListener() {
        mIvBack.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        mBtnPost.setOnClickListener(this);
    }

    private void initRecycleView() {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TestAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Back and cancel both just finish. Post continues only once getAnswer finds every item
     * answered; it then starts the capture and the exam post one after the other. The photo upload
     * happens later, from the picture callback, apart from the exam result.
     */
    @Override
    public void onClick(View v) {
        if (v == mIvBack) {
            finish();
        } else if (v == mBtnCancel) {
            finish();
        } else if (v == mBtnPost) {
            //判断是否都答题了，没答完则提示
            if (getAnswer()) {
                //拍照 提交图片
                takePhoto();
                //提交
                postExam();
            }
        }
    }

    /**
     * Does nothing when no camera is open, as with fewer than two cameras or after onPause. The
     * picture bytes are decoded and re-encoded as JPEG at quality 85 into a file under
     * Conts.SD_DIR_CAMERA named by the current milliseconds. The preview is then restarted, since
     * taking a picture stops it, and postPhoto uploads that file.
     */
    private void takePhoto() {
        if (camera != null) {
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    Bitmap b = BitmapFactory.decodeByteArray(data, 0, data.length);
                    try {
                        FileUtils.createDirMul(Conts.SD_DIR_CAMERA);
                        filePath = Conts.SD_DIR_CAMERA + System.currentTimeMillis() + ".jpg";
                        FileOutputStream fos = new FileOutputStream(filePath);
                        b.compress(Bitmap.CompressFormat.JPEG, 85, fos);
                        Log.i("test", filePath);
                        camera.startPreview();
                        postPhoto();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    }

    /**
     * Sends the saved file as the img field with the token and px_id, and skips the upload when
     * the file was not written. The reply goes to mCallback.
     */
    private void postPhoto() {
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        PostRequest<String> request = OkGo.<String>post(Conts.BASE_URL + "xue/post_peixun_image")
                .params("token", SPUtils.getString("token"))
                .params("px_id", mPxId)
                .params("img", file);
        request.execute(mCallback);
    }

    private void postExam() {
        // mList keeps the answers until the result is confirmed, so a post that fails can be
        // submitted again with the same answers.
        if (mPxId == null || mStId == null || mJson == null)
            return;
        // Sends the mJson that the preceding getAnswer call built from mList.
        RetrofitService.getInstance().getApi().postExam(SPUtils.getString("token"), mPxId, mStId, mJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PostResult>() {
                    @Override
                    public void onNext(PostResult value) {
                        // content stays null when the reply is null or its info matches neither
                        // text, so the dialog then opens with no message.
                        String content = null;
                        if (value != null) {
                            // The constant is on the left of equals, so a null info just falls
                            // through to the next check.
                            if ("不合格".equals(value.info)) {
                                isOk = false;
                                content = "成绩不合格，需要重新学习";
                            } else if ("提交成功".equals(value.info)) {
                                isOk = true;
                                content = "学习成功完成";
                            }
                        }
                        createDialog(content, isOk);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(TrainTestActivity.this, "" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }
                });

    }

    /**
     * Shows a confirmation that a touch outside cannot dismiss, so only its confirm view moves on.
     * The final isOk parameter fixes the outcome at the moment the dialog is built.
     */
    private void createDialog(String content, final boolean isOk) {
        DialogSure dialogSure = new DialogSure(this);
        dialogSure.setTitle("提示");
        dialogSure.setContent(content);
        dialogSure.setCanceledOnTouchOutside(false);
        dialogSure.getTvSure().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the shared answers before this screen finishes on either path.
                mList.clear();
                // A pass just closes this screen. A fail checks the face photo again, which then
                // opens the training detail with the same type_train extra, so the material can be
                // studied again.
                if (isOk) {
                    finish();
                } else {
                    Intent intent = new Intent(TrainTestActivity.this, ComparisonActivity.class);
                    intent.putExtra("type_train", mExtra);
                    startActivity(intent);
                    finish();
                }
            }
        });
        dialogSure.show();
    }

    /**
     * Writes mList to mJson first, then scans the items in order. The first item with a null
     * getOver shows one long toast and returns false. An empty list, such as when no questions
     * loaded, passes and returns true.
     */
    private boolean getAnswer() {
        mJson = new Gson().toJson(mList);
        int count = mList.size();
        for (int i = 0; i < count; i++) {
            if (mList.get(i).getOver() == null) {
                Toast.makeText(this, "尚有试题未完成，请完成后再提交", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        return true;
    }

}
