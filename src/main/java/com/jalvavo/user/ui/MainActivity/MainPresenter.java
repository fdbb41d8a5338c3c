/*
 * Presenter of the main activity, built by injection with the base presenter's three dependencies.
 * onViewInitialized hands the data manager to the view, and onChangeFragment turns a Fragments
 * value into a view call.
 */
package com.jalvavo.user.ui.MainActivity;

import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.enums.Fragments;
import com.jalvavo.user.ui.base.BasePresenter;
import com.jalvavo.user.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class MainPresenter<V extends MainMvpView> extends BasePresenter<V>
        implements MainMvpPresenter<V> {

    private static final String TAG = "FeedPresenter";

    @Inject
    public MainPresenter(DataManager dataManager,
                         SchedulerProvider schedulerProvider,
                         CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onViewInitialized() {
        // Passes the data manager from the base presenter to the attached view; getMvpView must
        // return an attached view when this is called.
        getMvpView().onGetDataManger(getDataManager());

    }

    @Override
    public void onChangeFragment(Fragments fragment) {
        // Only MAINN is mapped; any other Fragments value falls through without a call.
        switch (fragment) {
            case MAINN:
                getMvpView().showMainFragment();
                break;
        }
    }


}
