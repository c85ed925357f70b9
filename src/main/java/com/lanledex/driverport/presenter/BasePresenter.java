/*
 * Declares a no-argument load and a getter for the loaded list of T.
 */
package com.lanledex.driverport.presenter;

import java.util.List;

public interface BasePresenter<T> {

    void loadData();

    List<T> getLists();


}
