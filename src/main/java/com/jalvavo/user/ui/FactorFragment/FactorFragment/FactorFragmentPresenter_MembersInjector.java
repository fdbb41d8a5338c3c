/*
 * Sets the appCategoryHelper field of a FactorFragmentPresenter from a Dagger provider. The type
 * parameter V only carries the presenter's view type through, so one injector class serves any
 * FactorFragmentMvpView subtype.
 */
package com.jalvavo.user.ui.FactorFragment.FactorFragment;

import com.jalvavo.user.data.common.AppCategoryHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FactorFragmentPresenter_MembersInjector<V extends FactorFragmentMvpView> implements MembersInjector<FactorFragmentPresenter<V>> {
  private final Provider<AppCategoryHelper> appCategoryHelperProvider;

  public FactorFragmentPresenter_MembersInjector(Provider<AppCategoryHelper> appCategoryHelperProvider) {
    this.appCategoryHelperProvider = appCategoryHelperProvider;
  }

  public static <V extends FactorFragmentMvpView> MembersInjector<FactorFragmentPresenter<V>> create(
      Provider<AppCategoryHelper> appCategoryHelperProvider) {
    return new FactorFragmentPresenter_MembersInjector<V>(appCategoryHelperProvider);
  }

  @Override
  public void injectMembers(FactorFragmentPresenter<V> instance) {
    // Asks the provider for a helper on every call, so whether presenters share one helper depends
    // on how that binding is scoped.
    injectAppCategoryHelper(instance, appCategoryHelperProvider.get());
  }

  public static <V extends FactorFragmentMvpView> void injectAppCategoryHelper(
      FactorFragmentPresenter<V> instance, AppCategoryHelper appCategoryHelper) {
    instance.appCategoryHelper = appCategoryHelper;
  }
}
