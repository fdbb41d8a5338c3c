package com.jalvavo.user.ui.base;

/**
 * View contract of the screens shown as dialogs.
 */
public interface DialogMvpView extends MvpView {

    /**
     * Closes the dialog shown under this tag.
     */
    void dismissDialog(String tag);
}
