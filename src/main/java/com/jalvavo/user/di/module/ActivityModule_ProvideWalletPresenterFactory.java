package com.jalvavo.user.di.module;

import com.jalvavo.user.ui.WalletFragment.WalletMvpPresenter;
import com.jalvavo.user.ui.WalletFragment.WalletMvpView;
import com.jalvavo.user.ui.WalletFragment.WalletPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies WalletMvpPresenter by passing a WalletPresenter from the provider to the module.
 */
public final class ActivityModule_ProvideWalletPresenterFactory
    implements Factory<WalletMvpPresenter<WalletMvpView>> {
  private final ActivityModule module;

  private final Provider<WalletPresenter<WalletMvpView>> presenterProvider;

  public ActivityModule_ProvideWalletPresenterFactory(
      ActivityModule module, Provider<WalletPresenter<WalletMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public WalletMvpPresenter<WalletMvpView> get() {
    // Nothing is cached here: every get resolves the provider and calls the module again.
    return provideWalletPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideWalletPresenterFactory create(
      ActivityModule module, Provider<WalletPresenter<WalletMvpView>> presenterProvider) {
    return new ActivityModule_ProvideWalletPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideWalletPresenter(WalletPresenter)}. */
  public static WalletMvpPresenter<WalletMvpView> provideWalletPresenter(
      ActivityModule instance, WalletPresenter<WalletMvpView> presenter) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideWalletPresenter(presenter));
  }
}
