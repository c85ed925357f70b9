/*
 * Gives BaseTabFragment type 3, used for the 不通过 tab of 随手拍.
 */
package com.lanledex.driverport.ui.fragment;

/**
 * 随手拍：不通过
 */
public class TabNoPassFragment extends BaseTabFragment {

    @Override
    protected int setType() {
        return 3;
    }
}
