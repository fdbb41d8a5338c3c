/*
 * Presenter contract for the messages screen, adding a single call that starts loading.
 */
package com.jalvavo.user.ui.MessagesFragment;

import com.jalvavo.user.di.scope.PerActivity;
import com.jalvavo.user.ui.base.MvpPresenter;
import com.jalvavo.user.ui.base.MvpView;

@PerActivity
public
interface MessagesMvpPresenter<V extends MvpView> extends MvpPresenter<V> {

    void onViewInitialized();

}
