/*
 * View callback the splash presenter invokes to move on to the main screen.
 */
package com.jalvavo.user.ui.SplashActivity;

import com.jalvavo.user.ui.base.MvpView;

public interface SplashActivityMvpView extends MvpView {


    void openMainActivity();

}
