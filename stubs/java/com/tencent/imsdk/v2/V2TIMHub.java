// Stand-in for Tencent IM (not served, native): the in-process IM hub (the IM server side), one static state shared by all
// app instances in the JVM; its public methods let the backend stand-in or a test kick a user off, push a group custom
// message into a group, or send a C2C text as another user.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class V2TIMHub {
    private V2TIMHub() {
    }

    private static final Object LOCK = new Object();
    private static Handler main;
    /** The client logged in as each user. */
    private static final Map<String, V2TIMManager> online = new HashMap<>();
    /** Group id to the ids of its members. */
    private static final Map<String, Set<String>> groups = new HashMap<>();
    /** Each user's C2C conversations, by the other user's id. */
    private static final Map<String, Map<String, Conversation>> conversations = new HashMap<>();
    /** Group id to the ids of its members who may not send into it. */
    private static final Map<String, Set<String>> muted = new HashMap<>();
    /** Each user's black list. */
    private static final Map<String, Set<String>> blackLists = new HashMap<>();
    /** Group members with no client here (another device), by group and user: the group custom data delivered to them. */
    private static final Map<String, List<byte[]>> inboxes = new HashMap<>();
    private static long seq;

    private static final class Conversation {
        final String peer;
        /** Oldest first. */
        final List<V2TIMMessage> messages = new ArrayList<>();
        int unread;

        Conversation(String peer) {
            this.peer = peer;
        }

        V2TIMConversation snapshot() {
            V2TIMMessage last = messages.isEmpty() ? null : messages.get(messages.size() - 1);
            return new V2TIMConversation(V2TIMConversation.V2TIM_C2C, peer, null, peer, unread, last);
        }

        long lastSeq() {
            return messages.isEmpty() ? 0 : messages.get(messages.size() - 1).seq;
        }
    }

    // Entry points for the backend stand-in and tests.

    /**
     * Puts the user offline as the IM server does: the login ends and onKickedOffline fires on the SDK listener of
     * the client logged in as that user. Returns false when no client is logged in as that user.
     */
    public static boolean kickOffline(String userID) {
        V2TIMManager client;
        synchronized (LOCK) {
            client = online.remove(userID);
        }
        if (client == null) return false;
        client.kicked(userID);
        return true;
    }

    /**
     * Pushes a group custom message into the group as the IM server does: every logged-in member except the sender
     * receives it through its advanced message listeners. The sender need not be a member.
     */
    public static void pushGroupCustomMessage(String groupID, String senderID, byte[] data) {
        sendGroup(senderID, groupID, data);
    }

    /**
     * Makes the user a member of the group on another device: returns the list that the group custom data the group's
     * other members send reaches.
     */
    public static List<byte[]> joinElsewhere(String groupID, String userID) {
        synchronized (LOCK) {
            groups.computeIfAbsent(groupID, k -> new HashSet<>()).add(userID);
            return inboxes.computeIfAbsent(groupID + "/" + userID, k -> Collections.synchronizedList(new ArrayList<>()));
        }
    }

    /** Removes the user from the group as the IM server does on a kick; false when the user was not a member. */
    public static boolean removeFromGroup(String groupID, String userID) {
        return quit(groupID, userID);
    }

    /** Mutes (or unmutes) the user in the group as the IM server does: the user's group messages then fail with 10016. */
    public static void muteMember(String groupID, String userID, boolean mute) {
        synchronized (LOCK) {
            Set<String> set = muted.computeIfAbsent(groupID, k -> new HashSet<>());
            if (mute) set.add(userID);
            else set.remove(userID);
        }
    }

    /** Sends a C2C text from one user to another, as that user's client would. False when the receiver blocked the sender. */
    public static boolean sendC2CTextMessage(String fromUserID, String toUserID, String text) {
        return sendC2C(fromUserID, toUserID, text) != null;
    }

    // Used by the SDK classes.

    static void post(Runnable runnable) {
        synchronized (LOCK) {
            if (main == null) main = new Handler(Looper.getMainLooper());
        }
        main.post(runnable);
    }

    /** Records the login; a client already logged in as the same user elsewhere is kicked off. */
    static void login(String userID, V2TIMManager client) {
        V2TIMManager previous;
        synchronized (LOCK) {
            previous = online.put(userID, client);
        }
        if (previous != null && previous != client) previous.kicked(userID);
    }

    static void logout(String userID, V2TIMManager client) {
        synchronized (LOCK) {
            online.remove(userID, client);
        }
    }

    static void join(String groupID, String userID) {
        synchronized (LOCK) {
            groups.computeIfAbsent(groupID, k -> new HashSet<>()).add(userID);
        }
    }

    /** False when the user was not a member. */
    static boolean quit(String groupID, String userID) {
        synchronized (LOCK) {
            Set<String> members = groups.get(groupID);
            return members != null && members.remove(userID);
        }
    }

    /** Whether the user is a member of the group, as the IM server's member list says. */
    public static boolean isMember(String groupID, String userID) {
        synchronized (LOCK) {
            Set<String> members = groups.get(groupID);
            return members != null && members.contains(userID);
        }
    }

    static boolean isMuted(String groupID, String userID) {
        synchronized (LOCK) {
            return muted.getOrDefault(groupID, Collections.emptySet()).contains(userID);
        }
    }

    /** Delivers to the other logged-in members; returns the sender's copy. */
    static V2TIMMessage sendGroup(String sender, String groupID, byte[] data) {
        V2TIMMessage mine;
        Map<V2TIMManager, V2TIMMessage> deliveries = new LinkedHashMap<>();
        synchronized (LOCK) {
            mine = new V2TIMMessage(++seq, sender, null, groupID, null, new V2TIMCustomElem(data), true);
            Set<String> members = groups.getOrDefault(groupID, Collections.emptySet());
            for (String member : members) {
                V2TIMManager client = online.get(member);
                if (client != null && !member.equals(sender)) deliveries.put(client, mine.copyFor(member));
                List<byte[]> inbox = inboxes.get(groupID + "/" + member);
                if (inbox != null && !member.equals(sender)) inbox.add(data);
            }
        }
        for (Map.Entry<V2TIMManager, V2TIMMessage> delivery : deliveries.entrySet()) {
            delivery.getKey().receive(delivery.getValue());
        }
        return mine;
    }

    /** Stores the message on both sides; returns the sender's copy, or null when the receiver blocked the sender. */
    static V2TIMMessage sendC2C(String from, String to, String text) {
        V2TIMMessage mine;
        V2TIMMessage theirs;
        boolean fromIsNew;
        boolean toIsNew;
        V2TIMConversation fromSnapshot;
        V2TIMConversation toSnapshot;
        long fromTotal;
        long toTotal;
        V2TIMManager fromClient;
        V2TIMManager toClient;
        synchronized (LOCK) {
            if (blackLists.getOrDefault(to, Collections.emptySet()).contains(from)) return null;
            mine = new V2TIMMessage(++seq, from, to, null, new V2TIMTextElem(text), null, true);
            theirs = mine.copyFor(to);
            Map<String, Conversation> fromList = conversations.computeIfAbsent(from, k -> new HashMap<>());
            Map<String, Conversation> toList = conversations.computeIfAbsent(to, k -> new HashMap<>());
            fromIsNew = !fromList.containsKey(to);
            toIsNew = !toList.containsKey(from);
            Conversation fromConversation = fromList.computeIfAbsent(to, Conversation::new);
            Conversation toConversation = toList.computeIfAbsent(from, Conversation::new);
            fromConversation.messages.add(mine);
            toConversation.messages.add(theirs);
            toConversation.unread++;
            fromSnapshot = fromConversation.snapshot();
            toSnapshot = toConversation.snapshot();
            fromTotal = totalUnread(from);
            toTotal = totalUnread(to);
            fromClient = online.get(from);
            toClient = online.get(to);
        }
        if (toClient != null) {
            toClient.receive(theirs);
            toClient.conversationChanged(toIsNew, toSnapshot, toTotal);
        }
        if (fromClient != null) fromClient.conversationChanged(fromIsNew, fromSnapshot, fromTotal);
        return mine;
    }

    /** The user's conversations, latest message first. */
    static List<V2TIMConversation> conversationList(String owner) {
        synchronized (LOCK) {
            List<Conversation> list = new ArrayList<>(conversations.getOrDefault(owner, Collections.emptyMap()).values());
            list.sort((a, b) -> Long.compare(b.lastSeq(), a.lastSeq()));
            List<V2TIMConversation> result = new ArrayList<>();
            for (Conversation conversation : list) result.add(conversation.snapshot());
            return result;
        }
    }

    /** Removes the conversation and its messages; the owner's client hears of a changed unread total. */
    static void deleteConversation(String owner, String conversationID) {
        Conversation removed = null;
        long total;
        V2TIMManager client;
        synchronized (LOCK) {
            Map<String, Conversation> list = conversations.get(owner);
            if (list != null && conversationID.startsWith("c2c_")) removed = list.remove(conversationID.substring(4));
            total = totalUnread(owner);
            client = online.get(owner);
        }
        if (removed != null && removed.unread > 0 && client != null) client.unreadChanged(total);
    }

    /** Up to count messages with the peer older than last (all when last is null), latest first. */
    static List<V2TIMMessage> history(String owner, String peer, int count, V2TIMMessage last) {
        synchronized (LOCK) {
            Conversation conversation = conversations.getOrDefault(owner, Collections.emptyMap()).get(peer);
            List<V2TIMMessage> result = new ArrayList<>();
            if (conversation == null) return result;
            for (int i = conversation.messages.size() - 1; i >= 0 && result.size() < count; i--) {
                V2TIMMessage message = conversation.messages.get(i);
                if (last == null || message.seq < last.seq) result.add(message);
            }
            return result;
        }
    }

    static void markRead(String owner, String peer) {
        V2TIMConversation snapshot;
        long total;
        V2TIMManager client;
        synchronized (LOCK) {
            Conversation conversation = conversations.getOrDefault(owner, Collections.emptyMap()).get(peer);
            if (conversation == null || conversation.unread == 0) return;
            conversation.unread = 0;
            snapshot = conversation.snapshot();
            total = totalUnread(owner);
            client = online.get(owner);
        }
        if (client != null) client.conversationChanged(false, snapshot, total);
    }

    static void addToBlackList(String owner, List<String> userIDs) {
        synchronized (LOCK) {
            blackLists.computeIfAbsent(owner, k -> new HashSet<>()).addAll(userIDs);
        }
    }

    static void deleteFromBlackList(String owner, List<String> userIDs) {
        synchronized (LOCK) {
            blackLists.getOrDefault(owner, new HashSet<>()).removeAll(userIDs);
        }
    }

    static long unreadTotal(String owner) {
        synchronized (LOCK) {
            return totalUnread(owner);
        }
    }

    private static long totalUnread(String owner) {
        long total = 0;
        for (Conversation conversation : conversations.getOrDefault(owner, Collections.emptyMap()).values()) {
            total += conversation.unread;
        }
        return total;
    }
}
