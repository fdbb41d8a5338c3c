/*
 * Builds SelectTimeDialogPresenter instances for Dagger. An instance builds one from its three
 * stored providers each time get is called, and the static newInstance builds one directly from
 * given values.
 */
package com.jalvavo.user.ui.MainActivity.SelectTimeDialog;

import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SelectTimeDialogPresenter_Factory<V extends SelectTimeDialogMvpView>
    implements Factory<SelectTimeDialogPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SelectTimeDialogPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SelectTimeDialogPresenter<V> get() {
    // Every get call resolves all three providers again and constructs a new presenter, so this
    // factory never hands out the same presenter twice. Whether the DataManager or
    // CompositeDisposable is shared depends on the scopes of those providers.
    return newInstance(
        dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  /**
   * create stores the providers unresolved; newInstance below serves callers that already hold the
   * dependencies.
   */
  public static <V extends SelectTimeDialogMvpView> SelectTimeDialogPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SelectTimeDialogPresenter_Factory<>(
        dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends SelectTimeDialogMvpView> SelectTimeDialogPresenter<V> newInstance(
      DataManager dataManager,
      SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new SelectTimeDialogPresenter<>(dataManager, schedulerProvider, compositeDisposable);
  }
}
