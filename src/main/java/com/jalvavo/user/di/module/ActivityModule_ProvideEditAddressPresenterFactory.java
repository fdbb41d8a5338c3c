package com.jalvavo.user.di.module;

import com.jalvavo.user.ui.ProfileFragment.EditAddress.EditAddressMvpPresenter;
import com.jalvavo.user.ui.ProfileFragment.EditAddress.EditAddressMvpView;
import com.jalvavo.user.ui.ProfileFragment.EditAddress.EditAddressPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() requests a new EditAddressPresenter from presenterProvider and upcasts it through the
 * module. The factory stores nothing, so sharing across calls depends entirely on that provider.
 */
public final class ActivityModule_ProvideEditAddressPresenterFactory implements Factory<EditAddressMvpPresenter<EditAddressMvpView>> {
  private final ActivityModule module;

  private final Provider<EditAddressPresenter<EditAddressMvpView>> presenterProvider;

  public ActivityModule_ProvideEditAddressPresenterFactory(
      ActivityModule module, Provider<EditAddressPresenter<EditAddressMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public EditAddressMvpPresenter<EditAddressMvpView> get() {
    return provideEditAddressPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideEditAddressPresenterFactory create(
      ActivityModule module,
      Provider<EditAddressPresenter<EditAddressMvpView>> presenterProvider) {
    return new ActivityModule_ProvideEditAddressPresenterFactory(module, presenterProvider);
  }

  /**
   * Static access for callers with a presenter in hand. A null from provideEditAddressPresenter
   * becomes a NullPointerException here instead of an injected null.
   */
  public static EditAddressMvpPresenter<EditAddressMvpView> provideEditAddressPresenter(
      ActivityModule instance, EditAddressPresenter<EditAddressMvpView> presenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideEditAddressPresenter(presenter));
  }
}
