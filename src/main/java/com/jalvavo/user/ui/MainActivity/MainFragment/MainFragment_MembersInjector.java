/*
 * Fills MainFragment's injected fields. injectMembers resolves the presenter, the CategoryAdapter
 * and the LinearLayoutManager from their providers and writes them into the fragment in that
 * order. The static per-field setters let a caller inject a single field without going through a
 * provider. Because the fields are assigned directly, on MainFragment they must stay visible to
 * this package and non-final.
 */
package com.jalvavo.user.ui.MainActivity.MainFragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalvavo.user.ui.custom.adapters.CategoryAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<MainFragmentMvpPresenter<MainFragmentMvpView>> mPresenterProvider;

  private final Provider<CategoryAdapter> adapterProvider;

  private final Provider<LinearLayoutManager> mLayoutManagerCategoryProvider;

  public MainFragment_MembersInjector(
      Provider<MainFragmentMvpPresenter<MainFragmentMvpView>> mPresenterProvider,
      Provider<CategoryAdapter> adapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerCategoryProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.adapterProvider = adapterProvider;
    this.mLayoutManagerCategoryProvider = mLayoutManagerCategoryProvider;
  }

  /**
   * create returns the MembersInjector interface type, so callers depend only on injectMembers.
   */
  public static MembersInjector<MainFragment> create(
      Provider<MainFragmentMvpPresenter<MainFragmentMvpView>> mPresenterProvider,
      Provider<CategoryAdapter> adapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerCategoryProvider) {
    return new MainFragment_MembersInjector(
        mPresenterProvider, adapterProvider, mLayoutManagerCategoryProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // The assignments are independent of each other; if a provider throws, the fields after it
    // keep their previous values.
    injectMPresenter(instance, mPresenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectMLayoutManagerCategory(instance, mLayoutManagerCategoryProvider.get());
  }

  public static void injectMPresenter(
      MainFragment instance, MainFragmentMvpPresenter<MainFragmentMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectAdapter(MainFragment instance, CategoryAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectMLayoutManagerCategory(
      MainFragment instance, LinearLayoutManager mLayoutManagerCategory) {
    instance.mLayoutManagerCategory = mLayoutManagerCategory;
  }
}
