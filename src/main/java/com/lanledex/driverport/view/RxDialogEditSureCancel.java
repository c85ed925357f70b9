/*
 * A dialog with a title, a text field and two text buttons, built from its own layout. It exposes
 * the field and the buttons so that the caller reads the input and attaches its own click
 * handling.
 */
package com.lanledex.driverport.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.lanledex.driverport.R;

/**
 * 带输入框的确定/取消对话框，两个按钮的点击事件由调用者设置
 */
public class RxDialogEditSureCancel extends Dialog {

    private final TextView mTvTitle;
    private final EditText mEditText;
    private final TextView mTvSure;
    private final TextView mTvCancel;

    public RxDialogEditSureCancel(Context context) {
        super(context);
        setContentView(R.layout.dialog_edit_sure_cancel);
        // The views are looked up only after setContentView, since they belong to that layout.
        mTvTitle = (TextView) findViewById(R.id.dialog_title);
        mEditText = (EditText) findViewById(R.id.dialog_edit);
        mTvSure = (TextView) findViewById(R.id.tv_sure);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
    }

    @Override
    public void setTitle(CharSequence title) {
        // The title goes into the layout's own TextView, not into the window title.
        mTvTitle.setText(title);
    }

    public EditText getEditText() {
        return mEditText;
    }

    public TextView getTvSure() {
        return mTvSure;
    }

    public TextView getTvCancel() {
        return mTvCancel;
    }
}
