/*
 * Callbacks VerificationFragment implements to show the outcome of confirming a code and of
 * resending it.
 */
package com.jalvavo.user.ui.RegisterUser.VerificationFragment;

import com.jalvavo.user.ui.base.MvpView;

public interface VerificationMvpView extends MvpView {
    void onLoginSuccess();

    void onLoginfailed(String msg);

    void onSendedMessageAgain();

    public void onfailedSendedMessageAgain();
}
