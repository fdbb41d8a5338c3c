package com.jalvavo.user.ui.RegisterUser.LoginFragment;

import com.jalvavo.user.data.network.model.LoginRequest;
import com.jalvavo.user.di.scope.PerActivity;
import com.jalvavo.user.ui.base.MvpPresenter;
import com.jalvavo.user.ui.base.MvpView;

@PerActivity
public interface LoginMvpPresenter<V extends MvpView> extends MvpPresenter<V> {

    void onViewPrepared();

    void onGetUserDetails();

    void onLogin(LoginRequest.ServerLoginRequest serverLoginRequest);

    /**
     * mobile is the mobile number from the username field. LoginFragment never passes an empty one.
     */
    void onResetPassword(String mobile);
}
