/*
 * Hosts RiskCheckWaitFragment and passes it the extras this activity was started with. Its
 * two-value callback sends an OK result with a row position and a status back to the caller, then
 * closes the screen.
 */
package com.lanledex.driverport.ui.activity.rish;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanledex.driverport.R;
import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.ui.base.BaseActivity;
import com.lanledex.driverport.ui.base.BaseFragment;
import com.lanledex.driverport.ui.listener.IDataChangeListener;

/**
 * 风险检查详情activity
 * 包含一个fragment
 */
public class RiskCheckDescActivity extends BaseActivity implements IDataChangeListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;


    private BaseFragment mFragment;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_risk_check_desc;
    }

    @Override
    protected void init() {
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setText("风险检查详情");
        // The fragment receives the same extras RiskCheckActivity put in, including the row
        // position and the bean.
        mFragment = RiskCheckWaitFragment.newInstance(getIntent().getExtras());
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.risk_check_desc_container, mFragment)
                .commit();
    }


    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    @Override
    public void onDataChange(Object value) {

    }

    /**
     * fragment 回调接口
     */
    @Override
    public void onDataChange(Object value1, Object value2) {
        // Both arguments must be Integers, or these unboxing casts throw.
        int position = (int) value1;
        int status = (int) value2;
        Intent intent = new Intent();
        intent.putExtra("position", position);
        intent.putExtra("status", status);
        // The result is set before finish so that RiskCheckActivity receives RESULT_OK together
        // with these extras.
        setResult(RESULT_OK, intent);
        finish();
        // finish does not end this method, so the local broadcast still goes out afterwards to any
        // receiver registered for this action.
        LocalBroadcastManager.getInstance(MyApp.sContext).sendBroadcast(new Intent("action.lanledex.data.change"));


    }

    @Override
    public void onDataChange(Object value1, Object value2, Object value3) {

    }
}
