/*
 * Binds one risk inspection record to a list row. The constructor caches seven text views through
 * getView, and onRefresh takes the row position and a RiskAndDangerBean in params[0]. It shows the
 * risk type from getFxtype and sets the status and check-time line from the check time and check
 * status. It then maps a numeric level string to a labeled, colored badge for levels 1 to 4.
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

public class RiskCheckHolder extends SeifRecyclerViewHolder {
    private TextView mNo;
    private TextView mFrom;
    private TextView mType;
    private TextView mStatus;
    private TextView mLevel;
    private TextView mGetTime;
    private TextView mCheckTime;

    private RiskAndDangerBean mBean;

    public RiskCheckHolder(View itemView) {
        super(itemView);
        mNo = (TextView) getView(R.id.risk_check_item_no);
        mFrom = (TextView) getView(R.id.risk_check_item_from);
        mType = (TextView) getView(R.id.risk_check_item_type);
        mStatus = (TextView) getView(R.id.risk_check_item_status);
        mLevel = (TextView) getView(R.id.risk_check_item_level);
        mGetTime = (TextView) getView(R.id.risk_check_item_get_time);
        mCheckTime = (TextView) getView(R.id.risk_check_item_check_time);
    }

    @Override
    public void onRefresh(int position, Object... params) {
        // Same cast contract as the other record holders: params[0] must be a RiskAndDangerBean.
        mBean = (RiskAndDangerBean) params[0];
        // Numbering starts at 1, so position 4 passes 5 to Tools.intFormat.
        mNo.setText(Tools.intFormat(3,position+1));
        mFrom.setText(mBean.getOrg());
        mType.setText(mBean.getFxtype());
        // 时间显示
        mGetTime.setText("分配时间：" + DateUtils.getDateToString(mBean.getAddtime()));

        // Checked rows show the check-time line and use the header color, and the exists case then
        // applies a red highlight. Unchecked rows hide the line and turn the label red.
        if (mBean.getJc_time() > 0) {// 已检查
            mCheckTime.setText("检查时间：" + DateUtils.getDateToString(mBean.getJc_time()));
            mCheckTime.setVisibility(View.VISIBLE);
            mStatus.setTextColor(ContextCompat.getColor(MyApp.sContext, R.color.headbg));
            if (mBean.getJc_status() == 1) {// 存在
                String s = "已检查（存在）";
                String matchStr = "（";
                // start resolves to 3, and the 7 passed below is the length of s.
                int start = s.indexOf(matchStr);
                mStatus.setText(Tools.getHighLightText(s, ContextCompat.getColor(MyApp.sContext, R.color.red), start, 7));
            } else {
                mStatus.setText("已检查（不存在）");
            }
        } else {
            mCheckTime.setVisibility(View.GONE);
            mStatus.setText("待检查");
            mStatus.setTextColor(ContextCompat.getColor(MyApp.sContext, R.color.red));
        }

        // Level must be a numeric string or empty; non-numeric text throws. Only 1 to 4 update the
        // badge, so other values, and an empty or missing level, keep the previous row's badge.
        int i = TextUtils.isEmpty(mBean.getLevel()) ? 0 : Integer.valueOf(mBean.getLevel());
        // Level 1 is red, 2 orange, 3 yellow and 4 blue. For example, "3" parses to 3 and shows
        // its level text on the yellow shape.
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
