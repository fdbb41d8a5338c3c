/*
 * Callbacks the wallet presenter can use to report a top-up: an order code on success or a message
 * on failure.
 */
package com.jalvavo.user.ui.WalletFragment;

import com.jalvavo.user.ui.base.MvpView;

public interface WalletMvpView extends MvpView {

    void onSuccess(String code);
    void onFailed(String message);
}
