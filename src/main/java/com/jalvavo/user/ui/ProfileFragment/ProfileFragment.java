/*
 * Profile screen that shows the user's full name and two entries opening the edit profile and edit
 * address screens. After injection and binding in onCreateView, setUp registers the click
 * handlers, chooses the target container from the static main flag and asks the presenter to
 * initialize. Each click passes a one-second guard before a screen opens. When main is true the
 * two edit screens are shared instances held by MainActivity, and only one of them stays added at
 * a time; otherwise a new instance is added on each open. onDestroy clears a selection field on
 * MainActivity or FactorActivity, chosen by the same flag.
 */
package com.jalvavo.user.ui.ProfileFragment;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvavo.user.R;
import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.di.component.ActivityComponent;
import com.jalvavo.user.ui.FactorFragment.FactorActivity;
import com.jalvavo.user.ui.MainActivity.MainActivity;
import com.jalvavo.user.ui.ProfileFragment.EditAddress.EditAddressFragment;
import com.jalvavo.user.ui.ProfileFragment.EditProfile.EditProfileFragment;
import com.jalvavo.user.ui.base.BaseFragment;

import javax.inject.Inject;

public class ProfileFragment extends BaseFragment implements View.OnClickListener, ProfileMvpView {

    public static final String TAG = "ProfileFragment";
    @Inject
    ProfilePresenter<ProfileMvpView> mPresenter;
    @BindView(R.id.txt_editprofile)
    TextView la_editprofile;
    @BindView(R.id.txt_editaddress)
    TextView la_editplace;
    @BindView(R.id.anim_toolbar)
    Toolbar mtoolbar;
    @BindView(R.id.txt_name)
    TextView txt_name;
    /**
     * Static and set by newInstance, so it holds the last value passed and is shared by every
     * instance.
     */
    public static boolean main;
    DataManager mdataManager;
    /**
     * Container id for added fragments: cl_root_view when main is true, root_fram otherwise.
     */
    int layout;
    private long lastClickTime = 0;


    public static ProfileFragment newInstance(boolean mains) {
        main = mains;
        Bundle args = new Bundle();
        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);

        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
        }

        mPresenter.onAttach(this);
        // The toolbar is set with an empty title.
        onSetToolbar(mtoolbar, "");

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_editaddress:
                // Both branches share lastClickTime, so a tap on one entry also blocks the other
                // for a second.
                if (check()) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                openEditAddress();

                break;
            case R.id.txt_editprofile:
                if (check()) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                openEditProfile();
                break;
        }

    }

    @Override
    public void onGetDataManger(DataManager manager) {
        mdataManager = manager;
        txt_name.setText(manager.getCurentName() + " " + manager.getCurentUserFamily());
    }

    /**
     * With lastClickTime 8000, a click at 8999 gives 999 and is ignored, and one at 9000 gives
     * 1000 and is accepted.
     */
    public boolean check() {
        return ((SystemClock.elapsedRealtime() - lastClickTime) < 1000);
    }

    @Override
    protected void setUp(View view) {
        la_editplace.setOnClickListener(this);
        la_editprofile.setOnClickListener(this);
        if (main) {
            layout = R.id.cl_root_view;
        } else {
            layout = R.id.root_fram;
        }


        mPresenter.onViewInitialized();
    }

    @Override
    public void openEditProfile() {
        // In the main layout the activity's shared instance is reused: it is shown if already
        // added, otherwise added into layout under its tag.
        if (main) {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();

            if (MainActivity.editprofile.isAdded()) {
                ft.show(MainActivity.editprofile);
            } else {
                ft.add(layout, MainActivity.editprofile, "EditProfileFragment");
            }

            // Removing the address screen leaves only the profile editor attached, and the back
            // stack entry lets back undo the whole transaction.
            if (MainActivity.editaddress.isAdded()) {
                ft.remove(MainActivity.editaddress);
            }
            ft.addToBackStack("ProfileFragment");
            ft.commit();
        } else {
            // Outside the main layout, each open adds a fresh instance with slide animations.
            getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("ProfileFragment").
                    setCustomAnimations(R.anim.slide_left, R.anim.slide_right).
                    add(layout, EditProfileFragment.newInstance(main), "EditProfileFragment")
                    .show(EditProfileFragment.newInstance(main))
                    .commit();
        }
    }

    @Override
    public void openEditAddress() {
        if (main) {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();

            // Same steps as openEditProfile, with the roles of the two shared fragments swapped.
            if (MainActivity.editaddress.isAdded()) {
                ft.show(MainActivity.editaddress);
            } else {
                ft.add(layout, MainActivity.editaddress, "EditAddressFragment");
            }

            if (MainActivity.editprofile.isAdded()) {
                ft.remove(MainActivity.editprofile);
            }
            ft.addToBackStack("ProfileFragment");
            ft.commit();
        } else {
            getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("ProfileFragment").
                    setCustomAnimations(R.anim.slide_left, R.anim.slide_right).
                    add(layout, EditAddressFragment.newInstance(main), "EditAddressFragment")
                    .show(EditAddressFragment.newInstance(main))
                    .commit();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.onDetach();
        // Clears the selection held by whichever activity matches the main flag.
        if (main) {
            MainActivity.select = "";
        } else {
            FactorActivity.select = "";
        }

    }


}
