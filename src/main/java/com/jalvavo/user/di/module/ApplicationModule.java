package com.jalvavo.user.di.module;

import android.app.Application;
import android.content.Context;

import com.jalvavo.user.data.AppDataManager;
import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.data.common.AppCategoryHelper;
import com.jalvavo.user.data.common.CategoryHelper;
import com.jalvavo.user.data.network.ApiHelper;
import com.jalvavo.user.data.network.AppApiHelper;
import com.jalvavo.user.data.prefs.AppPreferencesHelper;
import com.jalvavo.user.data.prefs.PreferencesHelper;
import com.jalvavo.user.service.MyFirebaseInstanceIdService;

import dagger.Module;
import dagger.Provides;

import io.github.inflationx.calligraphy3.CalligraphyConfig;

import javax.inject.Singleton;

/**
 * Application-wide bindings. The Context bound here is the application itself, not an activity,
 * so it is safe to keep in singletons.
 */
@Module
public class ApplicationModule {

    private final Application mApplication;

    public ApplicationModule(Application application) {
        mApplication = application;
    }

    @Provides
    Context provideContext() {
        return mApplication;
    }

    @Provides
    Application provideApplication() {
        return mApplication;
    }

    /**
     * No font file ships with the app, so views keep their own typeface unless they name one with
     * the fontPath attribute.
     */
    @Provides
    @Singleton
    CalligraphyConfig provideCalligraphyDefaultConfig() {
        return new CalligraphyConfig.Builder()
                .setFontAttrId(io.github.inflationx.calligraphy3.R.attr.fontPath)
                .build();
    }

    @Provides
    @Singleton
    DataManager provideDataManager(AppDataManager appDataManager) {
        return appDataManager;
    }

    @Provides
    @Singleton
    PreferencesHelper providePreferencesHelper(AppPreferencesHelper appPreferencesHelper) {
        return appPreferencesHelper;
    }

    @Provides
    @Singleton
    ApiHelper provideApiHelper(AppApiHelper appApiHelper) {
        return appApiHelper;
    }

    /**
     * AppCategoryHelper is itself a singleton, so this interface binding hands out the same cart as
     * an injected AppCategoryHelper.
     */
    @Provides
    CategoryHelper provideCategoryHelper(AppCategoryHelper helper) {
        return helper;
    }

    /**
     * A plain object, not a service started by the system: it is only used to call onTokenRefresh
     * directly.
     */
    @Provides
    @Singleton
    MyFirebaseInstanceIdService provideFirebaseInstanceIdService() {
        return new MyFirebaseInstanceIdService();
    }
}
