/*
 * Fills the fragment's three injected fields from providers. injectMembers calls get once on each
 * provider, in the order presenter, layout manager, adapter, and writes each result straight into
 * the fragment's package-private field. The static inject methods set one field each, and
 * injectMembers is built from them.
 */
package com.jalvavo.user.ui.ReservesionFagment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalvavo.user.ui.custom.adapters.ReservsAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservationFragment_MembersInjector implements MembersInjector<ReservationFragment> {
  /**
   * Each injectMembers call asks every provider for an instance, so whether fragments share an
   * instance depends on how the provider is scoped.
   */
  private final Provider<ReservationPresenter<ReservationMvpView>> mPresenterProvider;

  private final Provider<LinearLayoutManager> mLayoutManagerProvider;

  private final Provider<ReservsAdapter> adapterProvider;

  public ReservationFragment_MembersInjector(
      Provider<ReservationPresenter<ReservationMvpView>> mPresenterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider,
      Provider<ReservsAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * This factory is the same as calling the constructor with the three providers.
   */
  public static MembersInjector<ReservationFragment> create(
      Provider<ReservationPresenter<ReservationMvpView>> mPresenterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider,
      Provider<ReservsAdapter> adapterProvider) {
    return new ReservationFragment_MembersInjector(
        mPresenterProvider, mLayoutManagerProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ReservationFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectMPresenter(
      ReservationFragment instance, ReservationPresenter<ReservationMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMLayoutManager(
      ReservationFragment instance, LinearLayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  public static void injectAdapter(ReservationFragment instance, ReservsAdapter adapter) {
    instance.adapter = adapter;
  }
}
