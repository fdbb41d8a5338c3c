/*
 * Loads the app settings from the server while the splash screen is shown, then moves on to the
 * main screen. onViewPrepared requests the settings on the io scheduler and handles the reply on
 * the ui scheduler. A reply with a result stores seven text settings in DataManager and starts a
 * 3000 ms timer that calls openMainActivity. Both the request and the timer are held in the shared
 * composite disposable. Failures of type ANError are passed to the base class's API error
 * handling.
 */
package com.jalvavo.user.ui.SplashActivity;

import com.androidnetworking.error.ANError;
import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.data.network.model.SettingResponse;
import com.jalvavo.user.di.scope.PerActivity;
import com.jalvavo.user.ui.base.BasePresenter;
import com.jalvavo.user.utils.rx.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@PerActivity
public class SplashActivityPresenter<V extends SplashActivityMvpView> extends BasePresenter<V>
        implements SplashActivityMvpPresenter<V> {

    @Inject
    public SplashActivityPresenter(DataManager dataManager,
                                   SchedulerProvider schedulerProvider,
                                   CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onViewPrepared() {
        getCompositeDisposable().add(getDataManager()
                .doServerGetSettings()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<SettingResponse>() {
                    @Override
                    public void accept(SettingResponse settingResponse) throws Exception {
                        if (settingResponse != null) {
                            // When the response or its result is null, nothing is stored and no
                            // timer starts, so this call never leads to openMainActivity.
                            if (settingResponse.getResult() != null) {
                                SettingResponse.Result result = settingResponse.getResult();
                                getDataManager().setSetting_Title(result.getTitle());
                                getDataManager().setSetting_aboute_us(result.getAbout_us());
                                getDataManager().setSetting_aboute_us_short(result.getAbout_us_short());
                                getDataManager().setSetting_contact_us(result.getContact_us());
                                getDataManager().setSetting_help(result.getHelp());
                                getDataManager().setSetting_contact_us_short(result.getContact_us_short());
                                // All seven values are written before the timer is created, so
                                // anything that reads these settings after openMainActivity sees
                                // the new values. Disposing the composite before the 3000 ms have
                                // passed also cancels the pending navigation.
                                getDataManager().setSetting_Rules(result.getRules());

                                                        // Waits 3000 ms after the settings are stored, then
                                                        // calls openMainActivity on the ui scheduler. The timer
                                                        // is added to the same composite disposable as the request.
                                                        getCompositeDisposable().add(Observable.timer(3000, TimeUnit.MILLISECONDS)
                            .subscribeOn(getSchedulerProvider().io())
                            .observeOn(getSchedulerProvider().ui())
                            .subscribe(i -> getMvpView().openMainActivity()
                                    , Throwable::printStackTrace, () -> System.out.println("Observable complete")));

                            }
                        }
                        // This runs right after the timer is scheduled, so loading hides about
                        // 3000 ms before the main screen opens. It also runs on a null reply.
                        getMvpView().hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure after the view has detached is dropped. Otherwise loading
                        // hides and only an ANError goes to handleApiError. In either case the
                        // main screen is not opened from here.
                        if (!isViewAttached()) {
                            return;
                        }

                        getMvpView().hideLoading();

                        // handle the API error here
                        if (throwable instanceof ANError) {
                            ANError anError = (ANError) throwable;
                            handleApiError(anError);
                        }

                    }
                }));
    }


}
