package com.jalvavo.user.data.network.model;

import java.util.List;

/**
 * Places (districts) of one city; an order names its place by id.
 */
public class GetLocationResponse {

    private List<Result> data;

    public List<Result> getData() {
        return data;
    }

    public static class Result {

        private String id;

        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
