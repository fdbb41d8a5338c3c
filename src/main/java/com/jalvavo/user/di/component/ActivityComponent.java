/*
 * Declares the activities, fragments and dialogs that receive field injection from the
 * per-activity graph. A class needs its own inject overload here before it can call inject(this)
 * on the component. Bindings come from ActivityModule and from what ApplicationComponent exposes,
 * such as DataManager, CategoryHelper and MyFirebaseInstanceIdService. Anything the application
 * graph does not expose cannot be injected here.
 */
package com.jalvavo.user.di.component;

import com.jalvavo.user.di.module.ActivityModule;
import com.jalvavo.user.di.scope.PerActivity;
import com.jalvavo.user.ui.AboutFragment.AboutFragment;
import com.jalvavo.user.ui.ChangePasswordFragment.ChangePasswordFragment;
import com.jalvavo.user.ui.ConfirmOrder.ConfirmOrderActivity;
import com.jalvavo.user.ui.FactorFragment.AddressFragment.Fr_address;
import com.jalvavo.user.ui.FactorFragment.FactorActivity;
import com.jalvavo.user.ui.FactorFragment.FactorFragment.FactorFragment;
import com.jalvavo.user.ui.HelpFragment.HelpFragment;
import com.jalvavo.user.ui.InviteFragment.InviteFragment;
import com.jalvavo.user.ui.MainActivity.MainActivity;
import com.jalvavo.user.ui.MainActivity.MainFragment.MainFragment;
import com.jalvavo.user.ui.MainActivity.SelectTimeDialog.SelectTime_Dialog;
import com.jalvavo.user.ui.MainActivity.SubCategoryDialog.SubCategoryDialog;
import com.jalvavo.user.ui.MessagesFragment.MessagesFragment;
import com.jalvavo.user.ui.ProfileFragment.EditAddress.EditAddressFragment;
import com.jalvavo.user.ui.ProfileFragment.EditProfile.EditProfileFragment;
import com.jalvavo.user.ui.ProfileFragment.ProfileFragment;
import com.jalvavo.user.ui.RegisterUser.LoginFragment.LoginFragment;
import com.jalvavo.user.ui.RegisterUser.RegisterFragment.RegisterFragment;
import com.jalvavo.user.ui.RegisterUser.VerificationFragment.VerificationFragment;
import com.jalvavo.user.ui.ReservesionFagment.ReservationFragment;
import com.jalvavo.user.ui.ScoreFragment.ScoreFragment;
import com.jalvavo.user.ui.SendMessageFragment.SendMessageFragment;
import com.jalvavo.user.ui.SplashActivity.SplashActivity;
import com.jalvavo.user.ui.ValidationFragment.ValidationFragment;
import com.jalvavo.user.ui.WalletFragment.StatusActivity;
import com.jalvavo.user.ui.WalletFragment.WalletFragment;

import dagger.Component;

/**
 * One component per activity, built in BaseActivity.onCreate. Fragments and dialogs use their
 * activity's component, so @PerActivity bindings are shared between an activity and its fragments.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    // activities

    void inject(SplashActivity activity);

    void inject(MainActivity activity);

    void inject(FactorActivity activity);

    void inject(ConfirmOrderActivity activity);

    /**
     * StatusActivity is declared among the activities even though its package is the wallet
     * fragment's.
     */
    void inject(StatusActivity activity);

    // fragments

    void inject(MainFragment fragment);

    void inject(ProfileFragment fragment);

    void inject(EditProfileFragment fragment);

    void inject(EditAddressFragment fragment);

    void inject(WalletFragment fragment);

    void inject(SendMessageFragment fragment);

    void inject(AboutFragment fragment);

    void inject(HelpFragment fragment);

    void inject(ChangePasswordFragment fragment);

    void inject(ScoreFragment fragment);

    void inject(ValidationFragment fragment);

    void inject(MessagesFragment fragment);

    void inject(InviteFragment fragment);

    /**
     * The overload is found by the class as declared, so the package spelling ReservesionFagment
     * must stay as it is, or the import above breaks.
     */
    void inject(ReservationFragment fragment);

    void inject(LoginFragment fragment);

    void inject(RegisterFragment fragment);

    void inject(VerificationFragment fragment);

    /**
     * Fr_address and FactorFragment are declared separately. Each needs its own overload, because
     * sharing a package with FactorActivity gives no injection.
     */
    void inject(Fr_address fragment);

    void inject(FactorFragment fragment);

    // dialogs

    void inject(SubCategoryDialog dialog);

    /**
     * Removing an overload breaks every call site that passes that type. Adding a new screen means
     * adding its overload here and its bindings in ActivityModule or ApplicationComponent.
     */
    void inject(SelectTime_Dialog dialog);
}
