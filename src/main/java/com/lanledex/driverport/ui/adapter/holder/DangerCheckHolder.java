/*
 * Binds one hidden-danger inspection record to a list row. The constructor resolves the row's
 * seven text views once through the base class's cached getView. The adapter then calls onRefresh
 * with the row position and a RiskAndDangerBean in params[0]. onRefresh fills the index, source,
 * type and assigned time. It picks the status text and color from the check time and check status,
 * and the level badge background from the level text. Both check-time branches set the check-time
 * visibility and the status color, so a recycled row doesn't keep the previous record's values.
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

public class DangerCheckHolder extends SeifRecyclerViewHolder {

    private TextView mNo;
    private TextView mFrom;
    private TextView mType;
    private TextView mStatus;
    private TextView mLevel;
    private TextView mGetTime;
    private TextView mCheckTime;

    private RiskAndDangerBean mBean;

    public DangerCheckHolder(View itemView) {
        super(itemView);
        mNo = (TextView) getView(R.id.danger_check_item_no);
        mFrom = (TextView) getView(R.id.danger_check_item_from);
        mType = (TextView) getView(R.id.danger_check_item_type);
        mStatus = (TextView) getView(R.id.danger_check_item_status);
        mLevel = (TextView) getView(R.id.danger_check_item_level);
        mGetTime = (TextView) getView(R.id.danger_check_item_get_time);
        mCheckTime = (TextView) getView(R.id.danger_check_item_check_time);

    }

    @Override
    public void onRefresh(int position, Object... params) {
        // params[0] must be a RiskAndDangerBean; it is kept in mBean for the rest of the bind.
        mBean = (RiskAndDangerBean) params[0];
        // Rows are numbered from 1: position 0 passes 1 to Tools.intFormat, along with 3.
        mNo.setText(Tools.intFormat(3,position+1));
        mFrom.setText(mBean.getOrg());
        mType.setText(mBean.getType());
        // 时间显示
        mGetTime.setText("分配时间：" + DateUtils.getDateToString(mBean.getAddtime()));

        // A positive check time means the record has been checked; zero or a negative value shows
        // the pending state and hides the check-time line.
        if (mBean.getJc_time() > 0) {// 已检查
            mCheckTime.setText("排查时间：" + DateUtils.getDateToString(mBean.getJc_time()));
            mCheckTime.setVisibility(View.VISIBLE);
            mStatus.setTextColor(ContextCompat.getColor(MyApp.sContext, R.color.headbg));
            if (mBean.getJc_status() == 1) {// 存在
                String s = "已检查（存在）";
                String matchStr = "（";
                // start resolves to 3, the index of the full-width opening bracket, and the 7
                // passed below is the length of s.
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

        mLevel.setText(mBean.getLevel());
        // Switching on a String dereferences it, so getLevel() must not be null here. Unmatched
        // text falls to the orange shape, and the second and third named levels share the red
        // shape.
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
