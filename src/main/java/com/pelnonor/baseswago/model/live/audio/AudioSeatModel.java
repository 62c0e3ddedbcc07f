/*
 * A Parcelable seat record. The Parcel constructor reads ten values, six strings and four ints, in
 * exactly the order writeToParcel writes them. Adding or moving a field therefore means changing
 * both in step. Only the lock status, score and showVoice have setters; every other field is fixed
 * at construction.
 */
package com.pelnonor.baseswago.model.live.audio;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One voice-room mic seat; user_id "0" marks an empty seat.
 */
public class AudioSeatModel implements Parcelable {

    private String user_name;
    private String user_head_img_url;
    private String user_id;
    private int voice_status;
    private int lock_status;
    private String voice_jifen;
    private String voice_user_id;
    private int maiIndex;
    private int showVoice;
    private String head_special;

    /**
     * The parameters follow the same order as the parcel layout, so the two can be checked against
     * each other.
     */
    public AudioSeatModel(String user_name, String user_head_img_url, String user_id, int voice_status,
                          int lock_status, String voice_jifen, String voice_user_id, int maiIndex,
                          int showVoice, String head_special) {
        this.user_name = user_name;
        this.user_head_img_url = user_head_img_url;
        this.user_id = user_id;
        this.voice_status = voice_status;
        this.lock_status = lock_status;
        this.voice_jifen = voice_jifen;
        this.voice_user_id = voice_user_id;
        this.maiIndex = maiIndex;
        this.showVoice = showVoice;
        this.head_special = head_special;
    }

    /**
     * A string field written as null reads back as null, since Parcel accepts null strings.
     */
    protected AudioSeatModel(Parcel in) {
        user_name = in.readString();
        user_head_img_url = in.readString();
        user_id = in.readString();
        voice_status = in.readInt();
        lock_status = in.readInt();
        voice_jifen = in.readString();
        voice_user_id = in.readString();
        maiIndex = in.readInt();
        showVoice = in.readInt();
        head_special = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format the Parcel constructor expects. Strings and ints
        // interleave, so swapping two writes would misread that slot and every field after it.
        dest.writeString(user_name);
        dest.writeString(user_head_img_url);
        dest.writeString(user_id);
        dest.writeInt(voice_status);
        dest.writeInt(lock_status);
        dest.writeString(voice_jifen);
        dest.writeString(voice_user_id);
        dest.writeInt(maiIndex);
        dest.writeInt(showVoice);
        dest.writeString(head_special);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * The framework finds CREATOR by name to rebuild a seat from a Parcel, for example when one is
     * passed in an Intent or Bundle.
     */
    public static final Creator<AudioSeatModel> CREATOR = new Creator<AudioSeatModel>() {
        @Override
        public AudioSeatModel createFromParcel(Parcel in) {
            return new AudioSeatModel(in);
        }

        @Override
        public AudioSeatModel[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new AudioSeatModel[size];
        }
    };

    public String getUser_name() {
        return user_name;
    }

    public String getUser_head_img_url() {
        return user_head_img_url;
    }

    public String getUser_id() {
        return user_id;
    }

    public int getVoice_status() {
        return voice_status;
    }

    public int getLock_status() {
        return lock_status;
    }

    public void setLock_status(int lock_status) {
        this.lock_status = lock_status;
    }

    public String getVoice_jifen() {
        return voice_jifen;
    }

    public void setVoice_jifen(String voice_jifen) {
        this.voice_jifen = voice_jifen;
    }

    public String getVoice_user_id() {
        return voice_user_id;
    }

    public int getMaiIndex() {
        return maiIndex;
    }

    public int getShowVoice() {
        return showVoice;
    }

    public void setShowVoice(int showVoice) {
        this.showVoice = showVoice;
    }

    public String getHead_special() {
        return head_special;
    }
}
