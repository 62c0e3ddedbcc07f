/*
 * Mutable chat message record holding text, file, media size and state fields, optionally backed
 * by an IM SDK message. Most members are plain accessors. The two that touch the SDK message read
 * or write its local custom integer, and when no SDK message is attached they return 0 or do
 * nothing.
 */
package app.chat.model;

import android.net.Uri;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;
import java.util.UUID;

public final class ChatMessage implements Serializable {

    /**
     * Each new instance gets a random UUID string as its identifier, and setUuid can replace it.
     */
    private String uuid = UUID.randomUUID().toString();
    private String content;
    private Object extra;
    private long timestamp;
    private String fileName;
    private String filePath;
    private boolean sending;
    private Uri uri;
    private int height;
    private int width;
    private int size;
    /**
     * Starts at 0 until setStatus changes it.
     */
    private int status = 0;

    /**
     * Both flags start false.
     */
    private boolean downloaded;
    private boolean read;

    /**
     * Null until setSdkMessage is called, and independent of the other fields.
     */
    private V2TIMMessage sdkMessage;

    /**
     * Returns the SDK message's local custom integer, or 0 when no SDK message is attached.
     */
    public final int getCustomInt() {
        if (sdkMessage == null) {
            return 0;
        } else {
            return sdkMessage.getLocalCustomInt();
        }
    }

    /**
     * Writes 1 into the SDK message's local custom integer, which getCustomInt then returns. It
     * leaves the read field as it is, and returns at once when no SDK message is attached.
     */
    public final void markRead() {
        if (sdkMessage == null) {
            return;
        }
        sdkMessage.setLocalCustomInt(1);
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setSize(int size) {
        this.size = size;
    }

    public final void setRead(boolean read) {
        this.read = read;
    }

    public final void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setSdkMessage(V2TIMMessage sdkMessage) {
        this.sdkMessage = sdkMessage;
    }

    public final String getContent() {
        return content;
    }

    public final Uri getUri() {
        return uri;
    }

    public final Object getExtra() {
        return extra;
    }

    public final String getFileName() {
        return fileName;
    }

    public final String getFilePath() {
        return filePath;
    }

    public final String getUuid() {
        return uuid;
    }

    public final int getHeight() {
        return height;
    }

    public final int getWidth() {
        return width;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final int getSize() {
        return size;
    }

    public final int getStatus() {
        return status;
    }

    public final V2TIMMessage getSdkMessage() {
        return sdkMessage;
    }

    public final boolean isSending() {
        return sending;
    }

    public final boolean isRead() {
        return read;
    }

    public final boolean isDownloaded() {
        return downloaded;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setUri(Uri uri) {
        this.uri = uri;
    }

    public final void setExtra(Object extra) {
        this.extra = extra;
    }

    public final void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public final void setSending(boolean sending) {
        this.sending = sending;
    }

    public final void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public final void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

}
