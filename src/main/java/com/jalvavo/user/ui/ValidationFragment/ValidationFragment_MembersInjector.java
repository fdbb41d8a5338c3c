/*
 * Supplies ValidationFragment with its presenter. create wraps a presenter provider, and
 * injectMembers asks that provider for a presenter and stores it in the fragment's package-private
 * mPresenter field through injectMPresenter.
 */
package com.jalvavo.user.ui.ValidationFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ValidationFragment_MembersInjector implements MembersInjector<ValidationFragment> {
  private final Provider<ValidationPresenter<ValidationMvpView>> mPresenterProvider;

  public ValidationFragment_MembersInjector(
      Provider<ValidationPresenter<ValidationMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ValidationFragment> create(
      Provider<ValidationPresenter<ValidationMvpView>> mPresenterProvider) {
    return new ValidationFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ValidationFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a presenter that is already in hand can be assigned without going through a
   * provider.
   */
  public static void injectMPresenter(ValidationFragment instance,
      ValidationPresenter<ValidationMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
