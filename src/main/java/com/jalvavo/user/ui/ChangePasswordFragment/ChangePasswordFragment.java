/*
 * Shows the change-password layout with a working back button. onCreateView injects the presenter,
 * binds the views and attaches the presenter. The base onViewCreated then calls setUp to wire the
 * back button, and onDestroy detaches the presenter after the base class has unbound the views.
 */
package com.jalvavo.user.ui.ChangePasswordFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvavo.user.R;
import com.jalvavo.user.di.component.ActivityComponent;
import com.jalvavo.user.ui.base.BaseFragment;

import javax.inject.Inject;

/**
 * Change-password screen, opened only by MainActivity.showChangepasswordFragment. There is no API
 * for it, so it only shows its title and goes back.
 */
public class ChangePasswordFragment extends BaseFragment implements View.OnClickListener, ChangePasswordMvpView {
    public static final String TAG = "ChangePasswordFragment";
    /**
     * Static like the other screens' flag: the last newInstance call decides it for all instances.
     */
    public static boolean main;

    /**
     * The returned fragment gets an empty arguments bundle; only the static flag carries the
     * value.
     */
    public static ChangePasswordFragment newInstance(boolean mains) {
        main = mains;
        Bundle args = new Bundle();
        ChangePasswordFragment fragment = new ChangePasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.img_back)
    ImageView img_back;

    @Inject
    ChangePasswordMvpPresenter<ChangePasswordMvpView> mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_password, container, false);
        ActivityComponent component = getActivityComponent();
        // Injection and binding must come before setUp, which runs from the base onViewCreated and
        // uses img_back.
        if (component != null) {
            component.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
        }
        mPresenter.onAttach(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Only the back image is handled; other ids fall through and do nothing.
        switch (v.getId()) {
            case R.id.img_back:
                getActivity().onBackPressed();
                break;
        }
    }

    @Override
    protected void setUp(View view) {
        // Unlike the about screen, no presenter call is made here, since this presenter declares
        // nothing to start.
        img_back.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.onDetach();
    }
}
