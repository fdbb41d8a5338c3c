/*
 * Read-only slide list. Unlike the gallery types, a Result has a title and an image but no id, so
 * slides have no key to tell them apart.
 */
package com.jalvavo.user.data.network.model;

import java.util.List;

/**
 * Slides of the main screen's image slider.
 */
public class GetSliderResponse {

    private List<Result> data;

    public List<Result> getData() {
        return data;
    }

    public static class Result {

        private String title;

        private String image;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }
    }
}
