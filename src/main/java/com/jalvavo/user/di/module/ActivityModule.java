/*
 * Dagger module that wires one activity's object graph. It hands out the activity itself, both as
 * a plain AppCompatActivity and as an @ActivityContext Context. It builds fresh helpers on each
 * request: a CompositeDisposable, an AppSchedulerProvider, a LinearLayoutManager and RecyclerView
 * adapters that start empty. The remaining methods bind each screen's Mvp presenter interface to
 * its concrete presenter, which Dagger must be able to construct from the graph. The activity
 * given to the constructor is the only shared state, and only the MainMvpPresenter and
 * SplashActivityMvpPresenter bindings carry a scope in this module.
 */
package com.jalvavo.user.di.module;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalvavo.user.di.qualifier.ActivityContext;
import com.jalvavo.user.di.scope.PerActivity;
import com.jalvavo.user.ui.AboutFragment.AboutMvpPresenter;
import com.jalvavo.user.ui.AboutFragment.AboutMvpView;
import com.jalvavo.user.ui.AboutFragment.AboutPresenter;
import com.jalvavo.user.ui.ChangePasswordFragment.ChangePasswordMvpPresenter;
import com.jalvavo.user.ui.ChangePasswordFragment.ChangePasswordMvpView;
import com.jalvavo.user.ui.ChangePasswordFragment.ChangePasswordPresenter;
import com.jalvavo.user.ui.ConfirmOrder.ConfirmOrderMvpPresenter;
import com.jalvavo.user.ui.ConfirmOrder.ConfirmOrderMvpView;
import com.jalvavo.user.ui.ConfirmOrder.ConfirmOrderPresenter;
import com.jalvavo.user.ui.FactorFragment.AddressFragment.AddressMvpPresenter;
import com.jalvavo.user.ui.FactorFragment.AddressFragment.AddressMvpView;
import com.jalvavo.user.ui.FactorFragment.AddressFragment.AddressPresenter;
import com.jalvavo.user.ui.FactorFragment.FactorFragment.FactorFragmentMvpPresenter;
import com.jalvavo.user.ui.FactorFragment.FactorFragment.FactorFragmentMvpView;
import com.jalvavo.user.ui.FactorFragment.FactorFragment.FactorFragmentPresenter;
import com.jalvavo.user.ui.HelpFragment.HelpMvpPresenter;
import com.jalvavo.user.ui.HelpFragment.HelpMvpView;
import com.jalvavo.user.ui.HelpFragment.HelpPresenter;
import com.jalvavo.user.ui.InviteFragment.InviteMvpPresenter;
import com.jalvavo.user.ui.InviteFragment.InviteMvpView;
import com.jalvavo.user.ui.InviteFragment.InvitePresenter;
import com.jalvavo.user.ui.MainActivity.MainFragment.MainFragmentMvpPresenter;
import com.jalvavo.user.ui.MainActivity.MainFragment.MainFragmentMvpView;
import com.jalvavo.user.ui.MainActivity.MainFragment.MainFragmentPresenter;
import com.jalvavo.user.ui.MainActivity.MainMvpPresenter;
import com.jalvavo.user.ui.MainActivity.MainMvpView;
import com.jalvavo.user.ui.MainActivity.MainPresenter;
import com.jalvavo.user.ui.MainActivity.SelectTimeDialog.SelectTimeDialogMvpPresenter;
import com.jalvavo.user.ui.MainActivity.SelectTimeDialog.SelectTimeDialogMvpView;
import com.jalvavo.user.ui.MainActivity.SelectTimeDialog.SelectTimeDialogPresenter;
import com.jalvavo.user.ui.MainActivity.SubCategoryDialog.SubCategoryDialogMvpPresenter;
import com.jalvavo.user.ui.MainActivity.SubCategoryDialog.SubCategoryDialogMvpView;
import com.jalvavo.user.ui.MainActivity.SubCategoryDialog.SubCategoryDialogPresenter;
import com.jalvavo.user.ui.MessagesFragment.MessagesMvpPresenter;
import com.jalvavo.user.ui.MessagesFragment.MessagesMvpView;
import com.jalvavo.user.ui.MessagesFragment.MessagesPresenter;
import com.jalvavo.user.ui.ProfileFragment.EditAddress.EditAddressMvpPresenter;
import com.jalvavo.user.ui.ProfileFragment.EditAddress.EditAddressMvpView;
import com.jalvavo.user.ui.ProfileFragment.EditAddress.EditAddressPresenter;
import com.jalvavo.user.ui.ProfileFragment.EditProfile.EditProfileMvpPresenter;
import com.jalvavo.user.ui.ProfileFragment.EditProfile.EditProfileMvpView;
import com.jalvavo.user.ui.ProfileFragment.EditProfile.EditProfilePresenter;
import com.jalvavo.user.ui.ProfileFragment.ProfileMvpPresenter;
import com.jalvavo.user.ui.ProfileFragment.ProfileMvpView;
import com.jalvavo.user.ui.ProfileFragment.ProfilePresenter;
import com.jalvavo.user.ui.RegisterUser.LoginFragment.LoginMvpPresenter;
import com.jalvavo.user.ui.RegisterUser.LoginFragment.LoginMvpView;
import com.jalvavo.user.ui.RegisterUser.LoginFragment.LoginPresenter;
import com.jalvavo.user.ui.RegisterUser.RegisterUserActivityMvpPresenter;
import com.jalvavo.user.ui.RegisterUser.RegisterUserActivityMvpView;
import com.jalvavo.user.ui.RegisterUser.RegisterUserActivityPresenter;
import com.jalvavo.user.ui.RegisterUser.VerificationFragment.VerificationMvpPresenter;
import com.jalvavo.user.ui.RegisterUser.VerificationFragment.VerificationMvpView;
import com.jalvavo.user.ui.RegisterUser.VerificationFragment.VerificationPresenter;
import com.jalvavo.user.ui.ReservesionFagment.ReservationMvpPresenter;
import com.jalvavo.user.ui.ReservesionFagment.ReservationMvpView;
import com.jalvavo.user.ui.ReservesionFagment.ReservationPresenter;
import com.jalvavo.user.ui.ScoreFragment.ScoreMvpPresenter;
import com.jalvavo.user.ui.ScoreFragment.ScoreMvpView;
import com.jalvavo.user.ui.ScoreFragment.ScorePresenter;
import com.jalvavo.user.ui.SendMessageFragment.SendMessageMvpPresenter;
import com.jalvavo.user.ui.SendMessageFragment.SendMessageMvpView;
import com.jalvavo.user.ui.SendMessageFragment.SendMessagePresenter;
import com.jalvavo.user.ui.SplashActivity.SplashActivityMvpPresenter;
import com.jalvavo.user.ui.SplashActivity.SplashActivityMvpView;
import com.jalvavo.user.ui.SplashActivity.SplashActivityPresenter;
import com.jalvavo.user.ui.ValidationFragment.ValidationMvpPresenter;
import com.jalvavo.user.ui.ValidationFragment.ValidationMvpView;
import com.jalvavo.user.ui.ValidationFragment.ValidationPresenter;
import com.jalvavo.user.ui.WalletFragment.WalletMvpPresenter;
import com.jalvavo.user.ui.WalletFragment.WalletMvpView;
import com.jalvavo.user.ui.WalletFragment.WalletPresenter;
import com.jalvavo.user.ui.custom.adapters.CategoryAdapter;
import com.jalvavo.user.ui.custom.adapters.CvAdapter;
import com.jalvavo.user.ui.custom.adapters.FactorAdapter;
import com.jalvavo.user.ui.custom.adapters.GalleryAdapter;
import com.jalvavo.user.ui.custom.adapters.MessagesAdapter;
import com.jalvavo.user.ui.custom.adapters.ReservsAdapter;
import com.jalvavo.user.ui.custom.adapters.SubCategoryAdapter;
import com.jalvavo.user.utils.rx.AppSchedulerProvider;
import com.jalvavo.user.utils.rx.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

