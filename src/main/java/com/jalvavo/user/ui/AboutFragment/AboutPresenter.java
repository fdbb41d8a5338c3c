package com.jalvavo.user.ui.AboutFragment;

import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.ui.base.BasePresenter;
import com.jalvavo.user.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Presenter for the about screen. It passes the DataManager to the view, which shows the stored
 * about-us setting from it.
 */
public class AboutPresenter<V extends AboutMvpView> extends BasePresenter<V>
        implements AboutMvpPresenter<V> {

    @Inject
    public AboutPresenter(DataManager dataManager,
                          SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onViewInitialized() {
        getMvpView().onGetDataManger(getDataManager());
    }
}
