/*
 * Builds EditProfilePresenter objects for Dagger. The factory keeps three providers and, on each
 * get, draws a DataManager, SchedulerProvider and CompositeDisposable from them and hands them to
 * the presenter constructor through newInstance. create is the static way to wire the providers,
 * while newInstance lets a caller that already holds the three dependencies skip the providers
 * entirely.
 */
package com.jalvavo.user.ui.ProfileFragment.EditProfile;

import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class EditProfilePresenter_Factory<V extends EditProfileMvpView> implements Factory<EditProfilePresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public EditProfilePresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public EditProfilePresenter<V> get() {
    // Every call asks each provider again, so whether dependencies are shared between presenters
    // depends on the providers, not on this factory.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends EditProfileMvpView> EditProfilePresenter_Factory<V> create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new EditProfilePresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends EditProfileMvpView> EditProfilePresenter<V> newInstance(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new EditProfilePresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
