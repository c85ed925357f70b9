/*
 * Shows one hazard item passed as a Parcelable from the list screen and, while it is unchecked,
 * lets the user mark it as having a hazard or not and submit that choice. init reads the bean and
 * the list position, and setData fills the fields and chooses read-only or editable mode from
 * jc_time. The has and not buttons set check to 1 or 2 and restyle the buttons, and submit posts
 * check with the typed tips. On a status of 1 the position and check go back to the list screen
 * with RESULT_OK, the screen closes, and a local broadcast announces the change.
 */
package com.lanledex.driverport.ui.activity.rish;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanledex.driverport.R;
import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.model.PostResult;
import com.lanledex.driverport.model.RiskAndDangerBean;
import com.lanledex.driverport.net.RetrofitService;
import com.lanledex.driverport.ui.base.BaseActivity;
import com.lanledex.driverport.utils.LoginingUtils;
import com.lanledex.driverport.utils.SPUtils;
import com.lanledex.driverport.utils.Tools;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 隐患排查详情页
 */
public class DangerCheckDescActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.danger_check_desc_no)
    TextView mNo;
    @BindView(R.id.danger_check_desc_addr)
    TextView mAddr;
    @BindView(R.id.danger_check_desc_from_type)
    TextView mFromTye;
    @BindView(R.id.danger_check_desc_content)
    TextView mContent;
    @BindView(R.id.danger_check_desc_mssx)
    TextView mMssx;
    @BindView(R.id.danger_check_desc_level)
    TextView mLevel;
    @BindView(R.id.danger_check_desc_tips)
    TextView mTips;
    @BindView(R.id.danger_check_desc_status)
    TextView mStatus;

    @BindView(R.id.danger_check_desc_tips_layout)
    LinearLayout mTipsLayout;
    @BindView(R.id.danger_check_desc_tips_input_layout)
    LinearLayout mTipsInputLayout;
    @BindView(R.id.danger_check_desc_tips_input)
    EditText mTipsInput;

    @BindView(R.id.danger_check_desc_has)
    TextView mHas;
    @BindView(R.id.danger_check_desc_not)
    TextView mNotHas;
    @BindView(R.id.danger_check_desc_submit)
    TextView mSubmit;
    /**
     * -1 means no choice yet and blocks submit; 1 means has hazard, 2 means no hazard.
     */
    private int check = -1;//用户确认结果
    private RiskAndDangerBean mBean;

    /**
     * Position of the item in the list; shown as its number and returned so the list screen can
     * update that row.
     */
    private int mPosition;

    @Override
    protected void init() {
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setText("隐患排查详情");
        // Without extras or a bean, setData is skipped and the views keep their layout defaults.
        if(getIntent().getExtras()!=null){
            mBean = getIntent().getExtras().getParcelable("bean");
            mPosition = getIntent().getExtras().getInt("position");
            if(mBean!=null){
                setData();
            }
        }

    }

    private void setData() {
        // The list position made one-based, e.g. position 0 gives 1, formatted through
        // Tools.intFormat with argument 3.
        mNo.setText(Tools.intFormat(3,mPosition+1));
        mAddr.setText(mBean.getAdress());
        mFromTye.setText(mBean.getType());
        mContent.setText(mBean.getOrg());
        mMssx.setText(mBean.getBz());
        mLevel.setText(mBean.getLevel());
        // The two serious level names get a red badge, the ordinary level gets blue, and any other
        // text gets orange.
        switch (mBean.getLevel()){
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
        mTips.setText(mBean.getYhmsg());
        mTipsInputLayout.setVisibility(View.GONE);//默认为不展示用户输入框
        // Unchecked mode: both choices are enabled, submit is shown and the recorded tips are
        // hidden.
        if(mBean.getJc_time()<=0){//jc_time为0代表未检查
            mStatus.setText("隐患待检查");
            mHas.setEnabled(true);
            mNotHas.setEnabled(true);
            mSubmit.setVisibility(View.VISIBLE);
            mTipsLayout.setVisibility(View.GONE);
        }else{
            mStatus.setText("隐患检查结果");
            // Status 1 keeps only the has-hazard button, in red with the tips shown; any other
            // status keeps only the no-hazard button in green.
            if(mBean.getJc_status()==1){
                mNotHas.setVisibility(View.GONE);
                mHas.setBackgroundResource(R.drawable.shape_red_radius5);
                mHas.setTextColor(ContextCompat.getColor(MyApp.sContext,R.color.white));
                mStatus.setTextColor(ContextCompat.getColor(MyApp.sContext,R.color.red));
                mTipsLayout.setVisibility(View.VISIBLE);
            }else {
                mHas.setVisibility(View.GONE);
                mNotHas.setBackgroundResource(R.drawable.shape_green_radius5);
                mNotHas.setTextColor(ContextCompat.getColor(MyApp.sContext,R.color.white));
                mStatus.setTextColor(ContextCompat.getColor(MyApp.sContext,R.color.headbg));
                mTipsLayout.setVisibility(View.GONE);
            }
            // Disabling both choices and hiding submit leaves a checked item read-only.
            mHas.setEnabled(false);
            mNotHas.setEnabled(false);
            mSubmit.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_danger_check_desc;
    }

    @OnClick({R.id.iv_back,R.id.danger_check_desc_submit, R.id.danger_check_desc_has, R.id.danger_check_desc_not})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.danger_check_desc_has:
                // Choosing has-hazard fills that button red, outlines the other, shows the tips
                // input and sets check to 1.
                mNotHas.setBackgroundResource(R.drawable.shape_whitebg_greenstroke_radius5);
                mHas.setBackgroundResource(R.drawable.shape_red_radius5);
                mNotHas.setTextColor(ContextCompat.getColor(MyApp.sContext,R.color.status_green));
                mHas.setTextColor(ContextCompat.getColor(MyApp.sContext,R.color.white));
                mTipsInputLayout.setVisibility(View.VISIBLE);
                check = 1;
                break;
            case R.id.danger_check_desc_not:
                // Choosing no-hazard fills that button green, outlines the other, hides the tips
                // input and sets check to 2.
                mNotHas.setBackgroundResource(R.drawable.shape_green_radius5);
                mHas.setBackgroundResource(R.drawable.shape_whitebg_redstroke_radius5);
                mNotHas.setTextColor(ContextCompat.getColor(MyApp.sContext,R.color.white));
                mHas.setTextColor(ContextCompat.getColor(MyApp.sContext,R.color.red));
                mTipsInputLayout.setVisibility(View.GONE);
                check = 2;
                break;
            case R.id.danger_check_desc_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // With no choice made, only a toast shows; no dialog opens and no request is sent.
        if(check==-1){
            Toast.makeText(MyApp.sContext,"请确认结果",Toast.LENGTH_SHORT).show();
            return;
        }
        // The loading dialog stays up until onError or onComplete dismisses it.
        LoginingUtils.show(this,
                getString(R.string.loading_new));
        RetrofitService.getInstance().getApi()
                .postDangerResult(SPUtils.getString("token"),String.valueOf(mBean.getJc_id()),String.valueOf(check),mTipsInput.getText().toString().trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PostResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(PostResult result) {
                        Log.e("risk_and_danger","请求·····onNext");
                        if (result != null) {
                            // Status 1 means success: the position and choice are returned with
                            // RESULT_OK so the list screen can mark that row checked without
                            // reloading.
                            if(result.status==1){
                                Toast.makeText(MyApp.sContext,"提交成功！",Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent();
                                intent.putExtra("position",mPosition);
                                intent.putExtra("status",check);
                                setResult(RESULT_OK,intent);
                                finish();
                                // A local broadcast announces the changed data to any listener
                                // registered for this action.
                                LocalBroadcastManager.getInstance(MyApp.sContext).sendBroadcast(new Intent("action.lanledex.data.change"));
                            }else{
                                // Any other status shows the server's message and the screen stays
                                // open, so the user can submit again.
                                Toast.makeText(MyApp.sContext,result.info,Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(MyApp.sContext, "结果数据异常", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoginingUtils.dismissDialog();
                        Toast.makeText(MyApp.sContext, "" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        Log.e("risk_and_danger","请求·····onComplete");
                        LoginingUtils.dismissDialog();
                    }
                });
    }
}
