/*
 * Dagger factory that builds InvitePresenter instances. The instance form holds three providers,
 * and each get() pulls a data manager, a scheduler provider and a composite disposable from them.
 * It passes them to the static newInstance, which calls the presenter's constructor. Static create
 * wraps the providers. Static newInstance lets the presenter be built directly from values that
 * are already resolved.
 */
package com.jalvavo.user.ui.InviteFragment;

import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class InvitePresenter_Factory<V extends InviteMvpView>
    implements Factory<InvitePresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public InvitePresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public InvitePresenter<V> get() {
    // Each call asks every provider once, so each presenter gets whatever instances those bindings
    // hand out at that moment.
    return newInstance(
        dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends InviteMvpView> InvitePresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new InvitePresenter_Factory<>(
        dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * The type parameter is only inferred here; the constructor receives the same three dependencies
   * in the same order.
   */
  public static <V extends InviteMvpView> InvitePresenter<V> newInstance(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new InvitePresenter<>(dataManager, schedulerProvider, compositeDisposable);
  }
}
