/*
 * Mutable registration form, filled field by field through setters; every field stays null until
 * set. All fields but username have a getter.
 */
package com.jalvavo.user.data.network.model;

/**
 * Registration form. The username is collected but not sent.
 */
public class RegisterRequest {

    private String name;

    private String family;

    private String mobile;

    private String password;

    private String national_id;

    private String birthday;

    private String username;

    private String type;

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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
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

    /**
     * Write-only: with no getter here, code reading this form cannot get the value back.
     */
    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * No fixed set of values is enforced here; whatever string was set is returned.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
