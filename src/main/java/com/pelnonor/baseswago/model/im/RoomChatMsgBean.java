/*
 * Holds one chat line in a room as a ChatMessage with type code 1, returning content as the
 * message text and sendName as the sender name. Public fields default to empty strings or 0, so
 * the @NonNull getters return "" unless a field is set to null.
 */
package com.pelnonor.baseswago.model.im;

import androidx.annotation.NonNull;

import im.ChatMessage;

public class RoomChatMsgBean implements ChatMessage {


    public String senderId = "";
    public String sendName = "";
    public String content = "";
    public String roomId = "";
    public int senderLevel;
    public int isAdmin;
    public int isOfficial;
    public String ios_chat_special = "";
    public String android_chat_special = "";
    public String badge_special = "";
    public int isCrown;
    public int isCup;
    public int isService;
    public int isFans;
    public int isBenefit;
    public int isPrettyAccount;

    @Override
    public int getMsgType() {
        return 1;
    }

    @NonNull
    @Override
    public String getSenderId() {
        return senderId;
    }

    @Override
    public int getUserLevel() {
        return senderLevel;
    }

    @NonNull
    @Override
    public String getSenderName() {
        return sendName;
    }

    @NonNull
    @Override
    public String getMsgContent() {
        return content;
    }

    @Override
    public int getIsBenefit() {
        return isBenefit;
    }

    @Override
    public boolean getIsPrettyId() {
        // Any value other than exactly 1, such as 2, gives false.
        return isPrettyAccount == 1;
    }
}
