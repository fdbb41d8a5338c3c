/*
 * Screen where the user enters a verification code, confirms it or asks for it to be sent again.
 * onCreateView injects the presenter, binds the views and attaches the fragment as the presenter's
 * view. onDestroy detaches it. Clicks on the confirm button and the resend text go to the
 * presenter. Its results come back through the VerificationMvpView callbacks, which show messages
 * or finish the activity with a result.
 */
package com.jalvavo.user.ui.RegisterUser.VerificationFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvavo.user.R;
import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.di.component.ActivityComponent;
import com.jalvavo.user.ui.MainActivity.MainActivity;
import com.jalvavo.user.ui.base.BaseFragment;

import javax.inject.Inject;

public class VerificationFragment extends BaseFragment implements View.OnClickListener, VerificationMvpView {

    public static final String TAG = "ReservationFragment";
    int layout;
    @BindView(R.id.btn_server_login)
    Button btn_server_login;
    @BindView(R.id.edt_username)
    EditText edt_username;
    @BindView(R.id.txt_again)
    TextView txt_again;
    DataManager mdataManager;
    String type = "";
    private long lastClickTime = 0;
    @Inject
    VerificationPresenter<VerificationMvpView> mPresenter;

    /**
     * Static, so every instance shares one value. The latest newInstance call sets it, and setUp
     * reads it.
     */
    public static boolean main = false;

    /**
     * The flag is written to the static field, not to the arguments Bundle, which stays empty.
     */
    public static VerificationFragment newInstance(boolean flag) {
        Bundle args = new Bundle();
        main = flag;
        VerificationFragment fragment = new VerificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_verification, container, false);

        ActivityComponent component = getActivityComponent();

        // Injection and view binding happen only when an activity component is available.
        if (component != null) {
            component.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
        }

        mPresenter.onAttach(this);

        return view;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.btn_server_login: {
                // An empty code shows an error and never reaches the presenter.
                if ((edt_username.getText().toString().isEmpty())) {
                    onError("کد تایید را وارد کنید");

                } else {

                    mPresenter.onconfirm(edt_username.getText().toString());

                }
            }
            break;

            case R.id.txt_again: {
                mPresenter.onAgain();
                break;
            }


        }
    }

    public boolean check() {
        // True when under 1000 ms have passed since lastClickTime. For example, now 5400 with last
        // 5000 gives 400, so it returns true.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return true;
        }
        return false;

    }


    @Override
    protected void setUp(View view) {
        // The flag chooses the container id stored in layout: cl_root_view when true, root_fram
        // otherwise.
        if (main) {
            layout = R.id.cl_root_view;
        } else {
            layout = R.id.root_fram;
        }
        btn_server_login.setOnClickListener(this);
        txt_again.setOnClickListener(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.onDetach();
    }

    @Override
    public void onLoginSuccess() {


        onRefreshNav(MainActivity.nvView, mPresenter);
        Toast.makeText(getContext(), "ثبت نام با موفقیت انجام شد ", Toast.LENGTH_SHORT).show();
        Intent data = new Intent();
        data.putExtra("login", "ok");
        // The activity returns RESULT_OK with the extra "login" set to "ok", then finishes, so its
        // caller receives the result.
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();


    }

    @Override
    public void onLoginfailed(String msg) {

        // A fixed message is shown, and msg is not used.
        Toast.makeText(getContext(), "کد تایید معتبر نیست.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSendedMessageAgain() {

        // Both resend outcomes are reported through onError, with different messages.
        onError("کد تایید مجددا برای شما ارسال گردید!");
    }

    @Override
    public void onfailedSendedMessageAgain() {

        onError("ارسال ناموفق لطفا مجدد تلاش کنید!");
    }
}
