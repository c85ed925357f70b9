package com.lanledex.driverport.presenter;

import java.util.List;

public interface BasePostSOPresenter {

    /**
     * picPaths is a list of local file paths.
     */
    void postSosopai(String address, String desc, List<String> picPaths);

}
