/*
 * Contract of the main activity's presenter, scoped per activity: an initialisation hook and a
 * request to switch to a given fragment.
 */
package com.jalvavo.user.ui.MainActivity;

import com.jalvavo.user.di.scope.PerActivity;
import com.jalvavo.user.enums.Fragments;
import com.jalvavo.user.ui.base.MvpPresenter;
import com.jalvavo.user.ui.base.MvpView;

@PerActivity
public interface MainMvpPresenter<V extends MvpView> extends MvpPresenter<V> {

    void onViewInitialized();

    void onChangeFragment(Fragments fragment);

}
