/*
 * Dagger members injector for VerificationFragment. injectMembers takes one presenter from the
 * provider on each call and assigns it through the static injectMPresenter. The field is
 * package-private, so direct assignment works from this package.
 */
package com.jalvavo.user.ui.RegisterUser.VerificationFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerificationFragment_MembersInjector implements MembersInjector<VerificationFragment> {
  private final Provider<VerificationPresenter<VerificationMvpView>> mPresenterProvider;

  public VerificationFragment_MembersInjector(
      Provider<VerificationPresenter<VerificationMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VerificationFragment> create(
      Provider<VerificationPresenter<VerificationMvpView>> mPresenterProvider) {
    return new VerificationFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VerificationFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(VerificationFragment instance,
      VerificationPresenter<VerificationMvpView> mPresenter) {
    // This replaces any presenter already held by the instance.
    instance.mPresenter = mPresenter;
  }
}
