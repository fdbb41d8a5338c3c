/*
 * Sets the field-injected appCategoryHelper on an AddressPresenter, either per instance through
 * injectMembers using its provider, or directly through the static injectAppCategoryHelper that
 * the presenter factory calls.
 */
package com.jalvavo.user.ui.FactorFragment.AddressFragment;

import com.jalvavo.user.data.common.AppCategoryHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressPresenter_MembersInjector<V extends AddressMvpView> implements MembersInjector<AddressPresenter<V>> {
  private final Provider<AppCategoryHelper> appCategoryHelperProvider;

  public AddressPresenter_MembersInjector(Provider<AppCategoryHelper> appCategoryHelperProvider) {
    this.appCategoryHelperProvider = appCategoryHelperProvider;
  }

  public static <V extends AddressMvpView> MembersInjector<AddressPresenter<V>> create(
      Provider<AppCategoryHelper> appCategoryHelperProvider) {
    return new AddressPresenter_MembersInjector<V>(appCategoryHelperProvider);
  }

  @Override
  public void injectMembers(AddressPresenter<V> instance) {
    injectAppCategoryHelper(instance, appCategoryHelperProvider.get());
  }

  public static <V extends AddressMvpView> void injectAppCategoryHelper(
      AddressPresenter<V> instance, AppCategoryHelper appCategoryHelper) {
    // Writes the package-visible field directly, which is why this class lives in the presenter's
    // package.
    instance.appCategoryHelper = appCategoryHelper;
  }
}
