/*
 * Gives BaseTabFragment type 2, used for the 通过 tab of 随手拍.
 */
package com.lanledex.driverport.ui.fragment;

/**
 * 随手拍：通过
 */
public class TabPassFragment extends BaseTabFragment {

    @Override
    protected int setType() {
        return 2;
    }
}
