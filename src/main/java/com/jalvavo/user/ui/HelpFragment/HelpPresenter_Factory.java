/*
 * Builds HelpPresenter instances for Dagger from three providers: data manager, scheduler provider
 * and disposable container. The constructor only stores the providers. get resolves all three
 * again and passes them to newInstance, which calls the presenter's constructor. create and
 * newInstance are static, so callers can make a factory, or build a presenter from values they
 * already hold, without going through get.
 */
package com.jalvavo.user.ui.HelpFragment;

import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class HelpPresenter_Factory<V extends HelpMvpView> implements Factory<HelpPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public HelpPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public HelpPresenter<V> get() {
    // Each call returns a new presenter. Whether its dependencies are shared between presenters
    // depends on how each provider's binding is scoped.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends HelpMvpView> HelpPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new HelpPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends HelpMvpView> HelpPresenter<V> newInstance(DataManager dataManager,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new HelpPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
