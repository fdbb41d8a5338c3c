/*
 * Presenter behind the address step, driving an AddressMvpView. It fetches cities and per-city
 * locations through the DataManager on the io scheduler and delivers them to the view on the ui
 * scheduler, keeping each subscription in the shared CompositeDisposable. onNextStep validates a
 * user built by the view, fills in the stored address and telephone only when they are still
 * blank, stores the user on AppCategoryHelper, then tells the view to advance. appCategoryHelper
 * is set as a field after construction, so it is null until injection completes.
 */
package com.jalvavo.user.ui.FactorFragment.AddressFragment;

import com.androidnetworking.error.ANError;
import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.data.common.AppCategoryHelper;
import com.jalvavo.user.data.network.model.GetUserDetailResponse;
import com.jalvavo.user.ui.base.BasePresenter;
import com.jalvavo.user.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class AddressPresenter<V extends AddressMvpView> extends BasePresenter<V>
        implements AddressMvpPresenter<V> {
    /**
     * Field-injected rather than a constructor argument; onNextStep uses it, so it must be set
     * before that call.
     */
    @Inject
    AppCategoryHelper appCategoryHelper;


    @Inject
    public AddressPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void  OnPrepared() {
        // Passes the DataManager itself so the view can read the stored telephone and address and
        // keep the manager for building the user later.
        getMvpView().OnSetViews(getDataManager());
    }

    @Override
    public void onGetAllLocation(String cityId) {
        // Loading is shown before subscribing; both the success path and the error path hide it
        // again.
        getMvpView().showLoading();
        // Adding the subscription to the composite ties the request's lifetime to the presenter's
        // disposable set.
        getCompositeDisposable().add(getDataManager()
                .doServerGetLocationsApiCall(cityId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                            // A null response or null data counts as failure and is reported
                            // through onError instead of updating the list.
                            if (response != null && response.getData() != null){
                                getMvpView().onShowAllLocation(response.getData());
                            }
                            else
                                getMvpView().onError("ویرایش ناموفق");

                            getMvpView().hideLoading();
                        },
                        throwable -> {
                            // The error path returns before touching the view when no view is
                            // attached.
                            if (!isViewAttached()) {
                                return;
                            }

                            getMvpView().hideLoading();

                            // Only ANError failures are passed to handleApiError; any other
                            // throwable just ends the loading state.
                            if (throwable instanceof ANError) {
                                ANError error = (ANError) throwable;
                                handleApiError(error);
                            }
                        }));
    }

    @Override
    public void onGetCities() {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .doServerGetCitiesApiCall()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                            // Same null handling as the location call, with the city-list error
                            // message.
                            if (response != null && response.getData() != null){
                                getMvpView().onShowCity(response.getData());
                            }
                            else
                                getMvpView().onError("دریافت اطلاعات ناموفق بود");

                            getMvpView().hideLoading();
                        },
                        throwable -> {
                            if (!isViewAttached()) {
                                return;
                            }

                            getMvpView().hideLoading();

                            if (throwable instanceof ANError) {
                                ANError error = (ANError) throwable;
                                handleApiError(error);
                            }
                        }));
    }

    @Override
    public void onNextStep(GetUserDetailResponse.User user) {
        // Address, then mobile, are checked in order; the first null or empty field produces one
        // onError and nothing is stored or navigated.
        if (user.getAddress() == null || user.getAddress().isEmpty())
            getMvpView().onError("آدرس را وارد کنید");
        else  if (user.getMobile() == null || user.getMobile().isEmpty())
            getMvpView().onError("شماره موبایل را وارد کنید");
        else if (user.getAddress() == null || user.getAddress().isEmpty())
            getMvpView().onError("آدرس را وارد کنید");
        else {
            // The stored address is written only when it is null or empty, so an already saved
            // address is not replaced by a different one typed here.
            if(getDataManager().getCurentUserAddress()==null ||
            getDataManager().getCurentUserAddress().equals("")) {
                getDataManager().setCurentUserAddress(user.getAddress());
            }
            if(getDataManager().getCurentUserTell()==null ||
            getDataManager().getCurentUserTell().equals("")) {
                // The stored telephone is taken from user.getPhone, the form field, not from
                // getMobile.
                getDataManager().setCurentUserTell(user.getPhone());

            }
            // The validated user is stored on AppCategoryHelper before the view is told to
            // navigate.
            appCategoryHelper.setSelectedUserDetail(user);

            getMvpView().goToNextStep();
        }
    }


}
