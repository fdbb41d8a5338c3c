/*
 * Injected presenter that hands the view its DataManager as soon as onViewInitialized is called,
 * without using the scheduler or the disposables.
 */
package com.jalvavo.user.ui.FactorFragment;

import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.ui.base.BasePresenter;
import com.jalvavo.user.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Presenter for FactorActivity. It loads nothing itself and only passes the DataManager to the view.
 */
public class FactorPresenter<V extends FactorMvpView> extends BasePresenter<V>
        implements FactorMvpPresenter<V> {

    @Inject
    public FactorPresenter(DataManager dataManager,
                           SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onViewInitialized() {
        // The view gets the DataManager on the calling thread, inside this call, so it can read
        // stored values before onViewInitialized returns.
        getMvpView().onGetDataManger(getDataManager());
    }
}
