/*
 * Declares the contract of the invite presenter: the base MVP presenter plus an onViewInitialized
 * hook, scoped per activity.
 */
package com.jalvavo.user.ui.InviteFragment;

import com.jalvavo.user.di.scope.PerActivity;
import com.jalvavo.user.ui.base.MvpPresenter;
import com.jalvavo.user.ui.base.MvpView;

@PerActivity
public interface InviteMvpPresenter<V extends MvpView> extends MvpPresenter<V> {

    void onViewInitialized();

}
