/*
 * Builds MessagesPresenter instances from providers of its three constructor arguments. get draws
 * a value from each provider and passes them to newInstance, so every call creates a new
 * presenter. create is a static shorthand for the constructor, and newInstance can be used
 * directly when the arguments are already at hand.
 */
package com.jalvavo.user.ui.MessagesFragment;

import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MessagesPresenter_Factory<V extends MessagesMvpView> implements Factory<MessagesPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MessagesPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MessagesPresenter<V> get() {
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends MessagesMvpView> MessagesPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MessagesPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * V is only carried through; the arguments reach the constructor in the order data manager,
   * scheduler provider, composite disposable.
   */
  public static <V extends MessagesMvpView> MessagesPresenter<V> newInstance(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new MessagesPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
