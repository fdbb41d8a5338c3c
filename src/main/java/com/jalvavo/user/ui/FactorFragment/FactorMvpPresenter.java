/*
 * Per-activity presenter contract for the factor screen, adding one onViewInitialized call to the
 * base presenter.
 */
package com.jalvavo.user.ui.FactorFragment;

import com.jalvavo.user.di.scope.PerActivity;
import com.jalvavo.user.ui.base.MvpPresenter;
import com.jalvavo.user.ui.base.MvpView;

@PerActivity
public interface FactorMvpPresenter<V extends MvpView> extends MvpPresenter<V> {
    void onViewInitialized();
}
