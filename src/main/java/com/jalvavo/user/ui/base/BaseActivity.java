package com.jalvavo.user.ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Menu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.TextViewCompat;

import butterknife.Unbinder;

import com.google.android.material.navigation.NavigationView;
import com.jalvavo.user.MyApplication;
import com.jalvavo.user.R;
import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.data.network.model.GetUserDetailResponse;
import com.jalvavo.user.di.component.ActivityComponent;
import com.jalvavo.user.di.component.DaggerActivityComponent;
import com.jalvavo.user.di.module.ActivityModule;
import com.jalvavo.user.ui.RegisterUser.RegisterActivity;
import com.jalvavo.user.utils.CommonUtils;
import com.jalvavo.user.utils.KeyboardUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Base of every activity. It builds the activity's component in onCreate, before the subclass
 * injects itself, and implements the MvpView methods that its fragments and dialogs delegate to.
 */
public abstract class BaseActivity extends AppCompatActivity implements MvpView {

    private ProgressDialog mProgressDialog;

    private ActivityComponent mActivityComponent;

    private Unbinder mUnBinder;

    /**
     * The drawer last shown through onRefreshNav, so onRefreshUserData can update its header.
     */
    private NavigationView mNavigationView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityComponent = DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .applicationComponent(((MyApplication) getApplication()).getComponent())
                .build();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    public ActivityComponent getActivityComponent() {
        return mActivityComponent;
    }

    /**
     * Base activities keep nothing from the DataManager; screens that need it override this.
     */
    @Override
    public void onGetDataManger(DataManager dataManager) {
    }

    /**
     * Shown when no screen of its own handles an expired login: the user is asked to log in again,
     * and taken to the login screen unless already there.
     */
    @Override
    public void openActivityOnTokenExpire() {
        onError(R.string.base_error_token_expired);
        if (!(this instanceof RegisterActivity)) {
            startActivity(RegisterActivity.getStartIntent(this));
        }
    }

    /**
     * Replaces a loading dialog that is still shown, so there is never more than one.
     */
    @Override
    public void showLoading() {
        hideLoading();
        mProgressDialog = CommonUtils.showLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
        }
    }

    @Override
    public void onError(@StringRes int resId) {
        onError(getString(resId));
    }

    @Override
    public void onError(String message) {
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, R.string.base_error_default, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showMessage(String message) {
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, R.string.base_error_default, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showMessage(@StringRes int resId) {
        showMessage(getString(resId));
    }

    @Override
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    @Override
    public void hideKeyboard() {
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    public void onExit() {
        finish();
    }

    @Override
    public void onRetry() {
        recreate();
    }

    /**
     * Tells the user the data could not be loaded and offers to try again or to leave.
     */
    @Override
    public void onShowRefreshDialog() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.base_error_connection)
                .setCancelable(false)
                .setPositiveButton(R.string.base_retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onRetry();
                    }
                })
                .setNegativeButton(R.string.base_exit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onExit();
                    }
                })
                .show();
    }

    /**
     * Makes the screen's toolbar the action bar. In an activity with a drawer, the home button
     * shows the drawer icon; the activity opens the drawer when it is pressed.
     */
    @Override
    public void onSetToolbar(Toolbar toolbar, String s) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(s);
        if (findViewById(R.id.drawer_layout) != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(new DrawerArrowDrawable(toolbar.getContext()));
        }
    }

    /**
     * Shows the login state in the drawer: the login item only while logged out, and in the
     * header the user's name or, logged out, a guest line.
     */
    @Override
    public void onRefreshNav(NavigationView navigationView, BasePresenter basePresenter) {
        mNavigationView = navigationView;
        DataManager dataManager = basePresenter.getDataManager();
        boolean loggedIn = dataManager.getCurrentUserLoggedInMode()
                != DataManager.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType();

        Menu menu = navigationView.getMenu();
        menu.findItem(R.id.nav_login).setVisible(!loggedIn);

        if (loggedIn) {
            getNavHeader(navigationView).setText(dataManager.getCurentName() + " " + dataManager.getCurentUserFamily());
        } else {
            getNavHeader(navigationView).setText(R.string.base_nav_guest);
        }
    }

    /**
     * Called with a freshly loaded profile; the drawer header shows the new name.
     */
    @Override
    public void onRefreshUserData(GetUserDetailResponse r) {
        if (mNavigationView != null) {
            getNavHeader(mNavigationView).setText(r.getData().getName() + " " + r.getData().getFamily());
        }
    }

    /**
     * The drawer header is a single line of text, added on first use.
     */
    private TextView getNavHeader(NavigationView navigationView) {
        if (navigationView.getHeaderCount() > 0 && navigationView.getHeaderView(0) instanceof TextView) {
            return (TextView) navigationView.getHeaderView(0);
        }
        TextView header = new TextView(navigationView.getContext());
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        header.setPadding(padding, padding, padding, padding);
        TextViewCompat.setTextAppearance(header, R.style.TextAppearance_AppCompat_Title);
        navigationView.addHeaderView(header);
        return header;
    }

    public void setUnBinder(Unbinder unBinder) {
        mUnBinder = unBinder;
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        if (mUnBinder != null) {
            mUnBinder.unbind();
            mUnBinder = null;
        }
        super.onDestroy();
    }

    protected abstract void setUp();
}
