package com.jalvavo.user.di.module;

import com.jalvavo.user.data.common.AppCategoryHelper;
import com.jalvavo.user.data.common.CategoryHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Application-level counterpart of the presenter factories, exposing AppCategoryHelper as the
 * CategoryHelper interface.
 */
public final class ApplicationModule_ProvideCategoryHelperFactory
    implements Factory<CategoryHelper> {
  private final ApplicationModule module;

  private final Provider<AppCategoryHelper> helperProvider;

  public ApplicationModule_ProvideCategoryHelperFactory(
      ApplicationModule module, Provider<AppCategoryHelper> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  @Override
  public CategoryHelper get() {
    // helperProvider is asked on each call, so sharing one helper depends on how that provider is
    // scoped.
    return provideCategoryHelper(module, helperProvider.get());
  }

  public static ApplicationModule_ProvideCategoryHelperFactory create(
      ApplicationModule module, Provider<AppCategoryHelper> helperProvider) {
    return new ApplicationModule_ProvideCategoryHelperFactory(module, helperProvider);
  }

  /** Proxies {@link ApplicationModule#provideCategoryHelper(AppCategoryHelper)}. */
  public static CategoryHelper provideCategoryHelper(
      ApplicationModule instance, AppCategoryHelper helper) {
    // A null from provideCategoryHelper throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCategoryHelper(helper));
  }
}
