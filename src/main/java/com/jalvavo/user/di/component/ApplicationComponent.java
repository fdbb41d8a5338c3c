package com.jalvavo.user.di.component;

import android.app.Application;
import android.content.Context;

import com.jalvavo.user.MyApplication;
import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.data.common.AppCategoryHelper;
import com.jalvavo.user.data.common.CategoryHelper;
import com.jalvavo.user.di.module.ApplicationModule;
import com.jalvavo.user.service.MyFirebaseInstanceIdService;

import dagger.Component;

import javax.inject.Singleton;

/**
 * The application graph. Besides injecting MyApplication, it exposes the bindings that the
 * activity components, which depend on it, need from here.
 */
@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    void inject(MyApplication app);

    Context context();

    Application application();

    DataManager getDataManager();

    AppCategoryHelper getAppCategoryHelper();

    CategoryHelper getCategoryHelper();

    MyFirebaseInstanceIdService getFirebaseInstanceIdService();
}
