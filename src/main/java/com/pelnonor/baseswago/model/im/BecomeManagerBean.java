/*
 * Wraps a room-manager appointment as a ChatMessage with type code 5, reporting the nickname as
 * the sender name and building its text from a string resource. Fields are private and are filled
 * through the setters before the message is read.
 */
package com.pelnonor.baseswago.model.im;

import androidx.annotation.NonNull;

import com.pelnonor.baseswago.R;
import com.pelnonor.baseswago.util.AppContext;

import im.ChatMessage;

public class BecomeManagerBean implements ChatMessage {

    private String nickname;
    private String receiverId;
    private String roomId;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    @Override
    public int getMsgType() {
        return 5;
    }

    @NonNull
    @Override
    public String getSenderId() {
        // Returns receiverId, because this bean has no separate sender field.
        return receiverId;
    }

    @NonNull
    @Override
    public String getSenderName() {
        return nickname;
    }

    @Override
    public int getUserLevel() {
        return 0;
    }

    @NonNull
    @Override
    public String getMsgContent() {
        // Built on each call and not stored: String.format puts nickname into a %s placeholder in
        // the resource, and a null nickname prints as "null".
        return String.format(AppContext.getContext().getResources().getString(R.string.become_room_manager),nickname);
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
