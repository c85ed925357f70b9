/*
 * Declares one call submitting a single feedback string, returning nothing.
 */
package com.lanledex.driverport.presenter;

public interface FeedBackPresenter {

    void commitFeedBack(String s);

}
