/*
 * Assigns a HelpFragment's presenter from a Dagger provider. injectMembers fetches one presenter
 * per call and passes it to the static setter, which writes the non-private mPresenter field
 * directly. The setter can also be called with a presenter obtained elsewhere.
 */
package com.jalvavo.user.ui.HelpFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpFragment_MembersInjector implements MembersInjector<HelpFragment> {
  private final Provider<HelpPresenter<HelpMvpView>> mPresenterProvider;

  public HelpFragment_MembersInjector(Provider<HelpPresenter<HelpMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HelpFragment> create(
      Provider<HelpPresenter<HelpMvpView>> mPresenterProvider) {
    return new HelpFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HelpFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(HelpFragment instance,
      HelpPresenter<HelpMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
