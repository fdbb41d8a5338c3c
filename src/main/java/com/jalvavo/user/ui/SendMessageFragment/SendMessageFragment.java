/*
 * Screen where the user types a subject and a message and submits them. onCreateView inflates the
 * layout, injects the presenter, binds the views and attaches itself to the presenter, and setUp
 * registers the OK button listener. A tap on OK checks that both fields have text, fills a
 * MessagesRequest and passes it to the presenter. The presenter calls back onSuccessSend once the
 * server accepts the message, and the fragment then closes itself.
 */
package com.jalvavo.user.ui.SendMessageFragment;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvavo.user.R;
import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.data.network.model.MessagesRequest;
import com.jalvavo.user.di.component.ActivityComponent;
import com.jalvavo.user.ui.base.BaseFragment;

import javax.inject.Inject;

public class SendMessageFragment extends BaseFragment implements View.OnClickListener,
        SendMessageMvpView {
    public static final String TAG = SendMessageFragment.class.getSimpleName();
    private long lastClickTime = 0;
    @Inject
    SendMessagePresenter<SendMessageMvpView> mPresenter;
    @BindView(R.id.anim_toolbar)
    Toolbar mtoolbar;
    @BindView(R.id.edt_message)
    EditText edt_message;
    @BindView(R.id.edt_subject)
    EditText edt_subject;
    @BindView(R.id.btn_ok)
    Button btn_ok;
    int layout;
    DataManager mdataManager;
    /**
     * Set by newInstance and read in setUp to pick the root container id. Because it is static,
     * every instance sees the value from the most recent newInstance call.
     */
    public static boolean main;

    /**
     * The returned fragment's arguments bundle stays empty, and the only input, mains, is stored
     * in the static field main.
     */
    public static SendMessageFragment newInstance(boolean mains) {
        Bundle args = new Bundle();
        main = mains;
        SendMessageFragment fragment = new SendMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sendmessage, container, false);
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            // Injection fills mPresenter, which the onAttach call below dereferences.
            // ButterKnife.bind fills the four view fields, and the Unbinder it returns is handed
            // to the base class.
            activityComponent.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
        }
        mPresenter.onAttach(SendMessageFragment.this);
        onSetToolbar(mtoolbar, "");
        return view;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_ok) {
            MessagesRequest request = new MessagesRequest();
            // The subject is checked before the message, so when both are empty only the subject
            // error is shown. Whitespace-only text counts as non-empty.
            if (edt_subject.getText().toString().isEmpty())
                onError("عنوان پیام خود را وارد کنید");
            else if (edt_message.getText().toString().isEmpty())
                onError("متن پیام خود را وارد کنید");
            else {
                request.setTitle(edt_subject.getText().toString());
                request.setContent(edt_message.getText().toString());
                // Email is sent as an empty string; the presenter fills in the name and mobile
                // from stored user data.
                request.setEmail("");
                mPresenter.onSendMessage(request);
            }
        }
    }

    public boolean check() {
        return SystemClock.elapsedRealtime() - lastClickTime < 1000;
    }


    @Override
    protected void setUp(View view) {
        btn_ok.setOnClickListener(this);
        if (main)
            layout = R.id.cl_root_view;
        else
            layout = R.id.root_fram;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the onAttach call made in onCreateView.
        mPresenter.onDetach();
    }

    @Override
    public void onSuccessSend() {
        Toast.makeText(getContext(), " پیام با موفقیت فرستاده شد!", Toast.LENGTH_SHORT).show();
        // After the toast, the simulated back press closes this screen.
        getActivity().onBackPressed();
    }
}
