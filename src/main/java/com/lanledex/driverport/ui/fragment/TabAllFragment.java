/*
 * Gives BaseTabFragment type 0, used for the 全部 tab of 随手拍.
 */
package com.lanledex.driverport.ui.fragment;

/**
 * 随手拍：全部
 */
public class TabAllFragment extends BaseTabFragment {

    @Override
    protected int setType() {
        return 0;
    }
}
