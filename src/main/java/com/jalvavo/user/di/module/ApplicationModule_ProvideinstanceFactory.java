package com.jalvavo.user.di.module;

import com.jalvavo.user.service.MyFirebaseInstanceIdService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Has no provider inputs, so the MyFirebaseInstanceIdService instance comes only from the module's
 * provideinstance method.
 */
public final class ApplicationModule_ProvideinstanceFactory
    implements Factory<MyFirebaseInstanceIdService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideinstanceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public MyFirebaseInstanceIdService get() {
    return provideinstance(module);
  }

  public static ApplicationModule_ProvideinstanceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideinstanceFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideinstance()}. */
  public static MyFirebaseInstanceIdService provideinstance(ApplicationModule instance) {
    // Throws NullPointerException if provideinstance returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideinstance());
  }
}
