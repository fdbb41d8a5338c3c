/*
 * Callbacks through which the invoice presenter reports a saved order and an accepted discount
 * code.
 */
package com.jalvavo.user.ui.FactorFragment.FactorFragment;

import com.jalvavo.user.ui.base.MvpView;

public interface FactorFragmentMvpView extends MvpView {

    void saveSucess(String message,String orderID);

    void onCodeAdded(String price,String message);
}
