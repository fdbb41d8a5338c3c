/*
 * Sets the fragment's mPresenter field from a presenter provider. injectMembers asks the provider
 * for a value on each call, and the static injectMPresenter assigns a presenter it is given
 * directly.
 */
package com.jalvavo.user.ui.ProfileFragment.EditAddress;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditAddressFragment_MembersInjector implements MembersInjector<EditAddressFragment> {
  private final Provider<EditAddressPresenter<EditAddressMvpView>> mPresenterProvider;

  public EditAddressFragment_MembersInjector(
      Provider<EditAddressPresenter<EditAddressMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditAddressFragment> create(
      Provider<EditAddressPresenter<EditAddressMvpView>> mPresenterProvider) {
    return new EditAddressFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditAddressFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(EditAddressFragment instance,
      EditAddressPresenter<EditAddressMvpView> mPresenter) {
    // Writes the package-private field directly, so this class has to sit in the fragment's
    // package.
    instance.mPresenter = mPresenter;
  }
}
