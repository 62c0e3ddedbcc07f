// Stand-in for TUIKit (not served, the app's modified kit): the chat message list; the peer's rows carry the avatar
// left_user_icon_view, the user's own rows right_user_icon_view, each with an optional SVGA avatar pendant.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageLayout extends RecyclerView {

    public interface OnItemClickListener {
        void onUserIconClick(View view, int position, MessageInfo messageInfo);

        void onMessageLongClick(View view, int position, MessageInfo messageInfo);
    }

    private final List<MessageInfo> messages = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private SVGAVideoEntity leftPendant;
    private SVGAVideoEntity rightPendant;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<Row>() {
            @NonNull
            @Override
            public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new Row(parent.getContext());
            }

            @Override
            public void onBindViewHolder(@NonNull Row row, int position) {
                bind(row, messages.get(position));
            }

            @Override
            public int getItemCount() {
                return messages.size();
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** The peer's avatar pendant; null removes it. */
    public void setLeftAvatarPendant(SVGAVideoEntity videoItem) {
        leftPendant = videoItem;
        getAdapter().notifyDataSetChanged();
    }

    /** The user's own avatar pendant; null removes it. */
    public void setRightAvatarPendant(SVGAVideoEntity videoItem) {
        rightPendant = videoItem;
        getAdapter().notifyDataSetChanged();
    }

    /** Oldest first. */
    public void setMessages(List<MessageInfo> list) {
        messages.clear();
        messages.addAll(list);
        getAdapter().notifyDataSetChanged();
        scrollToEnd();
    }

    public void addMessage(MessageInfo message) {
        messages.add(message);
        getAdapter().notifyItemInserted(messages.size() - 1);
        scrollToEnd();
    }

    private void scrollToEnd() {
        if (!messages.isEmpty()) scrollToPosition(messages.size() - 1);
    }

    private void bind(Row row, MessageInfo message) {
        boolean self = message.isSelf();
        row.left.setVisibility(self ? View.GONE : View.VISIBLE);
        row.right.setVisibility(self ? View.VISIBLE : View.GONE);
        // The pendant is drawn from the same entity on every row.
        row.leftPendant.setImageDrawable(leftPendant != null ? new SVGADrawable(leftPendant) : null);
        row.rightPendant.setImageDrawable(rightPendant != null ? new SVGADrawable(rightPendant) : null);
        // Only text shows here, so any other kind of message gets an empty row in this stub, where
        // TUIKit draws images, voice and files in their own layouts.
        Object text = message.getExtra();
        row.content.setText(text != null ? text.toString() : "");
        row.content.setGravity(self ? Gravity.END : Gravity.START);
        View.OnClickListener iconClick = v -> {
            int at = row.getAdapterPosition();
            if (onItemClickListener != null && at != NO_POSITION) {
                onItemClickListener.onUserIconClick(v, at, messages.get(at));
            }
        };
        row.leftIcon.setOnClickListener(iconClick);
        row.rightIcon.setOnClickListener(iconClick);
        row.content.setOnLongClickListener(v -> {
            int at = row.getAdapterPosition();
            if (onItemClickListener != null && at != NO_POSITION) {
                onItemClickListener.onMessageLongClick(v, at, messages.get(at));
            }
            return true;
        });
    }

    private static final class Row extends ViewHolder {
        final FrameLayout left;
        final FrameLayout right;
        final ImageView leftIcon;
        final ImageView rightIcon;
        final SVGAImageView leftPendant;
        final SVGAImageView rightPendant;
        final TextView content;

        Row(Context context) {
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            int pad = dp(context, 8);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            root.setPadding(pad, pad, pad, pad);
            left = new FrameLayout(context);
            // In this stub, avatars are plain coloured circles, whereas TUIKit loads each user's
            // picture into these views.
            leftIcon = avatar(context, R.id.left_user_icon_view, 0xFF4A90E2);
            leftPendant = new SVGAImageView(context);
            left.addView(leftIcon);
            left.addView(leftPendant);
            content = new TextView(context);
            content.setTextColor(Color.BLACK);
            content.setPadding(pad, pad, pad, pad);
            right = new FrameLayout(context);
            rightIcon = avatar(context, R.id.right_user_icon_view, 0xFF7ED321);
            rightPendant = new SVGAImageView(context);
            right.addView(rightIcon);
            right.addView(rightPendant);
            int size = dp(context, 40);
            root.addView(left, new LinearLayout.LayoutParams(size, size));
            root.addView(content, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            root.addView(right, new LinearLayout.LayoutParams(size, size));
        }

        private static ImageView avatar(Context context, int id, int color) {
            ImageView icon = new ImageView(context);
            icon.setId(id);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(color);
            icon.setImageDrawable(circle);
            return icon;
        }
    }

    private static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
