/*
 * Shows the details of one risk-control item passed in through the intent and, while its status is
 * still pending, lets the user mark it as carried out or not and post that choice to the server.
 * init reads the bean and list position from the extras, and setData fills the views and decides
 * which status buttons are shown. The status buttons record the choice in check, and the submit
 * button sends it through submit, with mCallback handling the reply. On a successful post the
 * activity returns the position and chosen status to its caller, closes, and sends a local
 * data-change broadcast.
 */
package com.lanledex.driverport.ui.activity.rish;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lanledex.driverport.R;
import com.lanledex.driverport.app.Conts;
import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.model.PostResult;
import com.lanledex.driverport.model.RiskAndDangerBean;
import com.lanledex.driverport.ui.base.BaseActivity;
import com.lanledex.driverport.utils.LoginingUtils;
import com.lanledex.driverport.utils.SPUtils;
import com.lanledex.driverport.utils.Tools;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 风险管控详情 已落实 待落实显示不一样
 */
public class RiskManagerDesc2Activity extends BaseActivity {

    @BindView(R.id.risk_manager_desc2_no)
    TextView mNo;
    @BindView(R.id.risk_manager_desc2_addr)
    TextView mAddr;
    @BindView(R.id.risk_manager_desc2_from_type)
    TextView mFromTye;
    @BindView(R.id.risk_manager_desc2_from)
    TextView mFrom;
    @BindView(R.id.risk_manager_desc2_bsbz)
    TextView mBsbz;
    @BindView(R.id.risk_manager_desc2_level)
    TextView mLevel;
    @BindView(R.id.risk_manager_desc2_gkcs)
    TextView mGkcs;
    @BindView(R.id.risk_manager_desc2_manager_status)
    TextView mGkStatus;
    @BindView(R.id.risk_manager_desc2_manager_status_has_work)
    TextView mHasWorkStatus;
    @BindView(R.id.risk_manager_desc2_manager_status_not_work)
    TextView mNoWorkStatus;
    @BindView(R.id.risk_manager_desc2_not_work_tips_layout)
    LinearLayout mNoWorkTipsLayout;
    @BindView(R.id.risk_manager_desc2_no_clear_tips)
    TextView mNoWorkTips;
    @BindView(R.id.risk_manager_desc2_not_work_tips_input_layout)
    LinearLayout mNoWorkTipsInputLayout;
    @BindView(R.id.risk_manager_desc2_not_work_tips_input)
    EditText mNoWorkTipsInput;
    @BindView(R.id.risk_manager_desc2_submit)
    TextView mSubmit;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_back)
    ImageView mIvBack;

    /**
     * Item shown on this screen; it stays null when the intent carries no extras, and setData is
     * then never called.
     */
    private RiskAndDangerBean mBean;
    /**
     * Row index in the caller's list; shown as a 1-based number and handed back in the result
     * intent so the caller knows which row changed.
     */
    private int mPosition;

    /**
     * User's pick among the status buttons: -1 until one is tapped, 1 for not carried out, 2 for
     * carried out. These match the codes setData reads from getJc_status, so the value posted uses
     * the same scale this screen displays.
     */
    private int check = -1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_risk_manager_desc2;
    }

    @Override
    protected void init() {
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setText("风险管控详情");
        // Without extras the views keep their layout defaults and mBean stays null.
        if (null != getIntent().getExtras()) {
            mBean = getIntent().getExtras().getParcelable("bean");
            mPosition = getIntent().getExtras().getInt("position");
            setData();
        }
    }

    private void setData() {
        if (null != mBean) {
            // Converts the zero-based position to a 1-based number, so position 4 is shown from 5,
            // passed to Tools.intFormat with 3 as its first argument.
            mNo.setText(Tools.intFormat(3, mPosition + 1));
            mAddr.setText(mBean.getAdress());
            mFromTye.setText(mBean.getType());
            mFrom.setText(mBean.getOrg());
            mBsbz.setText(mBean.getBz());
            mNoWorkTips.setText(mBean.getMsg());
            mGkcs.setText(mBean.getCuoshi());
            // Level arrives as a string. An empty one leaves the badge untouched, a non-numeric
            // one makes Integer.valueOf throw, and values outside 1 to 4 match no case and keep
            // the layout's text and background.
            if (!TextUtils.isEmpty(mBean.getLevel())) {
                switch (Integer.valueOf(mBean.getLevel())) {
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
            }

            // Status 0 keeps the choice open, 1 shows only the not-carried-out button plus the
            // stored message, and 2 shows only the carried-out button. For 1 and 2 both buttons
            // are disabled and submit is hidden, so a decided item cannot be posted again from
            // here; any other value changes nothing.
            switch (mBean.getJc_status()) {
                case 0:
                    mGkStatus.setText("风险管控待落实");
                    mHasWorkStatus.setVisibility(View.VISIBLE);
                    mNoWorkStatus.setVisibility(View.VISIBLE);
                    // Pending items show no message, and the reason input stays hidden until the
                    // not-carried-out button is tapped; the submit button keeps its layout
                    // visibility.
                    mNoWorkTipsLayout.setVisibility(View.GONE);
                    mNoWorkTipsInputLayout.setVisibility(View.GONE);
                    break;
                case 1:
                    mGkStatus.setText("风险管控落实情况");
                    mHasWorkStatus.setVisibility(View.GONE);
                    mNoWorkStatus.setVisibility(View.VISIBLE);
                    mNoWorkTipsLayout.setVisibility(View.VISIBLE);
                    mNoWorkTipsInputLayout.setVisibility(View.GONE);
                    mHasWorkStatus.setEnabled(false);
                    mNoWorkStatus.setEnabled(false);
                    mSubmit.setVisibility(View.GONE);
                    break;
                case 2:
                    mGkStatus.setText("风险管控落实情况");
                    mHasWorkStatus.setVisibility(View.VISIBLE);
                    mNoWorkStatus.setVisibility(View.GONE);
                    mNoWorkTipsLayout.setVisibility(View.GONE);
                    mNoWorkTipsInputLayout.setVisibility(View.GONE);
                    mHasWorkStatus.setEnabled(false);
                    mNoWorkStatus.setEnabled(false);
                    mSubmit.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.risk_manager_desc2_manager_status_has_work, R.id.risk_manager_desc2_manager_status_not_work, R.id.risk_manager_desc2_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.risk_manager_desc2_manager_status_has_work:
                //已落实
                mHasWorkStatus.setBackgroundResource(R.drawable.shape_green_radius5);
                mNoWorkStatus.setBackgroundResource(R.drawable.shape_whitebg_redstroke_radius5);
                mHasWorkStatus.setTextColor(ContextCompat.getColor(MyApp.sContext, R.color.white));
                mNoWorkStatus.setTextColor(ContextCompat.getColor(MyApp.sContext, R.color.red));
                // Hiding the input does not clear it, so text typed after an earlier
                // not-carried-out tap is still sent as yhmsg.
                mNoWorkTipsInputLayout.setVisibility(View.GONE);
                check = 2;
                break;
            case R.id.risk_manager_desc2_manager_status_not_work:
                //未落实
                mHasWorkStatus.setBackgroundResource(R.drawable.shape_whitebg_greenstroke_radius5);
                mNoWorkStatus.setBackgroundResource(R.drawable.shape_red_radius5);
                mHasWorkStatus.setTextColor(ContextCompat.getColor(MyApp.sContext, R.color.status_green));
                mNoWorkStatus.setTextColor(ContextCompat.getColor(MyApp.sContext, R.color.white));
                // The reason input appears only for this choice; its text goes out as yhmsg.
                mNoWorkTipsInputLayout.setVisibility(View.VISIBLE);
                check = 1;
                break;
            case R.id.risk_manager_desc2_submit:
                submit();
                break;
        }
    }

    /**
     * Sends the chosen status for this bean's jc_id; with neither button tapped (check still -1)
     * it only asks for a choice.
     */
    private void submit() {
        if (check == -1) {
            Toast.makeText(MyApp.sContext, "请选择结果", Toast.LENGTH_SHORT).show();
            return;
        }
        // The loading dialog is dismissed in both onSuccess and onError of mCallback.
        LoginingUtils.show(RiskManagerDesc2Activity.this, getString(R.string.loading_new));
        // Posts form parameters: the saved token, the item's jc_id (so mBean must be set by now),
        // check as a string, and the input text even when the input is hidden.
        OkGo.<String>post(Conts.BASE_URL + "fk/postJc")
                .params("token", SPUtils.getString("token"))
                .params("jc_id", mBean.getJc_id())
                .params("jc_status", String.valueOf(check))
                .params("yhmsg", mNoWorkTipsInput.getText().toString())
                .execute(mCallback);
    }

    /**
     * Response handler shared by every submit call; it reads check and mPosition when the reply
     * arrives, not when the request was sent.
     */
    Callback<String> mCallback = new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
            LoginingUtils.dismissDialog();
            Gson gson = new Gson();
            // The body is parsed as PostResult: status 1 means success, and info carries the
            // server's message, which is logged and, on failure, shown as a toast.
            PostResult result = gson.fromJson(response.body(), PostResult.class);
            Log.e("1111", result.info);
            if (result.status == 1) {
                Intent mIntent = new Intent();
                mIntent.putExtra("position", mPosition);
                mIntent.putExtra("status", check);
                // With RESULT_OK the caller can update the row at mPosition to the
                // status that was posted.
                setResult(RESULT_OK, mIntent);
                // finish only schedules the close, so the broadcast below still goes out after
                // this call.
                finish();
                //广播更新统计
                LocalBroadcastManager.getInstance(MyApp.sContext).sendBroadcast(new Intent("action.lanledex.data.change"));
            } else
                Toast.makeText(MyApp.sContext, result.info, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            LoginingUtils.dismissDialog();
            // Shows the raw response body as the error text; check keeps its value, so the user
            // can submit again without reselecting.
            Toast.makeText(MyApp.sContext, response.body(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFinish() {
            // Only delegates to the base class; the dialog is dismissed in the two outcome
            // callbacks instead.
            super.onFinish();
        }
    };
}
