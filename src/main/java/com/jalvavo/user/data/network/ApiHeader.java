package com.jalvavo.user.data.network;

import com.jalvavo.user.data.prefs.PreferencesHelper;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds the values that AppApiHelper puts on its requests. There is one instance for the
 * application, so a token set here is used by every later request.
 */
@Singleton
public class ApiHeader {

    private ProtectedApiHeader mProtectedApiHeader;

    @Inject
    public ApiHeader(ProtectedApiHeader protectedApiHeader) {
        mProtectedApiHeader = protectedApiHeader;
    }

    public ProtectedApiHeader getProtectedApiHeader() {
        return mProtectedApiHeader;
    }

    /**
     * Values for the calls that need the signed-in user. It starts from the stored tokens;
     * DataManager updates it whenever a token is stored.
     */
    public static final class ProtectedApiHeader {

        private String mAccessToken;

        private String mFirebase_token;

        @Inject
        public ProtectedApiHeader(PreferencesHelper preferencesHelper) {
            mAccessToken = preferencesHelper.getAccessToken();
            mFirebase_token = preferencesHelper.getFireBaseToken();
        }

        public String getAccessToken() {
            return mAccessToken;
        }

        public void setAccessToken(String accessToken) {
            mAccessToken = accessToken;
        }

        public String getFirebase_token() {
            return mFirebase_token;
        }

        public void setFirebase_token(String firebase_token) {
            mFirebase_token = firebase_token;
        }
    }
}
