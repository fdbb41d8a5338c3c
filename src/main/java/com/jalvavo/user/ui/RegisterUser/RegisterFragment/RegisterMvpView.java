/*
 * Callbacks the registration presenter uses to report a result: success with the server response,
 * or failure with a message and the response.
 */
package com.jalvavo.user.ui.RegisterUser.RegisterFragment;

import com.jalvavo.user.data.network.model.RegisterResponse;
import com.jalvavo.user.ui.base.MvpView;

public interface RegisterMvpView extends MvpView {
    void registerSuccess( RegisterResponse registerResponse);
    void registerfailed(String message , RegisterResponse registerResponse);

}
