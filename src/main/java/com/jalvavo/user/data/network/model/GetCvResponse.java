/*
 * Read-only model of the CV reply: data lists id/image pairs, and with no setters app code cannot
 * change them.
 */
package com.jalvavo.user.data.network.model;

import java.util.List;

/**
 * CV (certificate) images of a barber.
 */
public class GetCvResponse {

    private List<Result> data;

    public List<Result> getData() {
        return data;
    }

    public static class Result {

        private String id;

        private String image;

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }
    }
}
