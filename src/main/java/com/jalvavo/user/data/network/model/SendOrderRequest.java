package com.jalvavo.user.data.network.model;

import java.util.List;

/**
 * An order as sent in the JSON body. date is day/month/year of the Persian calendar, time is
 * hour:minute, online is "1" for online payment and "0" for cash.
 */
public class SendOrderRequest {

    private String date;

    private String time;

    private String address;

    private String phone;

    private String postal_code;

    private String code;

    private String online;

    private String place_id;

    private List<Item> items;

    public void setDate(String date) {
        this.date = date;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPostal_code(String postal_code) {
        this.postal_code = postal_code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public void setPlace_id(String place_id) {
        this.place_id = place_id;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    /**
     * One cart line: the service item's id and how many.
     */
    public static class Item {

        private String id;

        private String count;

        public Item(String id, String count) {
            this.id = id;
            this.count = count;
        }
    }
}
