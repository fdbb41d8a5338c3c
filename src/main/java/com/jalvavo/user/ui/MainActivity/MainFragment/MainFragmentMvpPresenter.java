/*
 * Presenter contract for the home fragment: view setup, slider loading, login check and fetching
 * order details by id.
 */
package com.jalvavo.user.ui.MainActivity.MainFragment;

import com.jalvavo.user.ui.base.MvpPresenter;

public interface MainFragmentMvpPresenter<V extends MainFragmentMvpView> extends MvpPresenter<V> {
    void onViewInitialized();

    void onGetSliders();

    void onCheckLogin();

    void onGetBarberDetail(String orderId);

}
