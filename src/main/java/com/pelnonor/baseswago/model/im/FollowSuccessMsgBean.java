/*
 * Carries a follow event as a ChatMessage with type code 4. Sender fields and flags are public and
 * default to empty strings or 0, while the text comes from a fixed string resource.
 */
package com.pelnonor.baseswago.model.im;

import androidx.annotation.NonNull;

import com.pelnonor.baseswago.R;
import com.pelnonor.baseswago.util.AppContext;

import im.ChatMessage;

public class FollowSuccessMsgBean implements ChatMessage {

    public String roomId="";
    public String senderId="";
    public String senderCode="";
    public String senderName="";
    public int senderLevel;
    public int isBenefit;
    public int isAdmin;
    public int isOfficial;
    public int isCrown;
    public int isCup;
    public int isService;
    public int isPrettyAccount;

    @Override
    public int getMsgType() {
        return 4;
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
        // Same text for every sender; senderName is not inserted into it.
        return AppContext.getContext().getResources().getString(R.string.follow_anchor);
    }

    @Override
    public int getIsBenefit() {
        return isBenefit;
    }

    @Override
    public boolean getIsPrettyId() {
        // Only the exact value 1 counts, so 0, 2 or -1 all give false.
        return isPrettyAccount==1;
    }
}
