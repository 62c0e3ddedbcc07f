/*
 * Base observer whose handlers only write verbose log lines.
 */
package app.conversation;

import com.tencent.imsdk.v2.V2TIMConversation;

import com.pelnonor.baseswago.util.LogUtil;

import java.util.List;

public abstract class ConversationObserver {

    /**
     * A null list is logged as size 0. This method cannot be overridden, unlike onForceOffline.
     */
    public final void onRefreshConversation(List<V2TIMConversation> list) {
        final StringBuilder builder = new StringBuilder("onRefreshConversation, size:");
        builder.append(list != null ? list.size() : 0);
        LogUtil.v("c",builder.toString());
    }

    public void onForceOffline() {
        LogUtil.v("c", "onForceOffline");
    }

}
