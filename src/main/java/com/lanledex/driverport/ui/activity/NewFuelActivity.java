/*
 * Collects one fuelling record, checks it and submits it through NewFuelPresenterImpl, then closes
 * on success. init creates the presenter and wires the back arrow, the time field and the commit
 * button to onClick. Commit reads six trimmed fields and stops at the first empty one with a
 * toast. A progress dialog is shown before the presenter call. The presenter reports back through
 * postSuccess or postError, and each of them dismisses that dialog.
 */
package com.lanledex.driverport.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanledex.driverport.R;
import com.lanledex.driverport.manager.DateManage;
import com.lanledex.driverport.presenter.BaseNewFuelPresenter;
import com.lanledex.driverport.presenter.presenterimpl.NewFuelPresenterImpl;
import com.lanledex.driverport.ui.base.BaseActivity;
import com.lanledex.driverport.utils.LoginingUtils;
import com.lanledex.driverport.view.BasePostView;


/**
 * 新建加油记录：车牌、里程、时间、升数、金额、地点
 */
public class NewFuelActivity extends BaseActivity implements BasePostView, View.OnClickListener {

    private ImageView mIvBack;
    private EditText mChePai;
    private EditText mLicheng;
    private TextView mFuelTime;
    private EditText mFuelLiter;
    private EditText mFuelPrice;
    private EditText mFuelAddress;

    /**
     * Created in init with this activity as its BasePostView, so its results arrive in postSuccess
     * and postError.
     */
    private BaseNewFuelPresenter mPresenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_new_fuel;
    }

    @Override
    protected void init() {
        mPresenter = new NewFuelPresenterImpl(this);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mChePai = (EditText) findViewById(R.id.che_pai);
        mLicheng = (EditText) findViewById(R.id.li_cheng);
        // A TextView, not an EditText: the time comes from the date picker rather than being
        // typed.
        mFuelTime = (TextView) findViewById(R.id.fuel_time);
        mFuelLiter = (EditText) findViewById(R.id.fuel_liter);
        mFuelPrice = (EditText) findViewById(R.id.fuel_price);
        mFuelAddress = (EditText) findViewById(R.id.fuel_address);
        ((TextView) findViewById(R.id.tv_title)).setText("新建加油");
        mIvBack.setVisibility(View.VISIBLE);
        mIvBack.setOnClickListener(this);
        mFuelTime.setOnClickListener(this);
        findViewById(R.id.commit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.fuel_time:
                // The picker is given mFuelTime as its target, and commit reads the time only from
                // that field's text, so an empty field means no date was chosen.
                DateManage.getInstance().initPicker(this, mFuelTime).show();
                break;
            case R.id.commit:
                String chepai = mChePai.getText().toString().trim();
                String licheng = mLicheng.getText().toString().trim();
                String time = mFuelTime.getText().toString().trim();
                String num = mFuelLiter.getText().toString().trim();
                String price = mFuelPrice.getText().toString().trim();
                String adress = mFuelAddress.getText().toString().trim();
                // The checks run in screen order and return on the first empty value, so a blank
                // plate and a blank mileage together report only the plate.
                if (TextUtils.isEmpty(chepai)) {
                    LoginingUtils.showToast(this, "请输入车牌号");
                    return;
                }
                if (TextUtils.isEmpty(licheng)) {
                    LoginingUtils.showToast(this, "请输入里程数");
                    return;
                }
                if (TextUtils.isEmpty(time)) {
                    LoginingUtils.showToast(this, "请选择加油时间");
                    return;
                }
                if (TextUtils.isEmpty(num)) {
                    LoginingUtils.showToast(this, "请输入加油升数");
                    return;
                }
                if (TextUtils.isEmpty(price)) {
                    LoginingUtils.showToast(this, "请输入金额");
                    return;
                }
                if (TextUtils.isEmpty(adress)) {
                    LoginingUtils.showToast(this, "请输入加油地点");
                    return;
                }
                // The dialog stays up until postSuccess or postError dismisses it.
                LoginingUtils.show(this, "正在提交");
                // 参数按 NewFuelPresenterImpl 传给 newFuel 的顺序：车牌、里程、时间、升数、金额、地点
                mPresenter.commitFuel(chepai, licheng, time, num, price, adress);
                break;
        }
    }

    @Override
    public void postSuccess() {
        LoginingUtils.dismissDialog();
        LoginingUtils.showToast(this, "提交成功");
        // The page closes only after a successful post.
        finish();
    }

    @Override
    public void postError(String msg) {
        // On failure the activity stays open with the entered values, so the user can submit
        // again.
        LoginingUtils.dismissDialog();
        LoginingUtils.showToast(this, msg);
    }
}
