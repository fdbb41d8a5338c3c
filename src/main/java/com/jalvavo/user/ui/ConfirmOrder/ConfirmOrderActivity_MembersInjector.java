/*
 * A Dagger MembersInjector that fills the activity's three @Inject fields from their providers.
 * injectMembers takes one value from each provider on every call and assigns it straight to the
 * field, which is why those fields are package-visible rather than private. The static inject
 * methods can also set one field at a time.
 */
package com.jalvavo.user.ui.ConfirmOrder;

import com.jalvavo.user.ui.custom.adapters.CvAdapter;
import com.jalvavo.user.ui.custom.adapters.GalleryAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmOrderActivity_MembersInjector implements MembersInjector<ConfirmOrderActivity> {
  private final Provider<ConfirmOrderMvpPresenter<ConfirmOrderMvpView>> mPresenterProvider;

  private final Provider<CvAdapter> cvadapterProvider;

  private final Provider<GalleryAdapter> galeryadapterProvider;

  public ConfirmOrderActivity_MembersInjector(
      Provider<ConfirmOrderMvpPresenter<ConfirmOrderMvpView>> mPresenterProvider,
      Provider<CvAdapter> cvadapterProvider,
      Provider<GalleryAdapter> galeryadapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.cvadapterProvider = cvadapterProvider;
    this.galeryadapterProvider = galeryadapterProvider;
  }

  public static MembersInjector<ConfirmOrderActivity> create(
      Provider<ConfirmOrderMvpPresenter<ConfirmOrderMvpView>> mPresenterProvider,
      Provider<CvAdapter> cvadapterProvider,
      Provider<GalleryAdapter> galeryadapterProvider) {
    return new ConfirmOrderActivity_MembersInjector(
        mPresenterProvider, cvadapterProvider, galeryadapterProvider);
  }

  @Override
  public void injectMembers(ConfirmOrderActivity instance) {
    // Order is presenter, CV adapter, gallery adapter. All three must be set before onCreate
    // attaches the presenter and setUp registers the adapter callbacks.
    injectMPresenter(instance, mPresenterProvider.get());
    injectCvadapter(instance, cvadapterProvider.get());
    injectGaleryadapter(instance, galeryadapterProvider.get());
  }

  public static void injectMPresenter(
      ConfirmOrderActivity instance, ConfirmOrderMvpPresenter<ConfirmOrderMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectCvadapter(ConfirmOrderActivity instance, CvAdapter cvadapter) {
    instance.cvadapter = cvadapter;
  }

  public static void injectGaleryadapter(ConfirmOrderActivity instance, GalleryAdapter galeryadapter) {
    instance.galeryadapter = galeryadapter;
  }
}
