/*
 * Reports an image tap with its view, position and list.
 */
package com.lanledex.driverport.ui.listener;

import android.view.View;

import java.util.List;

public interface OnImageClickListener<T> {
    void imageClick(View view, int position, List<T> datas);
}
