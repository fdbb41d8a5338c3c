/*
 * Hosts a screen inflated from the validation layout, with an injected presenter that it attaches
 * to itself when the view is created and detaches in onDestroy. Its click handler matches no view
 * ids, and setUp only chooses a container id from the static main flag.
 */
package com.jalvavo.user.ui.ValidationFragment;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.jalvavo.user.R;
import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.di.component.ActivityComponent;
import com.jalvavo.user.ui.base.BaseFragment;

import javax.inject.Inject;

public class ValidationFragment extends BaseFragment implements View.OnClickListener, ValidationMvpView {
    @Inject
    ValidationPresenter<ValidationMvpView> mPresenter;
    public static final String TAG = "ValidationFragment";
    private long lastClickTime = 0;
    int layout;
    /**
     * Static, so the latest newInstance call sets it for every instance; setUp reads it to choose
     * between the two container ids.
     */
    public static boolean main;
    DataManager mdataManager;

    public static ValidationFragment newInstance(boolean mains) {
        main = mains;
        Bundle args = new Bundle();

        ValidationFragment fragment = new ValidationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_validation, container, false);
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            // Injection must come before onAttach below, because mPresenter is only set by this
            // call.
            activityComponent.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
        }
        mPresenter.onAttach(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    public boolean check() {
        // elapsedRealtime counts from boot, so the 1000 ms window does not move when the wall
        // clock is changed.
        long now = SystemClock.elapsedRealtime();
        return now - lastClickTime < 1000;
    }


    @Override
    protected void setUp(View view) {
        if (main) layout = R.id.cl_root_view;
        else layout = R.id.root_fram;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.onDetach();
    }


}
