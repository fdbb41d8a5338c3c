/*
 * Shows a list of messages in a RecyclerView and opens a dialog with one message's lead text and
 * creation time when an item is tapped. Dependencies are injected and views bound in onCreateView.
 * After that, setUp wires the list to the adapter and asks the presenter to load, and the
 * presenter calls showMessage back, which hands the items to the adapter. The static main flag is
 * set by newInstance and read by setUp, so it must be set before the view is set up. A one-second
 * click guard keeps the dialog's close button from acting twice.
 */
package com.jalvavo.user.ui.MessagesFragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvavo.user.R;
import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.data.network.model.MessagesResponse;
import com.jalvavo.user.di.component.ActivityComponent;
import com.jalvavo.user.ui.base.BaseFragment;
import com.jalvavo.user.ui.custom.adapters.MessagesAdapter;

import java.util.List;

import javax.inject.Inject;

public class MessagesFragment extends BaseFragment implements View.OnClickListener, MessagesMvpView, MessagesAdapter.Callback {

    public static final String TAG = "MessagesFragment";
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.recycler_meseges)
    RecyclerView recycler_meseges;
    @Inject
    LinearLayoutManager mLayoutManager;
    @Inject
    MessagesAdapter adapter;
    @Inject
    MessagesPresenter<MessagesMvpView> mPresenter;
    /**
     * Static, so every instance sees the last value passed to newInstance.
     */
    public static boolean main;
    int layout;
    DataManager mdataManager;
    /**
     * Time of the last accepted click in elapsedRealtime milliseconds; starting at zero lets the
     * first click through.
     */
    private long lastClickTime = 0;



    public static MessagesFragment newInstance(boolean mains) {
        main = mains;
        Bundle args = new Bundle();
        MessagesFragment fragment = new MessagesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_messages, container, false);

        // Injection and binding happen only when a component is available, yet mPresenter is used
        // right after, so it must have been injected by then.
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
        }

        mPresenter.onAttach(this);
        getActivity().setTitle(R.string.str_profile);

        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            getActivity().onBackPressed();
        }

    }

    /**
     * True while fewer than 1000 ms have passed since lastClickTime. With lastClickTime 5000, a
     * tap at 5600 gives 600 and is ignored, while a tap at 6200 gives 1200 and goes through.
     */
    public boolean check() {
        return ((SystemClock.elapsedRealtime() - lastClickTime) < 1000);
    }

    @Override
    protected void setUp(View view) {
        img_back.setOnClickListener(this);

        if (main) {
            layout = R.id.cl_root_view;
        } else {
            layout = R.id.root_fram;
        }


        // The callback must be set so that taps reach onItemClick, and loading starts only after
        // the adapter is attached so the results have somewhere to go.
        adapter.setCallback(this);
        recycler_meseges.setLayoutManager(mLayoutManager);
        recycler_meseges.setItemAnimator(new DefaultItemAnimator());
        recycler_meseges.setAdapter(adapter);
        mPresenter.onViewInitialized();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching lets the presenter drop its reference to this view once the fragment is
        // destroyed.
        mPresenter.onDetach();

    }


    @Override
    public void onItemClick(MessagesResponse.Items message) {
        gomore(message);

    }

    public void gomore(MessagesResponse.Items message) {
        final Dialog moreDialog = new Dialog(getContext());
        moreDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        moreDialog.setContentView(R.layout.moredialog);
        // Not cancelable, so back presses and outside touches do not dismiss it; only the close
        // icon does.
        moreDialog.setCancelable(false);
        TextView txtLead=moreDialog.findViewById(R.id.txt_titlee);
        TextView txtDate=moreDialog.findViewById(R.id.txt_title);
        txtDate.setText(message.getCreated_at());
        txtLead.setText(message.getLead());
        ImageView imgClose=moreDialog.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (check()) {
                    return;
                }
                // Stamping the time before dismissing makes a second tap within a second return
                // early.
                lastClickTime = SystemClock.elapsedRealtime();
                moreDialog.dismiss();
            }
        });
        moreDialog.show();

    }


    @Override
    public void showMessage(List<MessagesResponse.Items> response) {
        // Items go to the adapter's addItems, which decides whether they append or replace.
        adapter.addItems(response);


    }
}
