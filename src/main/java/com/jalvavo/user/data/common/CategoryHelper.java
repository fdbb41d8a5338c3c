/*
 * Contract for the shared cart and booking-selection state: cart items and their prices, person
 * count, selected user, date, time and discount. Prices come back as text, not numbers.
 * AppCategoryHelper implements it.
 */
package com.jalvavo.user.data.common;

import com.jalvavo.user.data.network.model.GetServiceResponse;
import com.jalvavo.user.data.network.model.GetUserDetailResponse;
import com.jalvavo.user.entity.Time;

import java.util.List;

public interface CategoryHelper {
    List<GetServiceResponse.Items> getAllCartList();

    void addToCartList(GetServiceResponse.Items product);

    void removeFromCartList(GetServiceResponse.Items product);

    String getTotalPrice();

    String getFinalPrice();

    void setSelectedUserDetail(GetUserDetailResponse.User user);

    GetUserDetailResponse.User getSelectedUserDetail();

    void clearCartList();

    /**
     * The implementation scales the read prices by this value rather than changing the stored item
     * total.
     */
    void setPersonCount(int personCount);

    int getPersonCount();

    Time getselectedTime();

    void setselectedTime(Time time);

    String getselecteddate();

    void setselecteddate(String date);

    double getDiscount();

    void setDiscount(double discount);
}
