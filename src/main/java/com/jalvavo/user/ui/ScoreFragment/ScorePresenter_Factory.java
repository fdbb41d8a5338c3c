/*
 * Builds ScorePresenter instances from three javax.inject Providers, one per constructor argument.
 * get() asks each provider for a value on every call and passes the three values to newInstance,
 * which calls the @Inject constructor. create builds the factory itself from the providers.
 */
package com.jalvavo.user.ui.ScoreFragment;

import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ScorePresenter_Factory<V extends ScoreMvpView> implements Factory<ScorePresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ScorePresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ScorePresenter<V> get() {
    // A new presenter is made on every get(); whether presenters share their arguments depends on
    // what each Provider returns.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ScoreMvpView> ScorePresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ScorePresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Builds a presenter directly when the three arguments are already at hand.
   */
  public static <V extends ScoreMvpView> ScorePresenter<V> newInstance(DataManager dataManager,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new ScorePresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
