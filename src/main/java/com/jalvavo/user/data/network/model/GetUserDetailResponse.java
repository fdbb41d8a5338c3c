/*
 * Models the profile reply: a success text and one User. User has setters for the editable fields.
 * It has getters only for username, mobile_confirm, wallet and reagent_code. So a User built new
 * for an update can carry those four only as null.
 */
package com.jalvavo.user.data.network.model;

/**
 * The logged-in user's profile. User is also the form of the profile update, which posts only the
 * fields that are set.
 */
public class GetUserDetailResponse {

    /**
     * Kept as text, so it is compared as a string rather than tested as a boolean.
     */
    private String success;

    private User data;

    public String getSuccess() {
        return success;
    }

    public User getData() {
        return data;
    }

    /**
     * One type serves both reading and writing. A User taken from a reply and then edited still
     * holds the read-only values it came with.
     */
    public static class User {

        private String name;

        private String family;

        private String username;

        private String email;

        private String mobile;

        /**
         * No setter: the confirmation state is read from the reply, never set by the app.
         */
        private String mobile_confirm;

        private String national_id;

        private String birthday;

        private String postal_code;

        private String address;

        private String phone;

        /**
         * No setter, like reagent_code: the balance is only read.
         */
        private String wallet;

        private String reagent_code;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFamily() {
            return family;
        }

        public void setFamily(String family) {
            this.family = family;
        }

        public String getUsername() {
            return username;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMobile_confirm() {
            return mobile_confirm;
        }

        public String getNational_id() {
            return national_id;
        }

        public void setNational_id(String national_id) {
            this.national_id = national_id;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getPostal_code() {
            return postal_code;
        }

        public void setPostal_code(String postal_code) {
            this.postal_code = postal_code;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getWallet() {
            return wallet;
        }

        public String getReagent_code() {
            return reagent_code;
        }
    }
}
