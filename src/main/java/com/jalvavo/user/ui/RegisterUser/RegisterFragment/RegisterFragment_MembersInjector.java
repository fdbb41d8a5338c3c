/*
 * Sets RegisterFragment's mPresenter field from a provider. injectMembers takes a presenter from
 * mPresenterProvider on each call and passes it to the static injectMPresenter. That method writes
 * the field directly.
 */
package com.jalvavo.user.ui.RegisterUser.RegisterFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterFragment_MembersInjector implements MembersInjector<RegisterFragment> {
  private final Provider<RegisterPresenter<RegisterMvpView>> mPresenterProvider;

  public RegisterFragment_MembersInjector(
      Provider<RegisterPresenter<RegisterMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegisterFragment> create(
      Provider<RegisterPresenter<RegisterMvpView>> mPresenterProvider) {
    return new RegisterFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      RegisterFragment instance, RegisterPresenter<RegisterMvpView> mPresenter) {
    // A direct field write, which requires mPresenter in RegisterFragment to be visible within
    // this package and not private.
    instance.mPresenter = mPresenter;
  }
}
