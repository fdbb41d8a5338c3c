/*
 * Read-only news reply: items lists entries with a title, a lead text and created_at. All are kept
 * as strings, so any date handling is up to the caller.
 */
package com.jalvavo.user.data.network.model;

import java.util.List;

/**
 * The news list shown on the messages screen.
 */
public class MessagesResponse {

    private List<Items> items;

    public List<Items> getItems() {
        return items;
    }

    public static class Items {

        private String title;

        private String lead;

        private String created_at;

        public String getTitle() {
            return title;
        }

        public String getLead() {
            return lead;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
