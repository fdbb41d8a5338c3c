package com.jalvavo.user.di.module;

import com.jalvavo.user.ui.ValidationFragment.ValidationMvpPresenter;
import com.jalvavo.user.ui.ValidationFragment.ValidationMvpView;
import com.jalvavo.user.ui.ValidationFragment.ValidationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds the concrete ValidationPresenter to its ValidationMvpPresenter interface through the
 * module.
 */
public final class ActivityModule_ProvideValidationPresenterFactory
    implements Factory<ValidationMvpPresenter<ValidationMvpView>> {
  private final ActivityModule module;

  private final Provider<ValidationPresenter<ValidationMvpView>> presenterProvider;

  public ActivityModule_ProvideValidationPresenterFactory(
      ActivityModule module, Provider<ValidationPresenter<ValidationMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ValidationMvpPresenter<ValidationMvpView> get() {
    // The provider is queried on each call, so any reuse of the presenter is decided by the
    // provider's own binding.
    return provideValidationPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideValidationPresenterFactory create(
      ActivityModule module, Provider<ValidationPresenter<ValidationMvpView>> presenterProvider) {
    return new ActivityModule_ProvideValidationPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideValidationPresenter(ValidationPresenter)}. */
  public static ValidationMvpPresenter<ValidationMvpView>
      provideValidationPresenter(
          ActivityModule instance, ValidationPresenter<ValidationMvpView> presenter) {
    // Fails fast with NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(instance.provideValidationPresenter(presenter));
  }
}
