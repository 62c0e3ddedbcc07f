/*
 * Holds the fields describing a gift passed from a sender to a receiver, including gift identity,
 * counts and display resources, with a getter and setter per field. Only getHeadSpecial does more
 * than return its field: it chooses between headSpecial and androidHeadSpecial. Four name fields
 * start as empty strings and the rest as null or 0. The setters overwrite values without checks.
 */
package com.pelnonor.baseswago.model.live.gift;

import android.text.TextUtils;

import com.pelnonor.baseswago.model.im.IPiaoTiao;

public class IMGiftModel implements IPiaoTiao {

    /**
     * These four start as "" so an unset value reads as empty text. Their setters accept null,
     * though, and then the getters return null; GiftModel's name getters, by contrast, convert
     * null on read.
     */
    private String giftArName = "";
    private String headSpecial = "";
    private String giftEnName = "";
    private String giftIdName = "";
    /**
     * Unlike the names above, giftName has no initializer and is null until set.
     */
    private String giftName;
    private int multiple;
    private String senderName;
    /**
     * An int used like a flag; nothing here restricts it to 0 or 1.
     */
    private int isCombo;
    private String receiverAvatar;
    private String receiverName;
    /**
     * Typed as Object, so a caller must check its runtime type before casting. A String, a number
     * or null can all be stored through setReceiverUserId.
     */
    private Object receiverUserId;
    private String senderAvatar;
    private String senderId;
    /**
     * senderLevel, incomeCount and the two values after roomId are stored as Strings. Any
     * arithmetic on them needs parsing that handles null or non-numeric text.
     */
    private String senderLevel;
    private String incomeCount;
    private int giftType;
    private String giftIcon;
    /**
     * giftNum is text while giftOneceNum is an int. No method here relates them, so any total
     * built from both must convert one side.
     */
    private String giftNum;
    private String giftId;
    private String svga;
    private String androidHeadSpecial;

    private String roomId;
    private String nextWealthNeedJingyan;
    private String userWealthJingyanValue;

    public int getGiftOneceNum() {
        return giftOneceNum;
    }

    private int giftOneceNum;//连送时 每次送的数量

    public void setGiftOneceNum(int giftOneceNum) {
        this.giftOneceNum = giftOneceNum;
    }

    public String getGiftEnName() {
        return giftEnName;
    }

    public void setGiftEnName(String giftEnName) {
        this.giftEnName = giftEnName;
    }

    public String getGiftIdName() {
        return giftIdName;
    }

    public void setGiftIdName(String giftIdName) {
        this.giftIdName = giftIdName;
    }

    public String getGiftArName() {
        return giftArName;
    }

    public void setGiftArName(String giftArName) {
        this.giftArName = giftArName;
    }

    /**
     * Falls back to androidHeadSpecial when headSpecial is null or empty, since TextUtils.isEmpty
     * treats both alike. With headSpecial "" (its initial value) and androidHeadSpecial "x", the
     * result is "x"; with headSpecial "y", it is "y". If both are empty, the result is
     * androidHeadSpecial itself, which may be null.
     */
    public String getHeadSpecial() {
        return TextUtils.isEmpty(headSpecial)?androidHeadSpecial:headSpecial;
    }

    public void setHeadSpecial(String headSpecial) {
        this.headSpecial = headSpecial;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getNextWealthNeedJingyan() {
        return nextWealthNeedJingyan;
    }

    public void setNextWealthNeedJingyan(String nextWealthNeedJingyan) {
        this.nextWealthNeedJingyan = nextWealthNeedJingyan;
    }

    public String getUserWealthJingyanValue() {
        return userWealthJingyanValue;
    }

    public void setUserWealthJingyanValue(String userWealthJingyanValue) {
        this.userWealthJingyanValue = userWealthJingyanValue;
    }

    public String getIncomeCount() {
        return incomeCount;
    }

    public void setIncomeCount(String incomeCount) {
        this.incomeCount = incomeCount;
    }

    public String getAndroidHeadSpecial() {
        return androidHeadSpecial;
    }

    public void setAndroidHeadSpecial(String androidHeadSpecial) {
        this.androidHeadSpecial = androidHeadSpecial;
    }

    private String senderCode;

    public String getSenderCode() {
        return senderCode;
    }

    public void setSenderCode(String senderCode) {
        this.senderCode = senderCode;
    }

    public String getSvga() {
        return svga;
    }

    public void setSvga(String svga) {
        this.svga = svga;
    }

    public int getMultiple() {
        return multiple;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getIsCombo() {
        return isCombo;
    }

    public void setIsCombo(int isCombo) {
        this.isCombo = isCombo;
    }


    public String getReceiverAvatar() {
        return receiverAvatar;
    }

    public void setReceiverAvatar(String receiverAvatar) {
        this.receiverAvatar = receiverAvatar;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public Object getReceiverUserId() {
        return receiverUserId;
    }

    public void setReceiverUserId(Object receiverUserId) {
        this.receiverUserId = receiverUserId;
    }

    public String getSenderAvatar() {
        return senderAvatar;
    }

    public void setSenderAvatar(String senderAvatar) {
        this.senderAvatar = senderAvatar;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderLevel() {
        return senderLevel;
    }

    public void setSenderLevel(String senderLevel) {
        this.senderLevel = senderLevel;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public int getGiftType() {
        return giftType;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public String getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(String giftNum) {
        this.giftNum = giftNum;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

}
