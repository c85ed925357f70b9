/*
 * Lets the user pick one of a waybill's co-drivers and submit that person as the new driver. init
 * reads the waybill from the "data" extra. It collects up to three name/id pairs into two parallel
 * lists and shows the names as a single-choice list. Submitting sends the chosen name, its id and
 * the waybill id through the presenter, which reports back through postSuccess or postError.
 */
package com.lanledex.driverport.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanledex.driverport.R;
import com.lanledex.driverport.model.EleTransportItermBean;
import com.lanledex.driverport.presenter.SwapDriverPresenter;
import com.lanledex.driverport.presenter.presenterimpl.SwapDriverPresenterImpl;
import com.lanledex.driverport.ui.base.BaseActivity;
import com.lanledex.driverport.utils.LoginingUtils;
import com.lanledex.driverport.view.BasePostView;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮换司机：从运单的随车司机中选一位接替驾驶，提交后记入驾驶记录
 */
public class SwapDriverActivity extends BaseActivity implements BasePostView, View.OnClickListener {

    private ListView mDriverList;
    private EleTransportItermBean.DataBean mDataBean;
    private SwapDriverPresenter mPresenter;
    /**
     * mNames and mUids grow together, so index i in one always matches index i in the other and
     * the row at position i.
     */
    private final List<String> mNames = new ArrayList<>();
    private final List<String> mUids = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_swap_driver;
    }

    @Override
    protected void init() {
        // The launching intent must carry this bean under "data"; the order id and the driver
        // fields below are read from it.
        mDataBean = (EleTransportItermBean.DataBean) getIntent().getSerializableExtra("data");
        mPresenter = new SwapDriverPresenterImpl(this);
        ImageView ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText("轮换司机");
        findViewById(R.id.swap_commit).setOnClickListener(this);
        ((TextView) findViewById(R.id.swap_task_num)).setText(mDataBean.orderid);
        addDriver(mDataBean.name, mDataBean.name_id);
        addDriver(mDataBean.name2, mDataBean.name2_id);
        addDriver(mDataBean.name3, mDataBean.name3_id);
        mDriverList = (ListView) findViewById(R.id.swap_driver_list);
        mDriverList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mDriverList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, mNames));
    }

    private void addDriver(String name, String uid) {
        // Both name and id must be non-empty, so a half-filled slot is skipped entirely; with
        // name2 empty, the rows hold name and name3 at positions 0 and 1.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(uid)) {
            mNames.add(name);
            mUids.add(uid);
        }
    }

    @Override
    public void onClick(View view) {
        // Any other click comes from swap_commit, the only other view given this listener.
        if (view.getId() == R.id.iv_back) {
            finish();
            return;
        }
        int position = mDriverList.getCheckedItemPosition();
        // Nothing is checked until the user taps a row, so a submit without a choice only shows a
        // toast.
        if (position == ListView.INVALID_POSITION) {
            LoginingUtils.showToast(this, "请选择司机");
            return;
        }
        LoginingUtils.show(this, "正在提交");
        mPresenter.swapDriver(mNames.get(position), mUids.get(position), mDataBean.id);
    }

    @Override
    public void postSuccess() {
        LoginingUtils.dismissDialog();
        LoginingUtils.showToast(this, "轮换成功");
        finish();
    }

    @Override
    public void postError(String msg) {
        LoginingUtils.dismissDialog();
        // The page stays open on failure so the user can submit again.
        LoginingUtils.showToast(this, msg);
    }
}
