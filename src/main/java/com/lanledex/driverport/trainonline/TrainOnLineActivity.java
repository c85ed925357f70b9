/*
 * Lists trainings in two tabs and lets a row be opened only after a photo taken for it is uploaded
 * and answered. Each resume, or a tap on a tab, fetches that tab's list with the saved token and
 * fills the adapter. A row tap arrives from the adapter as message 123 on mHandler. The handler
 * records the row in mBean, picks a new photo path in mFilePath and opens the camera with that
 * path as output. A successful capture runs CheckBitmap to shrink the file off the main thread;
 * postPhoto then uploads it with the row's px_id, and mCallback either closes this screen or opens
 * TrainDetailInfoNewActivity with the row. mFilePath and mBean carry state between these steps and
 * are saved across recreation.
 */
package com.lanledex.driverport.trainonline;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lanledex.driverport.R;
import com.lanledex.driverport.app.Conts;
import com.lanledex.driverport.model.PostResult;
import com.lanledex.driverport.net.RetrofitService;
import com.lanledex.driverport.ui.base.BaseActivity;
import com.lanledex.driverport.utils.BitmapUtils;
import com.lanledex.driverport.utils.FileUtils;
import com.lanledex.driverport.utils.LoginingUtils;
import com.lanledex.driverport.utils.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TrainOnLineActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_right)
    TextView mTvRight;

    private TrainLineAdapter mAdapter;
    /**
     * Page number sent with both list queries. Nothing in this class changes it from 1.
     */
    private int p = 1;
    private static final String TAG = "TrainOnLineActivity";
    private Uri mHeadUri;
    /**
     * Path of the photo being taken. It is set when a row is tapped and read again by CheckBitmap
     * and postPhoto.
     */
    private String mFilePath;
    /**
     * Row whose photo is being checked. Its px_id goes into the upload and the whole bean is
     * passed on to the detail screen.
     */
    private TrainLineBean.DataBean mBean;
    /**
     * The tab shown: true for the trainings under way, false for the finished ones.
     */
    private boolean mTrainOnLine = true;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_train_online;
    }

    @Override
    protected void init() {
        initActionBar();
        initBottomBar();
        initRecycleView();
    }

    private void initBottomBar() {
        mTvLeft.setText(getResources().getString(R.string.study_online));
        mTvRight.setText(getResources().getString(R.string.study_manage));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list of the tab that is highlighted on every resume.
        getData(mTrainOnLine);
    }

    /**
     * Records the tab first so a later onResume reloads the same one. The request runs on the io
     * scheduler and its results are delivered on the main thread, where the adapter and Toast may
     * be touched.
     */
    private void getData(boolean isTrainOnLine) {
        Log.d(TAG, "getData");
        mTrainOnLine = isTrainOnLine;
        Observable<TrainLineBean> observable;
        if (isTrainOnLine) {
            observable = RetrofitService.getInstance().getApi().queryTrainLine(SPUtils.getString("token"), p);
        } else {
            observable = RetrofitService.getInstance().getApi().queryOverTrainLine(SPUtils.getString("token"), p);
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TrainLineBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(TrainLineBean t) {
                        List<TrainLineBean.DataBean> data = t.getData();
                        // A reply without data shows its info text and empties the list. Without
                        // this, rows from the other tab would stay on screen.
                        if (data != null) {
                            mAdapter.setDataList(data);
                        } else {
                            Toast.makeText(TrainOnLineActivity.this, "" + t.getInfo(), Toast.LENGTH_SHORT).show();
                            mAdapter.setDataList(new ArrayList<TrainLineBean.DataBean>());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network or parse error only a toast is shown. The list keeps
                        // whatever it held before.
                        Toast.makeText(TrainOnLineActivity.this, "" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void initRecycleView() {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TrainLineAdapter(this);
        // mHandler is a field initialised at construction, so it is already non-null when init
        // reaches this call.
        mAdapter.setHandler(mHandler);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initActionBar() {
        Log.d(TAG, "initActionBar");
        mIvBack.setOnClickListener(this);
        mTvTitle.setText(getResources().getString(R.string.train_online));
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is registered with this listener; the tabs go through onViewClicked
        // instead.
        if (v == mIvBack) {
            finish();
        }
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                getData(true);
                selectedLeft();
                break;
            case R.id.tv_right:
                getData(false);
                selectedRight();
                break;
        }
    }

    private void selectedLeft() {
        mTvLeft.setBackgroundResource(R.drawable.bg_left_selector);
        mTvLeft.setTextColor(getResources().getColor(R.color.white));
        mTvRight.setBackgroundResource(R.drawable.bg_right);
        mTvRight.setTextColor(getResources().getColor(R.color.primaryGreen));
    }

    private void selectedRight() {
        mTvLeft.setBackgroundResource(R.drawable.bg_left_selected);
        mTvRight.setBackgroundResource(R.drawable.bg_right_selected);
        mTvLeft.setTextColor(getResources().getColor(R.color.primaryGreen));
        mTvRight.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The activity may be recreated while the camera app is in front; its result needs the
        // photo's path and the tapped row.
        outState.putString(FILE_PATH, mFilePath);
        outState.putSerializable("type_train", mBean);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mFilePath = savedInstanceState.getString(FILE_PATH);
        mBean = (TrainLineBean.DataBean) savedInstanceState.getSerializable("type_train");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued row-tap message, so the camera cannot be launched for an activity that
        // is already destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Created during construction on the main thread, so messages are handled there. Returning
     * false lets Handler's own handleMessage run as well.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 123://点击条目
                    FileUtils.createDirMul(Conts.SD_DIR_CAMERA);
                    // The current time in milliseconds names the file, so each tap gets a distinct
                    // .jpg in the camera directory. The directory is created just before.
                    mFilePath = Conts.SD_DIR_CAMERA + System.currentTimeMillis() + ".jpg";
                    File file = new File(mFilePath);
                    mHeadUri = Uri.fromFile(file);
                    mBean = (TrainLineBean.DataBean) message.obj;

                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    // The camera app writes the full image to this file instead of returning a
                    // thumbnail. The data intent in onActivityResult is therefore not read.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, mHeadUri);
                    intent.putExtra("camerasensortype", 2); // 调用前置摄像头
                    startActivityForResult(intent, CODE_PHOTO);
                    break;
            }
            return false;
        }

    });

    /**
     * Request code that onActivityResult matches to recognise the camera's reply.
     */
    public final int CODE_PHOTO = 21005;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CODE_PHOTO:
                // A cancelled capture does nothing: no dialog appears and nothing is uploaded.
                if (resultCode == RESULT_OK) {
                    new CheckBitmap().execute();
                }
                break;
        }
    }

    /**
     * Runs after a successful capture. It opens a progress dialog first, shrinks the photo in the
     * background, then uploads it. The dialog stays open until postPhoto gives up or mCallback
     * answers.
     */
    private class CheckBitmap extends AsyncTask<Object, Object, Object> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoginingUtils.show(TrainOnLineActivity.this, "正在比对···");
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // doInBackground returns the error when compression failed; it is shown here, on the
            // main thread, and nothing is uploaded.
            if (o instanceof IOException) {
                LoginingUtils.dismissDialog();
                Toast.makeText(TrainOnLineActivity.this, "图片异常，比对失败", Toast.LENGTH_SHORT).show();
                return;
            }
            postPhoto();
        }

        @Override
        protected Object doInBackground(Object... objects) {
            try {
                // Decodes the full photo and has BitmapUtils write a compressed version back to
                // the same path with the argument 300. The decoded pixels are then recycled.
                Bitmap bitmap = BitmapFactory.decodeFile(mFilePath);
                BitmapUtils.compressAndGenImage(bitmap, mFilePath, 300);
                if (null != bitmap && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            } catch (IOException e) {
                e.printStackTrace();
                // The exception is returned rather than rethrown, so onPostExecute can show the
                // failure on the main thread. Success returns null.
                return e;
            }
            return null;
        }

        @Override
        protected void onCancelled(Object o) {
            super.onCancelled(o);
        }
    }

    /**
     * Handles the upload reply. Both outcomes close the progress dialog opened by CheckBitmap.
     */
    private Callback mCallback = new StringCallback() {

        @Override
        public void onSuccess(Response<String> response) {
            LoginingUtils.dismissDialog();
            PostResult t = new Gson().fromJson(response.body(), PostResult.class);
            Log.e("111", "比对结果：" + t.info);
            // Only the exact info text "比对失败" counts as a failed check; it shows a toast and
            // closes this list. Any other info opens the detail screen with the row under the same
            // "type_train" key used for saved state.
            if ("比对失败".equals(t.info)) {
                Toast.makeText(TrainOnLineActivity.this, "头像比对失败，无法进行培训", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Intent intent = new Intent(TrainOnLineActivity.this, TrainDetailInfoNewActivity.class);
                intent.putExtra("type_train", mBean);
                startActivity(intent);
            }
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            LoginingUtils.dismissDialog();
            Log.d("TAG", "onSuccess: " + response.body());
        }
    };

    /**
     * Needs mBean to be set, either by the row tap or by restored state, because its px_id is read
     * for the request.
     */
    private void postPhoto() {
        File file = new File(mFilePath);
        // If the photo file is missing, the dialog is closed and nothing is sent.
        if (!file.exists()) {
            LoginingUtils.dismissDialog();
            return;
        }
        // Sends a form post with the token, the row's px_id and the photo file, plus the fixed
        // fields adress, new and is_curl_imgApi. The reply goes to mCallback.
        OkGo.<String>post(Conts.BASE_URL + "xue/post_peixun_image")
                .params("token", SPUtils.getString("token"))
                .params("px_id", mBean.getPx_id())
                .params("img", file)
                .params("adress", "")
                .params("new", 1)
                .params("is_curl_imgApi", 1)
                .execute(mCallback);
    }
}
