package com.jalvavo.user.data.network.model;

import java.io.Serializable;
import java.util.List;

/**
 * Orders: the order list fills data, the details of one order fill result.
 */
public class OrderDetailsResponse {

    private List<Result> data;

    private List<Result> result;

    public List<Result> getData() {
        return data;
    }

    public List<Result> getResult() {
        return result;
    }

    /**
     * One order. status is the payment state text and approved the approval state text;
     * date_request_timestamp is the appointment in Unix seconds.
     */
    public static class Result {

        private String id;

        private String date_request;

        private long date_request_timestamp;

        private String online;

        private String status;

        private String approved;

        private String payments;

        private List<Item> items;

        private User user;

        public String getId() {
            return id;
        }

        public String getDate_request() {
            return date_request;
        }

        public long getDate_request_timestamp() {
            return date_request_timestamp;
        }

        public String getOnline() {
            return online;
        }

        public String getStatus() {
            return status;
        }

        public String getApproved() {
            return approved;
        }

        public String getPayments() {
            return payments;
        }

        public List<Item> getItems() {
            return items;
        }

        public User getUser() {
            return user;
        }
    }

    /**
     * One line of an order, named by its service.
     */
    public static class Item {

        private String service;

        public String getService() {
            return service;
        }
    }

    /**
     * The barber assigned to an order.
     */
    public static class User implements Serializable {

        private String id;

        private String name;

        private String family;

        private String age;

        private String mobile;

        private String image;

        private String[] services;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getFamily() {
            return family;
        }

        public String getAge() {
            return age;
        }

        public String getMobile() {
            return mobile;
        }

        public String getImage() {
            return image;
        }

        public String[] getServices() {
            return services;
        }
    }
}
