/*
 * Writes the two injected fields of Fr_address, its presenter and the shared AppCategoryHelper,
 * for Dagger. create builds an injector that keeps one Provider per field. injectMembers takes a
 * value from each provider and passes it to the static setters, which assign the fields directly,
 * so those fields cannot be private. The setters can also be called on their own with ready
 * values.
 */
package com.jalvavo.user.ui.FactorFragment.AddressFragment;

import com.jalvavo.user.data.common.AppCategoryHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Fr_address_MembersInjector implements MembersInjector<Fr_address> {
  private final Provider<AddressMvpPresenter<AddressMvpView>> mPresenterProvider;

  private final Provider<AppCategoryHelper> appCategoryHelperProvider;

  public Fr_address_MembersInjector(
      Provider<AddressMvpPresenter<AddressMvpView>> mPresenterProvider,
      Provider<AppCategoryHelper> appCategoryHelperProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.appCategoryHelperProvider = appCategoryHelperProvider;
  }

  public static MembersInjector<Fr_address> create(
      Provider<AddressMvpPresenter<AddressMvpView>> mPresenterProvider,
      Provider<AppCategoryHelper> appCategoryHelperProvider) {
    return new Fr_address_MembersInjector(mPresenterProvider, appCategoryHelperProvider);
  }

  @Override
  public void injectMembers(Fr_address instance) {
    // Each call asks both providers again, so the fragment gets whatever instance each provider's
    // scope yields.
    injectMPresenter(instance, mPresenterProvider.get());
    injectAppCategoryHelper(instance, appCategoryHelperProvider.get());
  }

  public static void injectMPresenter(
      Fr_address instance, AddressMvpPresenter<AddressMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectAppCategoryHelper(
      Fr_address instance, AppCategoryHelper appCategoryHelper) {
    instance.appCategoryHelper = appCategoryHelper;
  }
}
