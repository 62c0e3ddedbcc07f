// Stand-in for TUIKit (not served): the conversation screen part, a list of the logged-in user's conversations.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ConversationLayout extends LinearLayout {
    private final ConversationListLayout conversationList;

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        conversationList = new ConversationListLayout(context);
        addView(conversationList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Loads the conversations from the IM SDK. */
    public void initDefault() {
        ConversationManagerKit.getInstance().loadConversation();
    }

    /** Loads the conversations again (the app's kit named it so). */
    public void reset() {
        initDefault();
    }

    public ConversationListLayout getConversationList() {
        return conversationList;
    }

    public ConversationListAdapter getAdapter() {
        return conversationList.getAdapter();
    }
}
