/*
 * Dagger Factory that builds SubCategoryDialogPresenter instances from providers of its three
 * constructor arguments. create stores the providers. get reads one value from each provider and
 * passes them to newInstance, which calls the presenter constructor directly, so every get call
 * returns a new presenter.
 */
package com.jalvavo.user.ui.MainActivity.SubCategoryDialog;

import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SubCategoryDialogPresenter_Factory<V extends SubCategoryDialogMvpView> implements Factory<SubCategoryDialogPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SubCategoryDialogPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Reads the providers in constructor order: data manager, scheduler provider, then disposable
   * container.
   */
  @Override
  public SubCategoryDialogPresenter<V> get() {
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  /**
   * Equivalent to the constructor, with the type parameter V chosen by the caller.
   */
  public static <V extends SubCategoryDialogMvpView> SubCategoryDialogPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SubCategoryDialogPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Builds a presenter without providers when the three dependencies are already at hand.
   */
  public static <V extends SubCategoryDialogMvpView> SubCategoryDialogPresenter<V> newInstance(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new SubCategoryDialogPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
