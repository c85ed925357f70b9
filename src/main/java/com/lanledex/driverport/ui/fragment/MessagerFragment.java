/*
 * Notice page that only supplies type code 0 to BaseNoticeFragment.
 */
package com.lanledex.driverport.ui.fragment;

public class MessagerFragment extends BaseNoticeFragment {


    @Override
    protected int setType() {
        return 0;
    }
}
