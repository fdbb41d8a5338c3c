/*
 * Declares what the reservation screen asks of its presenter: load orders for a tab type, cancel
 * an order by id, and rebook one with a date and time.
 */
package com.jalvavo.user.ui.ReservesionFagment;

import com.jalvavo.user.di.scope.PerActivity;
import com.jalvavo.user.ui.base.MvpPresenter;
import com.jalvavo.user.ui.base.MvpView;

@PerActivity
public interface ReservationMvpPresenter<V extends MvpView
        > extends MvpPresenter<V> {

    void onViewInitialized(String type);

    void onCancel(String id);

    /**
     * The fragment passes date and time unchecked, so either may be null.
     */
    void onReturnOrder(String date,String time,String ordid);


}
