/*
 * Callback the presenter invokes on the view when the server confirms the message was sent.
 */
package com.jalvavo.user.ui.SendMessageFragment;

import com.jalvavo.user.ui.base.MvpView;

public interface SendMessageMvpView extends MvpView {

    void onSuccessSend();
}
