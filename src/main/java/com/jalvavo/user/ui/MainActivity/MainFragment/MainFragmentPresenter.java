/*
 * Loads the home screen's data from the server and hands it to the view. On view initialization it
 * starts a slider request and a service-category request side by side, each subscribed on the io
 * scheduler with results delivered on the ui scheduler. A separate call fetches order details by
 * id. Every subscription is added to the CompositeDisposable held by BasePresenter, so disposing
 * that container cancels pending requests. Success handlers pass data on only when the response
 * and its payload are non-null. Error handlers return early when no view is attached and pass only
 * ANError failures to handleApiError.
 */
package com.jalvavo.user.ui.MainActivity.MainFragment;

import com.androidnetworking.error.ANError;
import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.data.network.model.GetServiceResponse;
import com.jalvavo.user.data.network.model.GetSliderResponse;
import com.jalvavo.user.data.network.model.OrderDetailsResponse;
import com.jalvavo.user.ui.base.BasePresenter;
import com.jalvavo.user.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class MainFragmentPresenter<V extends MainFragmentMvpView> extends BasePresenter<V>
    implements MainFragmentMvpPresenter<V> {

  @Inject
  public MainFragmentPresenter(DataManager dataManager,
      SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    super(dataManager, schedulerProvider, compositeDisposable);
  }

  @Override
  public void onViewInitialized() {
    // The slider request is subscribed before the loading indicator is shown and is not tied to
    // it; only the category request below drives showLoading and hideLoading.
    onGetSliders();
    getMvpView().showLoading();
    getCompositeDisposable().add(getDataManager().doServerGetServiceApiCall()
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(new Consumer<GetServiceResponse>() {
          @Override
          public void accept(GetServiceResponse categoryResponse) throws Exception {
            if (categoryResponse != null && categoryResponse.getData() != null) {
              getMvpView().showCategory(categoryResponse.getData());
            }
            // hideLoading runs even when the response or its data is null, so the spinner clears
            // on an empty reply and showCategory is simply skipped.
            getMvpView().hideLoading();
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            if (!isViewAttached()) {
              return;
            }
            getMvpView().hideLoading();
            // Throwables other than ANError get no handling here beyond hiding the loading
            // indicator.
            if (throwable instanceof ANError) {
              ANError e = (ANError) throwable;
              handleApiError(e);
            }
          }
        }));
  }

  @Override
  public void onGetSliders() {
    getCompositeDisposable().add(getDataManager().doServerGetSliderApiCall()
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(new Consumer<GetSliderResponse>() {
          @Override
          public void accept(GetSliderResponse sliderResponse) throws Exception {
            if (sliderResponse != null && sliderResponse.getData() != null) {
              getMvpView().showSliders(sliderResponse.getData());
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            if (!isViewAttached()) {
              return;
            }

            if (throwable instanceof ANError) {
              ANError e = (ANError) throwable;
              handleApiError(e);
            }
          }
        }));
  }

  @Override
  public void onCheckLogin() {
  }


    @Override
    public void onGetBarberDetail(final String orderid) {
        getCompositeDisposable().add(getDataManager().doServergetOrderDetail(orderid)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<OrderDetailsResponse>() {
                    @Override
                    public void accept(OrderDetailsResponse orderDetailsResponse) throws Exception {
                        // A null result and an empty result list both leave the view untouched, so
                        // an order with no details produces no callback at all.
                        if (orderDetailsResponse != null && orderDetailsResponse.getResult() != null && !orderDetailsResponse.getResult().isEmpty()) {
                            getMvpView().showBarberDetail(orderDetailsResponse.getResult());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (throwable instanceof ANError) {
                            ANError e = (ANError) throwable;
                            handleApiError(e);
                        }
                    }
                }));
    }
}
