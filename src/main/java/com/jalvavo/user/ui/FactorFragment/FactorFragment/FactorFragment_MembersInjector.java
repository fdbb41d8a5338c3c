/*
 * Fills the four injectable fields of a FactorFragment from Dagger providers: its presenter, the
 * category helper, a LinearLayoutManager and a FactorAdapter. The constructor or create captures
 * the providers once; injectMembers then pulls a value from each and hands it to the matching
 * static setter. The static setters also let a caller assign a value it already holds without
 * going through a provider.
 */
package com.jalvavo.user.ui.FactorFragment.FactorFragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalvavo.user.data.common.AppCategoryHelper;
import com.jalvavo.user.ui.custom.adapters.FactorAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FactorFragment_MembersInjector implements MembersInjector<FactorFragment> {
  private final Provider<FactorFragmentPresenter<FactorFragmentMvpView>> mPresenterProvider;

  private final Provider<AppCategoryHelper> appCategoryHelperProvider;

  private final Provider<LinearLayoutManager> mLayoutManagerProvider;

  private final Provider<FactorAdapter> adapterProvider;

  public FactorFragment_MembersInjector(
      Provider<FactorFragmentPresenter<FactorFragmentMvpView>> mPresenterProvider,
      Provider<AppCategoryHelper> appCategoryHelperProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider,
      Provider<FactorAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.appCategoryHelperProvider = appCategoryHelperProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<FactorFragment> create(
      Provider<FactorFragmentPresenter<FactorFragmentMvpView>> mPresenterProvider,
      Provider<AppCategoryHelper> appCategoryHelperProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider,
      Provider<FactorAdapter> adapterProvider) {
    return new FactorFragment_MembersInjector(mPresenterProvider, appCategoryHelperProvider, mLayoutManagerProvider, adapterProvider);
  }

  @Override
  public void injectMembers(FactorFragment instance) {
    // The order is fixed: presenter, helper, layout manager, adapter. Each setter writes the field
    // directly, so those fields cannot be private in FactorFragment.
    injectMPresenter(instance, mPresenterProvider.get());
    injectAppCategoryHelper(instance, appCategoryHelperProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectMPresenter(FactorFragment instance,
      FactorFragmentPresenter<FactorFragmentMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectAppCategoryHelper(FactorFragment instance,
      AppCategoryHelper appCategoryHelper) {
    instance.appCategoryHelper = appCategoryHelper;
  }

  public static void injectMLayoutManager(FactorFragment instance,
      LinearLayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  public static void injectAdapter(FactorFragment instance, FactorAdapter adapter) {
    // Each injection does a new provider lookup, so with an unscoped binding every fragment gets
    // its own adapter rather than a shared one.
    instance.adapter = adapter;
  }
}
