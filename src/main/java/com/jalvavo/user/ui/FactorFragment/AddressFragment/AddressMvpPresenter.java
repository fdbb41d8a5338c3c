/*
 * Presenter contract for the address step: prepare the view, fetch cities and one city's
 * locations, and validate the entered user before moving on.
 */
package com.jalvavo.user.ui.FactorFragment.AddressFragment;

import com.jalvavo.user.data.network.model.GetUserDetailResponse;
import com.jalvavo.user.ui.base.MvpPresenter;
import com.jalvavo.user.ui.base.MvpView;

public interface AddressMvpPresenter<V extends MvpView> extends MvpPresenter<V> {
    void OnPrepared();
    void onGetAllLocation(String cityId);
    void onGetCities();
    void  onNextStep(GetUserDetailResponse.User user);

}
