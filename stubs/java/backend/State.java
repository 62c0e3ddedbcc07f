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
    /** Where the splash ad leads; null while no ad is announced. */
    String adTarget;

    /** The IM big group every user joins. */
    public static final String GROUP_ID = "pelnonor_all";

    public static class User {
        public final String account;
        public String secret;
        public String nickname;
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
        /** Store products the user owns, and the one in use per category (category -> product id). */
        final List<Long> ownedProducts = new ArrayList<>();
        final Map<Integer, Long> productInUse = new HashMap<>();
        // Profile fields the user edits (UploadInfo's fields).
        public String headImgUrl = "";
        public String signature = "";
        public String age = "";
        public String country = "";
        public String constellation = "";
        /** Experience toward the user (anchor) level and toward the wealth level. */
        public long exp;
        public long wealthExp;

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
        public long hot;
        public final long startedAt;
        public final int passwordStatus;
        /** The password a viewer must give when passwordStatus is 1. */
        public String password = "";
        /** Coins the anchor received in this room since it opened. */
        public long income;
        /** Likes the room was given since it opened. */
        public long likes;
        /** Viewers in the room: account to when they came in (ms), in order of entry. */
        final Map<String, Long> viewers = new LinkedHashMap<>();
        /** Coins each user gave in this room since it opened. */
        final Map<String, Long> contributions = new HashMap<>();
        /** Everyone who came in since the room opened (this stand-in opened it when it started, ms). */
        final Set<String> visitors = new HashSet<>();
        final long openedAt = System.currentTimeMillis();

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
        // Seeded viewers, one for each room test that needs a user of its own.
        for (int i = 6; i <= 54; i++) seedUser(String.valueOf(10000 + i), "Viewer " + i, i, i % 2, null);
        follows.put("10001", new HashSet<>(List.of("10003", "10005")));
        liveRooms.get("10004").password = "1234";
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
        // Anna is an anchor (user_type 1): for black lists, room moderation and room admins.
        users.get("10002").userType = 1;
        // Viewer 41 is a few coins short of level 2: for the level-up push of a gift.
        users.get("10041").exp = 95;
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
        data.put("user_agent_id", agentIds.getOrDefault(account, 0));
        data.put("is_benefit", user.isBenefit);
        data.put("user_level", String.valueOf(user.level));
        data.put("user_wealth_level", String.valueOf(user.wealthLevel));
        data.put("user_coins", String.valueOf(user.coins));
        data.put("user_diamonds", String.valueOf(user.diamonds));
        data.put("android_head_special", "");
        putProfile(user, data);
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

    /**
     * Another user's profile as the detail answer gives it (OtherUserInfoModel's fields); userId is the user id or the account (the
     * IM id). With a room id (its anchor's user id) it says whether the user is an admin of that room.
     */
    public synchronized Map<String, Object> otherUserInfo(String caller, String userId, String roomId) {
        User anchor = userById(roomId);
        for (User user : users.values()) {
            if (String.valueOf(user.userId).equals(userId) || user.account.equals(userId)) {
                Map<String, Object> data = userInfo(user.account);
                data.put("is_room_admin", anchor != null && roomAdmins.getOrDefault(anchor.account, Map.of()).containsKey(user.account) ? 1 : 0);
                data.put("is_black", messageBlacks.getOrDefault(caller, Map.of()).containsKey(user.account) ? 1 : 0);
                data.put("is_follow", followsOf(caller).contains(user.account) ? 1 : 0);
                data.put("user_broadcast_status", liveRooms.containsKey(user.account) ? 1 : 0);
                return data;
            }
        }
        throw new Backend.ApiError(1003, "No such user");
    }

    /** A coin pack on sale (PayModel's fields). */
    public static class Product {
        public final String id;
        public final String name;
        public final String price;
        public final long coins;
        public final String googleProductId;

        Product(String id, String name, String price, long coins, String googleProductId) {
            this.id = id;
            this.name = name;
            this.price = price;
            this.coins = coins;
            this.googleProductId = googleProductId;
        }
    }

    /** An order made before a store purchase; paid only once a store receipt for it checks out. */
    public static class Order {
        public final String orderNumber;
        public final String account;
        public final Product product;
        /** 0 waiting, 1 paid, 2 billing error, 3 cancelled. */
        public int status;

        Order(String orderNumber, String account, Product product) {
            this.orderNumber = orderNumber;
            this.account = account;
            this.product = product;
        }
    }

    /** A purchase as the Play store reports it for a purchase token. */
    public static class StorePurchase {
        public final String productId;
        public final String orderNumber;

        public StorePurchase(String productId, String orderNumber) {
            this.productId = productId;
            this.orderNumber = orderNumber;
        }
    }

    /** Coin packs, in list order. */
    final Map<String, Product> products = new LinkedHashMap<>();
    /** The benefit package as a product; sold apart from the coin packs. */
    final Product benefitProduct = new Product(BENEFIT_PRODUCT_ID, "benefit bag", "", BENEFIT_COINS, BENEFIT_GOOGLE_PRODUCT_ID);
    final Map<String, Order> orders = new HashMap<>();
    /**
     * Purchases the store answers for, by purchase token. The server checks every receipt here; no
     * store answers on this machine, so it stays empty and no receipt checks out.
     */
    final Map<String, StorePurchase> storePurchases = new HashMap<>();
    private long nextOrder = 1;

    {
        products.put("11", new Product("11", "100 coins", "0.99", 100, "pelnonor_coins_100"));
        products.put("12", new Product("12", "500 coins", "4.99", 500, "pelnonor_coins_500"));
        products.put("13", new Product("13", "1000 coins", "9.99", 1000, "pelnonor_coins_1000"));
        products.put("14", new Product("14", "5000 coins", "49.99", 5000, "pelnonor_coins_5000"));
    }

    public synchronized List<Map<String, Object>> productList() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Product product : products.values()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", product.id);
            item.put("product_name", product.name);
            item.put("product_price", product.price);
            item.put("product_coins", String.valueOf(product.coins));
            item.put("google_product_id", product.googleProductId);
            list.add(item);
        }
        return list;
    }

    /** The user's balance (CoinModel's fields). */
    public synchronized Map<String, Object> coins(String account) {
        User user = users.get(account);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", String.valueOf(user.userId));
        data.put("user_coins", String.valueOf(user.coins));
        data.put("sender_level", user.wealthLevel);
        putLevel(data, user.wealthLevel, user.wealthExp, "user_wealth_jingyan_value", "next_wealth_level", "next_wealth_need_jingyan");
        return data;
    }

    /** A new waiting order for the product (OrderModel's fields), or null for an unknown product. */
    public synchronized Map<String, Object> addOrder(String account, String productId) {
        Product product = BENEFIT_PRODUCT_ID.equals(productId) ? benefitProduct : products.get(productId);
        if (product == null) return null;
        Order order = new Order("P" + (100000 + nextOrder++), account, product);
        orders.put(order.orderNumber, order);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("google_product_id", product.googleProductId);
        data.put("order_number", order.orderNumber);
        data.put("product_id", product.id);
        return data;
    }

    /** Records a purchase that ended without payment (2 billing error, 3 cancelled) on the user's waiting order. */
    public synchronized boolean closeOrder(String account, String orderNumber, int payType) {
        Order order = orders.get(orderNumber);
        if (order == null || !order.account.equals(account)) return false;
        if (order.status == 0) order.status = payType;
        return true;
    }

    /**
     * Pays the order a store receipt stands for, if the store answers for its purchase token with the
     * same product and an order of this user still waiting; credits the coins once. False otherwise.
     */
    public synchronized boolean payByReceipt(String account, String purchaseToken, String googleProductId) {
        StorePurchase purchase = purchaseToken == null ? null : storePurchases.get(purchaseToken);
        if (purchase == null || !purchase.productId.equals(googleProductId)) return false;
        Order order = orders.get(purchase.orderNumber);
        if (order == null || !order.account.equals(account) || order.status == 1
                || !order.product.googleProductId.equals(googleProductId)) return false;
        order.status = 1;
        User user = users.get(account);
        user.coins += order.product.coins;
        if (BENEFIT_GOOGLE_PRODUCT_ID.equals(googleProductId)) user.isBenefit = 1;
        return true;
    }

    /** One user in another user's list, with when it was put there. */
    static class Entry {
        final String account;
        final String createdAt;

        Entry(String account) {
            this.account = account;
            this.createdAt = now();
        }
    }

    /** A user moderated in an anchor's room: muted (is_forbid) and/or kept out (is_black). */
    static class RoomLog {
        final long id;
        final String account;
        final String createdAt = now();
        String updatedAt = createdAt;
        int isBlack;
        int isForbid;

        RoomLog(long id, String account) {
            this.id = id;
            this.account = account;
        }
    }

    /** Message black lists: owner account to blocked accounts, in the order blocked. */
    final Map<String, Map<String, Entry>> messageBlacks = new HashMap<>();
    /** Room black lists by black_type (1 never watch this anchor, 2 live chat): owner account to target accounts. */
    final Map<Integer, Map<String, Map<String, Entry>>> roomBlacks = new HashMap<>();
    /** Moderation in each anchor's room (the room id is the anchor's user id): anchor account to target account. */
    final Map<String, Map<String, RoomLog>> roomLogs = new HashMap<>();
    /** Room admins: anchor account to admin accounts, in the order set. */
    final Map<String, Map<String, Entry>> roomAdmins = new HashMap<>();
    private long nextLog = 1;

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date());
    }

    /** The user with this user id, or null. */
    public synchronized User userById(String id) {
        for (User user : users.values()) {
            if (String.valueOf(user.userId).equals(id)) return user;
        }
        return null;
    }

    /** The page (from 1) of a list, size entries a page. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(page - 1, 0) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static List<Entry> newestFirst(Map<String, Entry> entries) {
        List<Entry> list = new ArrayList<>(entries == null ? List.of() : entries.values());
        java.util.Collections.reverse(list);
        return list;
    }

    /** Blocks (black_type 0) or unblocks (1) the account for the owner's messages; false if there is no such other user. */
    public synchronized boolean setMessageBlack(String owner, String account, int blackType) {
        if (!users.containsKey(account) || account.equals(owner)) return false;
        Map<String, Entry> list = messageBlacks.computeIfAbsent(owner, k -> new LinkedHashMap<>());
        if (blackType == 0) list.putIfAbsent(account, new Entry(account));
        else list.remove(account);
        return true;
    }

    /** A page of the owner's message black list (BlackListModel's fields). */
    public synchronized Map<String, Object> messageBlackList(String owner, int page, int size) {
        List<Entry> all = newestFirst(messageBlacks.get(owner));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Entry entry : page(all, page, size)) {
            User user = users.get(entry.account);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", String.valueOf(user.userId));
            item.put("user_account", user.account);
            item.put("user_name", user.nickname);
            item.put("user_head_img_url", "");
            item.put("user_sex", 0);
            item.put("created_at", entry.createdAt);
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", all.size());
        data.put("list", list);
        return data;
    }

    /** Adds (type 1) or removes (type 0) the user in the owner's room black list of that black_type; false if no such other user. */
    public synchronized boolean setRoomBlack(String owner, String userId, int blackType, int type) {
        User target = userById(userId);
        if (target == null || target.account.equals(owner) || (blackType != 1 && blackType != 2)) return false;
        Map<String, Entry> list = roomBlacks.computeIfAbsent(blackType, k -> new HashMap<>())
                .computeIfAbsent(owner, k -> new LinkedHashMap<>());
        if (type == 1) list.putIfAbsent(target.account, new Entry(target.account));
        else list.remove(target.account);
        return true;
    }

    /** A page of the anchors the owner never watches (black_type 1; RoomBlackModel's fields). */
    public synchronized Map<String, Object> anchorBlackList(String owner, int page, int size) {
        List<Entry> all = newestFirst(roomBlacks.getOrDefault(1, Map.of()).get(owner));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Entry entry : page(all, page, size)) {
            User user = users.get(entry.account);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("black_user_id", String.valueOf(user.userId));
            item.put("black_user_name", user.nickname);
            item.put("black_user_head_img_url", "");
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", all.size());
        data.put("list", list);
        return data;
    }

    /** The anchor of the room, if the caller is that anchor or one of its admins; else null. */
    public synchronized User roomYouModerate(String caller, String roomId) {
        User anchor = userById(roomId);
        if (anchor == null) return null;
        if (anchor.account.equals(caller) || roomAdmins.getOrDefault(anchor.account, Map.of()).containsKey(caller)) return anchor;
        return null;
    }

    /** Mutes or unmutes (forbid) or keeps out or lets back (black) a user in the anchor's room; false if no such user. */
    public synchronized boolean moderate(User anchor, String userId, boolean black, int type) {
        User target = userById(userId);
        if (target == null || target == anchor) return false;
        RoomLog log = roomLogs.computeIfAbsent(anchor.account, k -> new LinkedHashMap<>())
                .computeIfAbsent(target.account, k -> new RoomLog(nextLog++, k));
        if (black) log.isBlack = type == 1 ? 1 : 0;
        else log.isForbid = type == 1 ? 1 : 0;
        log.updatedAt = now();
        return true;
    }

    /** A page of the moderation log of the anchor's own room (RoomBlackBean's fields). */
    public synchronized Map<String, Object> roomLogList(String anchorAccount, int page, int size) {
        List<RoomLog> all = new ArrayList<>(roomLogs.getOrDefault(anchorAccount, Map.of()).values());
        java.util.Collections.reverse(all);
        User anchor = users.get(anchorAccount);
        List<Map<String, Object>> list = new ArrayList<>();
        for (RoomLog log : page(all, page, size)) {
            User user = users.get(log.account);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", String.valueOf(log.id));
            item.put("broadcast_user_id", String.valueOf(anchor.userId));
            item.put("user_id", String.valueOf(user.userId));
            item.put("is_black", log.isBlack);
            item.put("is_forbid", log.isForbid);
            item.put("user_head_img_url", "");
            item.put("user_name", user.nickname);
            item.put("created_at", log.createdAt);
            item.put("updated_at", log.updatedAt);
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", all.size());
        data.put("list", list);
        return data;
    }

    /** Makes (type 1) or unmakes (type 2) the user an admin of the anchor's room; false if no such other user. */
    public synchronized boolean setRoomAdmin(String anchorAccount, String userId, int type) {
        User target = userById(userId);
        if (target == null || target.account.equals(anchorAccount) || (type != 1 && type != 2)) return false;
        Map<String, Entry> admins = roomAdmins.computeIfAbsent(anchorAccount, k -> new LinkedHashMap<>());
        if (type == 1) admins.putIfAbsent(target.account, new Entry(target.account));
        else admins.remove(target.account);
        return true;
    }

    /** A page of the anchor's room admins (RoomManagerModel's fields). */
    public synchronized Map<String, Object> roomAdminList(String anchorAccount, int page, int size) {
        List<Entry> all = newestFirst(roomAdmins.get(anchorAccount));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Entry entry : page(all, page, size)) {
            User user = users.get(entry.account);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("admin_user_id", String.valueOf(user.userId));
            item.put("admin_user_name", user.nickname);
            item.put("admin_user_head_img_url", "");
            item.put("created_at", entry.createdAt);
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", all.size());
        data.put("list", list);
        return data;
    }

    /** Reports sent: reporter account, reported account, reason. */
    final List<String[]> reports = new ArrayList<>();

    /** An empty reported account records nothing. */
    public synchronized void report(String account, String reported, String content) {
        if (!reported.isEmpty()) reports.add(new String[] {account, reported, content});
    }

    /** The user's standing in the anchor's room (RoomAuthModel's fields); the room id is the anchor's user id. */
    public synchronized Map<String, Object> roomAuth(String roomId, String userId) {
        User anchor = userById(roomId);
        User user = userById(userId);
        RoomLog log = anchor == null || user == null ? null : roomLogs.getOrDefault(anchor.account, Map.of()).get(user.account);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("is_black", log == null ? 0 : log.isBlack);
        data.put("is_forbid", log == null ? 0 : log.isForbid);
        data.put("is_room_admin", anchor != null && user != null && roomAdmins.getOrDefault(anchor.account, Map.of()).containsKey(user.account) ? 1 : 0);
        return data;
    }

    /** A store item (StoreItemBean's fields); category 1 entry effect, 2 avatar frame, 3 badge, 4 chat bubble. */
    public static class StoreItem {
        public final long id;
        public final String name;
        public final int category;
        public final long coins;
        /** Days the item lasts once bought, 0 for unlimited. */
        public final long expireDays;

        StoreItem(long id, String name, int category, long coins, long expireDays) {
            this.id = id;
            this.name = name;
            this.category = category;
            this.coins = coins;
            this.expireDays = expireDays;
        }
    }

    /** The store, by id order. */
    final List<StoreItem> storeItems = List.of(
            new StoreItem(101, "Rocket entry", 1, 300, 30),
            new StoreItem(102, "Sports car entry", 1, 800, 30),
            new StoreItem(103, "Dragon entry", 1, 2000, 0),
            new StoreItem(104, "Horse entry", 1, 120, 7),
            new StoreItem(201, "Golden frame", 2, 200, 30),
            new StoreItem(202, "Flower frame", 2, 150, 30),
            new StoreItem(203, "Crown frame", 2, 1200, 0),
            new StoreItem(301, "Star badge", 3, 100, 30),
            new StoreItem(302, "Diamond badge", 3, 900, 0),
            new StoreItem(401, "Pink bubble", 4, 80, 30),
            new StoreItem(402, "Blue bubble", 4, 80, 30));

    private StoreItem product(long id) {
        for (StoreItem p : storeItems) {
            if (p.id == id) return p;
        }
        throw new Backend.ApiError(1010, "No such product");
    }

    /** One product as the store lists show it; status is 1 owned (coin list) or in use (own list). */
    private Map<String, Object> productItem(String baseUrl, StoreItem p, int status) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", p.id);
        item.put("product_name", p.name);
        item.put("product_url", "");
        item.put("product_svg_url", baseUrl + "store/" + p.id + ".svga");
        item.put("product_category", p.category);
        item.put("product_coin", p.coins);
        item.put("expire_at", p.expireDays);
        item.put("product_status", status);
        return item;
    }

    /** Every product on sale, marked 1 where the user owns it. */
    public synchronized Map<String, Object> coinProducts(String account, String baseUrl) {
        User user = users.get(account);
        List<Map<String, Object>> list = new ArrayList<>();
        for (StoreItem p : storeItems) {
            list.add(productItem(baseUrl, p, user.ownedProducts.contains(p.id) ? 1 : 0));
        }
        return Map.of("list", list);
    }

    /** The storeItems the user owns, marked 1 where in use. */
    public synchronized Map<String, Object> ownProducts(String account, String baseUrl) {
        User user = users.get(account);
        List<Map<String, Object>> list = new ArrayList<>();
        for (StoreItem p : storeItems) {
            if (!user.ownedProducts.contains(p.id)) continue;
            Long using = user.productInUse.get(p.category);
            list.add(productItem(baseUrl, p, using != null && using == p.id ? 1 : 0));
        }
        return Map.of("list", list);
    }

    /** Buys a product with the user's coins; an owned product or too few coins is refused. */
    public synchronized void buyProduct(String account, long productId) {
        User user = users.get(account);
        StoreItem p = product(productId);
        if (user.ownedProducts.contains(p.id)) throw new Backend.ApiError(1011, "This product has been purchased");
        if (user.coins < p.coins) throw new Backend.ApiError(517, "Not enough coins, please recharge");
        user.coins -= p.coins;
        user.ownedProducts.add(p.id);
    }

    /** Puts an owned product in use, in place of the one in use in its category. */
    public synchronized void choseProduct(String account, long productId) {
        User user = users.get(account);
        StoreItem p = product(productId);
        if (!user.ownedProducts.contains(p.id)) throw new Backend.ApiError(1012, "You do not own this product");
        user.productInUse.put(p.category, p.id);
    }

    /** Ends the account's login: its token stops working. */
    public synchronized void logout(String account) {
        String token = tokenByAccount.remove(account);
        if (token != null) accountByToken.remove(token);
    }

    /** Experience a level needs, by level (level 1 needs 0), for both the user and the wealth level. */
    static final long[] LEVEL_LIMITS = {0, 0, 100, 300, 600, 1000, 1600, 2400, 3400, 4600, 6000, 8000, 10500, 13500, 17000, 21000};

    /** The level an amount of experience reaches. */
    static int levelFor(long exp) {
        int level = 1;
        for (int i = 1; i < LEVEL_LIMITS.length; i++) {
            if (exp >= LEVEL_LIMITS[i]) level = i;
        }
        return level;
    }

    /** The level rules (LevelModel's fields); level_limit is the experience the level needs. */
    public synchronized List<Map<String, Object>> levelRules() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 1; i < LEVEL_LIMITS.length; i++) {
            Map<String, Object> rule = new LinkedHashMap<>();
            rule.put("id", String.valueOf(i));
            rule.put("level_num", "Lv." + i);
            rule.put("level_limit", String.valueOf(LEVEL_LIMITS[i]));
            list.add(rule);
        }
        return list;
    }

    /** Adds experience and raises the level it reaches. */
    synchronized void addExp(User user, long exp) {
        user.exp += exp;
        user.level = Math.max(user.level, levelFor(user.exp));
    }

    /** The profile, experience and password fields of the user info answer. */
    private void putProfile(User user, Map<String, Object> data) {
        data.put("user_head_img_url", user.headImgUrl);
        data.put("user_signature", user.signature);
        data.put("user_sex", user.sex);
        data.put("user_age", user.age);
        data.put("user_country", user.country);
        data.put("user_constellation", user.constellation);
        data.put("is_password", user.secret == null || user.secret.isEmpty() ? 0 : 1);
        data.put("user_follow_num", String.valueOf(followsOf(user.account).size()));
        data.put("user_fans_num", String.valueOf(followersOf(user.account).size()));
        putLevel(data, user.level, user.exp, "user_jingyan_value", "next_user_level", "next_user_need_jingyan");
        putLevel(data, user.wealthLevel, user.wealthExp, "user_wealth_jingyan_value", "next_wealth_level", "next_wealth_need_jingyan");
    }

    private static void putLevel(Map<String, Object> data, int level, long exp, String expKey, String nextKey, String needKey) {
        int next = Math.min(level + 1, LEVEL_LIMITS.length - 1);
        data.put(expKey, String.valueOf(exp));
        data.put(nextKey, String.valueOf(next));
        data.put(needKey, String.valueOf(Math.max(LEVEL_LIMITS[next] - exp, 0)));
    }

    /** Sets a new password; a given old password must match the current one. */
    public synchronized void resetPassword(String account, String oldPassword, String password, String repeat) {
        User user = users.get(account);
        if (oldPassword != null && !oldPassword.equals(user.secret)) throw new Backend.ApiError(1020, "The current password is wrong");
        if (password == null || password.length() < 6) throw new Backend.ApiError(1021, "The new password needs at least 6 characters");
        if (!password.equals(repeat)) throw new Backend.ApiError(1022, "The two new passwords are different");
        user.secret = password;
    }

    /** Changes the profile fields the request gives (UploadInfo's fields); absent ones stay. */
    public synchronized void modifyProfile(String account, Map<String, String> form) {
        User user = users.get(account);
        if (form.containsKey("user_name")) {
            if (form.get("user_name").trim().isEmpty()) throw new Backend.ApiError(1030, "The nickname cannot be empty");
            user.nickname = form.get("user_name");
        }
        if (form.containsKey("user_head_img_url")) user.headImgUrl = form.get("user_head_img_url");
        if (form.containsKey("user_signature")) user.signature = form.get("user_signature");
        if (form.containsKey("user_sex")) user.sex = "1".equals(form.get("user_sex")) ? 1 : 0;
        if (form.containsKey("user_age")) user.age = form.get("user_age");
        if (form.containsKey("user_country")) user.country = form.get("user_country");
        if (form.containsKey("user_constellation")) user.constellation = form.get("user_constellation");
    }

    {
        // Two seeded users follow the test user.
        follows.computeIfAbsent("10002", k -> new HashSet<>()).add("10001");
        follows.computeIfAbsent("10004", k -> new HashSet<>()).add("10001");
    }

    /** The accounts that follow the account. */
    public synchronized Set<String> followersOf(String account) {
        Set<String> set = new HashSet<>();
        for (Map.Entry<String, Set<String>> e : follows.entrySet()) {
            if (e.getValue().contains(account)) set.add(e.getKey());
        }
        return set;
    }

    /** One page (1-based) of the users the account follows (listType 0) or its followers (1), by user id (BlackListModel's fields). */
    public synchronized Map<String, Object> followPage(String account, int listType, int page, int pageSize) {
        List<User> all = new ArrayList<>();
        for (String other : listType == 0 ? followsOf(account) : followersOf(account)) {
            User user = users.get(other);
            if (user != null) all.add(user);
        }
        all.sort((a, b) -> Long.compare(a.userId, b.userId));
        List<Map<String, Object>> list = new ArrayList<>();
        int from = Math.max(page - 1, 0) * pageSize;
        for (int i = from; i < Math.min(from + pageSize, all.size()); i++) {
            User user = all.get(i);
            LiveRoom room = liveRooms.get(user.account);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", String.valueOf(user.userId));
            item.put("user_account", user.account);
            item.put("user_name", user.nickname);
            item.put("user_head_img_url", user.headImgUrl);
            item.put("user_sex", user.sex);
            item.put("user_signature", user.signature);
            item.put("user_broadcast_status", room == null ? 0 : 1);
            item.put("user_broadcast_type", room == null ? 0 : room.type);
            item.put("broadcast_password_status", room == null ? 0 : room.passwordStatus);
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", String.valueOf(all.size()));
        data.put("list", list);
        return data;
    }

    /** A task of the task centre: type 1 daily, 2 for new users; reward type 1 exp, 2 coins. */
    static final class Task {
        final String id;
        final int type;
        final String name;
        final String desc;
        final int rewardType;
        final long reward;
        final int total;
        final java.util.function.ToIntFunction<User> progress;

        Task(String id, int type, String name, String desc, int rewardType, long reward, int total, java.util.function.ToIntFunction<User> progress) {
            this.id = id;
            this.type = type;
            this.name = name;
            this.desc = desc;
            this.rewardType = rewardType;
            this.reward = reward;
            this.total = total;
            this.progress = progress;
        }
    }

    final List<Task> tasks = List.of(
            new Task("1", 1, "Daily check-in", "Open the app today", 2, 20, 1, u -> 1),
            new Task("2", 1, "Watch live rooms", "Enter 3 live rooms today", 1, 50, 3, u -> 0),
            new Task("3", 1, "Send a gift", "Send any gift in a live room", 1, 30, 1, u -> 0),
            new Task("4", 2, "Set your avatar", "Upload a profile picture", 2, 50, 1, u -> u.headImgUrl.isEmpty() ? 0 : 1),
            new Task("5", 2, "Write your sign", "Tell others about yourself", 2, 30, 1, u -> u.signature.isEmpty() ? 0 : 1),
            new Task("6", 2, "Follow someone", "Follow a user you like", 1, 100, 1, u -> followsOf(u.account).isEmpty() ? 0 : 1),
            new Task("7", 2, "Dress up", "Buy an item in the store", 1, 50, 1, u -> u.ownedProducts.isEmpty() ? 0 : 1));

    /** Rewards received, by account: a daily task's key carries the day, a new user's task its id alone. */
    private final Map<String, Set<String>> receivedTasks = new HashMap<>();

    private static String taskKey(Task task) {
        return task.type == 1 ? task.id + "@" + java.time.LocalDate.now() : task.id;
    }

    /** 0 not finished, 1 finished and its reward not yet received, 2 received. */
    private int taskStatus(User user, Task task) {
        if (receivedTasks.getOrDefault(user.account, Set.of()).contains(taskKey(task))) return 2;
        return task.progress.applyAsInt(user) >= task.total ? 1 : 0;
    }

    /** The tasks of a type as the task centre lists them (TaskModel's fields). */
    public synchronized List<Map<String, Object>> taskList(String account, int type) {
        User user = users.get(account);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Task task : tasks) {
            if (task.type != type) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", task.id);
            item.put("task_name", task.name);
            item.put("task_reward_value", String.valueOf(task.reward));
            item.put("task_reward_type", task.rewardType);
            item.put("task_desc", task.desc);
            item.put("task_status", taskStatus(user, task));
            item.put("task_total_num", String.valueOf(task.total));
            item.put("task_success_num", String.valueOf(Math.min(task.progress.applyAsInt(user), task.total)));
            list.add(item);
        }
        return list;
    }

    /** Gives a finished task's reward once: coins, or experience toward the user level. */
    public synchronized void completeTask(String account, String taskId) {
        User user = users.get(account);
        Task task = null;
        for (Task t : tasks) {
            if (t.id.equals(taskId)) task = t;
        }
        if (task == null) throw new Backend.ApiError(1040, "No such task");
        int status = taskStatus(user, task);
        if (status == 2) throw new Backend.ApiError(1041, "The reward has been received");
        if (status == 0) throw new Backend.ApiError(1042, "The task is not finished yet");
        receivedTasks.computeIfAbsent(account, k -> new HashSet<>()).add(taskKey(task));
        if (task.rewardType == 2) {
            user.coins += task.reward;
        } else {
            addExp(user, task.reward);
        }
    }


    // Live rooms: houses, gifts, red envelopes, wish gifts and fan clubs.

    /** Each user's house (party room) by account, made on first entry; it stays open. */
    final Map<String, LiveRoom> houses = new HashMap<>();

    /** A gift on sale; type is its page of the gift dialog (1 hot, 3 lucky, 4 special, 5 luxury). */
    static final class Gift {
        final String id;
        final String name;
        final long coins;
        final int type;
        /** 1: not sent as a gift; the dialog opens the red envelope dialog instead. */
        final int mode;

        Gift(String id, String name, long coins, int type) {
            this(id, name, coins, type, 0);
        }

        Gift(String id, String name, long coins, int type, int mode) {
            this.id = id;
            this.name = name;
            this.coins = coins;
            this.type = type;
            this.mode = mode;
        }
    }

    final List<Gift> gifts = List.of(
            new Gift("1", "Rose", 1, 3), new Gift("2", "Lucky clover", 10, 3), new Gift("3", "Lucky star", 50, 3),
            new Gift("11", "Heart", 10, 1), new Gift("12", "Kiss", 50, 1), new Gift("13", "Cake", 100, 1),
            new Gift("21", "Crown", 2000, 4), new Gift("22", "Red envelope", 0, 4, 1),
            new Gift("31", "Sports car", 5000, 5), new Gift("32", "Castle", 20000, 5));
    /** The counts a lucky gift is sent in (the gift dialog's count picker). */
    final List<Integer> luckyCounts = List.of(1, 10, 66, 99, 188, 520, 1314);
    /** Every tenth lucky send of a user wins this multiple of its price. */
    static final int LUCKY_MULTIPLE = 500;
    /** The wealth level a luxury gift (type 5) asks of its sender. */
    static final int LUXURY_LEVEL = 3;
    /** Lucky sends by account. */
    final Map<String, Integer> luckySends = new HashMap<>();

    /** A gift sent: to which anchor, by whom, for how many coins, when (ms). */
    static final class GiftLog {
        final String anchor;
        final String sender;
        final long coins;
        final long at = System.currentTimeMillis();

        GiftLog(String anchor, String sender, long coins) {
            this.anchor = anchor;
            this.sender = sender;
            this.coins = coins;
        }
    }

    final List<GiftLog> giftLogs = new ArrayList<>();

    /** A red envelope sent into a room: its coins go to the first grabs, one random share each. */
    static final class RedPackage {
        final String id;
        final String anchor;
        final String sender;
        final long coins;
        final int num;
        final long sentAt = System.currentTimeMillis();
        /** Grabs by account: coins and when, in order. */
        final Map<String, Object[]> grabs = new LinkedHashMap<>();
        long left;
        boolean refunded;

        RedPackage(String id, String anchor, String sender, long coins, int num) {
            this.id = id;
            this.anchor = anchor;
            this.sender = sender;
            this.coins = coins;
            this.num = num;
            this.left = coins;
        }
    }

    /** Red envelopes by id. */
    final Map<String, RedPackage> redPackages = new LinkedHashMap<>();
    /** Seconds a red envelope can be grabbed; unclaimed coins then go back to the sender. */
    static final long RED_PACKAGE_SECONDS = 30;
    /** Room settings of red envelopes: a total of this many coins is announced in all rooms. */
    static final long RED_NOTICE_COINS = 1000;
    static final long RED_MIN_COINS = 100;
    static final int RED_MIN_NUM = 1;
    private long nextPackage = 1;

    String nextPackageId() {
        return String.valueOf(nextPackage++);
    }

    /** A wish gift an anchor asks for: how many, and how many have come in. */
    static final class Wish {
        final String giftId;
        final long target;
        long received;

        Wish(String giftId, long target) {
            this.giftId = giftId;
            this.target = target;
        }
    }

    /** Wish gifts by anchor account, and the users who sent toward them (newest last). */
    final Map<String, List<Wish>> wishes = new HashMap<>();
    final Map<String, Map<String, Entry>> wishSupporters = new HashMap<>();

    /** Fan clubs: anchor account to fan account to fan score (coins given to the anchor since joining). */
    final Map<String, Map<String, Long>> fanClubs = new HashMap<>();

    {
        wishes.put("10002", new ArrayList<>(List.of(new Wish("11", 100), new Wish("13", 10))));
    }

    /** Anchors whose live was force-closed: until when (ms) they may not go live again. */
    final Map<String, Long> liveBlockedUntil = new HashMap<>();
    /** Whether an anchor's wish gifts show in the live room (1) or not (0). */
    final Map<String, Integer> wishShow = new HashMap<>();

    {
        // Anchors (user_type 1) that go live from home's camera button.
        users.get("10025").userType = 1;
        users.get("10026").userType = 1;
        users.get("10027").userType = 1;
    }

    /** Anchors' agents (user_agent_id): an agent's anchors may PK. PK invitations (inviter to invited account), the
     * PKs running by each side's account, and the room games' bets by anchor account/camp (PkEndpoints). */
    final Map<String, Integer> agentIds = new HashMap<>();
    final Map<String, String> pkInvites = new HashMap<>();
    final Map<String, PkEndpoints.Pk> pks = new HashMap<>();
    final Map<String, Long> gameBets = new HashMap<>();

    {
        // Anchors of agent 1, for the PK tests.
        for (String account : List.of("10030", "10031")) {
            users.get(account).userType = 1;
            agentIds.put(account, 1);
        }
    }

    /** Co-host applications and links by id, audio seats and audio notices by broadcast id, seat invitations by id (MicEndpoints). */
    final Map<String, MicEndpoints.CoHost> coHosts = new LinkedHashMap<>();
    final Map<String, MicEndpoints.Seat[]> seats = new HashMap<>();
    final Map<String, String> yuyingNotices = new HashMap<>();
    final Map<String, MicEndpoints.Invite> seatInvites = new HashMap<>();

    {
        // 10035's audio room (listed last) for the seat tests; 10036 and 10037 are anchors who go live.
        liveRooms.put("10035", new LiveRoom("200035", 2, 1, 0, 0, 0));
        for (String account : List.of("10035", "10036", "10037")) users.get(account).userType = 1;
    }
}
