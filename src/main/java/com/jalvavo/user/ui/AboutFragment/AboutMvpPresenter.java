/*
 * Per-activity contract for the about screen's presenter.
 */
package com.jalvavo.user.ui.AboutFragment;

import com.jalvavo.user.di.scope.PerActivity;
import com.jalvavo.user.ui.base.MvpPresenter;
import com.jalvavo.user.ui.base.MvpView;

@PerActivity
public interface AboutMvpPresenter<V extends MvpView> extends MvpPresenter<V> {
    /**
     * AboutPresenter answers by handing the view the DataManager.
     */
    void onViewInitialized();
}
