/*
 * Read-only model of the city list: id/title pairs with getters only, so app code can read but not
 * change them.
 */
package com.jalvavo.user.data.network.model;

import java.util.List;

/**
 * Cities served; a city's id selects its places.
 */
public class CityResponse {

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
