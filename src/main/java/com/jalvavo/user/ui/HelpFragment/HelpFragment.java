/*
 * Shows help text as formatted HTML and lets a back icon close the screen. onCreateView injects
 * the presenter, binds the views and attaches the presenter to this view. setUp registers the
 * click listener and asks the presenter to initialize, and the presenter calls back
 * onGetDataManger with its DataManager, whose help setting fills txt_help. onDestroy detaches the
 * presenter.
 */
package com.jalvavo.user.ui.HelpFragment;

import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvavo.user.R;
import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.di.component.ActivityComponent;
import com.jalvavo.user.ui.base.BaseFragment;

import javax.inject.Inject;

public class HelpFragment extends BaseFragment implements View.OnClickListener, HelpMvpView {
    public static final String TAG = "HelpFragment";
    int layout;
    /**
     * Static, so it is shared by every HelpFragment, and the most recent newInstance call decides
     * it for all of them.
     */
    public static boolean main;

    public static HelpFragment newInstance(boolean mains) {
        main = mains;
        Bundle args = new Bundle();
        HelpFragment fragment = new HelpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.txt_help)
    TextView txt_help;

    @BindView(R.id.img_back)
    ImageView img_back;


    @Inject
    HelpPresenter<HelpMvpView> mPresenter;
    DataManager mdataManager;
    private long lastClickTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_help, container, false);
        ActivityComponent component = getActivityComponent();
        // Injection and view binding run only when an activity component exists.
        if (component != null) {
            component.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
        }
        mPresenter.onAttach(this);
        getActivity().setTitle(R.string.str_profile);

        return view;
    }


    @Override
    public void onGetDataManger(DataManager manager) {
        try {
            txt_help.setText(manager.getSetting_help());
            // API 24 and later use the fromHtml overload that takes flags, with compact mode
            // separating block elements by single line breaks. Older releases fall back to the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                txt_help.setText(Html.fromHtml(manager.getSetting_help(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                txt_help.setText(Html.fromHtml(manager.getSetting_help()));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                getActivity().onBackPressed();
                break;
        }
    }


    public boolean check() {
        // Returns true when less than 1000 ms of elapsedRealtime, which counts from boot including
        // deep sleep, have passed since lastClickTime.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return true;
        } else {
            return false;
        }
    }


    @Override
    protected void setUp(View view) {
        img_back.setOnClickListener(this);
        // main picks the container id that layout holds: cl_root_view when true, root_fram
        // otherwise.
        if (main) {
            layout = R.id.cl_root_view;
        } else {
            layout = R.id.root_fram;
        }
        mPresenter.onViewInitialized();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.onDetach();
    }


}
