/*
 * View contract for the messages screen: it receives the list of loaded message items.
 */
package com.jalvavo.user.ui.MessagesFragment;

import com.jalvavo.user.data.network.model.MessagesResponse;
import com.jalvavo.user.ui.base.MvpView;

import java.util.List;

public interface MessagesMvpView extends MvpView {

    void showMessage(List<MessagesResponse.Items> response);
}
