/*
 * Dagger factory for FactorPresenter. It holds providers for the DataManager, scheduler provider
 * and disposable container, and get() pulls one value from each and passes them to the
 * constructor. Unlike the address presenter's factory, no field injection follows, so the
 * presenter is complete once it is constructed.
 */
package com.jalvavo.user.ui.FactorFragment;

import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FactorPresenter_Factory<V extends FactorMvpView> implements Factory<FactorPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public FactorPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public FactorPresenter<V> get() {
    // Each call builds a new presenter and queries the providers again.
    return newInstance(
        dataManagerProvider.get(),
        schedulerProvider.get(),
        compositeDisposableProvider.get());
  }

  public static <V extends FactorMvpView> FactorPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FactorPresenter_Factory<V>(
        dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * A plain constructor call, usable outside Dagger by passing the dependencies explicitly.
   */
  public static <V extends FactorMvpView> FactorPresenter<V> newInstance(
      DataManager dataManager,
      SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new FactorPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
