/*
 * Sets the injected presenter on ProfileFragment: injectMembers takes one value from the provider
 * and assigns it to the package-visible field through injectMPresenter, which can also be called
 * on its own.
 */
package com.jalvavo.user.ui.ProfileFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<ProfilePresenter<ProfileMvpView>> mPresenterProvider;

  public ProfileFragment_MembersInjector(
      Provider<ProfilePresenter<ProfileMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<ProfilePresenter<ProfileMvpView>> mPresenterProvider) {
    return new ProfileFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ProfileFragment instance,
      ProfilePresenter<ProfileMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
