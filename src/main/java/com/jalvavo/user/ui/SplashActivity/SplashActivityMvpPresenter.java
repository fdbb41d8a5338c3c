/*
 * Presenter operations for the splash screen; onViewPrepared starts the settings load that ends by
 * opening the main screen.
 */
package com.jalvavo.user.ui.SplashActivity;

import com.jalvavo.user.di.scope.PerActivity;
import com.jalvavo.user.ui.base.MvpPresenter;
import com.jalvavo.user.ui.base.MvpView;

@PerActivity
public interface SplashActivityMvpPresenter<V extends MvpView> extends MvpPresenter<V> {

    void onViewPrepared();

}
