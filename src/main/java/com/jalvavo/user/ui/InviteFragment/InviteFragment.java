/*
 * Shows the current user's code from the data manager in a text view and shares it as text when
 * the OK button is tapped. onCreateView injects the presenter and views, attaches the presenter
 * and installs the toolbar with an up arrow. setUp then wires the button and fills the text view.
 * The static flag written by newInstance selects a container id in setUp, and onDestroy detaches
 * the presenter.
 */
package com.jalvavo.user.ui.InviteFragment;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvavo.user.R;
import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.di.component.ActivityComponent;
import com.jalvavo.user.ui.base.BaseFragment;
import com.jalvavo.user.utils.AppUtils;

import javax.inject.Inject;

public class InviteFragment extends  BaseFragment implements View.OnClickListener, InviteMvpView {

    public static final String TAG = "InviteFragment";
    private long lastClickTime = 0;
    DataManager mdataManager;
    int layout;

    @BindView(R.id.anim_toolbar)
    Toolbar mtoolbar;

    @Inject
    InvitePresenter<InviteMvpView> mPresenter;

    @BindView(R.id.btn_ok)
    Button btn_ok;

    @BindView(R.id.txt_code)
    TextView txt_code;



    /**
     * Static, so the last value passed to newInstance applies to every instance of this fragment,
     * not just the newest one.
     */
    public static boolean main;

    /**
     * The flag is kept in the static field and not in the arguments bundle, so the bundle stays
     * empty.
     */
    public static InviteFragment newInstance(boolean mains) {
        main = mains;
        Bundle args = new Bundle();
        InviteFragment fragment = new InviteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invite, container, false);

        // Injection fills mPresenter, and ButterKnife fills the bound views; the lines below use
        // both.
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
        }

        mPresenter.onAttach(InviteFragment.this);

        // The toolbar must become the support action bar first, so that getSupportActionBar
        // returns it and it can take the up arrow.
        getBaseActivity().setSupportActionBar(mtoolbar);

        final ActionBar ab = getBaseActivity().getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeAsUpIndicator(R.drawable.ic_arrow_forward_white_24dp);


        return view;


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow set in onCreateView arrives here as the home item and goes back like the
        // system back button.
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                // Sharing is skipped when no code is stored, so nothing opens for a user without
                // one.
                if (mPresenter.getDataManager().getReagent_code()!=null)
                AppUtils.openShareText(getContext(),mPresenter.getDataManager().getReagent_code());
                break;
            case R.id.img_back:
                getActivity().onBackPressed();
                break;
        }

    }

    /**
     * Gives true when under 1000 ms of elapsedRealtime have passed since lastClickTime; for
     * example, 5000 then 5600 gives 600, which is true.
     */
    public boolean check() {
        long currentClickTime = SystemClock.elapsedRealtime();
        long elapsedTime = currentClickTime - lastClickTime;
        return elapsedTime < 1000;

    }

    @Override
    protected void setUp(View view) {
        btn_ok.setOnClickListener(this);

        // When main is true the id is cl_root_view; otherwise it is root_fram.
        if (main) layout = R.id.cl_root_view;
        else layout = R.id.root_fram;


           // The text view keeps its layout text when there is no stored code.
           if (mPresenter.getDataManager().getReagent_code()!=null) {
               txt_code.setText(mPresenter.getDataManager().getReagent_code());
           }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching after super releases the presenter's reference to this view once the fragment
        // is gone.
        mPresenter.onDetach();
    }

}
