/*
 * Implemented by a host to scroll to a given view id.
 */
package com.lanledex.driverport.ui.listener;

public interface TopicFragmentCallBacks {
    /**
     * 滚动到指定式图
     */
    void snapToScreen(int viewId);
}
