/*
 * Keeps in-memory cart and booking choices for one app-wide instance: service items, city list,
 * person count, chosen date and time, and the selected user. Adding an item sets its count to 1
 * and adds its price, parsed from getContent, to a running total; removing subtracts price times
 * the item's count. The price getters multiply that total by the person count, treating 0 as 1.
 * clearCartList resets items, total and person count but leaves date, time, user and cities as
 * they were.
 */
package com.jalvavo.user.data.common;

import com.jalvavo.user.data.network.model.CityResponse;
import com.jalvavo.user.data.network.model.GetServiceResponse;
import com.jalvavo.user.data.network.model.GetUserDetailResponse;
import com.jalvavo.user.entity.Time;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppCategoryHelper implements CategoryHelper {
    private List<GetServiceResponse.Items> category_list = new ArrayList<>();
    private List<CityResponse.Result> cityList = new ArrayList<>();
    /**
     * Sum for one person. Items priced "100" and "200" give 300.
     */
    double total = 0;
    private int personcount=0;
    private String selecteddate="";
    private String selecteddatenum="";
    private double discount=0;
    /**
     * Starts as an empty User, so getSelectedUserDetail returns non-null until a caller sets null.
     */
    private GetUserDetailResponse.User selecteduser= new GetUserDetailResponse.User();
    /**
     * Null until setselectedTime is called.
     */
    private Time time;

    @Inject
    public AppCategoryHelper() {
    }

    @Override
    public List<GetServiceResponse.Items> getAllCartList() {
        return category_list;
    }

    public List<CityResponse.Result> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityResponse.Result> cityList) {
        this.cityList = cityList;
    }


    @Override
    public void addToCartList(GetServiceResponse.Items product) {
        if (product != null) {
            // Any earlier count is overwritten with 1. Adding the same object twice appends it
            // twice and adds its price twice.
            product.setCount(1);
            category_list.add(product);
            plusTaotal(product);
        }

    }
    @Override
    public void removeFromCartList(GetServiceResponse.Items product) {
        if (product != null) {
            // List.remove drops only the first matching entry, while the total is reduced by price
            // times the item's current count.
            category_list.remove(product);
            minusTotlal(product, product.getCount());
        }
    }
    public void minusTotlal(GetServiceResponse.Items products, int count) {
        if (products.getContent() != null) {
            // Throws NumberFormatException for non-numeric content; null content leaves the total
            // unchanged. Content "150" with count 2 subtracts 300.
            double price = Double.parseDouble(products.getContent());
            total -= price * count;
        }
    }
    public void plusTaotal(GetServiceResponse.Items products) {
        if (products.getContent() != null) {
            double lastPrice = Double.parseDouble(products.getContent());
            total += lastPrice;
        }
    }
    @Override
    public String getTotalPrice() {
        // The int cast truncates, so 1999.9 becomes "1999". The total holds one person's prices.
        return String.valueOf((int)(total*Math.max(personcount,1)));
    }

    @Override
    public String getFinalPrice() {
        // Same result as getTotalPrice; discount plays no part here. A total of 300 with person
        // count 3 returns "900".
        return String.valueOf((int)(total*Math.max(personcount,1)));
    }

    @Override
    public GetUserDetailResponse.User getSelectedUserDetail() {
        return selecteduser;
    }

    @Override
    public void setSelectedUserDetail(GetUserDetailResponse.User user) {
        selecteduser=user;
    }

    @Override
    public void clearCartList() {
        // The city list, date, time and user survive this reset.
        category_list.clear();
        total =0;
        personcount=0;
    }

    @Override
    public void setPersonCount(int count) {
        // The prices read scale by it, not the total kept. A total of 300 with count 2 gives 600,
        // and a second call with 2 still gives 600.
        personcount=count;
    }

    @Override
    public int getPersonCount() {
        return personcount;
    }

    @Override
    public Time getselectedTime() {
        return time;
    }
    @Override
    public void setselectedTime(Time time) {
        this.time = time;
    }
    @Override
    public String getselecteddate() {
        return selecteddate;
    }
    public void setselecteddatenum(String date) {
        this.selecteddatenum = date;
    }
    public String getselecteddatenum() {
        return selecteddatenum;
    }
    @Override
    public void setselecteddate(String date) {
        selecteddate=date;
    }

    @Override
    public double getDiscount() {
        return discount;
    }

    @Override
    public void setDiscount(double discount) {
    }


}
