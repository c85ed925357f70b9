/*
 * Callback overloads carrying one, two or three untyped changed values.
 */
package com.lanledex.driverport.ui.listener;

/**
 * 数据更新回调
 */
public interface IDataChangeListener {
	void onDataChange(Object o);
	void onDataChange(Object o1, Object o2);
	void onDataChange(Object o, Object o1, Object o2);
}
