/*
 * Dialog with a title, a message and one confirm text; the constructor binds the three views after
 * setContentView, the setters fill them, and the caller attaches the confirm behaviour through
 * getTvSure.
 */
package com.lanledex.driverport.ui.weight;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.lanledex.driverport.R;

/**
 * 只有确定按钮的提示框，点击事件由调用者设置
 */
public class DialogSure extends Dialog {

    private final TextView mTvTitle;
    private final TextView mTvContent;
    private final TextView mTvSure;

    public DialogSure(Context context) {
        super(context);
        setContentView(R.layout.dialog_sure);
        mTvTitle = (TextView) findViewById(R.id.dialog_title);
        mTvContent = (TextView) findViewById(R.id.dialog_content);
        mTvSure = (TextView) findViewById(R.id.tv_sure);
    }

    /**
     * Sends the title to the layout's own title view instead of the platform dialog title.
     */
    @Override
    public void setTitle(CharSequence title) {
        mTvTitle.setText(title);
    }

    public void setContent(String content) {
        mTvContent.setText(content);
    }

    /**
     * No click handling exists here, so a listener set on this view must also dismiss the dialog
     * if that is wanted.
     */
    public TextView getTvSure() {
        return mTvSure;
    }
}
