/*
 * Shows one risk record passed in the fragment arguments and lets the user record and submit a
 * check result for it. init reads the bean and row position, treats the hosting activity as the
 * IDataChangeListener, and fills the views through setData. A record that has not been checked yet
 * enables the two choice buttons and the submit button. A checked record shows only its stored
 * result, with the buttons disabled. A choice click sets check to 1 or 2, and submit posts that
 * value with the record's jc_id and the saved token. On a status of 1 it reports the position and
 * choice back to the activity.
 */
package com.lanledex.driverport.ui.activity.rish;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanledex.driverport.R;
import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.model.PostResult;
import com.lanledex.driverport.model.RiskAndDangerBean;
import com.lanledex.driverport.net.RetrofitService;
import com.lanledex.driverport.ui.base.BaseFragment;
import com.lanledex.driverport.ui.listener.IDataChangeListener;
import com.lanledex.driverport.utils.LoginingUtils;
import com.lanledex.driverport.utils.SPUtils;
import com.lanledex.driverport.utils.Tools;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RiskCheckWaitFragment extends BaseFragment {


    @BindView(R.id.risk_check_desc_no)
    TextView mNo;
    @BindView(R.id.risk_check_desc_addr)
    TextView mAddr;
    @BindView(R.id.risk_check_desc_from_type)
    TextView mFromTye;
    @BindView(R.id.risk_check_desc_from)
    TextView mFrom;
    @BindView(R.id.risk_check_desc_bsbz)
    TextView mBsbz;
    @BindView(R.id.risk_check_desc_level)
    TextView mLevel;
    @BindView(R.id.risk_check_desc_may_result)
    TextView mResult;
    @BindView(R.id.risk_check_desc_type)
    TextView mType;
    @BindView(R.id.risk_check_desc_status)
    TextView mStatus;
    @BindView(R.id.risk_check_desc_not)
    TextView mNotHas;
    @BindView(R.id.risk_check_desc_has)
    TextView mHas;
    @BindView(R.id.risk_check_desc_submit)
    TextView mSubmit;

    //选择的检查结果：-1=未选择，1=有，2=无
    private int check = -1;
    /**
     * Row index from the arguments; the number shown is mPosition + 1, so position 0 is shown as
     * item 1.
     */
    private int mPosition;

    private RiskAndDangerBean mBean;
    private IDataChangeListener mListener;

    /**
     * The bundle is expected to carry a Parcelable RiskAndDangerBean under "bean" and the row
     * index under "position".
     */
    public static RiskCheckWaitFragment newInstance(Bundle bundle){
        RiskCheckWaitFragment fragment = new RiskCheckWaitFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getResId() {
        return R.layout.fragment_risk_check_wait_desc;
    }

    @Override
    protected void init() {
        if (getArguments() != null) {
            mBean = getArguments().getParcelable("bean");
            mPosition = getArguments().getInt("position");
            // The cast throws ClassCastException if the hosting activity does not implement
            // IDataChangeListener; it runs only when arguments are present.
            mListener = (IDataChangeListener) getActivity();

            // With no bean, every view keeps its layout defaults, and the listener is still set.
            if (mBean != null)
                setData();
        }
    }

    private void setData() {
        mNo.setText(Tools.intFormat(3, mPosition + 1));
        mAddr.setText(mBean.getAdress());
        mFromTye.setText(mBean.getType());
        mFrom.setText(mBean.getOrg());
        mBsbz.setText(mBean.getBz());
        mResult.setText(mBean.getHg());
        mType.setText(mBean.getFxtype());

        // Integer.valueOf throws if the level string is not numeric; an empty or missing level and
        // levels outside 1 to 4 leave the level view's text and background unchanged.
        switch (TextUtils.isEmpty(mBean.getLevel()) ? 0 : Integer.valueOf(mBean.getLevel())){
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

        // A jc_time of zero or less counts as not yet checked, so both choices stay selectable and
        // the submit view is shown.
        if (mBean.getJc_time() <= 0){
            mStatus.setText("风险待检查");
            mHas.setEnabled(true);
            mNotHas.setEnabled(true);
            mSubmit.setVisibility(View.VISIBLE);
        }else {
            mStatus.setText("风险检查结果");
            // Only jc_status 1 shows the red "has" result; any other status shows the green "not"
            // result and hides the "has" view.
            if (mBean.getJc_status() == 1){
                mNotHas.setVisibility(View.GONE);
                mHas.setBackgroundResource(R.drawable.shape_red_radius5);
                mHas.setTextColor(ContextCompat.getColor(MyApp.sContext,R.color.white));

                mStatus.setTextColor(ContextCompat.getColor(MyApp.sContext,R.color.red));
            }else {
                mHas.setVisibility(View.GONE);
                mNotHas.setBackgroundResource(R.drawable.shape_green_radius5);
                mNotHas.setTextColor(ContextCompat.getColor(MyApp.sContext,R.color.white));

                mStatus.setTextColor(ContextCompat.getColor(MyApp.sContext,R.color.headbg));
            }
            // Both choices are disabled so that a stored result cannot be changed here, and submit
            // is hidden.
            mHas.setEnabled(false);
            mNotHas.setEnabled(false);
            mSubmit.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.risk_check_desc_submit, R.id.risk_check_desc_not, R.id.risk_check_desc_has})
    public void onViewClicked(View view) {
        // Each choice fills its own view and outlines the other one. Repeated clicks only
        // overwrite check, so the last choice is the one submitted.
        switch (view.getId()) {
            case R.id.risk_check_desc_submit:
                submit();
                break;
            case R.id.risk_check_desc_not:
                mNotHas.setBackgroundResource(R.drawable.shape_green_radius5);
                mHas.setBackgroundResource(R.drawable.shape_whitebg_redstroke_radius5);

                mNotHas.setTextColor(ContextCompat.getColor(MyApp.sContext, R.color.white));
                mHas.setTextColor(ContextCompat.getColor(MyApp.sContext, R.color.red));

                check = 2;
                break;
            case R.id.risk_check_desc_has:
                mNotHas.setBackgroundResource(R.drawable.shape_whitebg_greenstroke_radius5);
                mHas.setBackgroundResource(R.drawable.shape_red_radius5);

                mNotHas.setTextColor(ContextCompat.getColor(MyApp.sContext, R.color.status_green));
                mHas.setTextColor(ContextCompat.getColor(MyApp.sContext, R.color.white));

                check = 1;
                break;
        }
    }

    /**
     * 提交风险检查结果
     */
    private void submit() {
        // Nothing is sent until a choice has moved check away from -1.
        if (check == -1) {
            Toast.makeText(mContext, "请确认结果", Toast.LENGTH_SHORT).show();
            return;
        }
        // The loading dialog stays up until onError or onComplete dismisses it.
        LoginingUtils.show(mContext, getString(R.string.loading_new));
        RetrofitService.getInstance()
                .getApi()
                .postRiskResult(SPUtils.getString("token"),
                        String.valueOf(mBean.getJc_id()),
                        String.valueOf(check))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PostResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PostResult result) {
                        Log.e("risk_and_danger", "请求·····onNext");
                        // Only status 1 counts as success; the hosting activity is told the
                        // position and the chosen value. Any other status shows the server's info.
                        if (result != null && result.status != 1) {
                            Toast.makeText(mContext, result.info, Toast.LENGTH_SHORT).show();
                        } else if (result != null) {
                            Toast.makeText(mContext, "提交成功！", Toast.LENGTH_SHORT).show();
                            if (mListener != null)
                                mListener.onDataChange(mPosition, check);
                        } else {
                            //返回数据为空
                            Toast.makeText(mContext, "结果数据异常", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoginingUtils.dismissDialog();
                        // Concatenating with "" keeps a null message from failing; the toast then
                        // shows the text "null".
                        Toast.makeText(mContext, "" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        Log.e("risk_and_danger", "请求·····onComplete");
                        LoginingUtils.dismissDialog();
                    }
                });
    }
}
