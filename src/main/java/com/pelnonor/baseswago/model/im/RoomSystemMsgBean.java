/*
 * Turns a room notice into a ChatMessage with type code 3. The notice text is the content, while
 * sender id, name, level and flags are fixed blanks or zeros, so no user stands behind it.
 */
package com.pelnonor.baseswago.model.im;

import androidx.annotation.NonNull;

import im.ChatMessage;

public class RoomSystemMsgBean implements ChatMessage {

    /**
     * Starts as an empty string, so getMsgContent has a value before the setter runs.
     */
    private String broadcast_notice_content="";

    public String getBroadcast_notice_content() {
        return broadcast_notice_content;
    }

    public void setBroadcast_notice_content(String broadcast_notice_content) {
        this.broadcast_notice_content = broadcast_notice_content;
    }

    @Override
    public int getMsgType() {
        return 3;
    }

    @NonNull
    @Override
    public String getSenderId() {
        return "";
    }

    @Override
    public int getUserLevel() {
        return 0;
    }

    @NonNull
    @Override
    public String getSenderName() {
        return "";
    }

    @NonNull
    @Override
    public String getMsgContent() {
        return this.broadcast_notice_content;
    }

    @Override
    public int getIsBenefit() {
        return 0;
    }

    @Override
    public boolean getIsPrettyId() {
        return false;
    }
}
