/*
 * Sets the fragment's mPresenter field from a presenter provider. injectMembers asks the provider
 * for a value on each call, and the static injectMPresenter assigns a presenter it is given
 * directly.
 */
package com.jalvavo.user.ui.ProfileFragment.EditProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileFragment_MembersInjector implements MembersInjector<EditProfileFragment> {
  private final Provider<EditProfilePresenter<EditProfileMvpView>> mPresenterProvider;

  public EditProfileFragment_MembersInjector(
      Provider<EditProfilePresenter<EditProfileMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditProfileFragment> create(
      Provider<EditProfilePresenter<EditProfileMvpView>> mPresenterProvider) {
    return new EditProfileFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditProfileFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(EditProfileFragment instance,
      EditProfilePresenter<EditProfileMvpView> mPresenter) {
    // Writes the package-private field directly, so this class has to sit in the fragment's
    // package.
    instance.mPresenter = mPresenter;
  }
}
