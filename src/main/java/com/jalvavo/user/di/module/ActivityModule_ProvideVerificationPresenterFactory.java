package com.jalvavo.user.di.module;

import com.jalvavo.user.ui.RegisterUser.VerificationFragment.VerificationMvpPresenter;
import com.jalvavo.user.ui.RegisterUser.VerificationFragment.VerificationMvpView;
import com.jalvavo.user.ui.RegisterUser.VerificationFragment.VerificationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Adapts provideVerificationPresenter so VerificationPresenter is supplied under the
 * VerificationMvpPresenter type.
 */
public final class ActivityModule_ProvideVerificationPresenterFactory
    implements Factory<VerificationMvpPresenter<VerificationMvpView>> {
  private final ActivityModule module;

  private final Provider<VerificationPresenter<VerificationMvpView>> presenterProvider;

  public ActivityModule_ProvideVerificationPresenterFactory(
      ActivityModule module, Provider<VerificationPresenter<VerificationMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public VerificationMvpPresenter<VerificationMvpView> get() {
    // The presenter is obtained first and then passed to the module. An exception from the
    // provider stops the call before the module runs.
    return provideVerificationPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideVerificationPresenterFactory create(
      ActivityModule module, Provider<VerificationPresenter<VerificationMvpView>> presenterProvider) {
    return new ActivityModule_ProvideVerificationPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideVerificationPresenter(VerificationPresenter)}. */
  public static VerificationMvpPresenter<VerificationMvpView>
      provideVerificationPresenter(
          ActivityModule instance, VerificationPresenter<VerificationMvpView> presenter) {
    // A null return from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideVerificationPresenter(presenter));
  }
}
