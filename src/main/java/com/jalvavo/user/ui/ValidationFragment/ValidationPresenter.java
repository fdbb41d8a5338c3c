package com.jalvavo.user.ui.ValidationFragment;

import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.ui.base.BasePresenter;
import com.jalvavo.user.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Presenter for the validation screen. It loads nothing itself and only passes the DataManager to
 * the view.
 */
public class ValidationPresenter<V extends ValidationMvpView> extends BasePresenter<V>
        implements ValidationMvpPresenter<V> {

    @Inject
    public ValidationPresenter(DataManager dataManager,
                               SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onViewInitialized() {
        getMvpView().onGetDataManger(getDataManager());
    }
}
