/*
 * Lets the user pick or type an amount to add to the wallet, then starts the top-up. setUp
 * registers this fragment as the click listener for the six preset buttons, the field and OK, and
 * shows the stored wallet balance. onClick keeps peyment in step with the field and, on OK, hands
 * it to the presenter's sendtoserver. The presenter answers through onSuccess, which opens a
 * browser page for the returned order code, or through onError and the token-expiry path.
 */
package com.jalvavo.user.ui.WalletFragment;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvavo.user.R;
import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.di.component.ActivityComponent;
import com.jalvavo.user.ui.base.BaseFragment;
import com.jalvavo.user.utils.CommonUtils;

import javax.inject.Inject;

public class WalletFragment extends BaseFragment implements View.OnClickListener, WalletMvpView {
    @Inject
    WalletPresenter<WalletMvpView> mPresenter;
    public static final String TAG = "WalletFragment";
    private long lastClickTime = 0;
    int layout;
    /**
     * Static: the latest newInstance call sets it for all instances, and setUp uses it to choose
     * the container id.
     */
    public static boolean main;
    DataManager mdataManager;
    /**
     * Amount string passed to sendtoserver; it starts at "0" and setUp resets it to "0".
     */
    String peyment = "0";


    @BindView(R.id.edt_value)
    EditText editText;
    @BindView(R.id.btn_1000000)
    Button btn_1000000;
    @BindView(R.id.btn_2000000)
    Button btn_2000000;
    @BindView(R.id.btn_1500000)
    Button btn_1500000;
    @BindView(R.id.btn_1200000)
    Button btn_1200000;

    @BindView(R.id.btn_200000)
    Button btn_200000;
    @BindView(R.id.btn_500000)
    Button btn_500000;
    @BindView(R.id.btn_ok)
    Button btn_ok;
    @BindView(R.id.txt_price)
    TextView txt_price;
    @BindView(R.id.anim_toolbar)
    Toolbar mtoolbar;

    public static WalletFragment newInstance(boolean mains) {
        main = mains;
        Bundle args = new Bundle();

        WalletFragment fragment = new WalletFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallet, container, false);
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            // The presenter and every bound view exist only after these two calls, and onAttach
            // and onSetToolbar below use them.
            activityComponent.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
        }
        mPresenter.onAttach(this);
        onSetToolbar(mtoolbar, "");
        return view;
    }

    @Override
    public void onClick(View v) {

        // Every click first copies the field text into peyment, so when OK is handled peyment is
        // exactly the typed text. After tapping the 500000 preset, for example, OK sends whatever
        // value2 put in the field, not the literal "500000" set in that case.
        String val = editText.getText().toString();
        editText.setText(val);
        peyment = val;

        switch (v.getId()) {
            case R.id.btn_200000:
                editText.setText(R.string.value1);
                peyment = "200000";

                break;
            case R.id.btn_500000:
                editText.setText(R.string.value2);
                peyment = "500000";

                break;
            case R.id.btn_1000000:
                editText.setText(R.string.value3);
                peyment = "1000000";

                break;
            case R.id.btn_1200000:
                editText.setText(R.string.value4);
                peyment = "1200000";

                break;
            case R.id.btn_1500000:
                editText.setText(R.string.value5);
                peyment = "1500000";

                break;
            case R.id.btn_2000000:
                editText.setText(R.string.value6);
                peyment = "2000000";

                break;
            // Tests the typed text read at the top, not peyment. An empty field or only zeros shows
            // the prompt; anything else is sent.
            case R.id.btn_ok:
                // For example, "" and "000" show the prompt, while "0100" is sent unchanged as
                // "0100".
                if (val.matches("0*"))
                    Toast.makeText(getContext(), "لطفا مبلغ را انتخاب کنید", Toast.LENGTH_SHORT).show();
                else
                    mPresenter.sendtoserver(peyment);
                break;
        }
    }

    /**
     * True when fewer than 1000 ms of elapsed realtime have passed since lastClickTime.
     */
    public boolean check() {
        long now = SystemClock.elapsedRealtime();
        return now - lastClickTime < 1000;
    }


    @Override
    protected void setUp(View view) {
        // Any exception in this block is swallowed, so a failure part-way leaves the later
        // listeners unset and the balance text unchanged.
        try {
            peyment = "0";


            btn_200000.setOnClickListener(this);
            btn_500000.setOnClickListener(this);


            btn_1000000.setOnClickListener(this);
            btn_1200000.setOnClickListener(this);
            btn_1500000.setOnClickListener(this);

            btn_2000000.setOnClickListener(this);
            editText.setOnClickListener(this);

            btn_ok.setOnClickListener(this);

            if (main) layout = R.id.cl_root_view;
            else layout = R.id.root_fram;
            // Shows the balance from the data manager followed by a fixed currency suffix.
            txt_price.setText(mPresenter.getDataManager().getCurentUserWallet() + " تومان ");
        } catch (Exception r) {

        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.onDetach();
    }

    @Override
    public void onSuccess(String code) {
        // The order code returned by the presenter is appended to a fixed base link, and the
        // result is opened through CommonUtils.openBrowser.
        String androidLink = "https://app-host.example/wallet-app/" + code;

        String url = androidLink;

        if (!url.startsWith("http://") && !url.startsWith("https://"))
            url = "https://" + url;

        CommonUtils.openBrowser(getContext(), url);

    }

    @Override
    public void onFailed(String message) {

        // Shows the message as a short toast; WalletPresenter's sendtoserver does not call this
        // and reports server messages through onError.
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();

    }
}
