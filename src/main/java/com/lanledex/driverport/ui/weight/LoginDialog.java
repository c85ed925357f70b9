/*
 * Waiting dialog whose message the caller sets and whose showing and dismissal the caller
 * controls.
 */
package com.lanledex.driverport.ui.weight;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.lanledex.driverport.R;

/**
 * 加载中的等待框：转圈加一行提示文字，由调用者 show / dismiss
 */
public class LoginDialog extends Dialog {

    private final TextView mTvMessage;

    public LoginDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_login);
        // Touches outside do not close it, but the back key still can, because the dialog stays
        // cancelable.
        setCanceledOnTouchOutside(false);
        mTvMessage = (TextView) findViewById(R.id.dialog_login_message);
    }

    public void setMessage(String message) {
        mTvMessage.setText(message);
    }
}