/**
 * A new module instance is needed for each activity, because every activity-dependent binding
 * below reads the one activity captured at construction.
 */
@Module
public class ActivityModule {

    /**
     * The module keeps a strong reference to the activity for as long as the module itself is
     * held. This one object is returned by the context and activity bindings and passed to every
     * adapter.
     */
    private AppCompatActivity mActivity;

    /**
     * The argument is stored without a null check. A null activity would be handed unchanged to
     * every provider and adapter that uses mActivity.
     */
    public ActivityModule(AppCompatActivity activity) {
        mActivity = activity;
    }

    @ActivityContext
    @Provides
    Context provideContext() {
        // No new object is created here: every request gets the same activity instance held in
        // mActivity.
        return mActivity;
    }

    @Provides
    AppCompatActivity provideActivity() {
        // Also returns mActivity, so provideLinearLayoutManager receives exactly the activity this
        // module was built with.
        return mActivity;
    }

    @Provides
    CompositeDisposable provideCompositeDisposable() {
        // The method is unscoped, so each consumer gets its own CompositeDisposable. Clearing or
        // disposing one consumer's container never touches another's subscriptions.
        return new CompositeDisposable();
    }

    @Provides
    SchedulerProvider provideSchedulerProvider() {
        // Consumers depend only on the SchedulerProvider interface, and this method is where that
        // interface is tied to AppSchedulerProvider. Being unscoped, it creates a new instance on
        // every request.
        return new AppSchedulerProvider();
    }



