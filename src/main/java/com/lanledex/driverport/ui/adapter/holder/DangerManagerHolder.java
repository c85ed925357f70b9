/*
 * Binds one hidden-danger remediation record to a list row. The constructor resolves eight text
 * views once via the cached getView, and onRefresh receives the row position plus a
 * RiskAndDangerBean in params[0]. The remediation-time and acceptance-time lines appear only when
 * both their timestamp and their status are set. The status label and color come from the
 * remediation status code, and the level badge is chosen from the level text the same way as in
 * the inspection holder.
 */
package com.lanledex.driverport.ui.adapter.holder;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.lanledex.driverport.R;
import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.model.RiskAndDangerBean;
import com.lanledex.driverport.utils.DateUtils;
import com.lanledex.driverport.utils.Tools;

public class DangerManagerHolder extends SeifRecyclerViewHolder {

    private TextView mNo;
    private TextView mFrom;
    private TextView mType;
    private TextView mStatus;
    private TextView mLevel;
    private TextView mCheckTime;
    private TextView mManagerTime;
    private TextView mAcceptTime;

    private RiskAndDangerBean mBean;

    public DangerManagerHolder(View itemView) {
        super(itemView);
        mNo = (TextView) getView(R.id.danger_manager_item_no);
        mFrom = (TextView) getView(R.id.danger_manager_item_from);
        mType = (TextView) getView(R.id.danger_manager_item_type);
        mStatus = (TextView) getView(R.id.danger_manager_item_status);
        mLevel = (TextView) getView(R.id.danger_manager_item_level);
        mCheckTime = (TextView) getView(R.id.danger_manager_item_check_time);
        mManagerTime = (TextView) getView(R.id.danger_manager_item_manager_time);
        mAcceptTime = (TextView) getView(R.id.danger_manager_item_accept_time);
    }

    @Override
    public void onRefresh(int position, Object... params) {
        mBean = (RiskAndDangerBean) params[0];
        mNo.setText(Tools.intFormat(3,position+1));
        mFrom.setText(mBean.getOrg());
        mType.setText(mBean.getType());

        // Unlike the remediation and acceptance lines, this line is always shown and is built from
        // the record's add time.
        mCheckTime.setText("检查时间：" + DateUtils.getDateToString(mBean.getAddtime()));
        // The remediation line needs a positive time and a nonzero status; status 0 hides it even
        // when a time exists.
        if (mBean.getGk_time() > 0 && mBean.getGk_status() != 0) {
            mManagerTime.setText("治理时间：" + DateUtils.getDateToString(mBean.getGk_time()));
            mManagerTime.setVisibility(View.VISIBLE);
        } else {
            mManagerTime.setVisibility(View.GONE);
        }
        // The acceptance line needs a positive time and a positive status, so a zero or negative
        // status hides it as well.
        if (mBean.getYs_time() > 0 && mBean.getYs_status() > 0) {
            mAcceptTime.setText("验收时间：" + DateUtils.getDateToString(mBean.getYs_time()));
            mAcceptTime.setVisibility(View.VISIBLE);
        } else {
            mAcceptTime.setVisibility(View.GONE);
        }


        // Codes 0 to 3 map to the four labels: 0, 1 and 2 are red, and 3 uses the header color.
        // There is no default, so any other code leaves the label and color from the row's
        // previous binding.
        switch (mBean.getGk_status()) {
            case 0:
                mStatus.setText("未整改");
                mStatus.setTextColor(ContextCompat.getColor(MyApp.sContext, R.color.red));
                break;
            case 1:
                mStatus.setText("待验收");
                mStatus.setTextColor(ContextCompat.getColor(MyApp.sContext, R.color.red));
                break;
            case 2:
                mStatus.setText("未通过");
                mStatus.setTextColor(ContextCompat.getColor(MyApp.sContext, R.color.red));
                break;
            case 3:
                mStatus.setText("已销号");
                mStatus.setTextColor(ContextCompat.getColor(MyApp.sContext, R.color.headbg));
                break;
        }

        mLevel.setText(mBean.getLevel());
        // The level must be non-null because a String switch dereferences it; unmatched text gets
        // the orange shape.
        switch (mBean.getLevel()) {
            case "一般隐患":
                mLevel.setBackgroundResource(R.drawable.shape_blue_radius5);
                break;
            case "重大隐患":
                mLevel.setBackgroundResource(R.drawable.shape_red_radius5);
                break;
            case "严重隐患":
                mLevel.setBackgroundResource(R.drawable.shape_red_radius5);
                break;
            default:
                mLevel.setBackgroundResource(R.drawable.shape_orange_radius5);
                break;
        }
    }
}
