/*
 * Lists the callbacks through which the presenter hands the reservation screen its loaded orders
 * and the message or error text from cancel and rebook requests.
 */
package com.jalvavo.user.ui.ReservesionFagment;

import com.jalvavo.user.data.network.model.OrderDetailsResponse;
import com.jalvavo.user.ui.base.MvpView;

import java.util.List;

public interface ReservationMvpView extends MvpView {
    void onShowReserves(List<OrderDetailsResponse.Result> ordersList);

    void onCancelSuccess(String message);

    void onCancelFailed(String error);

    void onReturnSuccess(String message);

    void onReturnFailed(String error);
}
