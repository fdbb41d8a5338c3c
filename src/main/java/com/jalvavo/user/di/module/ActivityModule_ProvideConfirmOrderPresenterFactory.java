package com.jalvavo.user.di.module;

import com.jalvavo.user.ui.ConfirmOrder.ConfirmOrderMvpPresenter;
import com.jalvavo.user.ui.ConfirmOrder.ConfirmOrderMvpView;
import com.jalvavo.user.ui.ConfirmOrder.ConfirmOrderPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() fetches a ConfirmOrderPresenter from presenterProvider and passes it through the
 * module. This factory holds no instance, so any sharing comes from the provider behind it.
 */
public final class ActivityModule_ProvideConfirmOrderPresenterFactory implements Factory<ConfirmOrderMvpPresenter<ConfirmOrderMvpView>> {
  private final ActivityModule module;

  private final Provider<ConfirmOrderPresenter<ConfirmOrderMvpView>> presenterProvider;

  public ActivityModule_ProvideConfirmOrderPresenterFactory(
      ActivityModule module, Provider<ConfirmOrderPresenter<ConfirmOrderMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ConfirmOrderMvpPresenter<ConfirmOrderMvpView> get() {
    return provideConfirmOrderPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideConfirmOrderPresenterFactory create(
      ActivityModule module,
      Provider<ConfirmOrderPresenter<ConfirmOrderMvpView>> presenterProvider) {
    return new ActivityModule_ProvideConfirmOrderPresenterFactory(module, presenterProvider);
  }

  /**
   * Usable without constructing the factory. If the module method returns null,
   * checkNotNullFromProvides throws NullPointerException.
   */
  public static ConfirmOrderMvpPresenter<ConfirmOrderMvpView> provideConfirmOrderPresenter(
      ActivityModule instance, ConfirmOrderPresenter<ConfirmOrderMvpView> presenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfirmOrderPresenter(presenter));
  }
}
