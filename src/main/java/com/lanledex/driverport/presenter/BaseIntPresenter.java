/*
 * Declares a single load call keyed by an int id, returning nothing.
 */
package com.lanledex.driverport.presenter;

public interface BaseIntPresenter {

    void loadData(int id);

}
