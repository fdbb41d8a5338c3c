/*
 * Presenter contract for the profile screen, adding one call made once the view is set up.
 */
package com.jalvavo.user.ui.ProfileFragment;

import com.jalvavo.user.di.scope.PerActivity;
import com.jalvavo.user.ui.base.MvpPresenter;
import com.jalvavo.user.ui.base.MvpView;

@PerActivity
public interface ProfileMvpPresenter<V extends MvpView> extends MvpPresenter<V> {

    void onViewInitialized();

}
