/*
 * Presenter contract for the wallet screen, scoped per activity: onViewInitialized plus
 * sendtoserver, which takes the chosen amount as a string.
 */
package com.jalvavo.user.ui.WalletFragment;

import com.jalvavo.user.di.scope.PerActivity;
import com.jalvavo.user.ui.base.MvpPresenter;
import com.jalvavo.user.ui.base.MvpView;

@PerActivity
public interface WalletMvpPresenter<V extends MvpView> extends MvpPresenter<V> {
    void onViewInitialized();
    void sendtoserver(String peyment);
}
