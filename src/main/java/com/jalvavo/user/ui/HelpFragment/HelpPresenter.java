/*
 * Presenter for the help screen that hands its DataManager to the view when asked. The constructor
 * passes the data manager, scheduler provider and disposable container to BasePresenter.
 * onViewInitialized reads the manager back and passes it to the view's onGetDataManger.
 */
package com.jalvavo.user.ui.HelpFragment;

import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.ui.base.BasePresenter;
import com.jalvavo.user.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class HelpPresenter<V extends HelpMvpView> extends BasePresenter<V>
        implements HelpMvpPresenter<V> {

    private static final String TAG = "FeedPresenter";

    @Inject
    public HelpPresenter(DataManager dataManager,
                         SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
    @Override
    public void onViewInitialized() {
        getMvpView().onGetDataManger(getDataManager());
    }
}
