/*
 * Builds ReservationPresenter instances from three javax.inject Providers, one per constructor
 * argument. get() asks each provider for a value on every call and passes the three values to
 * newInstance, which calls the @Inject constructor. create is the static way to build the factory
 * itself.
 */
package com.jalvavo.user.ui.ReservesionFagment;

import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ReservationPresenter_Factory<V extends ReservationMvpView> implements Factory<ReservationPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ReservationPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ReservationPresenter<V> get() {
    // A new presenter is made on every get(); whether presenters share their arguments depends on
    // what each Provider returns.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ReservationMvpView> ReservationPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ReservationPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Builds a presenter directly when the three arguments are already at hand, with no providers
   * involved.
   */
  public static <V extends ReservationMvpView> ReservationPresenter<V> newInstance(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new ReservationPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
