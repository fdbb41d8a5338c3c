/*
 * Navigation callbacks the dialog presenter picks between after checking login.
 */
package com.jalvavo.user.ui.MainActivity.SelectTimeDialog;

import com.jalvavo.user.ui.base.DialogMvpView;

public interface SelectTimeDialogMvpView extends DialogMvpView {
    void GotoCreateFactor();

    void GotoLogin();

}
