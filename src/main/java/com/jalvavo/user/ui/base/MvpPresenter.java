package com.jalvavo.user.ui.base;

import com.androidnetworking.error.ANError;

/**
 * Base contract of every presenter: it is attached to one view at a time and turns failed API
 * calls into messages on that view.
 */
public interface MvpPresenter<V extends MvpView> {

    void onAttach(V mvpView);

    void onDetach();

    void handleApiError(ANError error);

    void setUserAsLoggedOut();
}
