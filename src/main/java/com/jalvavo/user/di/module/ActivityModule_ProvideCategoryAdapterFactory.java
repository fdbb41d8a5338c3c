package com.jalvavo.user.di.module;

import com.jalvavo.user.ui.custom.adapters.CategoryAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls the module on every get(), so each call yields a new CategoryAdapter with its own empty
 * list.
 */
public final class ActivityModule_ProvideCategoryAdapterFactory implements Factory<CategoryAdapter> {
  private final ActivityModule module;

  public ActivityModule_ProvideCategoryAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public CategoryAdapter get() {
    return provideCategoryAdapter(module);
  }

  public static ActivityModule_ProvideCategoryAdapterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideCategoryAdapterFactory(module);
  }

  /**
   * A null from provideCategoryAdapter fails here with NullPointerException.
   */
  public static CategoryAdapter provideCategoryAdapter(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCategoryAdapter());
  }
}
