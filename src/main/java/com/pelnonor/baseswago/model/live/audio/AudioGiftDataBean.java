/*
 * Bundles one gift event's count, image address, sender id and a list of positions. The
 * constructor sets all four together, and the setters can replace them one by one.
 */
package com.pelnonor.baseswago.model.live.audio;

import java.util.ArrayList;

public class AudioGiftDataBean {

    private String giftNum;
    private String giftUrl;
    private ArrayList<PositionBean> allPositionData;

    public ArrayList<PositionBean> getAllPositionData() {
        return allPositionData;
    }

    public String getGiftNum() {
        return giftNum;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public String getSenderId() {
        return senderId;
    }

    private String senderId;


    /**
     * The only constructor, so every field must be supplied up front. The list is stored by
     * reference, not copied, so later edits to the caller's list show through getAllPositionData.
     */
    public AudioGiftDataBean(String giftNum, String giftUrl, ArrayList<PositionBean> allPositionData, String senderId) {
        this.giftNum = giftNum;
        this.giftUrl = giftUrl;
        this.allPositionData = allPositionData;
        this.senderId = senderId;
    }

    public void setAllPositionData(ArrayList<PositionBean> allPositionData) {
        this.allPositionData = allPositionData;
    }

    public void setGiftNum(String giftNum) {
        this.giftNum = giftNum;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }
}
