/*
 * Shows a stored about text in a fragment. onCreateView injects the presenter, binds the views and
 * attaches the presenter. The base onViewCreated then calls setUp, which wires the back button and
 * asks the presenter to start. The presenter answers with onGetDataManger, where the text is read
 * and shown. onDestroy detaches the presenter after the base class has released the view bindings.
 */
package com.jalvavo.user.ui.AboutFragment;

import android.os.Build;
import android.os.Bundle;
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

/**
 * Shows the about-us setting stored by the splash screen, rendered as HTML.
 */
public class AboutFragment extends BaseFragment implements View.OnClickListener, AboutMvpView {
    public static final String TAG = "AboutFragment";
    /**
     * Static like the other screens' flag: the last newInstance call decides it for all instances.
     */
    public static boolean main;

    /**
     * The arguments bundle stays empty; the flag travels only through the static field.
     */
    public static AboutFragment newInstance(boolean mains) {
        main = mains;
        Bundle args = new Bundle();
        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.txt_about)
    TextView txt_about;

    @BindView(R.id.img_back)
    ImageView img_back;

    @Inject
    AboutMvpPresenter<AboutMvpView> mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        ActivityComponent component = getActivityComponent();
        // Injection and binding happen before the view is returned, so mPresenter and txt_about
        // are set by the time setUp and onGetDataManger use them.
        if (component != null) {
            component.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
        }
        mPresenter.onAttach(this);
        return view;
    }

    @Override
    public void onGetDataManger(DataManager manager) {
        try {
            // Raw text first; if the HTML parse throws, the raw text stays.
            txt_about.setText(manager.getSetting_aboute_us());
            // Html.FROM_HTML_MODE_COMPACT needs API 24 (N); older devices use the single-argument
            // fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                txt_about.setText(Html.fromHtml(manager.getSetting_aboute_us(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                txt_about.setText(Html.fromHtml(manager.getSetting_aboute_us()));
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

    @Override
    protected void setUp(View view) {
        img_back.setOnClickListener(this);
        // The presenter calls onGetDataManger straight back, so the text is filled in during
        // setUp.
        mPresenter.onViewInitialized();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first, so the base class unbinds the views before the presenter
        // lets go of this view.
        mPresenter.onDetach();
    }
}
