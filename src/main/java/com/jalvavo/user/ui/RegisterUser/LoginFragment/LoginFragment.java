/*
 * Shows the login screen and turns its three clickable views into presenter calls or a switch to
 * registration, then reacts to the presenter's LoginMvpView callbacks. onCreateView injects, binds
 * views and attaches the presenter, and onDestroyView detaches it. Results come back as toasts, a
 * push of the verification screen, or, on success, a navigation refresh followed by finishing the
 * host activity with RESULT_OK.
 */
package com.jalvavo.user.ui.RegisterUser.LoginFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvavo.user.R;
import com.jalvavo.user.data.network.model.LoginRequest;
import com.jalvavo.user.di.component.ActivityComponent;
import com.jalvavo.user.ui.MainActivity.MainActivity;
import com.jalvavo.user.ui.RegisterUser.RegisterFragment.RegisterFragment;
import com.jalvavo.user.ui.RegisterUser.VerificationFragment.VerificationFragment;
import com.jalvavo.user.ui.base.BaseFragment;

import javax.inject.Inject;

public class LoginFragment extends BaseFragment implements LoginMvpView, View.OnClickListener {

    @BindView(R.id.btn_server_login)
    Button btn_server_login;
    public  static String token;
    @BindView(R.id.btn_register)
    Button btn_register;

    public static final String TAG = "LoginFragment";
    @BindView(R.id.edt_username)
    EditText edt_username;
    @BindView(R.id.edt_password)
    EditText edt_password;
    @BindView(R.id.txt_forget)
    TextView txt_forget;


    @Inject
    LoginPresenter<LoginMvpView> mPresenter;

    public static LoginFragment newInstance() {

        Bundle args = new Bundle();

        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);

        ActivityComponent component = getActivityComponent();
        // Injection, view binding and attach run only when an activity component exists; otherwise
        // mPresenter and the bound views stay null.
        if (component != null) {
            component.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
            mPresenter.onAttach(this);
        }


        return view;
    }

    @Override
    protected void setUp(View view) {

        // One listener serves all three views, and onClick tells them apart by id.
        btn_register.setOnClickListener(this);
        txt_forget.setOnClickListener(this);
        btn_server_login.setOnClickListener(this);

    }


    @Override
    public void onError(String message) {
        super.onError(message);
    }


    @Override
    public void onDestroyView() {
        // Detach mirrors the attach in onCreateView and runs before the superclass tears down the
        // view.
        mPresenter.onDetach();
        super.onDestroyView();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_register:


                // Swaps root_fram to a new RegisterFragment and records it on the back stack, so
                // Back returns here.
                FragmentTransaction transaction = getFragmentManager().beginTransaction();

                transaction.setCustomAnimations(R.anim.slide_left, R.anim.slide_right);
                transaction.replace(R.id.root_fram, new RegisterFragment());
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                transaction.addToBackStack(null);
                transaction.commit();

                break;

            case R.id.btn_server_login:
                // Both fields are sent as typed, with no trimming or empty check here.
                mPresenter.onLogin(new LoginRequest.ServerLoginRequest(edt_username.getText().toString(),edt_password.getText().toString()));
                break;
            case  R.id.txt_forget:
                // An empty field shows a fixed error instead of calling the presenter;
                // whitespace-only text still passes this check.
                if (edt_username.getText().toString().isEmpty())
                {
                    onError("لطفا شماره موبایل را وارد کنید.");
                }else
                {
                mPresenter.onResetPassword(edt_username.getText().toString());
                }
                break;


        }
    }

    @Override
    public void onResetSuccess(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onResetFailed(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onConfirm(String message) {
        // The message is unused; the verification screen is pushed into root_fram the same way as
        // the register screen.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();

        transaction.setCustomAnimations(R.anim.slide_left, R.anim.slide_right);
        transaction.replace(R.id.root_fram, new VerificationFragment());
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onLoginSuccess() {

        // Passes MainActivity's static nvView and the presenter to onRefreshNav before the
        // activity closes.
        onRefreshNav(MainActivity.nvView, mPresenter);
        Toast.makeText(getContext(), "ورود موفقیت آمیز بود .", Toast.LENGTH_SHORT).show();

        Intent intent = new Intent();
        // The caller of this activity receives RESULT_OK with extra login=ok; finish closes the
        // whole host activity, not just this fragment.
        intent.putExtra("login","ok");
        getActivity().setResult(Activity.RESULT_OK,intent);
        getActivity().finish();

    }

    @Override
    public void onLoginfailed(String message) {
        // Shows a fixed text; the presenter's message is not displayed.
        Toast.makeText(getContext(), "اطلاعات کاربری صحیح نمیباشد.", Toast.LENGTH_SHORT).show();

    }


}
