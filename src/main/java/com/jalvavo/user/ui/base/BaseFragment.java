/*
 * Holds the hosting BaseActivity from onAttach to onDetach and forwards the shared MvpView calls
 * to it, so loading dialogs, toasts, toolbar and drawer updates all go through the activity.
 * Outside that window the calls do nothing, isNetworkConnected returns false and
 * getActivityComponent returns null. View bindings handed over with setUnBinder are released in
 * onDestroy.
 */
package com.jalvavo.user.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import com.google.android.material.navigation.NavigationView;
import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.data.network.model.GetUserDetailResponse;
import com.jalvavo.user.di.component.ActivityComponent;

/**
 * Base of the screens shown as fragments. The MvpView methods are passed on to the hosting
 * BaseActivity, and setUp(View) runs once the view created in onCreateView exists.
 */
public abstract class BaseFragment extends Fragment implements MvpView {

    /**
     * Null when the host is not a BaseActivity; every forwarding method checks it.
     */
    private BaseActivity mActivity;

    private Unbinder mUnBinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views bound in onCreateView are ready by the time setUp runs.
        setUp(view);
    }

    @Override
    public void onDetach() {
        // Cleared so calls made after detaching are dropped instead of reaching the old activity.
        mActivity = null;
        super.onDetach();
    }

    /**
     * Screens that need the DataManager override this.
     */
    @Override
    public void onGetDataManger(DataManager dataManager) {
    }

    @Override
    public void openActivityOnTokenExpire() {
        // The activity shows the expired-login error and, unless it is the login activity itself,
        // opens it.
        if (mActivity != null) {
            mActivity.openActivityOnTokenExpire();
        }
    }

    @Override
    public void showLoading() {
        if (mActivity != null) {
            // The activity keeps one progress dialog, so fragments share it rather than showing
            // their own.
            mActivity.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (mActivity != null) {
            mActivity.hideLoading();
        }
    }

    @Override
    public void onError(@StringRes int resId) {
        if (mActivity != null) {
            mActivity.onError(resId);
        }
    }

    @Override
    public void onError(String message) {
        if (mActivity != null) {
            mActivity.onError(message);
        }
    }

    @Override
    public void showMessage(String message) {
        if (mActivity != null) {
            mActivity.showMessage(message);
        }
    }

    @Override
    public void showMessage(@StringRes int resId) {
        if (mActivity != null) {
            mActivity.showMessage(resId);
        }
    }

    @Override
    public boolean isNetworkConnected() {
        // A detached fragment reports no network, so callers that check first treat it as offline.
        if (mActivity != null) {
            return mActivity.isNetworkConnected();
        }
        return false;
    }

    @Override
    public void hideKeyboard() {
        if (mActivity != null) {
            mActivity.hideKeyboard();
        }
    }

    @Override
    public void onExit() {
        if (mActivity != null) {
            mActivity.onExit();
        }
    }

    @Override
    public void onRetry() {
        if (mActivity != null) {
            mActivity.onRetry();
        }
    }

    @Override
    public void onShowRefreshDialog() {
        if (mActivity != null) {
            mActivity.onShowRefreshDialog();
        }
    }

    @Override
    public void onSetToolbar(Toolbar toolbar, String s) {
        if (mActivity != null) {
            mActivity.onSetToolbar(toolbar, s);
        }
    }

    @Override
    public void onRefreshNav(NavigationView navigationView, BasePresenter basePresenter) {
        if (mActivity != null) {
            // The drawer refresh needs the activity, which keeps the NavigationView for later
            // onRefreshUserData calls.
            mActivity.onRefreshNav(navigationView, basePresenter);
        }
    }

    @Override
    public void onRefreshUserData(GetUserDetailResponse r) {
        if (mActivity != null) {
            mActivity.onRefreshUserData(r);
        }
    }

    /**
     * Null until the fragment is attached to a BaseActivity.
     */
    public ActivityComponent getActivityComponent() {
        if (mActivity != null) {
            return mActivity.getActivityComponent();
        }
        return null;
    }

    /**
     * Null before onAttach, after onDetach, or under a host that is not a BaseActivity.
     */
    public BaseActivity getBaseActivity() {
        return mActivity;
    }

    public void setUnBinder(Unbinder unBinder) {
        mUnBinder = unBinder;
    }

    @Override
    public void onDestroy() {
        // Unbinding comes before super.onDestroy; clearing the field makes a repeated onDestroy do
        // nothing.
        if (mUnBinder != null) {
            mUnBinder.unbind();
            mUnBinder = null;
        }
        super.onDestroy();
    }

    /**
     * Runs from onViewCreated each time the view is created, so a fragment whose view is recreated
     * sets up again.
     */
    protected abstract void setUp(View view);
}
