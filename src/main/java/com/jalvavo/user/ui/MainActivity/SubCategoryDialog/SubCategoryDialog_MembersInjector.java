/*
 * Fills the four @Inject fields of SubCategoryDialog: presenter, layout manager, adapter and
 * category helper. The constructor, or create, keeps one provider per field. injectMembers takes a
 * value from each provider and hands it to the matching static setter, which writes the field
 * directly. That direct write is why the dialog's injected fields are package-private and this
 * class sits in the same package.
 */
package com.jalvavo.user.ui.MainActivity.SubCategoryDialog;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalvavo.user.data.common.AppCategoryHelper;
import com.jalvavo.user.ui.custom.adapters.SubCategoryAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubCategoryDialog_MembersInjector implements MembersInjector<SubCategoryDialog> {
  /**
   * Typed to the presenter interface with the view interface as its parameter, matching the
   * dialog's field exactly.
   */
  private final Provider<SubCategoryDialogMvpPresenter<SubCategoryDialogMvpView>> mPresenterProvider;

  private final Provider<LinearLayoutManager> mLayoutManagerProvider;

  private final Provider<SubCategoryAdapter> adapterProvider;

  private final Provider<AppCategoryHelper> appCategoryHelperProvider;

  public SubCategoryDialog_MembersInjector(
      Provider<SubCategoryDialogMvpPresenter<SubCategoryDialogMvpView>> mPresenterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider,
      Provider<SubCategoryAdapter> adapterProvider,
      Provider<AppCategoryHelper> appCategoryHelperProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.adapterProvider = adapterProvider;
    this.appCategoryHelperProvider = appCategoryHelperProvider;
  }

  public static MembersInjector<SubCategoryDialog> create(
      Provider<SubCategoryDialogMvpPresenter<SubCategoryDialogMvpView>> mPresenterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider,
      Provider<SubCategoryAdapter> adapterProvider,
      Provider<AppCategoryHelper> appCategoryHelperProvider) {
    return new SubCategoryDialog_MembersInjector(mPresenterProvider, mLayoutManagerProvider, adapterProvider, appCategoryHelperProvider);
  }

  /**
   * Runs in field order and reads each provider once per call. Injecting the same dialog twice
   * replaces all four fields with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(SubCategoryDialog instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectAppCategoryHelper(instance, appCategoryHelperProvider.get());
  }

  /**
   * Each static setter can also be called on its own to replace one field without touching the
   * others.
   */
  public static void injectMPresenter(SubCategoryDialog instance,
      SubCategoryDialogMvpPresenter<SubCategoryDialogMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMLayoutManager(SubCategoryDialog instance,
      LinearLayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  public static void injectAdapter(SubCategoryDialog instance, SubCategoryAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectAppCategoryHelper(SubCategoryDialog instance,
      AppCategoryHelper appCategoryHelper) {
    instance.appCategoryHelper = appCategoryHelper;
  }
}
