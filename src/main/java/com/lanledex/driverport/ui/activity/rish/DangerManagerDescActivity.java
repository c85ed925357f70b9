/*
 * Shows one hazard-governance record passed in as a parcelable "bean" with its list position, and
 * lets the user post a new control measure for it. init presets the new measure time to thirty
 * minutes ahead and calls setData, which fills the text views, picks one of five stored measures
 * and uses the record's gk_status to choose which sections are visible. The time dialog, camera
 * and file picker feed the time fields and mFilePath, and onActivityResult redraws the attachment
 * preview. submit posts the form with OkGo, and mCallback returns a result to the caller and
 * closes the screen. mFilePath is shared: setData fills it with the stored attachment path, and a
 * later photo or file replaces it.
 */
package com.lanledex.driverport.ui.activity.rish;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lanledex.driverport.R;
import com.lanledex.driverport.app.Conts;
import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.model.PostResult;
import com.lanledex.driverport.model.RiskAndDangerBean;
import com.lanledex.driverport.ui.base.BaseActivity;
import com.lanledex.driverport.ui.weight.DateToMinSelectDialog;
import com.lanledex.driverport.utils.BitmapUtils;
import com.lanledex.driverport.utils.DateUtils;
import com.lanledex.driverport.utils.FileUtils;
import com.lanledex.driverport.utils.LoginingUtils;
import com.lanledex.driverport.utils.SPUtils;
import com.lanledex.driverport.utils.Tools;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.Calendar;

