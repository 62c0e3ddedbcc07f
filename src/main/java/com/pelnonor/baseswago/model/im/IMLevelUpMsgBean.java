/*
 * Represents a level-up notice as a ChatMessage with type code 6 that can also travel in a Parcel.
 * Its only constructor reads a Parcel, so instances come through CREATOR or from code in the same
 * package or a subclass. writeToParcel and that constructor must keep the same field order, and
 * the text is rebuilt from senderLevel on each call.
 */
package com.pelnonor.baseswago.model.im;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import im.ChatMessage;

public class IMLevelUpMsgBean implements ChatMessage,Parcelable {

    private String roomId;
    private String senderId;
    private String senderName;
    private String senderAvatar;
    /**
     * senderLevel, isBenefit and isPrettyAccount are package-private and are reached from other
     * packages only through their getters and setters.
     */
    int senderLevel;
    int isBenefit;
    public int isAdmin;
    public int isOfficial;
    public String giveVal;
    public int isCrown;
    public int isCup;
    public int isService;
    int isPrettyAccount;//是否靓号

    /**
     * Reads seven values in the exact order writeToParcel writes them: four Strings, then
     * senderLevel, isBenefit and isPrettyAccount. Reordering either side shifts every later value
     * into the wrong field.
     */
    protected IMLevelUpMsgBean(Parcel in) {
        roomId = in.readString();
        senderId = in.readString();
        senderName = in.readString();
        senderAvatar = in.readString();
        senderLevel = in.readInt();
        isBenefit = in.readInt();
        isPrettyAccount = in.readInt();
    }

    @NonNull
    @Override
    public String getMsgContent() {
        // Plain concatenation: senderLevel 12 gives "Level upgrade to Lv12". The text is English
        // and is not taken from resources.
        return "Level upgrade to Lv" + senderLevel;
    }

    @Override
    public int getMsgType() {
        return 6;
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to create typed arrays.
     */
    public static final Creator<IMLevelUpMsgBean> CREATOR = new Creator<IMLevelUpMsgBean>() {
        @Override
        public IMLevelUpMsgBean createFromParcel(Parcel in) {
            return new IMLevelUpMsgBean(in);
        }

        @Override
        public IMLevelUpMsgBean[] newArray(int size) {
            return new IMLevelUpMsgBean[size];
        }
    };

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getSenderAvatar() {
        return senderAvatar;
    }

    public void setSenderAvatar(String senderAvatar) {
        this.senderAvatar = senderAvatar;
    }

    public int getSenderLevel() {
        return senderLevel;
    }

    public void setSenderLevel(int senderLevel) {
        this.senderLevel = senderLevel;
    }

    public int getIsPrettyAccount() {
        return isPrettyAccount;
    }

    public void setIsPrettyAccount(int isPrettyAccount) {
        this.isPrettyAccount = isPrettyAccount;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    /**
     * Writes only these seven fields; isAdmin, isOfficial, giveVal, isCrown, isCup and isService
     * are not written, so a rebuilt copy holds their defaults.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(roomId);
        dest.writeString(senderId);
        dest.writeString(senderName);
        dest.writeString(senderAvatar);
        dest.writeInt(senderLevel);
        dest.writeInt(isBenefit);
        dest.writeInt(isPrettyAccount);
    }

    @Override
    public int describeContents() {
        return 0;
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

    @Override
    public int getIsBenefit() {
        return isBenefit;
    }

    public void setIsBenefit(int isBenefit) {
        this.isBenefit = isBenefit;
    }

    @NonNull
    @Override
    public String getSenderName() {
        return senderName;
    }

    @Override
    public boolean getIsPrettyId() {
        return isPrettyAccount==1;
    }
}
