/*
 * Builds and rebinds the wheel's text rows. Subclasses give the row count and each row's text.
 * getItem inflates a row or reuses one, sets its text, and sizes that text by whether the row is
 * the current one.
 */
package com.lanledex.driverport.view.wheel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 滚轮的文字适配器：每行由 itemResource 布局生成，文字写进其中 id 为 itemTextResource 的 TextView；
 * 当前行用 maxsize 字号，其余行用 minsize 字号
 */
public abstract class AbstractWheelTextAdapter {

    protected Context context;
    protected LayoutInflater inflater;
    protected int itemResourceId;
    protected int itemTextResourceId;

    private int currentItem;
    private int maxsize;
    private int minsize;

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource,
                                       int currentItem, int maxsize, int minsize) {
        this.context = context;
        // The inflater is created once from the context and reused for every new row.
        this.inflater = LayoutInflater.from(context);
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.currentItem = currentItem;
        this.maxsize = maxsize;
        this.minsize = minsize;
    }

    public void setItemTextResource(int itemTextResourceId) {
        // Takes effect on later getItem calls; the id must name a TextView inside the item layout,
        // or the cast fails.
        this.itemTextResourceId = itemTextResourceId;
    }

    /**
     * 滚轮选中行变化时调用，之后重新取的行按新的当前行设字号
     */
    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    /**
     * 第 index 行的视图；cachedView 不为空时复用它
     */
    public View getItem(int index, View cachedView, ViewGroup parent) {
        // The row is inflated without being attached, so the caller adds it to the parent itself.
        View view = cachedView != null ? cachedView : inflater.inflate(itemResourceId, parent, false);
        TextView textView = (TextView) view.findViewById(itemTextResourceId);
        textView.setText(getItemText(index));
        // setTextSize(float) takes scaled pixels (sp); a reused row is resized on every bind, so a
        // row that stops being current shrinks back.
        textView.setTextSize(index == currentItem ? maxsize : minsize);
        return view;
    }
}
