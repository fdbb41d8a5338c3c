/*
 * Sets ScoreFragment's mPresenter field from a Provider. injectMembers fetches one presenter per
 * call and hands it to injectMPresenter, which writes the package-private field directly, so this
 * class has to stay in the fragment's package.
 */
package com.jalvavo.user.ui.ScoreFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScoreFragment_MembersInjector implements MembersInjector<ScoreFragment> {
  private final Provider<ScorePresenter<ScoreMvpView>> mPresenterProvider;

  public ScoreFragment_MembersInjector(Provider<ScorePresenter<ScoreMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ScoreFragment> create(
      Provider<ScorePresenter<ScoreMvpView>> mPresenterProvider) {
    return new ScoreFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ScoreFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      ScoreFragment instance, ScorePresenter<ScoreMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
