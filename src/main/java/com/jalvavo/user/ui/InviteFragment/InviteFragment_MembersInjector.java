/*
 * Lets Dagger set InviteFragment's presenter field. Each injectMembers call takes one value from
 * the provider and writes it straight into the field, so the field must stay visible to this
 * package and not private.
 */
package com.jalvavo.user.ui.InviteFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteFragment_MembersInjector implements MembersInjector<InviteFragment> {
  private final Provider<InvitePresenter<InviteMvpView>> mPresenterProvider;

  public InviteFragment_MembersInjector(
      Provider<InvitePresenter<InviteMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InviteFragment> create(
      Provider<InvitePresenter<InviteMvpView>> mPresenterProvider) {
    return new InviteFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InviteFragment instance) {
    // Whether this returns a new or a shared presenter depends on the provider's binding, not on
    // this class.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(InviteFragment instance,
      InvitePresenter<InviteMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
