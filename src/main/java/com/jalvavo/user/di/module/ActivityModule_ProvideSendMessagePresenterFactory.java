package com.jalvavo.user.di.module;

import com.jalvavo.user.ui.SendMessageFragment.SendMessageMvpPresenter;
import com.jalvavo.user.ui.SendMessageFragment.SendMessageMvpView;
import com.jalvavo.user.ui.SendMessageFragment.SendMessagePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes SendMessagePresenter as SendMessageMvpPresenter by routing it through the module's
 * provide method.
 */
public final class ActivityModule_ProvideSendMessagePresenterFactory
    implements Factory<SendMessageMvpPresenter<SendMessageMvpView>> {
  private final ActivityModule module;

  private final Provider<SendMessagePresenter<SendMessageMvpView>> presenterProvider;

  public ActivityModule_ProvideSendMessagePresenterFactory(
      ActivityModule module, Provider<SendMessagePresenter<SendMessageMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SendMessageMvpPresenter<SendMessageMvpView> get() {
    // The presenter is resolved on every get call and never cached here.
    return provideSendMessagePresenter(module, presenterProvider.get());
  }

  /**
   * Arguments are stored as given, so a null only surfaces when get runs.
   */
  public static ActivityModule_ProvideSendMessagePresenterFactory create(
      ActivityModule module, Provider<SendMessagePresenter<SendMessageMvpView>> presenterProvider) {
    return new ActivityModule_ProvideSendMessagePresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideSendMessagePresenter(SendMessagePresenter)}. */
  public static SendMessageMvpPresenter<SendMessageMvpView> provideSendMessagePresenter(
      ActivityModule instance, SendMessagePresenter<SendMessageMvpView> presenter) {
    // Throws NullPointerException if the module method returns null, so callers never receive a
    // null presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideSendMessagePresenter(presenter));
  }
}
