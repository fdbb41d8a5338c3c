package com.jalvavo.user.di.module;

import com.jalvavo.user.ui.FactorFragment.AddressFragment.AddressMvpPresenter;
import com.jalvavo.user.ui.FactorFragment.AddressFragment.AddressMvpView;
import com.jalvavo.user.ui.FactorFragment.AddressFragment.AddressPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every get() runs the module's upcast on a presenter freshly requested from presenterProvider. No
 * instance is kept between calls.
 */
public final class ActivityModule_ProvideAddressMvpPresenterFactory implements Factory<AddressMvpPresenter<AddressMvpView>> {
  private final ActivityModule module;

  private final Provider<AddressPresenter<AddressMvpView>> presenterProvider;

  public ActivityModule_ProvideAddressMvpPresenterFactory(
      ActivityModule module, Provider<AddressPresenter<AddressMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AddressMvpPresenter<AddressMvpView> get() {
    return provideAddressMvpPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideAddressMvpPresenterFactory create(
      ActivityModule module, Provider<AddressPresenter<AddressMvpView>> presenterProvider) {
    return new ActivityModule_ProvideAddressMvpPresenterFactory(module, presenterProvider);
  }

  /**
   * Callable without a factory instance. checkNotNullFromProvides turns a null returned by the
   * module into a NullPointerException at this point.
   */
  public static AddressMvpPresenter<AddressMvpView> provideAddressMvpPresenter(
      ActivityModule instance, AddressPresenter<AddressMvpView> presenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddressMvpPresenter(presenter));
  }
}
