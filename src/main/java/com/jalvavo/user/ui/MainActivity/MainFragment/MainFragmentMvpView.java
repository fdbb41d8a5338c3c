/*
 * View contract the home presenter calls to push category lists, slider items and order details
 * into the home screen.
 */
package com.jalvavo.user.ui.MainActivity.MainFragment;

import com.jalvavo.user.data.network.model.GetServiceResponse;
import com.jalvavo.user.data.network.model.GetSliderResponse;
import com.jalvavo.user.data.network.model.OrderDetailsResponse;
import com.jalvavo.user.ui.base.MvpView;

import java.util.List;

public interface MainFragmentMvpView extends MvpView {

    void showCategory(List<GetServiceResponse.Result> items);

    void showSliders(List<GetSliderResponse.Result> items);

    void showBarberDetail(List<OrderDetailsResponse.Result> item);

}
