/*
 * Binds one risk control record to a list row. The constructor caches eight text views, and
 * onRefresh takes the position and a RiskAndDangerBean in params[0]. It shows the always-visible
 * add-time line and reveals the control and acceptance lines only when their data is present. It
 * then sets the status from the check status code and maps a numeric level string to a badge. The
 * level step can return early, so it must remain the last step of the bind.
 */
package com.lanledex.driverport.ui.adapter.holder;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanledex.driverport.R;
import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.model.RiskAndDangerBean;
import com.lanledex.driverport.utils.DateUtils;
import com.lanledex.driverport.utils.Tools;

public class RiskManagerHolder extends SeifRecyclerViewHolder {

    private TextView mNo;
    private TextView mFrom;
    private TextView mType;
    private TextView mStatus;
    private TextView mLevel;
    private TextView mGetTime;
    private TextView mManagerTime;
    private TextView mYsTime;

    private RiskAndDangerBean mBean;

    public RiskManagerHolder(View itemView) {
        super(itemView);
        mNo = (TextView) getView(R.id.risk_manager_item_no);
        mFrom = (TextView) getView(R.id.risk_manager_item_from);
        mType = (TextView) getView(R.id.risk_manager_item_type);
        mStatus = (TextView) getView(R.id.risk_manager_item_status);
        mLevel = (TextView) getView(R.id.risk_manager_item_level);
        mGetTime = (TextView) getView(R.id.risk_manager_item_get_time);
        mManagerTime = (TextView) getView(R.id.risk_manager_item_manager_time);
        mYsTime = (TextView) getView(R.id.risk_manager_item_ys_time);
    }

    @Override
    public void onRefresh(int position, Object... params) {
        mBean = (RiskAndDangerBean) params[0];
        mNo.setText(Tools.intFormat(3, position + 1));
        mFrom.setText(mBean.getOrg());
        mType.setText(mBean.getFxtype());

        // The first time line always appears and is built from the add time.
        mGetTime.setText("检查时间：" + DateUtils.getDateToString(mBean.getAddtime()));
        // The control line needs both a positive time and a nonzero control status.
        if (mBean.getGk_time() > 0 && mBean.getGk_status() != 0) {
            mManagerTime.setText("管控时间：" + DateUtils.getDateToString(mBean.getGk_time()));
            mManagerTime.setVisibility(View.VISIBLE);
        } else {
            mManagerTime.setVisibility(View.GONE);
        }
        // Unlike the control line, the acceptance line depends only on a positive time; its status
        // is not checked.
        if (mBean.getYs_time() > 0) {
            mYsTime.setText("验收时间：" + DateUtils.getDateToString(mBean.getYs_time()));
            mYsTime.setVisibility(View.VISIBLE);
        } else {
            mYsTime.setVisibility(View.GONE);
        }


        // The status here comes from the check status: 0 and 1 are red, and 2 is green. Codes
        // outside 0 to 2 leave the previous binding's label and color.
        switch (mBean.getJc_status()) {
            case 0:
                mStatus.setText("待管控");
                mStatus.setTextColor(ContextCompat.getColor(MyApp.sContext, R.color.red));
                break;
            case 1:
                mStatus.setText("否（未落实）");
                mStatus.setTextColor(ContextCompat.getColor(MyApp.sContext, R.color.red));
                break;
            case 2:
                mStatus.setText("是（已落实）");
                mStatus.setTextColor(ContextCompat.getColor(MyApp.sContext, R.color.status_green));
                break;
        }

        // An empty or null level returns here, which leaves the badge from the previous binding
        // and skips anything placed after this line.
        if (TextUtils.isEmpty(mBean.getLevel())) return;
        // A non-numeric level throws NumberFormatException, and values other than 1 to 4 leave the
        // badge unchanged.
        int i = Integer.valueOf(mBean.getLevel());
        switch (i) {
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
}
