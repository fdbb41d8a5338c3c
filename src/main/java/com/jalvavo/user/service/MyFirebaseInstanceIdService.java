package com.jalvavo.user.service;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.jalvavo.user.MyApplication;

/**
 * Keeps the push token: it is stored through the DataManager, which also puts it on the requests
 * that send it to the server (login and register).
 */
public class MyFirebaseInstanceIdService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        storeRegIdInPref(refreshedToken);
    }

    private void storeRegIdInPref(String token) {
        MyApplication.getInstance().getmDataManager().setFireBaseToken(token);
    }
}
