/*
 * Builds SendMessagePresenter instances from three providers. get pulls a DataManager, a
 * SchedulerProvider and a CompositeDisposable from the providers and passes them to newInstance,
 * so each get call constructs a new presenter. Whether dependencies are shared between presenters
 * depends on what the providers return. create builds the factory from the providers, and
 * newInstance lets callers build a presenter directly from dependencies they already have.
 */
package com.jalvavo.user.ui.SendMessageFragment;

import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SendMessagePresenter_Factory<V extends SendMessageMvpView> implements Factory<SendMessagePresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SendMessagePresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SendMessagePresenter<V> get() {
    // The providers are queried in constructor argument order: data manager, scheduler provider,
    // then composite disposable.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends SendMessageMvpView> SendMessagePresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SendMessagePresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends SendMessageMvpView> SendMessagePresenter<V> newInstance(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new SendMessagePresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
