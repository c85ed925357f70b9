package com.lanledex.driverport.ui.listener;

/**
 * Gives empty bodies for all three callbacks, so a subclass overrides only the arity it uses.
 */
public abstract class AbsDataChangeListener implements IDataChangeListener {
    /**
     * @param o 第一个参数
     */
    @Override
    public void onDataChange(Object o) {

    }

    /**
     * @param o1 第一个参数
     * @param o2 第二个参数
     */
    @Override
    public void onDataChange(Object o1, Object o2) {

    }

    @Override
    public void onDataChange(Object o, Object o1, Object o2) {

    }
}
