package com.jalvavo.user.di.module;

import com.jalvavo.user.ui.AboutFragment.AboutMvpPresenter;
import com.jalvavo.user.ui.AboutFragment.AboutMvpView;
import com.jalvavo.user.ui.AboutFragment.AboutPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Passes the presenterProvider result through the module method on every get(). Nothing is cached
 * here, so single-instance behaviour can only come from a scoped provider wrapping this factory.
 */
public final class ActivityModule_ProvideAboutPresenterFactory implements Factory<AboutMvpPresenter<AboutMvpView>> {
  private final ActivityModule module;

  private final Provider<AboutPresenter<AboutMvpView>> presenterProvider;

  public ActivityModule_ProvideAboutPresenterFactory(
      ActivityModule module, Provider<AboutPresenter<AboutMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AboutMvpPresenter<AboutMvpView> get() {
    // The presenter provider is asked again on each call, so the returned instance depends on how
    // that provider caches.
    return provideAboutPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideAboutPresenterFactory create(
      ActivityModule module, Provider<AboutPresenter<AboutMvpView>> presenterProvider) {
    return new ActivityModule_ProvideAboutPresenterFactory(module, presenterProvider);
  }

  /**
   * This static entry lets a caller that already holds a presenter skip the Provider. A null from
   * the module method throws NullPointerException instead of being injected.
   */
  public static AboutMvpPresenter<AboutMvpView> provideAboutPresenter(
      ActivityModule instance, AboutPresenter<AboutMvpView> presenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideAboutPresenter(presenter));
  }
}
