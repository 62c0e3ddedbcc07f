// Backend stand-in for the app's server (stand-in, in-memory): users, login tokens and IM signatures.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class State {
    /** The newest app release the config announces: its version code, whether it is forced, its notes. */
    int appVersion = 1;
    int force = 0;
    String upgrade = "";

    /** The IM big group every user joins. */
    public static final String GROUP_ID = "pelnonor_all";

    public static class User {
        public final String account;
        public final String secret;
        public final String nickname;
        public final long userId;
        // Profile counters the user info answer reports.
        public long coins;
        public long diamonds;
        public int wealthLevel = 1;
        public int level = 1;
        public int fansNum;
        public int followNum;
        public int userType;
        /** 1 once the benefit (discount) package is bought. */
        public int isBenefit;
        /** 1 once the benefit package has popped up for this user (ack). */
        public int benefitPopped;

        User(String account, String secret, String nickname, long userId) {
            this.account = account;
            this.secret = secret;
            this.nickname = nickname;
            this.userId = userId;
        }

        /** 1 female, 0 male. */
        public int sex;
    }

    /** A user's live room, open while the user broadcasts. */
    public static class LiveRoom {
        public final String broadcastId;
        /** 1 video, 2 audio. */
        public final int type;
        /** The language label id (config language_lables) the room is listed under. */
        public final int language;
        public final long hot;
        public final long startedAt;
        public final int passwordStatus;

        LiveRoom(String broadcastId, int type, int language, long hot, long startedAt, int passwordStatus) {
            this.broadcastId = broadcastId;
            this.type = type;
            this.language = language;
            this.hot = hot;
            this.startedAt = startedAt;
            this.passwordStatus = passwordStatus;
        }
    }

    /** The benefit (discount) package on sale. */
    public static final String BENEFIT_PRODUCT_ID = "1";
    public static final String BENEFIT_GOOGLE_PRODUCT_ID = "pelnonor_benefit_bag";
    public static final long BENEFIT_COINS = 3000;

    /** Users by account. Filled here only, read by the endpoints. */
    final Map<String, User> users = new HashMap<>();
    private final Map<String, String> accountByToken = new HashMap<>();
    private final Map<String, String> tokenByAccount = new HashMap<>();
    private final Map<String, String> sigByAccount = new HashMap<>();
    /** Live rooms by account of the broadcasting user. */
    final Map<String, LiveRoom> liveRooms = new HashMap<>();
    /** The accounts each account follows. */
    private final Map<String, Set<String>> follows = new HashMap<>();
    /** Home banners: id and name. */
    final List<String[]> banners = List.of(new String[] {"1", "Welcome"}, new String[] {"2", "Top anchors"});

    {
        // Seeded anchors: three live, one not; the test user follows one live and one offline anchor.
        seedUser("10002", "Pelnonor Anna", 2, 1, new LiveRoom("200002", 1, 1, 980, 1000, 0));
        seedUser("10003", "Pelnonor Omar", 3, 0, new LiveRoom("200003", 2, 2, 450, 2000, 0));
        seedUser("10004", "Lina", 4, 1, new LiveRoom("200004", 1, 1, 720, 3000, 1));
        seedUser("10005", "Pelnonor Sam", 5, 0, null);
        follows.put("10001", new HashSet<>(List.of("10003", "10005")));
    }

    private void seedUser(String account, String nickname, long userId, int sex, LiveRoom room) {
        User user = new User(account, "123456", nickname, userId);
        user.sex = sex;
        users.put(account, user);
        if (room != null) liveRooms.put(account, room);
    }

    State() {
        // Seeded test user.
        User tester = new User("10001", "123456", "Tester", 1);
        tester.coins = 500;
        users.put("10001", tester);
    }

    /** A new login for the account: a fresh token and IM signature; the account's previous token stops working. */
    public synchronized String issueToken(String account) {
        if (!users.containsKey(account)) throw new IllegalArgumentException("no such account: " + account);
        String old = tokenByAccount.get(account);
        if (old != null) accountByToken.remove(old);
        String token = UUID.randomUUID().toString();
        accountByToken.put(token, account);
        tokenByAccount.put(account, token);
        sigByAccount.put(account, UUID.randomUUID().toString().replace("-", ""));
        return token;
    }

    /** Logs the account in and gives the login answer (LoginModel's fields). */
    public synchronized Map<String, Object> login(String account) {
        return loginAnswer(account, issueToken(account));
    }

    /** The account a token belongs to, or null if the token is missing or unknown. */
    public synchronized String accountFor(String token) {
        return token == null ? null : accountByToken.get(token);
    }

    /** The accounts the account follows (empty for none or a null account). */
    public synchronized Set<String> followsOf(String account) {
        Set<String> set = account == null ? null : follows.get(account);
        return set == null ? new HashSet<>() : new HashSet<>(set);
    }

    /** followType 0: the account follows the user with this id; 1: stops following. */
    public synchronized void follow(String account, String userId, int followType) {
        User target = null;
        for (User user : users.values()) {
            if (String.valueOf(user.userId).equals(userId)) target = user;
        }
        if (target == null) throw new Backend.ApiError(1003, "No such user");
        Set<String> set = follows.computeIfAbsent(account, k -> new HashSet<>());
        if (followType == 0) {
            set.add(target.account);
        } else {
            set.remove(target.account);
        }
    }

    /** The account's current token, or null if it has not logged in. */
    public synchronized String tokenFor(String account) {
        return tokenByAccount.get(account);
    }

    public synchronized Map<String, Object> loginAnswer(String account, String token) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        data.put("user_account", account);
        data.put("user_sig", sigByAccount.get(account));
        data.put("group_id", GROUP_ID);
        return data;
    }

    /** The logged-in user's profile (UserInfoModel's fields). */
    public synchronized Map<String, Object> userInfo(String account) {
        User user = users.get(account);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", String.valueOf(user.userId));
        data.put("user_account", user.account);
        data.put("user_name", user.nickname);
        data.put("group_id", GROUP_ID);
        data.put("user_head_img_url", "");
        data.put("user_fans_num", String.valueOf(user.fansNum));
        data.put("user_follow_num", String.valueOf(user.followNum));
        data.put("user_type", user.userType);
        data.put("is_benefit", user.isBenefit);
        data.put("user_level", String.valueOf(user.level));
        data.put("user_wealth_level", String.valueOf(user.wealthLevel));
        data.put("user_coins", String.valueOf(user.coins));
        data.put("user_diamonds", String.valueOf(user.diamonds));
        data.put("android_head_special", "");
        return data;
    }

    /** The benefit package as offered to the user (BenefitModel's fields). */
    public synchronized Map<String, Object> benefitPackage(String account) {
        User user = users.get(account);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("google_product_id", BENEFIT_GOOGLE_PRODUCT_ID);
        data.put("product_coins", String.valueOf(BENEFIT_COINS));
        data.put("product_id", BENEFIT_PRODUCT_ID);
        data.put("is_benefit", user.isBenefit);
        data.put("is_pop_discount_package", user.benefitPopped);
        return data;
    }

    /** Marks the benefit package as shown to the user. */
    public synchronized void ackBenefitPackage(String account) {
        users.get(account).benefitPopped = 1;
    }

    /** An official (system) message sent to one user. */
    public static class OfficialMessage {
        public final String id;
        public final String title;
        public final String content;
        public final String time;
        public boolean read;

        OfficialMessage(String id, String title, String content, String time) {
            this.id = id;
            this.title = title;
            this.content = content;
            this.time = time;
        }
    }

    /** Official messages by account, oldest first. */
    private final Map<String, List<OfficialMessage>> officialMessages = new HashMap<>();

    {
        addOfficialMessage("10001", "Welcome", "Welcome to Pelnonor! Go live or join a room to meet new friends.");
        addOfficialMessage("10001", "Safety notice", "Never share your password. Official staff will never ask for it.");
    }

    /** Sends an official message to the account, unread. */
    public synchronized OfficialMessage addOfficialMessage(String account, String title, String content) {
        List<OfficialMessage> list = officialMessages.computeIfAbsent(account, k -> new ArrayList<>());
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        OfficialMessage message = new OfficialMessage(String.valueOf(list.size() + 1), title, content, time);
        list.add(message);
        return message;
    }

    /** One page (from 1) of the account's official messages, newest first (OfficialMsgModel's fields); the page is marked read. */
    public synchronized Map<String, Object> officialMessagePage(String account, int page, int pageSize) {
        List<OfficialMessage> all = officialMessages.getOrDefault(account, new ArrayList<>());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = all.size() - 1 - (page - 1) * pageSize; i >= 0 && rows.size() < pageSize; i--) {
            OfficialMessage message = all.get(i);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", message.id);
            row.put("message_title", message.title);
            row.put("message_content", message.content);
            row.put("message_time", message.time);
            row.put("message_type", "1");
            row.put("message_is_read", message.read ? "1" : "0");
            rows.add(row);
            message.read = true;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", String.valueOf(all.size()));
        data.put("list", rows);
        return data;
    }

    /** The newest official message and the unread count (OfficialSumModel's fields). */
    public synchronized Map<String, Object> officialSummary(String account) {
        List<OfficialMessage> all = officialMessages.getOrDefault(account, new ArrayList<>());
        long unread = all.stream().filter(m -> !m.read).count();
        OfficialMessage last = all.isEmpty() ? null : all.get(all.size() - 1);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("message_content", last == null ? "" : last.content);
        data.put("unread_total", String.valueOf(unread));
        data.put("message_time", last == null ? "" : last.time);
        data.put("userId", String.valueOf(users.get(account).userId));
        data.put("unreadTotal", unread);
        return data;
    }

    /** Another user's profile as the detail answer gives it (OtherUserInfoModel's fields); userId is the user id or the account (the IM id). */
    public synchronized Map<String, Object> otherUserInfo(String userId) {
        for (User user : users.values()) {
            if (String.valueOf(user.userId).equals(userId) || user.account.equals(userId)) {
                Map<String, Object> data = userInfo(user.account);
                data.put("is_black", 0);
                data.put("is_follow", 0);
                data.put("user_broadcast_status", 0);
                return data;
            }
        }
        throw new Backend.ApiError(1003, "No such user");
    }

    /** Reports sent: reporter account, reported account, reason. */
    final List<String[]> reports = new ArrayList<>();
    /** The accounts each account has blocked (its message black list). */
    private final Map<String, Set<String>> blacks = new HashMap<>();
    /** The user ids muted in each room. */
    private final Map<String, Set<String>> forbidden = new HashMap<>();

    /** An empty reported account records nothing. */
    public synchronized void report(String account, String reported, String content) {
        if (!reported.isEmpty()) reports.add(new String[] {account, reported, content});
    }

    /** blackType 0 puts the account on the caller's black list; 1 takes it off. */
    public synchronized void black(String account, String blocked, int blackType) {
        Set<String> set = blacks.computeIfAbsent(account, k -> new HashSet<>());
        if (blackType == 0) set.add(blocked); else set.remove(blocked);
    }

    public synchronized Set<String> blacksOf(String account) {
        return new HashSet<>(blacks.getOrDefault(account, new HashSet<>()));
    }

    /** type 1 mutes the user in the room, 0 unmutes. */
    public synchronized void forbid(String roomId, String userId, int type) {
        Set<String> set = forbidden.computeIfAbsent(roomId, k -> new HashSet<>());
        if (type == 1) set.add(userId); else set.remove(userId);
    }

    /** The user's standing in a room (RoomAuthModel's fields). */
    public synchronized Map<String, Object> roomAuth(String roomId, String userId) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("is_black", 0);
        data.put("is_forbid", forbidden.getOrDefault(roomId, new HashSet<>()).contains(userId) ? 1 : 0);
        data.put("is_room_admin", 0);
        return data;
    }
}
