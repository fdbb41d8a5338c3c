package com.jalvavo.user.ui.ChangePasswordFragment;

import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.ui.base.BasePresenter;
import com.jalvavo.user.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Presenter for the change-password screen. With no API to call, it only attaches and detaches
 * the view.
 */
public class ChangePasswordPresenter<V extends ChangePasswordMvpView> extends BasePresenter<V>
        implements ChangePasswordMvpPresenter<V> {

    @Inject
    public ChangePasswordPresenter(DataManager dataManager,
                                   SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
