/*
 * Builds the app-wide Dagger component at startup and injects this object's DataManager and
 * CalligraphyConfig fields, then sets up logging, networking, multidex and the ViewPump font
 * interceptor using the injected config. attachBaseContext runs before onCreate and starts ACRA
 * crash reporting and multidex on the base context. The static instance is assigned only as the
 * last step of onCreate, so getInstance returns null until then. getApp reaches the same object
 * through any Context.
 */
package com.jalvavo.user;

import android.content.Context;
import android.content.res.Configuration;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.androidnetworking.AndroidNetworking;
import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.di.component.ApplicationComponent;
import com.jalvavo.user.di.component.DaggerApplicationComponent;
import com.jalvavo.user.di.module.ApplicationModule;
import com.jalvavo.user.utils.AppLogger;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import javax.inject.Inject;

import org.acra.ACRA;
import org.acra.ReportingInteractionMode;
import org.acra.annotation.ReportsCrashes;

/**
 * ACRA reads this annotation when ACRA.init runs in attachBaseContext: crash reports go out by
 * mail after a dialog built from these string, icon and theme resources.
 */
@ReportsCrashes(mailTo = "crash-reports@app.example", mode = ReportingInteractionMode.DIALOG, resDialogTitle = R.string.crash_title, resDialogText = R.string.crash_report, resDialogIcon = R.mipmap.ic_launcher, resDialogTheme = R.style.AppCompatAlertDialogStyle)

public class MyApplication extends MultiDexApplication  {
    @Inject
    DataManager mDataManager;
    @Inject
    CalligraphyConfig mCalligraphyConfig;
    private ApplicationComponent mApplicationComponent;
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    public DataManager getmDataManager() {
        return mDataManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        // Injection must come before the ViewPump setup below, because the interceptor is built
        // from mCalligraphyConfig, which stays null until this call fills it.
        mApplicationComponent.inject(this);
        AppLogger.init();
        AndroidNetworking.initialize(getApplicationContext());
        MultiDex.install(this);
        ViewPump.init(ViewPump.builder().addInterceptor(new CalligraphyInterceptor(mCalligraphyConfig)).build());
        // Set last, so any code reached from the steps above that calls getInstance still sees
        // null.
        instance = this;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public static MyApplication getApp(Context context) {
        return (MyApplication) context.getApplicationContext();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        ACRA.init(this);
        // Installed here on the base context and again in onCreate on this object; the second
        // install repeats the same setup.
        MultiDex.install(base);
    }

    public ApplicationComponent getComponent() {
        return mApplicationComponent;
    }

    /**
     * Only swaps the component reference; fields injected in onCreate keep the values from the
     * first component.
     */
    public void setComponent(ApplicationComponent applicationComponent) {
        mApplicationComponent = applicationComponent;
    }

}
