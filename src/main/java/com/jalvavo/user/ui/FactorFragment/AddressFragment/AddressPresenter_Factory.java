/*
 * Dagger factory that builds AddressPresenter from four providers. get() calls the constructor
 * with the DataManager, scheduler provider and disposable container, then sets the
 * appCategoryHelper field through AddressPresenter_MembersInjector before returning, so the
 * presenter is complete only after both steps. create wraps the providers in a factory, and
 * newInstance is the bare constructor call without the field step.
 */
package com.jalvavo.user.ui.FactorFragment.AddressFragment;

import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.data.common.AppCategoryHelper;
import com.jalvavo.user.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AddressPresenter_Factory<V extends AddressMvpView> implements Factory<AddressPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * Used only for the field injection step in get, not by the constructor.
   */
  private final Provider<AppCategoryHelper> appCategoryHelperProvider;

  public AddressPresenter_Factory(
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
  public AddressPresenter<V> get() {
    // Each get call pulls values from the providers again; whether those values are shared depends
    // on how the providers are bound.
    AddressPresenter<V> instance = newInstance(
        dataManagerProvider.get(),
        schedulerProvider.get(),
        compositeDisposableProvider.get());
    // Without this step appCategoryHelper would stay null and onNextStep would fail when it stores
    // the user.
    AddressPresenter_MembersInjector.injectAppCategoryHelper(instance, appCategoryHelperProvider.get());
    return instance;
  }

  public static <V extends AddressMvpView> AddressPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AppCategoryHelper> appCategoryHelperProvider) {
    return new AddressPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider, appCategoryHelperProvider);
  }

  public static <V extends AddressMvpView> AddressPresenter<V> newInstance(
      DataManager dataManager,
      SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    // Returns the presenter without its injected field; the caller must inject it afterwards.
    return new AddressPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
