/*
 * A BaseNoticeFragment whose setType reports 0 to its base.
 */
package com.lanledex.driverport.ui.fragment;

public class NewsFragment extends BaseNoticeFragment {


    @Override
    protected int setType() {
        return 0;
    }
}
