/*
 * Write-only contact form: it has setters but no getters, so app code cannot read back what it
 * set, and any field left unset stays null.
 */
package com.jalvavo.user.data.network.model;

/**
 * Contact-us message. It is posted as form fields named after these fields.
 */
public class MessagesRequest {

    private String name;

    private String mobile;

    private String email;

    private String title;

    private String content;

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
