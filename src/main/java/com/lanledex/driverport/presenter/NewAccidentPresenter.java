/*
 * Declares one call submitting time, description, phone and photo paths together.
 */
package com.lanledex.driverport.presenter;

import java.util.List;

public interface NewAccidentPresenter {

    void commitAccident(String time, String desc, String phone, List<String> picPaths);

}
