package com.jalvavo.user.ui.ChangePasswordFragment;

import com.jalvavo.user.di.scope.PerActivity;
import com.jalvavo.user.ui.base.MvpPresenter;
import com.jalvavo.user.ui.base.MvpView;

/**
 * Per-activity contract for the change-password screen. There is no API behind it yet, so it adds
 * nothing to MvpPresenter.
 */
@PerActivity
public interface ChangePasswordMvpPresenter<V extends MvpView> extends MvpPresenter<V> {
}
