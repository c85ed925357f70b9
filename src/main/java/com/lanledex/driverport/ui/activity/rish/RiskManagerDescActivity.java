/*
 * Shows one risk-control record passed in as a parcelable "bean" together with its list position,
 * and lets the user add a new control measure with a time, a measure type, a cost and one
 * attachment. setData fills the read-only fields and uses the record's control status to choose
 * which sections are visible. The click handler opens the time picker, the measure picker, the
 * camera or a file chooser, and results come back through onActivityResult. mFilePath is shared by
 * setData, onActivityResult, both attachment views and submit, so the last value written decides
 * what is shown and what is uploaded. submit posts to fk/postGkYs, and mCallback returns the
 * position to the caller and broadcasts a list refresh when the post succeeds.
 */
package com.lanledex.driverport.ui.activity.rish;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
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
import com.lanledex.driverport.ui.listener.AbsDataChangeListener;
import com.lanledex.driverport.ui.weight.DateToMinSelectDialog;
import com.lanledex.driverport.ui.weight.GkcsWheelDialog;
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
import java.util.ArrayList;
import java.util.Calendar;

/**
 * 风险管理详情
 */
public class RiskManagerDescActivity extends BaseActivity {
    @BindView(R.id.risk_manager_desc_manager_status_layout)
    LinearLayout mGkStatusLayout;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.risk_manager_desc_no)
    TextView mNo;
    @BindView(R.id.risk_manager_desc_addr)
    TextView mAddr;
    @BindView(R.id.risk_manager_desc_level)
    TextView mLevel;
    @BindView(R.id.risk_manager_desc_from)
    TextView mFrom;
    @BindView(R.id.risk_manager_desc_from_type)
    TextView mFromTye;
    @BindView(R.id.risk_manager_desc_bsbz)
    TextView mBsbz;
    @BindView(R.id.risk_manager_desc_old)
    LinearLayout mOld;
    @BindView(R.id.risk_manager_desc_new)
    LinearLayout mNew;
    @BindView(R.id.risk_manager_desc_old_time)
    TextView mOldTime;
    @BindView(R.id.risk_manager_desc_old_do)
    TextView mOldDo;
    @BindView(R.id.risk_manager_desc_old_money)
    TextView mOldMoney;
    @BindView(R.id.risk_manager_desc_old_enclosure)
    LinearLayout mOldEnclosure;
    @BindView(R.id.risk_manager_desc_over_time)
    TextView mOverTime;
    @BindView(R.id.risk_manager_desc_over_member)
    TextView mOverMembery;
    @BindView(R.id.risk_manager_desc_over_status)
    TextView mOverStatus;
    @BindView(R.id.risk_manager_desc_over_layout)
    LinearLayout mHasClearLayout;
    @BindView(R.id.risk_manager_desc_new_time)
    TextView mNewTime;
    @BindView(R.id.risk_manager_desc_new_do)
    TextView mNewDo;
    @BindView(R.id.risk_manager_desc_new_content)
    EditText mNewDoContent;
    @BindView(R.id.risk_manager_desc_new_money)
    EditText mNewMoney;
    @BindView(R.id.risk_manager_desc_enclosure_layout)
    LinearLayout mNewEnclosureLayout;
    @BindView(R.id.risk_manager_desc_submit)
    TextView mSubmit;
    /**
     * Created on the first tap and reused afterwards, so its listener is attached only once.
     */
    private DateToMinSelectDialog mTimeDialog;
    /**
     * mYear to mMin hold the time shown in mNewTime. init and the picker write them, and the
     * picker is reopened with them. mMonth is 1-based.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMin;
    /**
     * Created lazily like mTimeDialog; its items are set once, at creation.
     */
    private GkcsWheelDialog mGkcsDialog;
    /**
     * The order of this list fixes the posted code: the item at index n is sent as cuoshi_type
     * n+1, so "培训措施" at index 2 is posted as 3.
     */
    private ArrayList<String> mGkcsList;
    /**
     * Always 1-based so it matches the index shift above; init sets it to 1 to agree with the
     * default label "技术措施".
     */
    private int mGkcsSelect;   //管控措施类型
    /**
     * Full-size photo the camera writes into; onActivityResult compresses it into a separate file
     * held in mFilePath.
     */
    private String mTmpPath;
    private String mFilePath;   //附件文件地址

    /**
     * Stays null when the activity starts without extras, and then setData does nothing.
     */
    private RiskAndDangerBean mBean;
    /**
     * Read from the "position" extra (0 if absent). It is shown as the record number plus one and
     * returned to the caller on success.
     */
    private int mPosition;
    /**
     * These request codes let onActivityResult tell a camera result from a file-picker result.
     */
    public int CODE_PHOTO = 21003;
    public int CODE_FILE = 21004;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_risk_manager_desc;
    }

    @Override
    protected void init() {
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setText("风险管控详情");
        Calendar calendar = Calendar.getInstance();
        // Calendar carries any overflow into the hour and date, so 23:45 becomes 00:15 on the next
        // day.
        calendar.setTimeInMillis(System.currentTimeMillis() + 30 * 60 * 1000); //默认选中时间比当前时间多30分钟
        mYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so March arrives as 2 and is stored as 3, the form that
        // initTime and the picker use.
        mMonth = calendar.get(Calendar.MONTH)+1;
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMin = calendar.get(Calendar.MINUTE);
        initTime();
        mGkcsList = new ArrayList<>();
        mGkcsList.add("技术措施");
        mGkcsList.add("应急措施");
        mGkcsList.add("培训措施");
        mGkcsList.add("个体防护措施");
        mGkcsList.add("其他措施");
        mNewDo.setText(mGkcsList.get(0));
        mGkcsSelect = 1;
        // Without extras the read-only fields keep their layout defaults and mBean stays null.
        if (getIntent().getExtras() != null) {
            mBean = getIntent().getExtras().getParcelable("bean");
            mPosition = getIntent().getExtras().getInt("position");
            setData();
        }
    }

    private void setData() {
        if (mBean != null) {
            // The number shown is the list position plus one, so position 0 appears as record 1.
            mNo.setText(Tools.intFormat(3,mPosition+1));
            mAddr.setText(mBean.getAdress());
            mFromTye.setText(mBean.getType());
            mFrom.setText(mBean.getOrg());
            mBsbz.setText(mBean.getBz());
            mOldTime.setText(DateUtils.getDateToString(mBean.getGk_time()));
            // Only the first non-empty measure field, checked from cs1 to cs4, is shown with its
            // attachment, labelled as mGkcsList names the cuoshi_type it was posted as. If all
            // four are empty, cs5 is shown as "其他措施" even when it is empty too.
            // mFilePath holds both the existing attachment and any new one. Submit sends it only
            // when it is a file on the phone, that is a photo or picked file.
            if(!TextUtils.isEmpty(mBean.getGk_cs1())){
                mOldDo.setText("技术措施\n"+mBean.getGk_cs1());
                mFilePath = mBean.getGk_cs1_file();
            }else if(!TextUtils.isEmpty(mBean.getGk_cs2())){
                mOldDo.setText("应急措施\n"+mBean.getGk_cs2());
                mFilePath = mBean.getGk_cs2_file();
            }else if(!TextUtils.isEmpty(mBean.getGk_cs3())){
                mOldDo.setText("培训措施\n"+mBean.getGk_cs3());
                mFilePath = mBean.getGk_cs3_file();
            }else if(!TextUtils.isEmpty(mBean.getGk_cs4())){
                mOldDo.setText("个体防护措施\n"+mBean.getGk_cs4());
                mFilePath = mBean.getGk_cs4_file();
            }else{
                mOldDo.setText("其他措施\n"+mBean.getGk_cs5());
                mFilePath = mBean.getGk_cs5_file();
            }
            mOldMoney.setText(mBean.getMoney()+"元");
            // The check is case-sensitive, so "A.JPG" is treated as a plain file. A null path also
            // takes the file branch, which then shows an empty label.
            if(mFilePath!=null&&(mFilePath.endsWith("png")||mFilePath.endsWith("jpeg")||mFilePath.endsWith("jpg"))){
                addEnclosureImg(mOldEnclosure);
            }else{
                addEnclosureFile(mOldEnclosure);
            }
            mOverTime.setText(DateUtils.getDateToString(mBean.getYs_time()));

            // Only ys_status 1 shows "通过"; every other value, including 0, shows "未通过".
            mOverStatus.setText(mBean.getYs_status()==1?"通过":"未通过");
            mOverMembery.setText(mBean.getYs_user());
            // The level must be a numeric string or empty, or Integer.valueOf throws. An empty level
            // and values outside 1-4 leave the label text and background unchanged.
            int level = TextUtils.isEmpty(mBean.getLevel()) ? 0 : Integer.valueOf(mBean.getLevel());
            switch (level){
                case 1:
                    mLevel.setText("1级");
                    mLevel.setBackgroundResource(R.drawable.shape_red_radius5);
                    break;
                case 2:
                    mLevel.setText("2级");
                    mLevel.setBackgroundResource(R.drawable.shape_orange_radius5);
                    break;
                case 3:
                    mLevel.setText("3级");
                    mLevel.setBackgroundResource(R.drawable.shape_yellow_radius5);
                    break;
                case 4:
                    mLevel.setText("4级");
                    mLevel.setBackgroundResource(R.drawable.shape_blue_radius5);
                    break;
            }

            /**
             * 整改进度
             * 0：未开始
             * 1：进行中
             * 2：已完成且未验收
             * 3：验收通过
             */
            int gkStatus = mBean.getGk_status();
            // Status 0 shows only the new-measure form. Status 2 shows the old record and the form
            // together. Statuses 1 and 3 hide mSubmit. Any value other than 0 to 3 leaves every
            // section as the layout declares it.
            switch (gkStatus) {
                case 0:
                    mOld.setVisibility(View.GONE);
                    mNew.setVisibility(View.VISIBLE);
                    mGkStatusLayout.setVisibility(View.GONE);
                    mHasClearLayout.setVisibility(View.GONE);
                    break;
                case 1:  //已开始
                    mOld.setVisibility(View.VISIBLE);
                    mNew.setVisibility(View.GONE);
                    mGkStatusLayout.setVisibility(View.VISIBLE);
                    mHasClearLayout.setVisibility(View.GONE);
                    mSubmit.setVisibility(View.GONE);
                    break;
                case 2:  //已完成且未验收
                    mOld.setVisibility(View.VISIBLE);
                    mNew.setVisibility(View.VISIBLE);
                    mGkStatusLayout.setVisibility(View.GONE);
                    mHasClearLayout.setVisibility(View.GONE);
                    break;
                case 3:  //验收通过
                    mOld.setVisibility(View.VISIBLE);
                    mNew.setVisibility(View.GONE);
                    mGkStatusLayout.setVisibility(View.GONE);
                    mHasClearLayout.setVisibility(View.VISIBLE);
                    mSubmit.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * The text built here is what submit posts as gk_time, so the label is the only source of the
     * time sent. Example: 2024, 3, 5, 9, 7 becomes "2024-03-05 09:07".
     */
    private void initTime() {
        String time = mYear + "-" + Tools.intFormat2(mMonth) + "-" +
                Tools.intFormat2(mDay) + " " +
                Tools.intFormat2(mHour) + ":" + Tools.intFormat2(mMin);
        mNewTime.setText(time);
    }

    @OnClick({R.id.iv_back, R.id.risk_manager_desc_new_time,
            R.id.risk_manager_desc_new_do, R.id.risk_manager_desc_new_photo,
            R.id.risk_manager_desc_new_file, R.id.risk_manager_desc_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.risk_manager_desc_new_time:
                showTimeSelect();
                break;
            case R.id.risk_manager_desc_new_do:
                showGkcsDialog();
                break;
            case R.id.risk_manager_desc_new_photo:
                showPhoto();
                break;
            case R.id.risk_manager_desc_new_file:
                showFileSelect();
                break;
            case R.id.risk_manager_desc_submit:
                submit();
                break;
        }
    }

    private void showTimeSelect() {
        // The listener converts the picker's strings with Integer.valueOf, which throws on
        // non-numeric text, and then refreshes the label through initTime.
        if (mTimeDialog == null) {
            mTimeDialog = new DateToMinSelectDialog(this);
            mTimeDialog.setDateSelectListener(new DateToMinSelectDialog.OnDateSelectListener() {
                @Override
                public void onClick(String y, String m, String d, String h, String min) {
                    mYear = Integer.valueOf(y);
                    mMonth = Integer.valueOf(m);
                    mDay = Integer.valueOf(d);
                    mHour = Integer.valueOf(h);
                    mMin = Integer.valueOf(min);
                    initTime();
                }
            });
        }
        // Set on every open so the wheels start at the currently shown time, not the time of the
        // first open.
        mTimeDialog.setDate(mYear,mMonth,mDay,mHour,mMin);
        mTimeDialog.show();
    }

    private void showGkcsDialog() {
        if (mGkcsDialog == null) {
            mGkcsDialog = new GkcsWheelDialog(this);
            mGkcsDialog.setItemSelectListener(new AbsDataChangeListener() {
                @Override
                public void onDataChange(Object data) {
                    // The dialog reports the selected index as an Integer. It must lie within
                    // mGkcsList, or get throws.
                    int n = (int) data;
                    mNewDo.setText(mGkcsList.get(n));
                    mGkcsSelect = n + 1;
                }
            });
            mGkcsDialog.setItems(mGkcsList);
        }
        mGkcsDialog.show();
    }

    /**
     * 选择文件
     */
    private void showFileSelect(){
        // Any MIME type is accepted, but only openable content. The size and path checks happen
        // after selection, in onActivityResult.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent,CODE_FILE);
    }

    /**
     * 显示拍照相机
     */
    private void showPhoto() {
        // The directory is created first so the camera can write there. The timestamped name keeps
        // earlier shots from being overwritten.
        FileUtils.createDirMul(Conts.SD_DIR_CAMERA);
        mTmpPath = Conts.SD_DIR_CAMERA + "tmp_" + System.currentTimeMillis() + ".jpg";
        Uri uri = Uri.fromFile(new File(mTmpPath));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On Android N and later, this flag grants read access to the output Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // With EXTRA_OUTPUT the camera writes the image to mTmpPath, so the photo result ignores
        // the returned intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, CODE_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results change nothing, so mFilePath keeps its previous attachment.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CODE_PHOTO) {
                // The compressed copy gets its own timestamped name, and mTmpPath is left in
                // place.
                mFilePath = Conts.SD_DIR_CAMERA + System.currentTimeMillis() + ".jpg";
                BitmapUtils.imgCompressL(mTmpPath, mFilePath, 1024);
                addEnclosureImg(mNewEnclosureLayout);
            } else if (requestCode == CODE_FILE) {
                Uri uri = data.getData();
                if (uri != null) {
                    // The Uri is turned into a filesystem path because submit uploads a File. If
                    // no path is found, or the file does not exist, the selection is dropped
                    // without a message.
                    String path = Tools.getPath(MyApp.sContext, uri);
                    Log.e("选择文件","文件选择："+path);
                    if(path!=null){
                        File file = new File(path);
                        if(file.exists()){
                            // 2 * 1024 * 1024 = 2097152 bytes. A larger file shows a toast and
                            // returns, keeping the earlier mFilePath.
                            if(file.length()>2*1024*1024){  //文件大于2m
                                Log.e("选择文件","文件大小："+file.length());
                                Toast.makeText(MyApp.sContext,"文件超过2M大小，不能上传！",Toast.LENGTH_SHORT).show();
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

    private void addEnclosureImg(LinearLayout layout) {
        // Clearing first keeps at most one attachment view in the container, so a new pick
        // replaces the old one.
        layout.removeAllViews();
        ImageView imageView = new ImageView(this);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                getResources().getDimensionPixelOffset(R.dimen.dp_60),
                getResources().getDimensionPixelOffset(R.dimen.dp_60)));
        // A path that exists on the device is loaded as a local file. Otherwise it is taken as a
        // server-relative path and appended to Conts.IMG_URL, as happens for attachments that come
        // from setData.
        if (FileUtils.isFileExists(mFilePath)) {
            Glide.with(this).load(new File(mFilePath))
                    .centerCrop()
                    .placeholder(R.drawable.loading_01)
                    .error(R.drawable.loading_01)
                    .into(imageView);
        } else {
            Glide.with(this).load(Conts.IMG_URL + mFilePath)
                    .centerCrop()
                    .placeholder(R.drawable.loading_01)
                    .error(R.drawable.loading_01)
                    .into(imageView);
        }
        layout.addView(imageView);
    }
    
    /**
     * Shows the attachment as its file name only, so "/sdcard/doc/a.pdf" is shown as "a.pdf". An
     * empty or null path adds a blank label.
     */
    private void addEnclosureFile(LinearLayout layout){
        layout.removeAllViews();
        TextView textView = new TextView(this);
        textView.setTextColor(ContextCompat.getColor(MyApp.sContext,R.color.fujian_text));
        // The dimension is already in pixels, so the size unit is set to px to avoid scaling it
        // twice.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.sp_13));
        if(!TextUtils.isEmpty(mFilePath)){
            if(mFilePath.contains("/")){
                textView.setText(mFilePath.substring(mFilePath.lastIndexOf("/")+1));
            }else{
                textView.setText(mFilePath);
            }
        }
        layout.addView(textView);
    }

    private void submit() {
        // Only the measure text is required; the cost may be sent empty.
        if (TextUtils.isEmpty(mNewDoContent.getText().toString())) {
            Toast.makeText(this, "请输入管控措施内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // The loading dialog opened here is closed in mCallback, in both onSuccess and onError.
        LoginingUtils.show(this, getString(R.string.loading_new));
        // The two requests differ only in the "file" part. An existing attachment from setData is
        // a server path, not a local file, so it is not sent again. gk_jindu is always posted as
        // 1.
        if(!FileUtils.isFileExists(mFilePath)){
            OkGo.<String>post(Conts.BASE_URL + "fk/postGkYs")
                    .params("token", SPUtils.getString("token"))
                    .params("eid", mBean.getGk_id())
                    .params("gk_time", mNewTime.getText().toString())
                    .params("cuoshi_type",String.valueOf(mGkcsSelect))
                    .params("cuoshi",mNewDoContent.getText().toString())
                    .params("money",mNewMoney.getText().toString())
                    .params("dataname","fk_fxgk")
                    .params("gk_jindu",1)
                    .execute(mCallback);
        }else{
            OkGo.<String>post(Conts.BASE_URL + "fk/postGkYs")
                    .params("token", SPUtils.getString("token"))
                    .params("eid", mBean.getGk_id())
                    .params("gk_time", mNewTime.getText().toString())
                    .params("cuoshi_type",String.valueOf(mGkcsSelect))
                    .params("cuoshi",mNewDoContent.getText().toString())
                    .params("money",mNewMoney.getText().toString())
                    .params("dataname","fk_fxgk")
                    .params("gk_jindu",1)
                    .params("file",new File(mFilePath))
                    .execute(mCallback);
        }
    }

    /**
     * One callback serves both request branches of submit.
     */
    Callback mCallback = new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
            LoginingUtils.dismissDialog();
            //解析的结果
            PostResult result = new Gson().fromJson(response.body(),PostResult.class);
            Log.e("1111",result.info);
            if(result.status==1){
                // The caller receives the list position and status 1, so it can update that row.
                Intent intent = new Intent();
                intent.putExtra("position",mPosition);
                intent.putExtra("status",1);
                setResult(RESULT_OK,intent);
                finish();
                // Other screens listening for this local broadcast reload their lists.
                Intent intent1 = new Intent("action.lanledex.data.change");   //通知刷新列表
                LocalBroadcastManager.getInstance(MyApp.sContext).sendBroadcast(intent1);
            }else{
                // On a rejected post the screen stays open, so the user can correct the form and
                // submit again.
                Toast.makeText(MyApp.sContext,result.info, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            LoginingUtils.dismissDialog();
            // The error body is shown to the user as it was received.
            Toast.makeText(MyApp.sContext,response.body(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFinish() {
            super.onFinish();
        }
    };
}
