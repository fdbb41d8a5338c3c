/*
 * Shows the registration form, checks its fields in a fixed order, and sends a RegisterRequest
 * through the injected RegisterPresenter. onCreateView injects the fragment, binds the views and
 * attaches the presenter. setUp, a BaseFragment hook, wires the click listener, the birthday range
 * filters and a year watcher, and picks the navigation container from the static main flag set by
 * newInstance. On a success callback the fragment shows a toast and replaces that container with
 * VerificationFragment; on a failure callback it only shows the message. The presenter is detached
 * in onDestroy.
 */
package com.jalvavo.user.ui.RegisterUser.RegisterFragment;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvavo.user.R;
import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.data.network.model.RegisterRequest;
import com.jalvavo.user.data.network.model.RegisterResponse;
import com.jalvavo.user.di.component.ActivityComponent;
import com.jalvavo.user.ui.RegisterUser.VerificationFragment.VerificationFragment;
import com.jalvavo.user.ui.base.BaseFragment;
import com.jalvavo.user.ui.custom.InputFilterMinMax;
import com.jalvavo.user.utils.Utils;

import javax.inject.Inject;

public class RegisterFragment extends BaseFragment implements View.OnClickListener, RegisterMvpView {
    public static final String TAG = "RegisterFragment";
    @BindView(R.id.btn_register)
    Button btn_register;
    @BindView(R.id.edt_name)
    EditText edt_name;
    @BindView(R.id.edt_family)
    EditText edt_family;
    @BindView(R.id.edt_mobile)
    EditText edt_mobile;
    @BindView(R.id.edt_birthday_day)
    EditText edt_birthday_day;
    @BindView(R.id.edt_birthday_month)
    EditText edt_birthday_month;
    @BindView(R.id.edt_birthday_year)
    EditText edt_birthday_year;
    @BindView(R.id.edt_codemelli)
    EditText edt_codemelli;
    /**
     * Bound to the view with id edt_email, but its text is sent as the username.
     */
    @BindView(R.id.edt_email)
    EditText edt_username;
    @BindView(R.id.edt_pass)
    EditText edt_pass;
    @BindView(R.id.edt_repeatthepassword)
    EditText edt_repeatthepassword;
    @BindView(R.id.anim_toolbar)
    Toolbar mtoolbar;
    /**
     * Container id chosen in setUp; registerSuccess replaces whatever fragment sits in this
     * container.
     */
    int layout;
    @Inject
    RegisterPresenter<RegisterMvpView> mPresenter;
    private long lastClickTime = 0 ;
    /**
     * Static, so every instance shares it and sees whatever the most recent newInstance call
     * passed; setUp reads this field, and the arguments Bundle stays empty.
     */
    public static boolean main = false;
    DataManager mdataManager;
    public static RegisterFragment newInstance(boolean Main) {
        main = Main;
        Bundle args = new Bundle();

        RegisterFragment fragment = new RegisterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register, container, false);

