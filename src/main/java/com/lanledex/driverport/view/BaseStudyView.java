/*
 * Callbacks for a load that returns a DayStudyBean, or for two kinds of failure with messages.
 */
package com.lanledex.driverport.view;

import com.lanledex.driverport.model.DayStudyBean;

public interface BaseStudyView {

    void onLoadSuccess(DayStudyBean dayStudyBean);

    void onLoadError(String errorMsg);

    void onError(String errorMsg);
}
