/*
 * Actions the confirm-order screen asks of its presenter: handing over the data manager, fetching
 * a user's CV or gallery by id, acting on the pay-now choice and cancelling an order.
 */
package com.jalvavo.user.ui.ConfirmOrder;

import com.jalvavo.user.di.scope.PerActivity;
import com.jalvavo.user.ui.base.MvpPresenter;
import com.jalvavo.user.ui.base.MvpView;

@PerActivity
public interface ConfirmOrderMvpPresenter<V extends MvpView> extends MvpPresenter<V> {

    void onViewInitialized();

    void onGetCv(String user_id);

    void onGetGallery(String user_id);

    void onConfirm(String type);

    void onCancel(String orderid);

}
