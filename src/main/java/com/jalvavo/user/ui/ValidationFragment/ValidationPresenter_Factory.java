/*
 * Builds ValidationPresenter instances from three providers: a data manager, a scheduler provider
 * and a composite disposable. create only stores the providers. Each get call asks every provider
 * for a value and passes the three values to newInstance, which calls the presenter constructor.
 * Whether repeated get calls share dependencies depends on what the providers return.
 */
package com.jalvavo.user.ui.ValidationFragment;

import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ValidationPresenter_Factory<V extends ValidationMvpView> implements Factory<ValidationPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ValidationPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Calls each provider once per get, in the order data manager, schedulers, disposable, and
   * newInstance constructs a fresh presenter every time.
   */
  @Override
  public ValidationPresenter<V> get() {
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  /**
   * The type parameter V is chosen by the caller and only fixes the presenter's generic view type;
   * nothing is checked at runtime.
   */
  public static <V extends ValidationMvpView> ValidationPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ValidationPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends ValidationMvpView> ValidationPresenter<V> newInstance(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new ValidationPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
