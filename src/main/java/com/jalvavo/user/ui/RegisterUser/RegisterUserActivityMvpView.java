/*
 * Receives registration results; a failure passes both a message and the server's response.
 */
package com.jalvavo.user.ui.RegisterUser;

import com.jalvavo.user.data.network.model.RegisterResponse;
import com.jalvavo.user.ui.base.MvpView;

public interface RegisterUserActivityMvpView extends MvpView {


    void registerfailed(String message,RegisterResponse response);

    void registerSuccess(RegisterResponse response);
}
