/*
 * View contract that the address presenter drives: fill the form fields from the DataManager, fill
 * the city and location lists from server results, and move to the next step.
 */
package com.jalvavo.user.ui.FactorFragment.AddressFragment;

import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.data.network.model.CityResponse;
import com.jalvavo.user.data.network.model.GetLocationResponse;
import com.jalvavo.user.ui.base.MvpView;

import java.util.List;

public interface AddressMvpView extends MvpView {
    void OnSetViews(DataManager manager);
    void goToNextStep();
    void onShowAllLocation( List<GetLocationResponse.Result> response);
    void onShowCity( List<CityResponse.Result> response);

}
