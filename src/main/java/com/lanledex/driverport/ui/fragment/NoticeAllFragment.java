/*
 * Another BaseNoticeFragment variant whose setType also returns 0.
 */
package com.lanledex.driverport.ui.fragment;

public class NoticeAllFragment extends BaseNoticeFragment {

    @Override
    protected int setType() {
        return 0;
    }
}