    // provide all adapter


    @Provides
    LinearLayoutManager provideLinearLayoutManager(AppCompatActivity activity) {
        // A new manager is built on every request. This matters because a LinearLayoutManager can
        // be attached to only one RecyclerView at a time, and sharing one instance between two
        // lists would fail at attach time.
        return new LinearLayoutManager(activity);
    }

    @Provides
    ReservsAdapter provideReservsAdapter() {
        // Each adapter begins with its own new, empty ArrayList and the module's activity. Two
        // screens that inject ReservsAdapter therefore never share an item list.
        return new ReservsAdapter(new ArrayList<>() ,mActivity);
    }

    @Provides
    CategoryAdapter provideCategoryAdapter() {
        // Same pattern: a CategoryAdapter with zero items, built anew for every injection point.
        return new CategoryAdapter(new ArrayList<>() ,mActivity);
    }

    @Provides
    MessagesAdapter provideMessagesAdapter() {
        // A MessagesAdapter with its own empty list. Nothing in this module ever adds items to it.
        return new MessagesAdapter(new ArrayList<>() ,mActivity);
    }

    @Provides
    SubCategoryAdapter provideSubCategoryAdapter() {
        // A SubCategoryAdapter with an empty list, so a freshly injected dialog or screen starts
        // with no subcategories shown.
        return new SubCategoryAdapter(new ArrayList<>() ,mActivity);
    }

    @Provides
    FactorAdapter provideFactorAdapter() {
        // A FactorAdapter with its own empty list and the module's activity.
        return new FactorAdapter(new ArrayList<>() ,mActivity);
    }

    @Provides
    CvAdapter provideCvAdapter() {
        // A CvAdapter with its own empty list and the module's activity.
        return new CvAdapter(new ArrayList<>() ,mActivity);
    }

    @Provides
    GalleryAdapter provideGalleryAdapter() {
        // The last adapter binding follows the same rule: a new empty ArrayList per request, so
        // gallery items from one consumer never leak into another.
        return new GalleryAdapter(new ArrayList<>() ,mActivity);
    }


    // provide presenter
    @Provides
    AboutMvpPresenter<AboutMvpView> provideAboutPresenter(
            AboutPresenter<AboutMvpView> presenter) {
        // The concrete presenter arrives already built by Dagger and is returned unchanged. Views
        // therefore see only the AboutMvpPresenter interface, and this binding adds no scope of
        // its own.
        return presenter;
    }

    @Provides
    AddressMvpPresenter<AddressMvpView> provideAddressMvpPresenter(
            AddressPresenter<AddressMvpView> presenter) {
        // Binds the interface to AddressPresenter. Swapping the implementation means changing only
        // this method's parameter type.
        return presenter;
    }

    @Provides
    ChangePasswordMvpPresenter<ChangePasswordMvpView> provideChangePasswordPresenter(
            ChangePasswordPresenter<ChangePasswordMvpView> presenter) {
        return presenter;
    }

    @Provides
    ConfirmOrderMvpPresenter<ConfirmOrderMvpView> provideConfirmOrderPresenter(
            ConfirmOrderPresenter<ConfirmOrderMvpView> presenter) {
        return presenter;
    }

    @Provides
    EditAddressMvpPresenter<EditAddressMvpView> provideEditAddressPresenter(
            EditAddressPresenter<EditAddressMvpView> presenter) {
        return presenter;
    }

    @Provides
    EditProfileMvpPresenter<EditProfileMvpView> provideEditProfilePresenter(
            EditProfilePresenter<EditProfileMvpView> presenter) {
        return presenter;
    }

