/*
 * Shows a rating bar and an OK button for scoring an order, and sends the chosen score to
 * ScorePresenter. Pressing OK calls onsetscode with the rating truncated to an int and the static
 * orderid, and the presenter answers through onSucccess or onfaile. On success the fragment swaps
 * itself for MainActivity.main in one transaction, clears MainActivity.scorePending and then goes
 * back. The static fields main and orderid are shared by every instance, so a later newInstance
 * call or a write to orderid also affects fragments that already exist.
 */
package com.jalvavo.user.ui.ScoreFragment;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvavo.user.R;
import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.di.component.ActivityComponent;
import com.jalvavo.user.ui.MainActivity.MainActivity;
import com.jalvavo.user.ui.base.BaseFragment;

import javax.inject.Inject;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ScoreFragment extends BaseFragment implements View.OnClickListener, ScoreMvpView {
    @BindView(R.id.btn_ok)
    Button btn_ok;

    int layout;

    @BindView(R.id.ratingBar)
    MaterialRatingBar ratingBar;

    DataManager mdataManager;
    @Inject
    ScorePresenter<ScoreMvpView> mPresenter;

    public final static String TAG = "ScoreFragment";

    /**
     * Static, so it is set by newInstance for all instances and read in setUp to choose layout.
     */
    public static boolean main = false;


    /**
     * "0" is sent as the order id unless orderid is assigned before OK is pressed.
     */
    public static String orderid = "0";

    /**
     * The mains flag is stored in the static field rather than in the Bundle, which stays empty.
     */
    public static ScoreFragment newInstance(boolean mains) {
        ScoreFragment fragment;
        main = mains;
        Bundle args = new Bundle();
        fragment = new ScoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_score, container, false);
        ActivityComponent component = getActivityComponent();
        // Injection and view binding happen only when the activity component is available;
        // otherwise mPresenter and the bound views stay unset.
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
        switch (v.getId()) {


            case R.id.btn_ok:
                // The cast drops any fraction of the rating, so 3.5 stars is sent as "3".
                mPresenter.onsetscode(String.valueOf((int) ratingBar.getRating()), orderid);


                break;


        }

    }

    private long lastClickTime = 0;

    /**
     * Returns true when less than 1000 ms have passed since lastClickTime on the elapsedRealtime
     * clock. With lastClickTime at 10000, a call at 10600 gives true and a call at 11200 gives
     * false.
     */
    public boolean check() {
        long now = SystemClock.elapsedRealtime();
        long diff = now - lastClickTime;
        if (diff < 1000)
            return true;
        else return false;
    }

    @Override
    protected void setUp(View view) {


        // btn_ok must already be bound when this runs, or setting the listener fails.
        btn_ok.setOnClickListener(this);

        // Selects cl_root_view when opened with main true, and root_fram otherwise.
        if (main == true) {
            layout = R.id.cl_root_view;
        } else {
            layout = R.id.root_fram;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.onDetach();
    }

    @Override
    public void onSucccess(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        // Adding a fragment that is already added throws IllegalStateException, so a main fragment
        // that is already added is only shown.
        if (MainActivity.main.isAdded()) {

            fragmentTransaction.show(MainActivity.main);
        } else {
            fragmentTransaction.add(R.id.cl_root_view, MainActivity.main, "MainFragment");
        }
        // The score fragment is removed and scorePending is cleared in the same step that shows
        // the main fragment; onBackPressed is called only after commit.
        fragmentTransaction.remove(MainActivity.score);
        MainActivity.scorePending = false;
        fragmentTransaction.commit();


        getActivity().onBackPressed();
    }

    @Override
    public void onfaile(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
