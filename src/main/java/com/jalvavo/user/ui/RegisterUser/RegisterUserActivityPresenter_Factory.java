/*
 * Supplies RegisterUserActivityPresenter objects to Dagger. The three providers are stored at
 * construction, and get draws one value from each and passes them through newInstance to the
 * @Inject constructor. create builds the factory from providers, while newInstance builds a
 * presenter directly from dependencies a caller already holds.
 */
package com.jalvavo.user.ui.RegisterUser;

import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class RegisterUserActivityPresenter_Factory<V extends RegisterUserActivityMvpView> implements Factory<RegisterUserActivityPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public RegisterUserActivityPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public RegisterUserActivityPresenter<V> get() {
    // Each call builds a new presenter, and this factory caches nothing between calls.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends RegisterUserActivityMvpView> RegisterUserActivityPresenter_Factory<V> create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new RegisterUserActivityPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends RegisterUserActivityMvpView> RegisterUserActivityPresenter<V> newInstance(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    // The type argument V is only checked at compile time, so the same constructor serves every
    // view type.
    return new RegisterUserActivityPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
