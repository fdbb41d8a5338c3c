/*
 * Fills LoginFragment's injected presenter field. injectMembers pulls one presenter from the
 * provider and writes it through injectMPresenter, which sets mPresenter directly.
 */
package com.jalvavo.user.ui.RegisterUser.LoginFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<LoginPresenter<LoginMvpView>> mPresenterProvider;

  public LoginFragment_MembersInjector(Provider<LoginPresenter<LoginMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<LoginPresenter<LoginMvpView>> mPresenterProvider) {
    return new LoginFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(LoginFragment instance,
      LoginPresenter<LoginMvpView> mPresenter) {
    // Direct assignment works because mPresenter has no private modifier and this class shares its
    // package.
    instance.mPresenter = mPresenter;
  }
}