    @Provides
    FactorFragmentMvpPresenter<FactorFragmentMvpView> provideFactorFragmentPresenter(
            FactorFragmentPresenter<FactorFragmentMvpView> presenter) {
        return presenter;
    }

    @Provides
    HelpMvpPresenter<HelpMvpView> provideHelpPresenter(
            HelpPresenter<HelpMvpView> presenter) {
        return presenter;
    }

    @Provides
    InviteMvpPresenter<InviteMvpView> provideInvitePresenter(
            InvitePresenter<InviteMvpView> presenter) {
        return presenter;
    }

    @Provides
    LoginMvpPresenter<LoginMvpView> provideLoginPresenter(
            LoginPresenter<LoginMvpView> presenter) {
        // The login presenter binding is unscoped here, like the other fragment presenter bindings
        // in this module.
        return presenter;
    }

    @PerActivity
    @Provides
    MainMvpPresenter<MainMvpView> provideMainPresenter(
            MainPresenter<MainMvpView> presenter) {
        return presenter;
    }


    /**
     * Scoped like the main presenter, so repeated injections of SplashActivityMvpPresenter within
     * one component resolve to a single instance.
     */
    @PerActivity
    @Provides
    SplashActivityMvpPresenter<SplashActivityMvpView> provideMainSplashActivityPresenter(
            SplashActivityPresenter<SplashActivityMvpView> presenter) {
        return presenter;
    }


    @Provides
    MessagesMvpPresenter<MessagesMvpView> provideMessagesPresenter(
            MessagesPresenter<MessagesMvpView> presenter) {
        return presenter;
    }


    @Provides
    MainFragmentMvpPresenter<MainFragmentMvpView> provideMainFragmentPresenter(
            MainFragmentPresenter<MainFragmentMvpView> presenter) {
        // Unlike MainMvpPresenter, this binding has no @PerActivity. The fragment-level presenter
        // is therefore not cached by this module, even though the activity-level presenter is.
        return presenter;
    }


    @Provides
    ProfileMvpPresenter<ProfileMvpView> provideProfilePresenter(
            ProfilePresenter<ProfileMvpView> presenter) {
        return presenter;
    }

    @Provides
    RegisterUserActivityMvpPresenter<RegisterUserActivityMvpView> provideRegisterUserActivityPresenter(
            RegisterUserActivityPresenter<RegisterUserActivityMvpView> presenter) {
        // The registration activity's presenter carries no scope here, unlike the main and splash
        // activity presenters above.
        return presenter;
    }

    @Provides
    ReservationMvpPresenter<ReservationMvpView> provideReservationPresenter(
            ReservationPresenter<ReservationMvpView> presenter) {
        return presenter;
    }

    @Provides
    ScoreMvpPresenter<ScoreMvpView> provideScorePresenter(
            ScorePresenter<ScoreMvpView> presenter) {
        return presenter;
    }

    @Provides
    SelectTimeDialogMvpPresenter<SelectTimeDialogMvpView> provideSelectTimeDialogMvpPresenter(
            SelectTimeDialogPresenter<SelectTimeDialogMvpView> presenter) {
        // The time-selection dialog's presenter binding is unscoped in this module.
        return presenter;
    }

    @Provides
    SendMessageMvpPresenter<SendMessageMvpView> provideSendMessagePresenter(
            SendMessagePresenter<SendMessageMvpView> presenter) {
        return presenter;
    }

    @Provides
    SubCategoryDialogMvpPresenter<SubCategoryDialogMvpView> provideShowSubCategoriesDialogMvpPresenter(
            SubCategoryDialogPresenter<SubCategoryDialogMvpView> presenter) {
        // Returns the SubCategoryDialogPresenter as its interface. The method name differs from
        // the type names, but Dagger resolves bindings by return type, not by method name.
        return presenter;
    }

    @Provides
    ValidationMvpPresenter<ValidationMvpView> provideValidationPresenter(
            ValidationPresenter<ValidationMvpView> presenter) {
        return presenter;
    }

    @Provides
    VerificationMvpPresenter<VerificationMvpView> provideVerificationPresenter(
            VerificationPresenter<VerificationMvpView> presenter) {
        return presenter;
    }

    @Provides
    WalletMvpPresenter<WalletMvpView> provideWalletPresenter(
            WalletPresenter<WalletMvpView> presenter) {
        // The final binding follows the same pattern as the others: it passes the Dagger-built
        // WalletPresenter through as its interface, with no scope added.
        return presenter;
    }






}
