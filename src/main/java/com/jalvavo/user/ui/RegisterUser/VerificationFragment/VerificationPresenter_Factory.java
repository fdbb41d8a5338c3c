/*
 * A Dagger factory that builds VerificationPresenter instances from three providers. The providers
 * are captured once, through create or the constructor. Each get call pulls a value from every
 * provider and passes them to newInstance, which calls the presenter's injected constructor.
 * Whether those values are new or shared depends on how each provider was scoped, not on this
 * factory.
 */
package com.jalvavo.user.ui.RegisterUser.VerificationFragment;

import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class VerificationPresenter_Factory<V extends VerificationMvpView> implements Factory<VerificationPresenter<V>> {
  /**
   * Read on every get call. Its scope is decided by whoever built the provider.
   */
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public VerificationPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Returns a new presenter on every call, because the factory keeps no instance of its own.
   */
  @Override
  public VerificationPresenter<V> get() {
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends VerificationMvpView> VerificationPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new VerificationPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Builds a presenter directly from ready values, with no providers involved.
   */
  public static <V extends VerificationMvpView> VerificationPresenter<V> newInstance(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new VerificationPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
