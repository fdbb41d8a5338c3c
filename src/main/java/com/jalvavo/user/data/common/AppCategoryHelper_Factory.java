/*
 * Dagger factory that builds a new AppCategoryHelper on every get(). create hands out one shared
 * factory, held in a nested class that the JVM loads on first use.
 */
package com.jalvavo.user.data.common;

import dagger.internal.Factory;

public final class AppCategoryHelper_Factory implements Factory<AppCategoryHelper> {
  @Override
  public AppCategoryHelper get() {
    return newInstance();
  }

  public static AppCategoryHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppCategoryHelper newInstance() {
    return new AppCategoryHelper();
  }

  private static final class InstanceHolder {
    private static final AppCategoryHelper_Factory INSTANCE = new AppCategoryHelper_Factory();
  }
}
