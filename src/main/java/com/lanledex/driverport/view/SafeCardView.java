/*
 * Callbacks for a card load and for a favourite toggle, with separate failure kinds for each.
 */
package com.lanledex.driverport.view;

public interface SafeCardView {

    void onLoadSuccess();

    void onLoadError(String msg);

    void onError(String msg);

    void shoucangSucess();

    void shoucangError(String msg);

    void onShoucangError(String msg);
}
