/*
 * Shows one shared, blocking progress dialog at a time, and short toasts. show replaces any dialog
 * that is still open.
 */
package com.lanledex.driverport.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

/**
 * 加载对话框和提示
 */
public class LoginingUtils {

    /**
     * Holds the open dialog, and with it its context, until dismissDialog clears it.
     */
    private static ProgressDialog sDialog;

    public static void show(Context context, String msg) {
        dismissDialog();
        sDialog = new ProgressDialog(context);
        sDialog.setMessage(msg);
        // Not cancelable, so it stays open until dismissDialog is called.
        sDialog.setCancelable(false);
        sDialog.show();
    }

    public static void dismissDialog() {
        if (sDialog != null) {
            if (sDialog.isShowing()) {
                sDialog.dismiss();
            }
            sDialog = null;
        }
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
