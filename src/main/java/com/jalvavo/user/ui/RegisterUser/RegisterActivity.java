/*
 * Starts with the login fragment in the container and swaps in the verification fragment once
 * registration succeeds; a failed registration only shows a toast.
 */
package com.jalvavo.user.ui.RegisterUser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.jalvavo.user.R;
import com.jalvavo.user.data.network.model.RegisterResponse;
import com.jalvavo.user.ui.RegisterUser.LoginFragment.LoginFragment;
import com.jalvavo.user.ui.RegisterUser.VerificationFragment.VerificationFragment;
import com.jalvavo.user.ui.base.BaseActivity;

/**
 * Hosts login, register and verification in R.id.root_fram. The fragments replace each other
 * there and set this activity's result ("login" = "ok") themselves before finishing it.
 */
public class RegisterActivity extends BaseActivity implements RegisterUserActivityMvpView {

    public static Intent getStartIntent(Context context) {
        return new Intent(context, RegisterActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // There is no injection here; setUp only needs the layout set, since it looks up
        // R.id.root_fram.
        setUp();
    }

    @Override
    protected void setUp() {
        // This runs on every onCreate, so a recreated activity also starts again at a fresh login
        // fragment tagged with LoginFragment.TAG.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.root_fram, LoginFragment.newInstance(), LoginFragment.TAG)
                .commit();
    }

    @Override
    public void registerSuccess(RegisterResponse response) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The animations must be set before replace to apply to it; addToBackStack lets Back
        // return to the previous fragment in the container.
        transaction.setCustomAnimations(R.anim.slide_left, R.anim.slide_right);
        transaction.replace(R.id.root_fram, new VerificationFragment());
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void registerfailed(String message, RegisterResponse response) {
        // The response is not used on failure; a null message shows the default error text.
        showMessage(message);
    }
}
