/*
 * Fills the dialog's two @Inject fields, the presenter and AppCategoryHelper, from Dagger
 * providers. injectMembers takes one value from each provider per call and passes it to the static
 * inject methods, which assign the fields directly. This works only because both fields in
 * SelectTime_Dialog are package-private, not private.
 */
package com.jalvavo.user.ui.MainActivity.SelectTimeDialog;

import com.jalvavo.user.data.common.AppCategoryHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectTime_Dialog_MembersInjector implements MembersInjector<SelectTime_Dialog> {
  private final Provider<SelectTimeDialogMvpPresenter<SelectTimeDialogMvpView>> mPresenterProvider;

  private final Provider<AppCategoryHelper> appCategoryHelperProvider;

  public SelectTime_Dialog_MembersInjector(
      Provider<SelectTimeDialogMvpPresenter<SelectTimeDialogMvpView>> mPresenterProvider,
      Provider<AppCategoryHelper> appCategoryHelperProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.appCategoryHelperProvider = appCategoryHelperProvider;
  }

  public static MembersInjector<SelectTime_Dialog> create(
      Provider<SelectTimeDialogMvpPresenter<SelectTimeDialogMvpView>> mPresenterProvider,
      Provider<AppCategoryHelper> appCategoryHelperProvider) {
    // Only wraps the providers; nothing is fetched until injectMembers runs.
    return new SelectTime_Dialog_MembersInjector(mPresenterProvider, appCategoryHelperProvider);}

  @Override
  public void injectMembers(SelectTime_Dialog instance) {
    // The presenter is assigned before the helper; whether get() returns a new or shared instance
    // depends on each binding's scope.
    injectMPresenter(instance, mPresenterProvider.get());
    injectAppCategoryHelper(instance, appCategoryHelperProvider.get());
  }

  public static void injectMPresenter(SelectTime_Dialog instance,
      SelectTimeDialogMvpPresenter<SelectTimeDialogMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectAppCategoryHelper(SelectTime_Dialog instance,
      AppCategoryHelper appCategoryHelper) {
    instance.appCategoryHelper = appCategoryHelper;
  }
}
