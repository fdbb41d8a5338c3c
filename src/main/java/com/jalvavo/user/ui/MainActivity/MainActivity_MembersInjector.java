/*
 * Dagger members injector for MainActivity. It fills four fields: the presenter, the data manager,
 * the category helper and the Firebase instance-id service. Each comes from its own provider,
 * which is stored at construction. injectMembers resolves the providers one at a time, in a fixed
 * order, and writes each value through a static helper that assigns the field directly. The fields
 * must therefore stay visible to this package and not private. The static helpers can also be
 * called on their own to set one field.
 */
package com.jalvavo.user.ui.MainActivity;

import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.data.common.AppCategoryHelper;
import com.jalvavo.user.service.MyFirebaseInstanceIdService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * The presenter is typed to MainMvpView, the same parameter that the activity's field declares.
   */
  private final Provider<MainPresenter<MainMvpView>> mPresenterProvider;

  private final Provider<DataManager> appDataManagerProvider;

  private final Provider<AppCategoryHelper> appCategoryHelperProvider;

  private final Provider<MyFirebaseInstanceIdService> instanceIdServiceProvider;

  public MainActivity_MembersInjector(
      Provider<MainPresenter<MainMvpView>> mPresenterProvider,
      Provider<DataManager> appDataManagerProvider,
      Provider<AppCategoryHelper> appCategoryHelperProvider,
      Provider<MyFirebaseInstanceIdService> instanceIdServiceProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.appDataManagerProvider = appDataManagerProvider;
    this.appCategoryHelperProvider = appCategoryHelperProvider;
    this.instanceIdServiceProvider = instanceIdServiceProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainPresenter<MainMvpView>> mPresenterProvider,
      Provider<DataManager> appDataManagerProvider,
      Provider<AppCategoryHelper> appCategoryHelperProvider,
      Provider<MyFirebaseInstanceIdService> instanceIdServiceProvider) {
    return new MainActivity_MembersInjector(
        mPresenterProvider,
        appDataManagerProvider,
        appCategoryHelperProvider,
        instanceIdServiceProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Providers are resolved in this order: presenter, data manager, category helper, instance-id
    // service. Any binding whose creation has side effects runs in that order.
    injectMPresenter(instance, mPresenterProvider.get());
    injectAppDataManager(instance, appDataManagerProvider.get());
    injectAppCategoryHelper(instance, appCategoryHelperProvider.get());
    injectInstanceIdService(instance, instanceIdServiceProvider.get());
  }

  /**
   * Each helper only assigns its field; it makes no null check and sets no other state.
   */
  public static void injectMPresenter(MainActivity instance,
      MainPresenter<MainMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectAppDataManager(MainActivity instance, DataManager appDataManager) {
    instance.appDataManager = appDataManager;
  }

  public static void injectAppCategoryHelper(MainActivity instance,
      AppCategoryHelper appCategoryHelper) {
    instance.appCategoryHelper = appCategoryHelper;
  }

  public static void injectInstanceIdService(MainActivity instance,
      MyFirebaseInstanceIdService instanceIdService) {
    instance.instanceIdService = instanceIdService;
  }
}
