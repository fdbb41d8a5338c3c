/*
 * Declares the dialog action that routes the user onward based on login state.
 */
package com.jalvavo.user.ui.MainActivity.SelectTimeDialog;

import com.jalvavo.user.ui.base.MvpPresenter;

public interface SelectTimeDialogMvpPresenter<V extends SelectTimeDialogMvpView> extends MvpPresenter<V> {

    void goTocreateFactor();
}
