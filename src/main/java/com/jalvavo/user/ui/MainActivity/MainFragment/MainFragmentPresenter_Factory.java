/*
 * Builds MainFragmentPresenter instances for Dagger. Each get call on an instance pulls a
 * DataManager, SchedulerProvider and CompositeDisposable from its three stored providers, while
 * the static newInstance takes those values directly.
 */
package com.jalvavo.user.ui.MainActivity.MainFragment;

import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MainFragmentPresenter_Factory<V extends MainFragmentMvpView>
    implements Factory<MainFragmentPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MainFragmentPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MainFragmentPresenter<V> get() {
    // Every get call asks each provider again and always constructs a new presenter. Whether
    // presenters share a DataManager or CompositeDisposable depends on how those providers are
    // scoped.
    return newInstance(
        dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  /**
   * create only wraps the providers; nothing is resolved until get is called.
   */
  public static <V extends MainFragmentMvpView> MainFragmentPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MainFragmentPresenter_Factory<>(
        dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends MainFragmentMvpView> MainFragmentPresenter<V> newInstance(
      DataManager dataManager,
      SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new MainFragmentPresenter<>(dataManager, schedulerProvider, compositeDisposable);
  }
}
