/*
 * Callbacks the login presenter uses to report reset, confirmation and login outcomes to the
 * screen.
 */
package com.jalvavo.user.ui.RegisterUser.LoginFragment;

import com.jalvavo.user.ui.base.MvpView;

public interface LoginMvpView extends MvpView {

    void onResetSuccess(String message);

    void onResetFailed(String message);

    void onConfirm(String message);

    void onLoginSuccess();

    void onLoginfailed(String message);
}
