/*
 * Pairs an int batch value and a coin figure kept as a String with one nested IMGiftModel. The
 * nested object is null until setIm_data runs, so callers reading its fields must check it first.
 */
package com.pelnonor.baseswago.model.live.gift;

public class GiftSendModel {

    private int gift_batch;
    private IMGiftModel im_data;
    private String user_coins;

    public int getGift_batch() {
        return gift_batch;
    }

    public IMGiftModel getIm_data() {
        return im_data;
    }

    public String getUser_coins() {
        return user_coins;
    }

    public void setGift_batch(int gift_batch) {
        this.gift_batch = gift_batch;
    }

    public void setIm_data(IMGiftModel im_data) {
        this.im_data = im_data;
    }

    public void setUser_coins(String user_coins) {
        this.user_coins = user_coins;
    }
}
