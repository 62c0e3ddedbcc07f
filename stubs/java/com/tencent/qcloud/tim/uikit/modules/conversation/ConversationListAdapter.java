// Stand-in for TUIKit (not served): the conversation list rows (title, last message, unread badge) after an empty
// header row, so the data index is the position minus one.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int HEADER = 0;
    private static final int ITEM = 1;

    private final List<ConversationInfo> data = new ArrayList<>();
    private ConversationListLayout.OnItemClickListener onItemClick;
    private ConversationListLayout.OnItemLongClickListener onItemLongClick;

    public void setOnItemClick(ConversationListLayout.OnItemClickListener listener) {
        onItemClick = listener;
    }

    public void setOnItemLongClick(ConversationListLayout.OnItemLongClickListener listener) {
        onItemLongClick = listener;
    }

    /** Null for the header row. */
    public ConversationInfo getItem(int position) {
        return position == 0 ? null : data.get(position - 1);
    }

    void setDataSource(List<ConversationInfo> infos) {
        data.clear();
        data.addAll(infos);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? HEADER : ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        if (viewType == HEADER) {
            View header = new View(context);
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            return new RecyclerView.ViewHolder(header) {
            };
        }
        return new Row(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof Row)) return;
        Row row = (Row) holder;
        ConversationInfo info = getItem(position);
        row.title.setText(info.getTitle());
        Object text = info.getLastMessage() != null ? info.getLastMessage().getExtra() : null;
        // A last message that is not text shows as an empty line in this stub, rather than a short
        // label for its kind as in TUIKit.
        row.lastMessage.setText(text != null ? text.toString() : "");
        row.unread.setText(String.valueOf(info.getUnRead()));
        row.unread.setVisibility(info.getUnRead() > 0 ? View.VISIBLE : View.GONE);
        row.itemView.setOnClickListener(v -> {
            int at = row.getAdapterPosition();
            if (onItemClick != null && at > 0) onItemClick.onItemClick(v, at, getItem(at));
        });
        row.itemView.setOnLongClickListener(v -> {
            int at = row.getAdapterPosition();
            if (onItemLongClick != null && at > 0) onItemLongClick.onItemLongClick(v, at, getItem(at));
            return true;
        });
    }

    /**
     * These rows show only the title, last text and unread count, without the avatar and time that
     * TUIKit's conversation rows carry.
     */
    private static final class Row extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView lastMessage;
        final TextView unread;

        Row(Context context) {
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            int pad = dp(context, 12);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            root.setGravity(Gravity.CENTER_VERTICAL);
            root.setPadding(pad, pad, pad, pad);
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            title = new TextView(context);
            title.setTextColor(Color.BLACK);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            lastMessage = new TextView(context);
            lastMessage.setTextColor(Color.GRAY);
            lastMessage.setSingleLine(true);
            lastMessage.setEllipsize(TextUtils.TruncateAt.END);
            texts.addView(title);
            texts.addView(lastMessage);
            root.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            unread = new TextView(context);
            unread.setTextColor(Color.WHITE);
            unread.setGravity(Gravity.CENTER);
            unread.setMinWidth(dp(context, 20));
            GradientDrawable badge = new GradientDrawable();
            badge.setColor(Color.RED);
            badge.setCornerRadius(dp(context, 10));
            unread.setBackground(badge);
            root.addView(unread);
        }
    }

    static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
