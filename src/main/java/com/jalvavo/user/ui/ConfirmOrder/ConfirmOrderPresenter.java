/*
 * Turns the screen's requests into data-manager API calls and turns their results into view
 * callbacks. Each server call shows loading, runs on the io scheduler, delivers on the ui
 * scheduler and is added to the CompositeDisposable from BasePresenter. Success hides loading; an
 * error hides it only while the view is still attached. Errors go to handleApiError, except that a
 * 401 on cancel is read as an ordinary cancel reply. The pay-now choice needs no server call and
 * is routed straight to the view.
 */
package com.jalvavo.user.ui.ConfirmOrder;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.data.network.model.CommonResponse;
import com.jalvavo.user.data.network.model.GetCvResponse;
import com.jalvavo.user.data.network.model.GetGalleryResponse;
import com.jalvavo.user.ui.base.BasePresenter;
import com.jalvavo.user.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;
import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class ConfirmOrderPresenter<V extends ConfirmOrderMvpView> extends BasePresenter<V>
        implements ConfirmOrderMvpPresenter<V> {

    private static final String TAG = "FeedPresenter";

    @Inject
    public ConfirmOrderPresenter(DataManager dataManager,
                         SchedulerProvider schedulerProvider,
                         CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onViewInitialized() {
        // Gives the view its data manager, which the activity keeps in its dataManager field.
        getMvpView().onGetDataManger(getDataManager());
    }

    @Override
    public void onGetCv(String user_id) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .doServerCvGalleryApiCall(user_id).subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui()).subscribe(new Consumer<GetCvResponse>() {
                    @Override
                    public void accept(GetCvResponse cvgalleryResponse) throws Exception {
                        // A null response or null data list leaves the shown list untouched but
                        // still clears the loading indicator.
                        if (cvgalleryResponse != null && cvgalleryResponse.getData() != null) {
                            getMvpView().onShowCv(cvgalleryResponse.getData());
                        }
                        getMvpView().hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Once the view has detached there is nothing to update, so the error is
                        // dropped.
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();
                        // Only ANError failures reach handleApiError; any other throwable just
                        // clears loading.
                        if (throwable instanceof ANError) {
                            ANError anError = (ANError) throwable;
                            handleApiError(anError);
                        }
                    }
                }));
    }

    @Override
    public void onGetGallery(String user_id) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .doServerGetGalleryApiCall(user_id).subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui()).subscribe(new Consumer<GetGalleryResponse>() {
                    @Override
                    public void accept(GetGalleryResponse galleryResponse) throws Exception {
                        // Same handling as the CV call, feeding onShowGallery instead.
                        if (galleryResponse != null && galleryResponse.getData() != null) {
                            getMvpView().onShowGallery(galleryResponse.getData());
                        }
                        getMvpView().hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();
                        if (throwable instanceof ANError) {
                            ANError anError = (ANError) throwable;
                            handleApiError(anError);
                        }
                    }
                }));
    }

    @Override
    public void onConfirm(String type) {
        // "0" closes the screen through onAddScore and "1" opens payment; any other value is
        // ignored.
        switch (type) {
            case "0":
                getMvpView().onAddScore();
                break;
            case "1":
                getMvpView().onPayment();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCancel(String orderid) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .doServerCancelApiCall(orderid).subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui()).subscribe(new Consumer<CommonResponse>() {
                    @Override
                    public void accept(CommonResponse response) throws Exception {
                        if (response != null) {
                            // Success means exactly the string "true"; anything else, including
                            // "True", counts as failure and shows the server's message. A null
                            // response skips both and only hides loading.
                            if (response.getSuccess().equals("true")) {
                                getMvpView().onCancelSuccess(response.getMessage());
                            }  else {
                                getMvpView().onCancelfailed(response.getMessage());
                            }
                        }
                        getMvpView().hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();
                        if (throwable instanceof ANError) {
                            ANError e = (ANError) throwable;
                            // On a 401 the body is read as a normal cancel reply, so
                            // {"success":"true",…} still reports success and anything else reports
                            // failure before returning. If the body cannot be parsed, the
                            // exception is swallowed and the error falls through to
                            // handleApiError.
                            if (e.getErrorCode() == HttpsURLConnection.HTTP_UNAUTHORIZED) {
                                try {
                                    JSONObject jObjError = new JSONObject(e.getErrorBody());
                                    CommonResponse response = new Gson().fromJson(jObjError.toString(), CommonResponse.class);
                                    if (response != null) {
                                        if (response.getSuccess().equals("true")) {
                                            getMvpView().onCancelSuccess(response.getMessage());
                                        } else {
                                            getMvpView().onCancelfailed(response.getMessage());
                                        }
                                    }
                                    return;
                                } catch (Exception error) {
                                }
                            }
                            handleApiError(e);
                        }
                    }
                }));
    }
}
