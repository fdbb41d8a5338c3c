/*
 * Declares the registration presenter's two operations: one called with the string fname when the
 * view is initialized, and one that sends a RegisterRequest.
 */
package com.jalvavo.user.ui.RegisterUser.RegisterFragment;

import com.jalvavo.user.data.network.model.RegisterRequest;
import com.jalvavo.user.di.scope.PerActivity;
import com.jalvavo.user.ui.base.MvpPresenter;
import com.jalvavo.user.ui.base.MvpView;

@PerActivity
public interface RegisterMvpPresenter<V extends MvpView> extends MvpPresenter<V> {

    void onViewInitialized(String fname);

    void onRegister(RegisterRequest request);

}
