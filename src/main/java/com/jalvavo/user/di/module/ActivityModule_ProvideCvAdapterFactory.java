package com.jalvavo.user.di.module;

import com.jalvavo.user.ui.custom.adapters.CvAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * No caching: every get() calls provideCvAdapter, giving a new adapter on a fresh empty list each
 * time.
 */
public final class ActivityModule_ProvideCvAdapterFactory implements Factory<CvAdapter> {
  private final ActivityModule module;

  public ActivityModule_ProvideCvAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public CvAdapter get() {
    return provideCvAdapter(module);
  }

  public static ActivityModule_ProvideCvAdapterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideCvAdapterFactory(module);
  }

  /**
   * Throws NullPointerException if the module ever returns null here.
   */
  public static CvAdapter provideCvAdapter(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCvAdapter());
  }
}