        // Without an ActivityComponent, neither injection nor view binding happens, and mPresenter
        // would be unset when onAttach runs below.
        ActivityComponent component = getActivityComponent();
        if (component != null) {
       component.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
        }
        // Attaches this fragment as the presenter's view; the matching onDetach is in onDestroy.
        mPresenter.onAttach(this);
        onSetToolbar(mtoolbar , "");
        return view;
    }

    /**
     * Validates the form one rule at a time and stops at the first failure, showing its string
     * resource through onError. The order is: passwords match, name, family, mobile, password,
     * repeated password, and finally the national code via Utils.codemelliValidation. Example:
     * with both password fields empty, the match check passes and the password-empty check fails.
     * The username and birthday fields are optional.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_register)
        {
            if(!edt_repeatthepassword.getText().toString().equals(edt_pass.getText().toString()))
            {
                onError(R.string.str_input_repeatthepassword_isnotequal);
            }
            else {
                if(edt_name.getText().toString().isEmpty())
                {
                    onError(R.string.str_input_name);
                }
                else
                {
                    if(edt_family.getText().toString().isEmpty())
                    {
                        onError(R.string.str_input_family);
                    }
                    else
                    {
                        if(edt_mobile.getText().toString().isEmpty())
                        {
                            onError(R.string.str_input_mobile);
                        }
                        else
                        {
                            if(edt_pass.getText().toString().isEmpty())
                            {
                                onError(R.string.str_input_repeatthepassword);
                            }
                            else
                            {
                                if(edt_repeatthepassword.getText().toString().isEmpty())
                                {
                                    onError(R.string.str_input_repeatthepassword);
                                }
                                else {
                                    if(!Utils.getInstance(getContext()).codemelliValidation(edt_codemelli.getText().toString()))
                                    {
                                        onError(R.string.str_input_no_correct_codemelli);
                                    }
                                    else {
                                        RegisterRequest svrRegisterRequest = new RegisterRequest();
                                        svrRegisterRequest.setName(edt_name.getText().toString());
                                        svrRegisterRequest.setFamily(edt_family.getText().toString());
                                        svrRegisterRequest.setMobile(edt_mobile.getText().toString());
                                        // The birthday is set only when day, month and year are
                                        // all filled, and is joined as day/month/year. For
                                        // example, 5, 9 and 1370 give "5/9/1370". If any part is
                                        // empty, setBirthday is never called.
                                        if(!edt_birthday_day.getText().toString().isEmpty() && !edt_birthday_month.getText().toString().isEmpty() && !edt_birthday_year.getText().toString().isEmpty())
                                        {
                                            svrRegisterRequest.setBirthday(edt_birthday_day.getText().toString() + "/" + edt_birthday_month.getText().toString() + "/" + edt_birthday_year.getText().toString());
                                        }
                                        svrRegisterRequest.setNational_id(edt_codemelli.getText().toString());
                                        svrRegisterRequest.setUsername(edt_username.getText().toString());
                                        svrRegisterRequest.setPassword(edt_pass.getText().toString());
                                        svrRegisterRequest.setType("2");
                                        mPresenter.onRegister(svrRegisterRequest);
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
    }


    /**
     * Returns true when fewer than 1000 ms have passed since lastClickTime, measured on the
     * elapsedRealtime clock.
     */
    public boolean check() {
        return SystemClock.elapsedRealtime() - lastClickTime < 1000;
    }

    @Override
    protected void setUp(View view) {

        // With main true the target is cl_root_view, otherwise root_fram; the chosen id must exist
        // in the hosting activity's layout for the replace in registerSuccess to work.
        if(main)
        {
            layout = R.id.cl_root_view;
        }
        else
        {
            layout = R.id.root_fram;
        }

        btn_register.setOnClickListener(this);
        // Day, month and year each get an InputFilterMinMax built from the bounds shown as
        // strings; onClick does not check these ranges again.
        edt_birthday_day.setFilters(new InputFilter[]{ new InputFilterMinMax("1", "31")});
        edt_birthday_month.setFilters(new InputFilter[]{ new InputFilterMinMax("1", "12")});
        edt_birthday_year.setFilters(new InputFilter[]{ new InputFilterMinMax("1", "1410")});
        edt_birthday_year.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A year greater than the year from Utils.getToday() replaces the field text with
                // "137". Empty or non-numeric text throws in parseInt and is ignored by the catch.
                // setText re-enters this watcher with the new value.
                try {
                    int year = Integer.parseInt(String.valueOf(s));
                    if (year > Utils.getInstance(getContext()).getToday().getYear()) {
                        edt_birthday_year.setText("137");
                    }

                } catch (Exception ex) {
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });


    }

    /**
     * Pairs with the onAttach call in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.onDetach();
    }


    /**
     * The RegisterResponse is not read here; only the fact that the callback ran decides the toast
     * and the move to VerificationFragment.
     */
    @Override
    public void registerSuccess(RegisterResponse registerResponse) {
        Toast.makeText(getContext() , "ثبت نام انجام شد" , Toast.LENGTH_SHORT).show();

        FragmentManager manager = getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        // Replaces the container chosen in setUp and adds the transaction to the back stack, so
        // Back returns to this form.
        transaction.setCustomAnimations(R.anim.slide_left, R.anim.slide_right);
        transaction.replace(layout , new VerificationFragment());
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Shows the presenter's message and leaves the form as filled; the response object is ignored.
     */
    @Override
    public void registerfailed(String message, RegisterResponse registerResponse) {
        Toast.makeText(getContext() ,message, Toast.LENGTH_SHORT).show();
    }
}
