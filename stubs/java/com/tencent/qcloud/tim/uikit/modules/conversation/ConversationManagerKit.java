// Stand-in for TUIKit (not served): the logged-in user's conversation list, loaded from the IM SDK and shown by every
// attached ConversationListAdapter; it reloads when the SDK reports a new or changed conversation.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConversationManagerKit {
    private static final ConversationManagerKit instance = new ConversationManagerKit();
    private static final int PAGE = 100;

    private final List<ConversationInfo> infos = new ArrayList<>();
    private final List<ConversationListAdapter> adapters = new CopyOnWriteArrayList<>();
    private boolean listening;

    public static ConversationManagerKit getInstance() {
        return instance;
    }

    /** Removes the row at index (data index, without the list's header row) and deletes the conversation in the SDK. */
    public void deleteConversation(int index, ConversationInfo conversation) {
        infos.remove(index);
        publish();
        V2TIMManager.getConversationManager().deleteConversation(conversation.getConversationId(), null);
    }

    void loadConversation() {
        if (!listening) {
            listening = true;
            V2TIMManager.getConversationManager().addConversationListener(new V2TIMConversationListener() {
                @Override
                public void onNewConversation(List<V2TIMConversation> conversationList) {
                    loadConversation();
                }

                @Override
                public void onConversationChanged(List<V2TIMConversation> conversationList) {
                    loadConversation();
                }
            });
        }
        loadPage(0, new ArrayList<>());
    }

    private void loadPage(long nextSeq, List<ConversationInfo> loaded) {
        V2TIMManager.getConversationManager().getConversationList(nextSeq, PAGE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                for (V2TIMConversation conversation : result.getConversationList()) loaded.add(info(conversation));
                if (!result.isFinished()) {
                    loadPage(result.getNextSeq(), loaded);
                    return;
                }
                infos.clear();
                infos.addAll(loaded);
                publish();
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    void attach(ConversationListAdapter adapter) {
        adapters.add(adapter);
        adapter.setDataSource(infos);
    }

    void detach(ConversationListAdapter adapter) {
        adapters.remove(adapter);
    }

    private void publish() {
        for (ConversationListAdapter adapter : adapters) adapter.setDataSource(infos);
    }

    private static ConversationInfo info(V2TIMConversation conversation) {
        ConversationInfo info = new ConversationInfo();
        info.setConversationId(conversation.getConversationID());
        // Only the user id is copied, so group conversations get a null id in this stub, whereas
        // TUIKit fills in the group id for them.
        info.setId(conversation.getUserID());
        info.setTitle(conversation.getShowName());
        info.setUnRead(conversation.getUnreadCount());
        if (conversation.getLastMessage() != null) info.setLastMessage(new MessageInfo(conversation.getLastMessage()));
        return info;
    }
}
