package com.jalvavo.user.di.module;

import com.jalvavo.user.ui.custom.adapters.SubCategoryAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes no dependency besides the module, so the adapter comes entirely from
 * provideSubCategoryAdapter.
 */
public final class ActivityModule_ProvideSubCategoryAdapterFactory
    implements Factory<SubCategoryAdapter> {
  private final ActivityModule module;

  public ActivityModule_ProvideSubCategoryAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public SubCategoryAdapter get() {
    return provideSubCategoryAdapter(module);
  }

  public static ActivityModule_ProvideSubCategoryAdapterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideSubCategoryAdapterFactory(module);
  }

  /** Proxies {@link ActivityModule#provideSubCategoryAdapter()}. */
  public static SubCategoryAdapter provideSubCategoryAdapter(ActivityModule instance) {
    // Each call invokes the module method again, and a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSubCategoryAdapter());
  }
}
