package com.jalvavo.user.di.module;

import com.jalvavo.user.ui.MainActivity.SubCategoryDialog.SubCategoryDialogMvpPresenter;
import com.jalvavo.user.ui.MainActivity.SubCategoryDialog.SubCategoryDialogMvpView;
import com.jalvavo.user.ui.MainActivity.SubCategoryDialog.SubCategoryDialogPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The module method is named provideShowSubCategoriesDialogMvpPresenter while the types are
 * SubCategoryDialog ones. Renaming either side means updating the proxy and its Javadoc link.
 */
public final class ActivityModule_ProvideShowSubCategoriesDialogMvpPresenterFactory
    implements Factory<SubCategoryDialogMvpPresenter<SubCategoryDialogMvpView>> {
  private final ActivityModule module;

  private final Provider<SubCategoryDialogPresenter<SubCategoryDialogMvpView>> presenterProvider;

  public ActivityModule_ProvideShowSubCategoriesDialogMvpPresenterFactory(
      ActivityModule module,
      Provider<SubCategoryDialogPresenter<SubCategoryDialogMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SubCategoryDialogMvpPresenter<SubCategoryDialogMvpView> get() {
    // Resolves a SubCategoryDialogPresenter from the provider on every call, then hands it to the
    // module.
    return provideShowSubCategoriesDialogMvpPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideShowSubCategoriesDialogMvpPresenterFactory create(
      ActivityModule module,
      Provider<SubCategoryDialogPresenter<SubCategoryDialogMvpView>> presenterProvider) {
    return new ActivityModule_ProvideShowSubCategoriesDialogMvpPresenterFactory(
        module, presenterProvider);
  }

  /**
   * Proxies {@link ActivityModule#provideShowSubCategoriesDialogMvpPresenter(SubCategoryDialogPresenter)}.
   */
  public static SubCategoryDialogMvpPresenter<SubCategoryDialogMvpView>
      provideShowSubCategoriesDialogMvpPresenter(
          ActivityModule instance, SubCategoryDialogPresenter<SubCategoryDialogMvpView> presenter) {
    // Throws NullPointerException here if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideShowSubCategoriesDialogMvpPresenter(presenter));
  }
}
