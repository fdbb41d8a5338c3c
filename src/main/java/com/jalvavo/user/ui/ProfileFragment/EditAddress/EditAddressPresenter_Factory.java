/*
 * Builds EditAddressPresenter instances from three providers. create() only wraps the providers
 * and builds nothing. get() asks each provider for its current value and passes the three values
 * to newInstance, which calls the presenter's constructor. The type parameter V is chosen by the
 * caller of create and carried into each presenter that get() makes.
 */
package com.jalvavo.user.ui.ProfileFragment.EditAddress;

import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class EditAddressPresenter_Factory<V extends EditAddressMvpView>
    implements Factory<EditAddressPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public EditAddressPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public EditAddressPresenter<V> get() {
    // Each call reads the providers again and constructs a separate presenter object with new.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends EditAddressMvpView> EditAddressPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new EditAddressPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends EditAddressMvpView> EditAddressPresenter<V> newInstance(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new EditAddressPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
