/*
 * Assigns MyApplication's two @Inject fields from providers. injectMembers asks each provider for
 * one value per call and writes it straight into the package-visible field, DataManager first and
 * then CalligraphyConfig. The static inject methods let a caller assign a value it already holds,
 * with no provider involved.
 */
package com.jalvavo.user;

import com.jalvavo.user.data.DataManager;

import dagger.MembersInjector;

import io.github.inflationx.calligraphy3.CalligraphyConfig;

import javax.inject.Provider;

public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<CalligraphyConfig> mCalligraphyConfigProvider;

  public MyApplication_MembersInjector(Provider<DataManager> mDataManagerProvider,
      Provider<CalligraphyConfig> mCalligraphyConfigProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mCalligraphyConfigProvider = mCalligraphyConfigProvider;
  }

  public static MembersInjector<MyApplication> create(Provider<DataManager> mDataManagerProvider,
      Provider<CalligraphyConfig> mCalligraphyConfigProvider) {
    return new MyApplication_MembersInjector(mDataManagerProvider, mCalligraphyConfigProvider);
  }

  @Override
  public void injectMembers(MyApplication instance) {
    // Each get() may return a new object or a shared one, depending on how the provider was scoped
    // when passed in.
    injectMDataManager(instance, mDataManagerProvider.get());
    injectMCalligraphyConfig(instance, mCalligraphyConfigProvider.get());
  }

  public static void injectMDataManager(MyApplication instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }

  public static void injectMCalligraphyConfig(MyApplication instance,
      CalligraphyConfig mCalligraphyConfig) {
    instance.mCalligraphyConfig = mCalligraphyConfig;
  }
}
