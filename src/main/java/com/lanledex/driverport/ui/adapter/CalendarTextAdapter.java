/*
 * Supplies a wheel picker with strings from a list, putting each one into the tempValue text view
 * of the dialog_time_item layout.
 */
package com.lanledex.driverport.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lanledex.driverport.R;
import com.lanledex.driverport.view.wheel.adapter.AbstractWheelTextAdapter;

import java.util.ArrayList;

public class CalendarTextAdapter extends AbstractWheelTextAdapter {

	ArrayList<String> list;

	public CalendarTextAdapter(Context context, ArrayList<String> list,
								  int currentItem, int maxsize, int minsize) {
		super(context, R.layout.dialog_time_item, 0, currentItem,
				maxsize, minsize);
		this.list = list;
		// Tells the base adapter which view inside each item layout receives the item text.
		setItemTextResource(R.id.tempValue);
	}

	@Override
	public View getItem(int index, View cachedView, ViewGroup parent) {
		View view = super.getItem(index, cachedView, parent);


		return view;
	}

	@Override
	public int getItemsCount() {
		// The count comes from the list given to the constructor, which must not be null.
		return list.size();
	}

	@Override
	public CharSequence getItemText(int index) {
		// Concatenating an empty string turns a null entry into the text "null".
		return list.get(index) + "";
	}

}
