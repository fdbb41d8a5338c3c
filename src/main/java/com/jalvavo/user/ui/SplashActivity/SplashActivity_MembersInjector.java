/*
 * Supplies SplashActivity with its presenter. injectMembers takes a presenter from the provider on
 * each call and assigns it to the activity's package-visible mPresenter field via
 * injectMPresenter, which also accepts a presenter built elsewhere. create wraps the provider in a
 * new injector.
 */
package com.jalvavo.user.ui.SplashActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashActivityPresenter<SplashActivityMvpView>> mPresenterProvider;

  public SplashActivity_MembersInjector(
      Provider<SplashActivityPresenter<SplashActivityMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashActivityPresenter<SplashActivityMvpView>> mPresenterProvider) {
    return new SplashActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SplashActivity instance,
      SplashActivityPresenter<SplashActivityMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
