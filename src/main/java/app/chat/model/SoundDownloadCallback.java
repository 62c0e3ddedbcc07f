/*
 * Handles a download for a chat message. Progress and errors are only logged, and success stores
 * the save path as the message's content.
 */
package app.chat.model;

import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;

import com.pelnonor.baseswago.util.LogUtil;

final class SoundDownloadCallback implements V2TIMDownloadCallback {
    final ChatMessage message;
    final String savePath;

    SoundDownloadCallback(ChatMessage message, String savePath) {
        this.message = message;
        this.savePath = savePath;
    }

    @Override
    public final void onProgress(V2TIMElem.V2ProgressInfo progressInfo) {
        long current = progressInfo.getCurrentSize();
        long total = progressInfo.getTotalSize();
        int progress = 0;
        if (total > 0) {
            // Turns byte counts into a percentage: 512 of 2048 gives 25. A zero total leaves the
            // value at 0.
            progress = (int) (current * 100 / total);
        }
        // Values above 100 are logged as 100.
        LogUtil.INSTANCE.d("MessageInfoUtil getSoundToFile", "progress:" + (progress > 100 ? 100 : progress));
    }

    @Override
    public final void onError(int code, String desc) {
        // The message content stays unchanged when the download fails.
        LogUtil.INSTANCE.d("MessageInfoUtil getSoundToFile", code + ":" + desc);
    }

    @Override
    public final void onSuccess() {
        message.setContent(savePath);
    }

}
