/*
 * Adds nothing to MvpView; ChangePasswordPresenter's view type must implement it.
 */
package com.jalvavo.user.ui.ChangePasswordFragment;

import com.jalvavo.user.ui.base.MvpView;

public interface ChangePasswordMvpView extends MvpView {
}
