/*
 * Callbacks the presenter uses to drive the confirm-order screen: showing CV or gallery items,
 * opening payment, closing the screen, and reporting payment or cancel results with a message to
 * display.
 */
package com.jalvavo.user.ui.ConfirmOrder;

import com.jalvavo.user.data.network.model.GetCvResponse;
import com.jalvavo.user.data.network.model.GetGalleryResponse;
import com.jalvavo.user.ui.base.MvpView;

import java.util.List;

public interface ConfirmOrderMvpView extends MvpView {

    void onShowCv(List<GetCvResponse.Result> resultList);

    void onShowGallery(List<GetGalleryResponse.Result> resultList);

    void onPayment();

    void onAddScore();

    void onPeymentSuccess(String peyment);

    void onPeymentfailed(String peyment);

    void onCancelSuccess(String cancel);

    void onCancelfailed(String cancel);


}
