/*
 * Builds FactorFragmentPresenter instances for Dagger. get takes a DataManager, SchedulerProvider
 * and CompositeDisposable from their providers to construct the presenter, then sets its
 * AppCategoryHelper field through FactorFragmentPresenter_MembersInjector. That field is therefore
 * filled only after the constructor returns and is still null inside it. Each call to get asks
 * every provider again, so whether instances are shared depends on each provider's scope.
 */
package com.jalvavo.user.ui.FactorFragment.FactorFragment;

import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.data.common.AppCategoryHelper;
import com.jalvavo.user.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Generic in the view type, so one factory yields a presenter typed to whichever
 * FactorFragmentMvpView the binding needs.
 */
public final class FactorFragmentPresenter_Factory<V extends FactorFragmentMvpView>
    implements Factory<FactorFragmentPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;
  private final Provider<AppCategoryHelper> appCategoryHelperProvider;

  public FactorFragmentPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AppCategoryHelper> appCategoryHelperProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.appCategoryHelperProvider = appCategoryHelperProvider;
  }

  @Override
  public FactorFragmentPresenter<V> get() {
    FactorFragmentPresenter<V> instance =
        newInstance(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    // Field injection has to follow construction, because the field exists only once the instance
    // does.
    FactorFragmentPresenter_MembersInjector.injectAppCategoryHelper(
        instance, appCategoryHelperProvider.get());
    return instance;
  }

  public static <V extends FactorFragmentMvpView> FactorFragmentPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AppCategoryHelper> appCategoryHelperProvider) {
    return new FactorFragmentPresenter_Factory<>(
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider,
        appCategoryHelperProvider);
  }

  /**
   * Only constructs. It does not set the helper field, so a caller using it alone must set that
   * field itself.
   */
  public static <V extends FactorFragmentMvpView> FactorFragmentPresenter<V> newInstance(
      DataManager dataManager,
      SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new FactorFragmentPresenter<>(dataManager, schedulerProvider, compositeDisposable);
  }
}
