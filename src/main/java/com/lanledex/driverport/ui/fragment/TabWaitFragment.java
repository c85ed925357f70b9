/*
 * Gives BaseTabFragment type 1, used for the 待审核 tab of 随手拍.
 */
package com.lanledex.driverport.ui.fragment;

/**
 * 随手拍：待审核
 */
public class TabWaitFragment extends BaseTabFragment {

    @Override
    protected int setType() {
        return 1;
    }
}
