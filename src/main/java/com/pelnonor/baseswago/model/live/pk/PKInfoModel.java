/*
 * Mutable data holder for one PK match between two rooms. Fields without a prefix describe the
 * local room and user, fields prefixed with opposite describe the rival side, and pkId ties both
 * sides to one match. Each of the sixteen fields has a plain getter and setter with no checks or
 * conversion, so strings and lists stay null and ints stay 0 until they are set. The two sides are
 * not mirrored: only the rival side carries an avatar and a user name, and only the local side
 * carries a room state.
 */
package com.pelnonor.baseswago.model.live.pk;

import java.util.List;

public class PKInfoModel {
    private String oppositeAvatar;
    /**
     * Counterpart of progressValue. The class computes nothing from the pair, so the caller must
     * work out any total or share.
     */
    private int oppositeProgressValue;
    /**
     * Seat lists are stored by reference. The getter returns the same List object that was passed
     * to the setter, so changes made through either end show up in this model.
     */
    private List<PKSeat> oppositeRoomAudienceList;
    private String oppositeRoomId;
    private int oppositeRoomResult;
    private String oppositeUserId;
    private String oppositeUserName;
    /**
     * pkEndTime and pkResultTime are raw ints, and the class does no unit conversion and no
     * ordering check between them.
     */
    private int pkEndTime;
    private String pkId;
    private int pkResultTime;
    private int progressValue;
    private List<PKSeat> roomAudienceList;
    private String roomId;
    /**
     * roomResult and oppositeRoomResult are independent ints, so nothing here stops both sides
     * from holding the same result code.
     */
    private int roomResult;
    private int roomState;
    private String userId;

    public String getOppositeAvatar() {
        return this.oppositeAvatar;
    }

    public int getOppositeProgressValue() {
        return this.oppositeProgressValue;
    }

    public List<PKSeat> getOppositeRoomAudienceList() {
        return this.oppositeRoomAudienceList;
    }

    public String getOppositeRoomId() {
        return this.oppositeRoomId;
    }

    public int getOppositeRoomResult() {
        return this.oppositeRoomResult;
    }

    public String getOppositeUserId() {
        return this.oppositeUserId;
    }

    public String getOppositeUserName() {
        return this.oppositeUserName;
    }

    public int getPkEndTime() {
        return this.pkEndTime;
    }

    public String getPkId() {
        return this.pkId;
    }

    public int getPkResultTime() {
        return this.pkResultTime;
    }

    public int getProgressValue() {
        return this.progressValue;
    }

    public List<PKSeat> getRoomAudienceList() {
        return this.roomAudienceList;
    }

    public String getRoomId() {
        return this.roomId;
    }

    public int getRoomResult() {
        return this.roomResult;
    }

    public int getRoomState() {
        return this.roomState;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setOppositeAvatar(String oppositeAvatar) {
        this.oppositeAvatar = oppositeAvatar;
    }

    public void setOppositeProgressValue(int oppositeProgressValue) {
        this.oppositeProgressValue = oppositeProgressValue;
    }

    public void setOppositeRoomAudienceList(List<PKSeat> oppositeRoomAudienceList) {
        this.oppositeRoomAudienceList = oppositeRoomAudienceList;
    }

    public void setOppositeRoomId(String oppositeRoomId) {
        this.oppositeRoomId = oppositeRoomId;
    }

    public void setOppositeRoomResult(int oppositeRoomResult) {
        this.oppositeRoomResult = oppositeRoomResult;
    }

    public void setOppositeUserId(String oppositeUserId) {
        this.oppositeUserId = oppositeUserId;
    }

    public void setOppositeUserName(String oppositeUserName) {
        this.oppositeUserName = oppositeUserName;
    }

    public void setPkEndTime(int pkEndTime) {
        this.pkEndTime = pkEndTime;
    }

    public void setPkId(String pkId) {
        this.pkId = pkId;
    }

    public void setPkResultTime(int pkResultTime) {
        this.pkResultTime = pkResultTime;
    }

    public void setProgressValue(int progressValue) {
        this.progressValue = progressValue;
    }

    public void setRoomAudienceList(List<PKSeat> roomAudienceList) {
        this.roomAudienceList = roomAudienceList;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomResult(int roomResult) {
        this.roomResult = roomResult;
    }

    public void setRoomState(int roomState) {
        this.roomState = roomState;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
