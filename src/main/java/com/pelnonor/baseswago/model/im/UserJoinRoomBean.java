/*
 * Describes a user entering a room as a ChatMessage with type code 2. Identity, level and flag
 * fields are public and default to empty strings or 0, and the text is a fixed string resource
 * rather than anything built from the fields.
 */
package com.pelnonor.baseswago.model.im;

import androidx.annotation.NonNull;

import com.pelnonor.baseswago.R;
import com.pelnonor.baseswago.util.AppContext;

import im.ChatMessage;

public class UserJoinRoomBean implements ChatMessage {

    public String roomId="";
    public String senderId="";
    public String senderCode="";
    public String senderName="";
    public String hotValue="";
    public int senderLevel;
    public String userAvatar="";
    public int isBenefit;
    public int isFans;
    public String androidJoinSpecial="";
    public String androidHeadSpecial="";
    public String androidBadgeSpecial="";
    public String androidChatSpecial="";
    public String iosChatSpecial="";
    public int isService;
    public int isOfficial;
    public int isCrown;
    public int isCup;
    public int isAdmin;
    public int isPrettyAccount;

    @Override
    public int getMsgType() {
        return 2;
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
        return senderName;
    }

    @NonNull
    @Override
    public String getMsgContent() {
        // Identical for every joiner; the user's name comes only from getSenderName.
        return AppContext.getContext().getResources().getString(R.string.join_room);
    }

    @Override
    public int getIsBenefit() {
        return isBenefit;
    }

    @Override
    public boolean getIsPrettyId() {
        // Only the exact value 1 yields true.
        return isPrettyAccount==1;
    }
}
