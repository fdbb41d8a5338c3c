package com.jalvavo.user.data;

import com.jalvavo.user.data.network.ApiHelper;
import com.jalvavo.user.data.prefs.PreferencesHelper;

/**
 * The single entry point of the presenters to the data: the API calls and the stored values.
 */
public interface DataManager extends ApiHelper, PreferencesHelper {

    /**
     * Forgets the signed-in user: the access token and the stored profile are cleared and the
     * logged-in mode becomes LOGGED_IN_MODE_LOGGED_OUT. Settings and the Firebase token are kept.
     */
    void setUserAsLoggedOut();

    enum LoggedInMode {

        LOGGED_IN_MODE_LOGGED_OUT(0),
        LOGGED_IN_MODE_SERVER(1);

        private final int mType;

        LoggedInMode(int type) {
            mType = type;
        }

        public int getType() {
            return mType;
        }
    }
}
