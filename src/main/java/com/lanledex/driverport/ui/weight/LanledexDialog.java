package com.lanledex.driverport.ui.weight;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.lanledex.driverport.R;

/**
 * 标题、内容和两个按钮的提示框，用 Builder 组装；按钮的点击事件由调用者设置
 */
public class LanledexDialog extends Dialog {

    public LanledexDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_lanledex);
    }

    public static class Builder {
        private final Context mContext;
        private String mTitle;
        private String mMessage;
        private String mPositiveText;
        private String mNegativeText;
        private DialogInterface.OnClickListener mPositiveListener;
        private DialogInterface.OnClickListener mNegativeListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            mPositiveText = text;
            mPositiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            mNegativeText = text;
            mNegativeListener = listener;
            return this;
        }

        public LanledexDialog create() {
            final LanledexDialog dialog = new LanledexDialog(mContext);
            ((TextView) dialog.findViewById(R.id.lanledex_dialog_title)).setText(mTitle);
            ((TextView) dialog.findViewById(R.id.lanledex_dialog_message)).setText(mMessage);
            bindButton(dialog, R.id.lanledex_dialog_positive, mPositiveText, mPositiveListener,
                    DialogInterface.BUTTON_POSITIVE);
            bindButton(dialog, R.id.lanledex_dialog_negative, mNegativeText, mNegativeListener,
                    DialogInterface.BUTTON_NEGATIVE);
            return dialog;
        }

        private static void bindButton(final LanledexDialog dialog, int id, String text,
                                       final DialogInterface.OnClickListener listener, final int which) {
            TextView button = (TextView) dialog.findViewById(id);
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
