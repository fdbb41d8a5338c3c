/*
 * Presenter contract for the help screen, adding onViewInitialized, which HelpFragment calls from
 * setUp.
 */
package com.jalvavo.user.ui.HelpFragment;

import com.jalvavo.user.di.scope.PerActivity;
import com.jalvavo.user.ui.base.MvpPresenter;
import com.jalvavo.user.ui.base.MvpView;

@PerActivity
public interface HelpMvpPresenter<V extends MvpView> extends MvpPresenter<V> {
    void onViewInitialized();
}
