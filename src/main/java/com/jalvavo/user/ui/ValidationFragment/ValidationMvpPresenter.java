/*
 * Presenter contract for the validation screen, scoped per activity, adding onViewInitialized to
 * MvpPresenter.
 */
package com.jalvavo.user.ui.ValidationFragment;

import com.jalvavo.user.di.scope.PerActivity;
import com.jalvavo.user.ui.base.MvpPresenter;
import com.jalvavo.user.ui.base.MvpView;

@PerActivity
public interface ValidationMvpPresenter<V extends MvpView> extends MvpPresenter<V> {
    void onViewInitialized();
}
