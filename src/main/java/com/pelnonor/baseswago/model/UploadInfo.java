/*
 * Holds seven profile values through plain getters and setters: six Strings, with user_sex as an
 * int. Each name and type also appears in UserInfoModel, so values can be copied between the two
 * with no conversion.
 */
package com.pelnonor.baseswago.model;

public class UploadInfo {
    private String user_head_img_url;
    private String user_name;
    /**
     * user_age is a String, so the setter accepts anything, including null or non-digit text;
     * Integer.parseInt on it can throw NumberFormatException.
     */
    private String user_age;
    /**
     * user_sex reads as 0 when never set.
     */
    private int user_sex;
    private String user_country;
    private String user_constellation;
    private String user_signature;

    public String getUser_age() {
        return user_age;
    }

    public String getUser_constellation() {
        return user_constellation;
    }

    public String getUser_country() {
        return user_country;
    }

    public String getUser_head_img_url() {
        return user_head_img_url;
    }

    public String getUser_name() {
        return user_name;
    }

    public int getUser_sex() {
        return user_sex;
    }

    public String getUser_signature() {
        return user_signature;
    }

    public void setUser_age(String user_age) {
        this.user_age = user_age;
    }

    public void setUser_constellation(String user_constellation) {
        this.user_constellation = user_constellation;
    }

    public void setUser_country(String user_country) {
        this.user_country = user_country;
    }

    public void setUser_head_img_url(String user_head_img_url) {
        this.user_head_img_url = user_head_img_url;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_sex(int user_sex) {
        this.user_sex = user_sex;
    }

    public void setUser_signature(String user_signature) {
        this.user_signature = user_signature;
    }
}
