/*
 * Adapter for the training list that draws every row with TrainOnLineItemView. A row tap is passed
 * on as a message on a handler supplied from outside; the message carries what 123 and the row's
 * bean.
 */
package com.lanledex.driverport.trainonline;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

class TrainLineAdapter extends BaseRecycleViewAdapter<TrainLineBean.DataBean> {

    /**
     * Stays null until setHandler is called. While null, row taps do nothing.
     */
    private Handler mHandler;

    public TrainLineAdapter(Context context) {
        super(context);
    }

    @Override
    protected View getItemView() {
        return new TrainOnLineItemView(mContext);
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    @Override
    protected void BindView(View itemView, final TrainLineBean.DataBean bean) {
        TrainOnLineItemView view = (TrainOnLineItemView) itemView;
        // A fresh listener is set on every bind, so a recycled view reports the bean it shows now
        // rather than the one it showed before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (null != mHandler) {
                    Message message = mHandler.obtainMessage();
                    // The value 123 must match the case in TrainOnLineActivity's handler, which
                    // opens the camera for the tapped row.
                    message.what = 123;
                    message.obj = bean;
                    message.sendToTarget();
                }
            }
        });
        view.setData(bean);
    }
}
