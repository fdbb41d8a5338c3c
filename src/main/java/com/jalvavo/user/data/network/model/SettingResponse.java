/*
 * Holds the settings reply as one nested Result whose seven text fields are only ever read,
 * through getters. Nothing in these classes assigns a field, so each one stays null until it is
 * filled from outside.
 */
package com.jalvavo.user.data.network.model;

/**
 * App settings; the texts are HTML.
 */
public class SettingResponse {

    /**
     * This stays null when no result has been filled in, so callers of getResult must handle null
     * before they read any text.
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    /**
     * The class is static and nested, so a Result can exist without an enclosing SettingResponse.
     */
    public static class Result {

        private String title;

        private String about_us;

        private String about_us_short;

        private String contact_us;

        private String contact_us_short;

        private String help;

        private String rules;

        public String getTitle() {
            return title;
        }

        public String getAbout_us() {
            return about_us;
        }

        public String getAbout_us_short() {
            return about_us_short;
        }

        public String getContact_us() {
            return contact_us;
        }

        public String getContact_us_short() {
            return contact_us_short;
        }

        public String getHelp() {
            return help;
        }

        public String getRules() {
            return rules;
        }
    }
}
