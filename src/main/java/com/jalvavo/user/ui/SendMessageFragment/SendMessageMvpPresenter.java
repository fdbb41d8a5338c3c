/*
 * Operations the send-message screen calls on its presenter: a hook for when the view is
 * initialized, and submission of a filled MessagesRequest. The interface is scoped per activity.
 */
package com.jalvavo.user.ui.SendMessageFragment;

import com.jalvavo.user.data.network.model.MessagesRequest;
import com.jalvavo.user.di.scope.PerActivity;
import com.jalvavo.user.ui.base.MvpPresenter;
import com.jalvavo.user.ui.base.MvpView;

@PerActivity
public interface SendMessageMvpPresenter<V extends MvpView> extends MvpPresenter<V> {


    void onViewInitialized();


    void onSendMessage(MessagesRequest request);
}
