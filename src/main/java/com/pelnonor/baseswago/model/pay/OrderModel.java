/*
 * Holds three strings for one order: its order number and two product identifiers. It has plain
 * getters and setters with no validation, so each field stays null until it is set.
 */
package com.pelnonor.baseswago.model.pay;

public class OrderModel {
    private String google_product_id;
    private String order_number;
    private String product_id;

    public String getGoogle_product_id() {
        return this.google_product_id;
    }

    public String getOrder_number() {
        return this.order_number;
    }

    public String getProduct_id() {
        return this.product_id;
    }

    public void setGoogle_product_id(String google_product_id) {
        this.google_product_id = google_product_id;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }
}
