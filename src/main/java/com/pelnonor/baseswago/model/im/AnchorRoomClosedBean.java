/*
 * Adapts a room-closed notice to ChatMessage with type code 0: sender id and name come from the
 * public fields, and every other method returns a fixed value (level 0, empty content, no benefit,
 * not a pretty id).
 */
package com.pelnonor.baseswago.model.im;

import androidx.annotation.NonNull;

import im.ChatMessage;

public class AnchorRoomClosedBean implements ChatMessage {

    public String userCode;
    public String userAvatar;
    public String userId;
    public String senderName;
    public String roomId;

    @Override
    public int getMsgType() {
        // Each ChatMessage bean in these files returns a different code, 0 through 6.
        return 0;
    }

    @NonNull
    @Override
    public String getSenderId() {
        return userId;
    }

    @Override
    public int getUserLevel() {
        return 0;
    }

    @NonNull
    @Override
    public String getSenderName() {
        return senderName;
    }

    @NonNull
    @Override
    public String getMsgContent() {
        return "";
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