public class DangerManagerDescActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.danger_manager_desc_no)
    TextView mNo;
    @BindView(R.id.danger_manager_desc_tips)
    TextView mTips;
    @BindView(R.id.danger_manager_desc_addr)
    TextView mAddr;
    @BindView(R.id.danger_manager_desc_bsbz)
    TextView mBsbz;
    @BindView(R.id.danger_manager_desc_from_type)
    TextView mFromTye;
    @BindView(R.id.danger_manager_desc_from)
    TextView mFrom;
    @BindView(R.id.danger_manager_desc_level)
    TextView mLevel;
    @BindView(R.id.danger_manager_desc_new_content)
    TextView mNewDoContent;
    @BindView(R.id.danger_manager_desc_new_time)
    TextView mNewTime;
    @BindView(R.id.danger_manager_desc_old_time)
    TextView mOldTime;
    @BindView(R.id.danger_manager_desc_old_do)
    TextView mOldDo;
    @BindView(R.id.danger_manager_desc_old_money)
    TextView mOldMoney;
    @BindView(R.id.danger_manager_desc_over_time)
    TextView mOverTime;
    @BindView(R.id.danger_manager_desc_over_status)
    TextView mOverStatus;
    @BindView(R.id.danger_manager_desc_over_member)
    TextView mOverMembery;

    @BindView(R.id.danger_manager_desc_new_money)
    EditText mNewMoney;
    @BindView(R.id.danger_manager_desc_wait_accept_layout)
    LinearLayout mGkStatusLayout;
    @BindView(R.id.danger_manager_desc_over_layout)
    LinearLayout mHasClearLayout;
    @BindView(R.id.danger_manager_desc_enclosure_layout)
    LinearLayout mNewEnclosureLayout;
    @BindView(R.id.danger_manager_desc_old_enclosure)
    LinearLayout mOldEnclosure;
    @BindView(R.id.danger_manager_desc_new)
    LinearLayout mNew;
    @BindView(R.id.danger_manager_desc_old)
    LinearLayout mOld;
    @BindView(R.id.danger_manager_desc_submit)
    TextView mSubmit;

    /**
     * Record read from the launching intent's extras; if the extras are missing, setData is never
     * called and the detail views keep their layout defaults.
     */
    private RiskAndDangerBean mBean;
    /**
     * Attachment path, either a server-relative path from the stored record or a local path from a
     * photo or picked file; the preview methods and submit read it, and submit uploads it only
     * when it exists as a local file.
     */
    private String mFilePath;
    /**
     * Index of the record in the caller's list; shown as a 1-based number and sent back in the
     * result intent so the caller knows which row changed.
     */
    private int mPosition;

    /**
     * These five fields hold the new measure time; the month is 1-based. initTime renders them and
     * showTimeSelect seeds the dialog with them.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMin;

    private DateToMinSelectDialog mTimeDialog;
    /**
     * Request codes that onActivityResult matches to tell a camera result from a file-picker
     * result.
     */
    public  int CODE_PHOTO = 21003; //拍照
    public  int CODE_FILE = 21004;  //选择文件
    /**
     * Full-size camera output; onActivityResult compresses it into a separate file and never
     * uploads this one.
     */
    private String mTmpPath;


    /**
     * Shared by both request branches in submit. The body is parsed as PostResult; status 1 sets
     * RESULT_OK with "position" and "status" extras, finishes, and broadcasts a data-change
     * action, while any other status only toasts the server message. The loading dialog is
     * dismissed in both onSuccess and onError because onFinish only calls super.
     */
    Callback mCallback = new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
            LoginingUtils.dismissDialog();
            Gson gson = new Gson();
            PostResult postResult = gson.fromJson(response.body(), PostResult.class);
            Log.e("1111",postResult.info);
            if (postResult.status == 1) {
                Intent intent = new Intent();
                intent.putExtra("position", mPosition);
                intent.putExtra("status", 1);
                DangerManagerDescActivity.this.setResult(Activity.RESULT_OK,intent);
                DangerManagerDescActivity.this.finish();
                // Sent through LocalBroadcastManager, so only receivers registered inside this app
                // hear that the list data changed.
                LocalBroadcastManager.getInstance(MyApp.sContext).sendBroadcast(new Intent("action.lanledex.data.change"));
            } else {
                Toast.makeText(MyApp.sContext,postResult.info,Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            LoginingUtils.dismissDialog();
            // On a failed request the raw response body is shown as the toast text.
            Toast.makeText(MyApp.sContext,response.body(),Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFinish() {
            super.onFinish();
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_danger_manager_desc;
    }

    @Override
    protected void init() {
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setText("隐患治理详情");
        Calendar calendar = Calendar.getInstance();
        // 30 * 60 * 1000 = 1,800,000 ms, thirty minutes; Calendar rolls the date over, so a start
        // at 23:45 presets 00:15 on the next day.
        calendar.setTimeInMillis(System.currentTimeMillis() + (30 * 60 * 1000));
        mYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so January is 0; adding 1 gives the 1 to 12 form used by
        // the display and the dialog.
        mMonth = calendar.get(Calendar.MONTH) + 1;
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMin = calendar.get(Calendar.MINUTE);
        // Runs before the extras check so the time text is filled even when no record was passed.
        initTime();
        if (getIntent().getExtras() != null) {
            mBean = getIntent().getExtras().getParcelable("bean");
            mPosition = getIntent().getExtras().getInt("position");
            setData();
        }
    }

    private void setData() {
        if (mBean != null) {
            // Passes the 1-based position, so position 0 is shown as record 1.
            mNo.setText(Tools.intFormat(3, mPosition + 1));
            mAddr.setText(mBean.getAdress());
            mFromTye.setText(mBean.getType());
            mFrom.setText(mBean.getOrg());
            mBsbz.setText(mBean.getBz());
            mLevel.setText(mBean.getLevel());
            mTips.setText(mBean.getYhmsg());
            // Background by level text: "一般隐患" is blue, "重大隐患" and "严重隐患" are red, and any other
            // level falls to orange.
            switch (mBean.getLevel()) {
                case "一般隐患":
                    mLevel.setBackgroundResource(R.drawable.shape_blue_radius5);
                    break;
                case "重大隐患":
                case "严重隐患":
                    mLevel.setBackgroundResource(R.drawable.shape_red_radius5);
                    break;
                default:
                    mLevel.setBackgroundResource(R.drawable.shape_orange_radius5);
                    break;
            }

            mNewDoContent.setText(mBean.getYh_zlcs());

            mOldTime.setText(DateUtils.getDateToString(mBean.getGk_time()));
            // The first non-empty of gk_cs1 to gk_cs4 wins together with its own file; for
            // example, if cs1 is empty and cs2 is set, cs2 and cs2_file are used. If all four are
            // empty, cs5 and its file are used whether or not they are empty.
            if (!TextUtils.isEmpty(mBean.getGk_cs1())) {
                mOldDo.setText(mBean.getGk_cs1());
                mFilePath = mBean.getGk_cs1_file();
            } else if (!TextUtils.isEmpty(mBean.getGk_cs2())) {
                mOldDo.setText(mBean.getGk_cs2());
                mFilePath = mBean.getGk_cs2_file();
            } else if (!TextUtils.isEmpty(mBean.getGk_cs3())) {
                mOldDo.setText(mBean.getGk_cs3());
                mFilePath = mBean.getGk_cs3_file();
            } else if (!TextUtils.isEmpty(mBean.getGk_cs4())) {
                mOldDo.setText(mBean.getGk_cs4());
                mFilePath = mBean.getGk_cs4_file();
            } else {
                mOldDo.setText(mBean.getGk_cs5());
                mFilePath = mBean.getGk_cs5_file();
            }
            // endsWith is case-sensitive, so "a/b.PNG" is shown as a file name rather than an
            // image; a null path also takes the file branch.
            if (mFilePath != null && (mFilePath.endsWith("png") || mFilePath.endsWith("jpeg") || mFilePath.endsWith("jpg"))) {
                addEnclosureImg(mOldEnclosure);
            } else {
                addEnclosureFile(mOldEnclosure);
            }
            mOldMoney.setText(mBean.getMoney() + "元");
            mOverTime.setText(DateUtils.getDateToString(mBean.getYs_time()));
            // Only ys_status 1 reads as "通过"; every other value shows "未通过".
            mOverStatus.setText(mBean.getYs_status() == 1 ? "通过" : "未通过");
            mOverMembery.setText(mBean.getYs_user());

            // gk_status chooses the sections: 0 shows only the new-measure form, 1 and 3 show the
            // stored measure with the waiting or cleared layout and hide submit, 2 shows both
            // stored and new. Any other value leaves the layout's default visibility, and submit
            // stays visible for 0 and 2.
            switch (mBean.getGk_status()) {
                case 0:
                    mOld.setVisibility(View.GONE);
                    mNew.setVisibility(View.VISIBLE);
                    mGkStatusLayout.setVisibility(View.GONE);
                    mHasClearLayout.setVisibility(View.GONE);
                    break;
                case 1: //待验收
                    mOld.setVisibility(View.VISIBLE);
                    mNew.setVisibility(View.GONE);
                    mGkStatusLayout.setVisibility(View.VISIBLE);
                    mHasClearLayout.setVisibility(View.GONE);
                    mSubmit.setVisibility(View.GONE);
                    break;
                case 2:
                    mOld.setVisibility(View.VISIBLE);
                    mNew.setVisibility(View.VISIBLE);
                    mGkStatusLayout.setVisibility(View.GONE);
                    mHasClearLayout.setVisibility(View.GONE);
                    break;
                case 3:
                    mOld.setVisibility(View.VISIBLE);
                    mNew.setVisibility(View.GONE);
                    mGkStatusLayout.setVisibility(View.GONE);
                    mHasClearLayout.setVisibility(View.VISIBLE);
                    mSubmit.setVisibility(View.GONE);
                    break;
            }
        }
    }

    private void initTime() {
        // Builds "year-month-day hour:min" from the five fields, passing every part except the
        // year through Tools.intFormat2; this text is also what submit sends as gk_time.
        mNewTime.setText(mYear + "-" + Tools.intFormat2(mMonth) + "-" + Tools.intFormat2(mDay) + " " + Tools.intFormat2(mHour) + ":" + Tools.intFormat2(mMin));
    }

    /**
     * Butter Knife routes clicks on these five views here; the switch dispatches on the clicked
     * view's id.
     */
    @OnClick({R.id.iv_back, R.id.danger_manager_desc_new_time, R.id.danger_manager_desc_new_photo, R.id.danger_manager_desc_new_file, R.id.danger_manager_desc_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.danger_manager_desc_new_time:
                showTimeSelect();
                break;
            case R.id.danger_manager_desc_new_photo:
                showPhoto();
                break;
            case R.id.danger_manager_desc_new_file:
                showFileSelect();
                break;
            case R.id.danger_manager_desc_submit:
                submit();
                break;
        }
    }

    /**
     * The dialog is built once and reused. Its listener parses the chosen strings into the time
     * fields and rewrites the text, and setDate runs on every show so reopening starts at the
     * current selection.
     */
    private void showTimeSelect() {
        if (mTimeDialog == null) {
            mTimeDialog = new DateToMinSelectDialog(DangerManagerDescActivity.this);
            mTimeDialog.setDateSelectListener(new DateToMinSelectDialog.OnDateSelectListener() {
                @Override
                public void onClick(String year, String month, String day, String hour, String min) {
                    mYear = Integer.valueOf(year);
                    mMonth = Integer.valueOf(month);
                    mDay = Integer.valueOf(day);
                    mHour = Integer.valueOf(hour);
                    mMin = Integer.valueOf(min);
                    initTime();
                }
            });
        }
        mTimeDialog.setDate(mYear, mMonth, mDay, mHour, mMin);
        mTimeDialog.show();
    }


    /**
     * Any MIME type with CATEGORY_OPENABLE lets the chooser offer any file that can be opened as a
     * stream; the result comes back under CODE_FILE.
     */
    private void showFileSelect() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");//设置类型，任意类型、任意后缀
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, CODE_FILE);
    }

    /**
     * Makes sure the camera directory exists, then builds a timestamped temporary path and passes
     * its file Uri as EXTRA_OUTPUT so the camera app writes the full image there instead of
     * returning a thumbnail.
     */
    private void showPhoto() {
        FileUtils.createDirMul(Conts.SD_DIR_CAMERA);
        mTmpPath = Conts.SD_DIR_CAMERA + "tmp_" + System.currentTimeMillis() + ".jpg";
        File photoFile = new File(mTmpPath);
        Uri photoUri = Uri.fromFile(photoFile);
        // 拍照Action
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent,CODE_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so mFilePath and the preview keep their previous value.
        if (resultCode == RESULT_OK) {
            if (requestCode == CODE_PHOTO){
                // The compressed copy gets its own timestamped name, and mFilePath points at it,
                // so the upload sends the compressed image.
                mFilePath = Conts.SD_DIR_CAMERA + System.currentTimeMillis() + ".jpg";
                BitmapUtils.imgCompressL(mTmpPath,mFilePath,800);
                addEnclosureImg(mNewEnclosureLayout);
            }else if (requestCode == CODE_FILE) {
                Uri uri = data.getData();
                if (uri != null) {
                    // Tools.getPath turns the content Uri into a filesystem path; a null path or a
                    // missing file leaves mFilePath unchanged without any message.
                    String path = Tools.getPath(MyApp.sContext, uri);
                    Log.e("选择文件", "文件选择：" + path);
                    if (path != null) {
                        File file = new File(path);
                        if (file.exists()) {
                            // 1 << 21 = 2,097,152 bytes, the 2M named in the toast; a
                            // 2,100,000-byte file is refused and the earlier attachment is kept.
                            if (file.length() > (1 << 21)) {
                                Log.e("选择文件", "文件大小：" + file.length());
                                Toast.makeText(MyApp.sContext, "文件超过2M大小，不能上传！", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            mFilePath = file.toString();
                            addEnclosureFile(mNewEnclosureLayout);
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces any earlier preview with a 60dp square image. A path that exists on the device
     * loads as a local file; otherwise it is treated as server-relative and appended to
     * Conts.IMG_URL. The same loading drawable serves as placeholder and error image.
     */
    private void addEnclosureImg(LinearLayout layout) {
        layout.removeAllViews();
        ImageView imageView = new ImageView(DangerManagerDescActivity.this);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.dp_60),
                getResources().getDimensionPixelOffset(R.dimen.dp_60)));
        if (FileUtils.isFileExists(mFilePath)) {
            Glide.with(this).load(new File(mFilePath)).centerCrop().placeholder(R.drawable.loading_01).error(R.drawable.loading_01).into(imageView);
        } else {
            Log.e("地址：",Conts.IMG_URL+mFilePath);
            Glide.with(this).load(Conts.IMG_URL+mFilePath).centerCrop().placeholder(R.drawable.loading_01).error(R.drawable.loading_01).into(imageView);
        }
        layout.addView(imageView);
    }

    /**
     * Shows only the text after the last "/", so "/sdcard/x/report.pdf" shows "report.pdf"; an
     * empty path still adds a blank TextView, clearing the old preview.
     */
    private void addEnclosureFile(LinearLayout layout) {
        layout.removeAllViews();
        TextView textView = new TextView(this);
        textView.setTextColor(ContextCompat.getColor(MyApp.sContext,R.color.fujian_text));
        // getDimensionPixelSize already converts sp to pixels, so the size is applied in raw
        // pixels; the default sp unit would scale it a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.sp_13));
        if (!TextUtils.isEmpty(mFilePath)){
            if (mFilePath.contains("/")){
                textView.setText(mFilePath.substring(mFilePath.lastIndexOf("/") + 1));
            }else {
                textView.setText(mFilePath);
            }
        }
        layout.addView(textView);
    }

    private void submit() {
        // Checks the measure-content view, which setData fills from the record's yh_zlcs.
        if (TextUtils.isEmpty(mNewDoContent.getText().toString())){
            Toast.makeText(this,  "请输入措施内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // Shown before the request starts; mCallback dismisses it in both outcomes.
        LoginingUtils.show(this, getString(R.string.loading_new));
        // A stored attachment's server path is no file on the phone: only a photo or file chosen
        // here is sent.
        if (!FileUtils.isFileExists(mFilePath)) {
            // Both branches send the same fields: eid is the record's gk_id, gk_time is the
            // displayed time text, and money is the EditText's raw text, which may be empty. Only
            // the second branch adds the local attachment as the "file" part.
            OkGo.<String>post(Conts.BASE_URL + "yz/postGkYs")
                    .params("token", SPUtils.getString("token"))
                    .params("eid", mBean.getGk_id())
                    .params("gk_time", mNewTime.getText().toString())
                    .params("cuoshi_type", "5")
                    .params("cuoshi", mNewDoContent.getText().toString())
                    .params("money", mNewMoney.getText().toString())
                    .params("dataname", "yh_fxgk")
                    .params("gk_jindu", 1)
                    .execute(mCallback);
        } else {
            OkGo.<String>post(Conts.BASE_URL + "yz/postGkYs")
                    .params("token", SPUtils.getString("token"))
                    .params("eid", mBean.getGk_id())
                    .params("gk_time", mNewTime.getText().toString())
                    .params("cuoshi_type", "5")
                    .params("cuoshi", mNewDoContent.getText().toString())
                    .params("money", mNewMoney.getText().toString())
                    .params("dataname", "yh_fxgk")
                    .params("gk_jindu", 1)
                    .params("file", new File(mFilePath))
                    .execute(mCallback);
        }
    }
}
