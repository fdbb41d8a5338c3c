/*
 * A Dagger Factory for the presenter. get() builds a new ConfirmOrderPresenter from one value of
 * each of its three providers, and newInstance does the same from values passed in directly. The
 * type parameter only carries the view type through, so one factory class serves any
 * ConfirmOrderMvpView.
 */
package com.jalvavo.user.ui.ConfirmOrder;

import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ConfirmOrderPresenter_Factory<V extends ConfirmOrderMvpView> implements Factory<ConfirmOrderPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ConfirmOrderPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ConfirmOrderPresenter<V> get() {
    // Each call returns a distinct presenter, with the providers queried in constructor-argument
    // order.
    return newInstance(
        dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ConfirmOrderMvpView> ConfirmOrderPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ConfirmOrderPresenter_Factory<V>(
        dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends ConfirmOrderMvpView> ConfirmOrderPresenter<V> newInstance(
      DataManager dataManager,
      SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new ConfirmOrderPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
