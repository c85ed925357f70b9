/*
 * Holds an AlertDialog.Builder subclass that adds nothing of its own, so callers use the standard
 * builder methods.
 */
package com.lanledex.driverport.ui.weight;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * 提示框：标题、内容和确定 / 取消按钮，由 Builder 组装
 */
public class LanledexDialog {

    public static class Builder extends AlertDialog.Builder {

        public Builder(Context context) {
            super(context);
        }
    }
}
