/*
 * Supplies WalletFragment with its presenter. injectMembers asks the stored provider for a
 * WalletPresenter on each call and assigns it to the fragment's package-private mPresenter field
 * through the static injectMPresenter, which can also be called directly with a presenter already
 * in hand.
 */
package com.jalvavo.user.ui.WalletFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletFragment_MembersInjector implements MembersInjector<WalletFragment> {
  private final Provider<WalletPresenter<WalletMvpView>> mPresenterProvider;

  public WalletFragment_MembersInjector(
      Provider<WalletPresenter<WalletMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WalletFragment> create(
      Provider<WalletPresenter<WalletMvpView>> mPresenterProvider) {
    return new WalletFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WalletFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WalletFragment instance,
      WalletPresenter<WalletMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
