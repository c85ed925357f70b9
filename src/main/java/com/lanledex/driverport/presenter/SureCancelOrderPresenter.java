/*
 * Declares cancelling by id with a reason, and accepting by id alone.
 */
package com.lanledex.driverport.presenter;

public interface SureCancelOrderPresenter {

    void cancelOrder(int id, String reason);

    void acceptOrder(int id);

}
