package com.jalvavo.user.di.module;

import com.jalvavo.user.ui.ChangePasswordFragment.ChangePasswordMvpPresenter;
import com.jalvavo.user.ui.ChangePasswordFragment.ChangePasswordMvpView;
import com.jalvavo.user.ui.ChangePasswordFragment.ChangePasswordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps the module's ChangePassword binding. Each get() pulls a presenter from presenterProvider
 * and upcasts it, keeping no copy, so repeated calls are only shared if that provider is scoped.
 */
public final class ActivityModule_ProvideChangePasswordPresenterFactory implements Factory<ChangePasswordMvpPresenter<ChangePasswordMvpView>> {
  private final ActivityModule module;

  private final Provider<ChangePasswordPresenter<ChangePasswordMvpView>> presenterProvider;

  public ActivityModule_ProvideChangePasswordPresenterFactory(
      ActivityModule module, Provider<ChangePasswordPresenter<ChangePasswordMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ChangePasswordMvpPresenter<ChangePasswordMvpView> get() {
    return provideChangePasswordPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideChangePasswordPresenterFactory create(
      ActivityModule module,
      Provider<ChangePasswordPresenter<ChangePasswordMvpView>> presenterProvider) {
    return new ActivityModule_ProvideChangePasswordPresenterFactory(module, presenterProvider);
  }

  /**
   * Static form for callers holding a presenter already. A null return from the module method
   * raises NullPointerException rather than reaching the injection site.
   */
  public static ChangePasswordMvpPresenter<ChangePasswordMvpView> provideChangePasswordPresenter(
      ActivityModule instance, ChangePasswordPresenter<ChangePasswordMvpView> presenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideChangePasswordPresenter(presenter));
  }
}
