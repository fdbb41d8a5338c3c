/*
 * Declares the registration presenter's actions, preparing the view and sending a RegisterRequest,
 * scoped to one activity through PerActivity.
 */
package com.jalvavo.user.ui.RegisterUser;

import com.jalvavo.user.data.network.model.RegisterRequest;
import com.jalvavo.user.di.scope.PerActivity;
import com.jalvavo.user.ui.base.MvpPresenter;
import com.jalvavo.user.ui.base.MvpView;

@PerActivity
public interface RegisterUserActivityMvpPresenter<V extends MvpView> extends MvpPresenter<V> {

    void onViewPrepared();

    void onRegister(RegisterRequest server_register_request);
}
