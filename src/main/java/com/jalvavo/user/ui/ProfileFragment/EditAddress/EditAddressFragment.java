/*
 * Lets the user edit the stored address and phone number and sends the change to the server
 * through the injected presenter. onCreateView injects the fragment, binds its views and attaches
 * it to the presenter. setUp then wires the OK button, has the presenter call back onGetDataManger
 * to prefill both fields, and creates an empty user object. A tap on OK passes a one-second
 * debounce and two non-empty checks, then copies both fields into that object and hands it to
 * onEditeData. onSuccessEdit closes the screen once the presenter reports success.
 */
package com.jalvavo.user.ui.ProfileFragment.EditAddress;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvavo.user.R;
import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.data.network.model.GetUserDetailResponse;
import com.jalvavo.user.di.component.ActivityComponent;
import com.jalvavo.user.ui.base.BaseFragment;

import javax.inject.Inject;

public class EditAddressFragment extends BaseFragment implements View.OnClickListener,EditAddressMvpView {
    public final static String TAG ="EditAddressFragment";
    @Inject
    EditAddressPresenter<EditAddressMvpView> mPresenter;
    @BindView(R.id.btn_ok)
    Button btn_ok;
    @BindView(R.id.anim_toolbar)
    Toolbar mtoolbar;
    @BindView(R.id.edt_address)
    EditText edt_address;
    @BindView(R.id.edt_tell)
    EditText edt_tell;
    DataManager manager;
    public static boolean main;
    GetUserDetailResponse.User user;

    /**
     * Writes the flag to the static field, which all instances share, and returns a fragment with
     * an empty arguments bundle.
     */
    public static EditAddressFragment newInstance(boolean mains) {
        main =mains;
        Bundle args = new Bundle();
        EditAddressFragment fragment = new EditAddressFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_editaddress,container,false);
        ActivityComponent component = getActivityComponent();
        // Injection fills mPresenter and binding fills the view fields, so both have to run before
        // onAttach and onSetToolbar below.
        if(component!=null){
            component.inject(this);
            setUnBinder(ButterKnife.bind(this,view));
        }
        mPresenter.onAttach(this);
        onSetToolbar(mtoolbar,"");
        return view;
    }

    @Override
    public void onGetDataManger(DataManager manager) {
        // Any exception while reading the stored values or setting the text is caught and ignored,
        // and the fields keep their current text.
        try {
            this.manager=manager;
            edt_tell.setText(manager.getCurentUserTell());
            edt_address.setText(manager.getCurentUserAddress());
        }catch (Exception e){

        }


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_ok:
                // check() returns true for a repeat tap inside the one-second window, which drops
                // that tap before any validation or network call.
                if (check()){
                    return;
                }
                // The address is checked before the phone, so when both are empty only the address
                // error is shown.
                if (edt_address.getText().toString().equals("")){
                    onError(R.string.str_input_address);
                }else if (edt_tell.getText().toString().equals("")){
                    onError(R.string.str_input_mobile);
                }else {
                    // user is the object created in setUp; only the address and phone are set here
                    // before it goes to the presenter.
                    user.setAddress(edt_address.getText().toString());
                    user.setPhone(edt_tell.getText().toString());
                    mPresenter.onEditeData(user);

                }
                break;
        }
    }

    /**
     * Time of the last accepted click, in elapsedRealtime milliseconds; it starts at 0, so the
     * first tap normally passes.
     */
    private long lastClickTime = 0;

    // Ignores clicks arriving within one second of the previous accepted click.
    public boolean check() {
        // For example, with the last accepted click at 5000 ms, a tap at 5600 ms is ignored, while
        // a tap at 6000 ms is accepted and becomes the new mark.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        return false;
    }

    @Override
    protected void setUp(View view) {
        btn_ok.setOnClickListener(this);
        mPresenter.onViewInitialized();
        // The user object is created in setUp, so it exists before any OK tap can reach onClick.
        user=new GetUserDetailResponse.User();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the onAttach call in onCreateView.
        mPresenter.onDetach();
    }

    @Override
    public void onSuccessEdit() {

        // Leaves the screen first and then shows the success text through the resource-id onError.
        getActivity().onBackPressed();
        onError(R.string.str_editsuccess);
    }
}
