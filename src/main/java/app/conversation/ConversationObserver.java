package app.conversation;

import com.tencent.imsdk.v2.V2TIMConversation;

import util.Logger;

import java.util.List;

public abstract class ConversationObserver {

    /**
     * A null list is logged as size 0 instead of throwing.
     */
    public final void onRefreshConversation(List<V2TIMConversation> list) {
        final StringBuilder builder = android.support.v4.media.e_2.a("onRefreshConversation, size:");
        builder.append(list != null ? list.size() : 0);
        Logger.verbose("c",builder.toString());
    }

    /**
     * Not final, so subclasses may replace this logging-only default.
     */
    public void onForceOffline() {
        Logger.verbose("c", "onForceOffline");
    }

}
