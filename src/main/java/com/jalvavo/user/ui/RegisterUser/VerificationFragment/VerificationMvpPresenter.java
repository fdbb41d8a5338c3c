/*
 * Operations the verification screen asks of its presenter. VerificationFragment calls onconfirm
 * with the entered code and onAgain for a resend.
 */
package com.jalvavo.user.ui.RegisterUser.VerificationFragment;

import com.jalvavo.user.di.scope.PerActivity;
import com.jalvavo.user.ui.base.MvpPresenter;
import com.jalvavo.user.ui.base.MvpView;

@PerActivity
public interface VerificationMvpPresenter<V extends MvpView> extends MvpPresenter<V> {

    void onViewInitialized(String referral_code);

    void onconfirm(String code);

    void onGetUserDetails();

    void onAgain();
}
