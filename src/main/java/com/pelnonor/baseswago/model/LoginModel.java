/*
 * Holds four String values (group_id, token, user_account and user_sig) through plain getters and
 * setters with no validation; each stays null until its setter runs.
 */
package com.pelnonor.baseswago.model;

public class LoginModel {
    private String group_id;
    private String token;
    private String user_account;
    private String user_sig;

    public String getGroup_id() {
        return group_id;
    }

    public String getToken() {
        return token;
    }

    public String getUser_account() {
        return user_account;
    }

    public String getUser_sig() {
        return user_sig;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    /**
     * Overwrites any earlier token; no trimming is done.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public void setUser_sig(String user_sig) {
        this.user_sig = user_sig;
    }
}
