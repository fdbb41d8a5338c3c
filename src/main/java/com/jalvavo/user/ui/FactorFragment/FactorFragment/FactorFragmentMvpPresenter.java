/*
 * Presenter contract for the invoice screen: onSaveOrder submits an order, setCode checks a
 * discount code against a price, and OnPrepared takes no input.
 */
package com.jalvavo.user.ui.FactorFragment.FactorFragment;

import com.jalvavo.user.data.network.model.SendOrderRequest;
import com.jalvavo.user.ui.base.MvpPresenter;
import com.jalvavo.user.ui.base.MvpView;

public interface FactorFragmentMvpPresenter<V extends MvpView>  extends MvpPresenter<V> {

    public void onSaveOrder(SendOrderRequest sendOrderRequest);

    public void setCode(String code,String price);

    public void OnPrepared();
}
