/*
 * Declares the calls a presenter can make on its screen. These cover loading and message feedback,
 * keyboard and network checks, toolbar and navigation drawer setup, refreshing user data, and what
 * happens when the token expires.
 */
package com.jalvavo.user.ui.base;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.navigation.NavigationView;
import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.data.network.model.GetUserDetailResponse;

public interface MvpView {

    void onGetDataManger(DataManager dataManager);

    void openActivityOnTokenExpire();

    void showLoading();

    void hideLoading();

    /**
     * Errors and messages each have two overloads, one taking a string resource id and the other
     * literal text.
     */
    void onError(@StringRes int resId);

    void onError(String message);

    void showMessage(String message);

    void showMessage(@StringRes int resId);

    boolean isNetworkConnected();

    void hideKeyboard();

    void onExit();

    void onRetry();

    void onShowRefreshDialog();

    void onSetToolbar(Toolbar toolbar, String s);

    void onRefreshNav(NavigationView navigationView, BasePresenter basePresenter);

    void onRefreshUserData(GetUserDetailResponse r);
}
