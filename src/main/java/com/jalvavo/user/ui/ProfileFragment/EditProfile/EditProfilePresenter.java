/*
 * Loads and saves the profile fields for the profile screen. onViewInitialized hands the
 * DataManager to the view so the view can prefill its form. onEditeData shows a loading state,
 * sends the user to the server on the io scheduler and handles the outcome on the ui scheduler.
 * After a success it overwrites six stored profile values from the user object that was sent. The
 * subscription is added to the CompositeDisposable given to the constructor.
 */
package com.jalvavo.user.ui.ProfileFragment.EditProfile;

import com.androidnetworking.error.ANError;
import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.data.network.model.CommonResponse;
import com.jalvavo.user.data.network.model.GetUserDetailResponse;
import com.jalvavo.user.ui.base.BasePresenter;
import com.jalvavo.user.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class EditProfilePresenter<V extends EditProfileMvpView> extends BasePresenter<V>
        implements EditProfileMvpPresenter<V> {
    private static final String TAG = "FeedPresenter";

    @Inject
    public EditProfilePresenter(DataManager dataManager,
                                SchedulerProvider schedulerProvider,
                                CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onViewInitialized() {
        getMvpView().onGetDataManger(getDataManager());
    }

    @Override
    public void onEditeData(final GetUserDetailResponse.User user) {
        getMvpView().showLoading();
        // The request runs on the io scheduler and both consumers run on the ui scheduler, so the
        // consumers can update views.
        getCompositeDisposable().add(getDataManager()
                .doServerUpdateProfile(user)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<CommonResponse>() {
                    @Override
                    public void accept(CommonResponse response) throws Exception {
                        // A reply counts as success when it and its success field are both
                        // non-null; the field's value is not inspected. Any other reply shows a
                        // fixed error message.
                        if (response!=null && response.getSuccess()!=null) {
                            getMvpView().onSuccessEdit();
                            // onSuccessEdit runs first, then each stored value is replaced from
                            // user. The birthday stored here is whatever user holds, and user gets
                            // a birthday only when the date picker was used on the screen.
                            getDataManager().setCurentName(user.getName());
                            getDataManager().setCurentUserFamily(user.getFamily());
                            getDataManager().setCurentUserNational_Id(user.getNational_id());
                            getDataManager().setCurentUserPhoneNumber(user.getMobile());
                            getDataManager().setCurentUserBirthDay(user.getBirthday());
                            getDataManager().setCurrentUserEmail(user.getEmail());

                        } else {
                            getMvpView().onError("ویرایش ناموفق");

                        }
                        getMvpView().hideLoading();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors that arrive after the view has detached are dropped. Otherwise
                        // the loading state is hidden, and only ANError failures reach
                        // handleApiError; other throwables show nothing.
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




}
