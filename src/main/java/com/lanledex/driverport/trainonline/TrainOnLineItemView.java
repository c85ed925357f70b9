/*
 * Compound row view for one training that inflates its own layout and binds its children to
 * fields. setData fills the row from a bean: it picks the icon, formats the start and end dates,
 * sets the status text and colour, and shows the score only when one is given.
 */
package com.lanledex.driverport.trainonline;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanledex.driverport.R;

import java.text.SimpleDateFormat;

public class TrainOnLineItemView extends RelativeLayout {
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_start)
    TextView mTvStart;
    @BindView(R.id.tv_end)
    TextView mTvEnd;
    @BindView(R.id.tv_score)
    TextView mTvScore;

    public TrainOnLineItemView(Context context) {
        this(context, null);
    }

    public TrainOnLineItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come before ButterKnife.bind, because binding looks up the children that
        // inflation adds to this view.
        View.inflate(context, R.layout.view_train_online, this);
        ButterKnife.bind(this);
    }

    public void setData(TrainLineBean.DataBean bean) {

        SimpleDateFormat format = new SimpleDateFormat("MM-dd");
        //shipin等于0
        if ("0".equals(bean.getShipin())) {
            mIvIcon.setImageResource(R.drawable.file_icon);
        } else {
            mIvIcon.setImageResource(R.drawable.vedio_icon);
        }

        mTvDesc.setText(bean.getTitle());
        setStatus(bean);

        // stime and etime are treated as seconds and multiplied by 1000 for milliseconds. For
        // example, "86400" becomes 86400000 and is printed as month-day in the device's time zone.
        // Both strings must be numeric, or parseLong throws.
        mTvStart.setText("时间 : " + format.format((Long.parseLong(bean.getStime()) * 1000)));
        mTvEnd.setText(format.format((Long.parseLong(bean.getEtime()) * 1000)));
        // A null score hides the view. An empty string still shows it, with no text.
        if (null != bean.getD_fen()) {
            mTvScore.setVisibility(VISIBLE);
            mTvScore.setText(bean.getD_fen());
        } else {
            mTvScore.setVisibility(GONE);
        }
    }

    //-1待审核，0未开始，1正在进行，3未通过，4已完成
    private void setStatus(TrainLineBean.DataBean bean) {
        // The status string is parsed as an integer. Any value other than the five listed, such as
        // 2, leaves the text and colour as they were before.
        switch (Integer.parseInt(bean.getStatus())) {
            case -1://待审核
                mTvStatus.setText(getResources().getString(R.string.wait_check));
                mTvStatus.setTextColor(getResources().getColor(R.color.red));
                break;
            case 0://未开始
                mTvStatus.setText(getResources().getString(R.string.not_start));
                mTvStatus.setTextColor(getResources().getColor(R.color.red));
                break;
            case 1://正在进行中
                mTvStatus.setText(getResources().getString(R.string.is_going));
                mTvStatus.setTextColor(getResources().getColor(R.color.mi_green));
                break;
            case 3://未通过
                mTvStatus.setText(getResources().getString(R.string.not_through));
                mTvStatus.setTextColor(getResources().getColor(R.color.red));
                break;
            case 4://已完成
                mTvStatus.setText(getResources().getString(R.string.is_finish));
                mTvStatus.setTextColor(getResources().getColor(R.color.mi_green));
                break;
        }
    }
}
