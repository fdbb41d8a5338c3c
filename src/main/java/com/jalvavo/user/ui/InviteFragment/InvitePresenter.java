package com.jalvavo.user.ui.InviteFragment;

import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.ui.base.BasePresenter;
import com.jalvavo.user.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Presenter for the invite screen. It loads nothing itself and only passes the DataManager to the view.
 */
public class InvitePresenter<V extends InviteMvpView> extends BasePresenter<V>
        implements InviteMvpPresenter<V> {

    @Inject
    public InvitePresenter(DataManager dataManager,
                           SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onViewInitialized() {
        getMvpView().onGetDataManger(getDataManager());
    }
}
