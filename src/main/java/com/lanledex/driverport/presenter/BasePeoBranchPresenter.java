/*
 * Declares loading by an int id and a getter for the resulting list of T.
 */
package com.lanledex.driverport.presenter;

import java.util.List;

public interface BasePeoBranchPresenter<T> {

    List<T> getLists();

    void loadData(int id);

}
