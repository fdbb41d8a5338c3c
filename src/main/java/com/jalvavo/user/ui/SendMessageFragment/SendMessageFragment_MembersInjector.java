/*
 * Supplies SendMessageFragment with its presenter. injectMembers asks the provider for a presenter
 * on each call and writes it into the fragment's package-visible mPresenter field through
 * injectMPresenter. create wraps a provider in a new injector, and injectMPresenter can also be
 * called directly with a presenter that is already built.
 */
package com.jalvavo.user.ui.SendMessageFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendMessageFragment_MembersInjector implements MembersInjector<SendMessageFragment> {
  private final Provider<SendMessagePresenter<SendMessageMvpView>> mPresenterProvider;

  public SendMessageFragment_MembersInjector(
      Provider<SendMessagePresenter<SendMessageMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SendMessageFragment> create(
      Provider<SendMessagePresenter<SendMessageMvpView>> mPresenterProvider) {
    return new SendMessageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SendMessageFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SendMessageFragment instance,
      SendMessagePresenter<SendMessageMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
