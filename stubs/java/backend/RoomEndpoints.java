// Backend stand-in for the app's server (stand-in, in-memory): the live-room endpoints, and the IM group messages the
// server pushes into a room's group (the room id is the anchor's user id; a live room's group is room_<id>, a house's house_<id>).
package backend;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

final class RoomEndpoints {
    private RoomEndpoints() {}

    // IM group message types the server pushes (im/CusNewMsgParser).
    static final int JOIN = 1, LEAVE = 2, RED_ELSEWHERE = 3, USERS = 5, CLOSED = 100, RED = 104, FORCE_CLOSED = 105,
            KICKED = 103, GIFT = 201, GIFT_RECORD = 202, GIFT_LUCKY = 203, FOLLOW = 204, ADMIN = 221, ADMIN_REMOVED = 222,
            DANMU = 313, LEVEL_UP = 401, LIKES = 402, WISH = 404, MUTED = 101, UNMUTED = 102;

    /** Seconds an anchor whose room is force-closed may not go live. */
    static final long BAN_SECONDS = 600;

    /** An endpoint of a room; house is true on its /house/ path. */
    interface RoomHandler {
        Object handle(Map<String, String> form, State.User caller, boolean house);
    }

    /** Registers the handler at its path and, if given, its house path; the caller must be logged in. */
    static void on(Backend backend, String path, String housePath, RoomHandler handler) {
        backend.on(path, (form, account) -> call(backend, form, account, false, handler));
        if (housePath != null) backend.on(housePath, (form, account) -> call(backend, form, account, true, handler));
    }

    private static Object call(Backend backend, Map<String, String> form, String account, boolean house, RoomHandler handler) {
        if (account == null) throw new Backend.ApiError(403, "token invalid");
        synchronized (backend.state) {
            return handler.handle(form, backend.state.users.get(account), house);
        }
    }

    static void register(Backend backend) {
        State state = backend.state;

        // A password room answers 602 to a wrong password; a room that is not open answers 504.
        on(backend, "/v1/rtc/join/broadcast", "/v1/rtc/house/join", (form, caller, house) -> {
            State.User anchor = anchor(state, form);
            State.LiveRoom room = room(state, anchor, house);
            if (caller != anchor) {
                State.RoomLog log = state.roomLogs.getOrDefault(anchor.account, Map.of()).get(caller.account);
                if (log != null && log.isBlack == 1) throw new Backend.ApiError(1203, "You have been removed from this room");
                if (room.passwordStatus == 1 && !room.password.equals(form.getOrDefault("broadcast_password", ""))) {
                    throw new Backend.ApiError(602, "Wrong room password");
                }
                if (room.viewers.putIfAbsent(caller.account, System.currentTimeMillis()) == null) room.hot++;
                room.visitors.add(caller.account);
            }
            Map<String, Object> users = userChange(state, anchor, room);
            backend.push(group(anchor, room), JOIN, joinBean(state, caller, anchor, room));
            backend.push(group(anchor, room), USERS, users);
            Map<String, Object> model = roomModel(state, caller, anchor, room);
            Map<String, Object> joinData = new LinkedHashMap<>();
            joinData.put("type", USERS);
            joinData.put("data", users);
            model.put("join_im_data", joinData);
            return model;
        });

        on(backend, "/v1/rtc/leave/broadcast", "/v1/rtc/house/leave/broadcast", (form, caller, house) -> {
            State.User anchor = state.userById(form.getOrDefault("room_id", ""));
            State.LiveRoom room = anchor == null ? null : house ? state.houses.get(anchor.account) : state.liveRooms.get(anchor.account);
            if (room != null && room.viewers.remove(caller.account) != null) {
                backend.push(group(anchor, room), LEAVE, joinBean(state, caller, anchor, room));
                backend.push(group(anchor, room), USERS, userChange(state, anchor, room));
            }
            return new LinkedHashMap<String, Object>();
        });

        on(backend, "/v1/rtc/broadcast/setting", "/v1/rtc/house/broadcast/setting", (form, caller, house) -> {
            Map<String, Object> red = new LinkedHashMap<>();
            red.put("all_notice_coins", State.RED_NOTICE_COINS);
            red.put("total_min_coins", State.RED_MIN_COINS);
            red.put("total_min_num", State.RED_MIN_NUM);
            red.put("rule", "At least " + State.RED_MIN_COINS + " coins, 100 coins a share. Envelopes of "
                    + State.RED_NOTICE_COINS + " coins or more are announced in every room. Unclaimed coins return after "
                    + State.RED_PACKAGE_SECONDS + " seconds.");
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("is_show_game", 1);
            config.put("auto_show_game", 0);
            config.put("is_repeat_game", 0);
            config.put("red_package", red);
            config.put("banners", new ArrayList<>());
            return config;
        });

        // Games: PkEndpoints.

        // Viewers by coins given in the room, then by entry.
        on(backend, "/v1/rtc/broadcast/user/list", "/v1/rtc/house/user/list", (form, caller, house) -> {
            State.User anchor = anchor(state, form);
            List<Map<String, Object>> all = viewers(state, room(state, anchor, house));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("count", all.size());
            data.put("list", State.page(all, num(form, "page", 1), num(form, "page_size", 10)));
            return data;
        });

        on(backend, "/v1/rtc/broadcast/user/detail", "/v1/rtc/house/broadcast/user/detail", (form, caller, house) -> {
            State.User anchor = anchor(state, form);
            State.LiveRoom room = state.liveRooms.get(anchor.account);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", String.valueOf(anchor.userId));
            item.put("user_account", anchor.account);
            item.put("user_name", anchor.nickname);
            item.put("user_head_img_url", anchor.headImgUrl);
            item.put("user_sex", anchor.sex);
            item.put("user_level", anchor.level);
            item.put("is_follow", state.followsOf(caller.account).contains(anchor.account) ? 1 : 0);
            item.put("user_broadcast_status", room == null ? 0 : 1);
            if (room != null) {
                item.put("user_broadcast_id", room.broadcastId);
                item.put("user_broadcast_type", room.type);
                item.put("broadcast_hot", String.valueOf(room.hot));
                item.put("broadcast_password_status", room.passwordStatus);
            }
            return item;
        });

        backend.on("/v1/rtc/house/broadcast/auth", (form, account) -> {
            if (account == null) throw new Backend.ApiError(403, "token invalid");
            return state.roomAuth(form.getOrDefault("room_id", ""), form.getOrDefault("user_id", ""));
        });

        // PKs: PkEndpoints. The room's linked co-host (MicEndpoints), if any.
        on(backend, "/v1/rtc/broadcast/lianmai/detail", null, (form, caller, house) -> {
            State.User anchor = state.userById(form.getOrDefault("room_id", ""));
            State.LiveRoom room = anchor == null ? null : state.liveRooms.get(anchor.account);
            MicEndpoints.CoHost co = null;
            for (MicEndpoints.CoHost linked : state.coHosts.values()) {
                if (linked.linked && room != null && linked.broadcastId.equals(room.broadcastId)) co = linked;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("lianMai", co == null ? 0 : 1);
            data.put("room_state", co == null ? 0 : 1);
            data.put("userId", co == null ? "0" : String.valueOf(co.user.userId));
            data.put("userCode", co == null ? "0" : co.user.account);
            data.put("nickName", co == null ? "" : co.user.nickname);
            data.put("avatar", co == null ? "" : co.user.headImgUrl);
            data.put("userLevel", co == null ? 0 : co.user.wealthLevel);
            return data;
        });

        on(backend, "/v1/rtc/barrage/send", "/v1/rtc/house/barrage/send", (form, caller, house) -> {
            State.User anchor = anchor(state, form);
            State.LiveRoom room = room(state, anchor, house);
            State.RoomLog log = state.roomLogs.getOrDefault(anchor.account, Map.of()).get(caller.account);
            if ((log != null && log.isForbid == 1)
                    || state.roomBlacks.getOrDefault(2, Map.of()).getOrDefault(anchor.account, Map.of()).containsKey(caller.account)) {
                throw new Backend.ApiError(1204, "You have been banned from chatting in this room");
            }
            String message = form.getOrDefault("message", "").trim();
            if (message.isEmpty()) throw new Backend.ApiError(1205, "The message is empty");
            Map<String, Object> danmu = new LinkedHashMap<>();
            danmu.put("roomId", String.valueOf(anchor.userId));
            danmu.put("senderId", String.valueOf(caller.userId));
            danmu.put("senderName", caller.nickname);
            danmu.put("senderAvatar", caller.headImgUrl);
            danmu.put("senderLevel", caller.wealthLevel);
            danmu.put("content", message);
            backend.push(group(anchor, room), DANMU, danmu);
            return new LinkedHashMap<String, Object>();
        });

        // A like for the room: IM 402 tells the room its new count of likes.
        on(backend, "/v4/rtc/broadcast/give", "/v1/rtc/house/broadcast/give", (form, caller, house) -> {
            State.User anchor = anchor(state, form);
            State.LiveRoom room = room(state, anchor, house);
            Map<String, Object> like = new LinkedHashMap<>();
            like.put("roomId", String.valueOf(anchor.userId));
            like.put("senderId", String.valueOf(caller.userId));
            like.put("giveVal", String.valueOf(++room.likes));
            backend.push(group(anchor, room), LIKES, like);
            return new LinkedHashMap<String, Object>();
        });

        // rank_type 1 today, 2 this week, 3 this month: the users by coins they gave the anchor.
        on(backend, "/v1/rtc/fans/rank/list", "/v1/rtc/house/fans/rank/list", (form, caller, house) -> {
            State.User anchor = state.userById(form.getOrDefault("room_id", ""));
            if (anchor == null) throw new Backend.ApiError(1003, "No such user");
            LocalDate today = LocalDate.now();
            LocalDate from = switch (num(form, "rank_type", 1)) {
                case 2 -> today.with(DayOfWeek.MONDAY);
                case 3 -> today.withDayOfMonth(1);
                default -> today;
            };
            long since = from.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            Map<String, Long> bySender = new LinkedHashMap<>();
            long total = 0;
            for (State.GiftLog log : state.giftLogs) {
                if (!log.anchor.equals(anchor.account) || log.at < since) continue;
                bySender.merge(log.sender, log.coins, Long::sum);
                total += log.coins;
            }
            List<String> senders = new ArrayList<>(bySender.keySet());
            senders.sort(Comparator.comparingLong((String s) -> bySender.get(s)).reversed());
            List<Map<String, Object>> list = new ArrayList<>();
            for (String sender : State.page(senders, num(form, "page", 1), num(form, "page_size", 20))) {
                State.User user = state.users.get(sender);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("total_coins", String.valueOf(bySender.get(sender)));
                item.put("user_head_img_url", user.headImgUrl);
                item.put("user_id", String.valueOf(user.userId));
                item.put("user_name", user.nickname);
                item.put("user_wealth_level", String.valueOf(user.wealthLevel));
                list.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("count", senders.size());
            data.put("total", String.valueOf(total));
            data.put("list", list);
            return data;
        });

        on(backend, "/v1/rtc/broadcast/share/link", "/v1/rtc/house/broadcast/share/link",
                (form, caller, house) -> Map.of("share_link", backend.baseUrl() + "share?invite=" + caller.account));

        // The anchor ends the live: the room closes (IM 100 to it) and the summary comes back.
        on(backend, "/v2/rtc/end/broadcast", null, (form, caller, house) -> {
            State.LiveRoom room = endLive(backend, caller);
            if (room == null) throw new Backend.ApiError(504, "You are not live");
            long seconds = (System.currentTimeMillis() - room.openedAt) / 1000;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("broadcast_time", seconds);
            data.put("income_coins", String.valueOf(room.income));
            data.put("total_member", String.valueOf(room.visitors.size()));
            data.put("user_account", caller.account);
            data.put("user_head_img_url", caller.headImgUrl);
            data.put("user_name", caller.nickname);
            data.put("total_broadcast_time", seconds);
            data.put("today_total_time", seconds);
            data.put("week_total_time", seconds);
            data.put("week_valid_day", 1);
            return data;
        });

        // Gifts.

        on(backend, "/v1/rtc/gift/list", "/v1/rtc/house/gift/list", (form, caller, house) -> giftList(state, backend));
        on(backend, "/v3/rtc/yuying/gift/list", null, (form, caller, house) -> giftList(state, backend));

        // Takes the coins (542 for a luxury gift below its wealth level, 517 when short), adds the receiver's income and the sender's wealth experience,
        // and pushes 201 (and 202 for lucky and luxury gifts, 203 to everyone for a big lucky win).
        RoomHandler buy = (form, caller, house) -> {
            State.User anchor = anchor(state, form);
            State.LiveRoom room = room(state, anchor, house);
            State.Gift gift = gift(state, form);
            State.User receiver = state.userById(form.getOrDefault("gift_receive_id", ""));
            if (receiver == null) throw new Backend.ApiError(1003, "No such user");
            if (receiver == caller) throw new Backend.ApiError(1302, "You cannot send a gift to yourself");
            int count = Math.max(1, num(form, "gift_num", 1));
            long cost = gift.coins * count;
            charge(caller, gift, cost);
            credit(backend, caller, receiver, anchor, room, cost);
            if (receiver == anchor) room.income += cost;
            int multiple = 0;
            if (gift.type == 3 && state.luckySends.merge(caller.account, 1, Integer::sum) % 10 == 0) {
                multiple = State.LUCKY_MULTIPLE;
                caller.coins += gift.coins * multiple;
            }
            Map<String, Object> im = giftBean(backend, gift, count, multiple, num(form, "is_combo", 0), caller, receiver, anchor, room);
            backend.push(group(anchor, room), GIFT, im);
            PkEndpoints.gift(backend, receiver, caller, cost);
            if (gift.type == 3 || gift.type == 5) backend.push(group(anchor, room), GIFT_RECORD, im);
            if (multiple >= 500) backend.push(State.GROUP_ID, GIFT_LUCKY, im);
            if (receiver == anchor) wish(backend, caller, anchor, room, gift, count);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("gift_batch", num(form, "gift_batch", 0));
            data.put("im_data", im);
            data.put("user_coins", String.valueOf(caller.coins));
            return data;
        };
        on(backend, "/v3/rtc/buy/gift", "/v1/rtc/house/buy/gift", buy);
        on(backend, "/v4/rtc/buy/gift", null, buy);

        // Red envelopes: the coins are split among the first grabs at random, one share each.

        on(backend, "/v1/rtc/broadcast/send/package", "/v1/rtc/house/broadcast/send/package", (form, caller, house) -> {
            State.User anchor = anchor(state, form);
            State.LiveRoom room = room(state, anchor, house);
            long coins = num(form, "package_total_coins", 0);
            int count = num(form, "package_total_num", 0);
            if (coins < State.RED_MIN_COINS || count < State.RED_MIN_NUM || coins < 100L * count) {
                throw new Backend.ApiError(1401, "A red envelope needs at least " + State.RED_MIN_COINS + " coins and 100 coins a share");
            }
            if (caller.coins < coins) throw new Backend.ApiError(517, "Not enough coins, please recharge");
            caller.coins -= coins;
            State.RedPackage red = new State.RedPackage(state.nextPackageId(), anchor.account, caller.account, coins, count);
            state.redPackages.put(red.id, red);
            backend.push(group(anchor, room), RED, envelope(state, red));
            if (coins >= State.RED_NOTICE_COINS) backend.push(State.GROUP_ID, RED_ELSEWHERE, envelope(state, red));
            return new LinkedHashMap<String, Object>();
        });

        // The room's envelopes the caller can still grab.
        on(backend, "/v1/rtc/broadcast/package/list", "/v1/rtc/house/broadcast/package/list", (form, caller, house) -> {
            State.User anchor = anchor(state, form);
            List<Map<String, Object>> list = new ArrayList<>();
            for (State.RedPackage red : state.redPackages.values()) {
                settle(state, red);
                if (red.anchor.equals(anchor.account) && !red.refunded && red.grabs.size() < red.num
                        && !red.grabs.containsKey(caller.account)) {
                    list.add(envelope(state, red));
                }
            }
            return list;
        });

        // 540 when the caller already took a share, 538 when none is left (or the envelope is gone).
        on(backend, "/v1/rtc/broadcast/receive/package", "/v1/rtc/house/broadcast/receive/package", (form, caller, house) -> {
            State.RedPackage red = state.redPackages.get(form.getOrDefault("package_id", ""));
            State.User anchor = state.userById(form.getOrDefault("room_id", ""));
            if (red == null || anchor == null || !red.anchor.equals(anchor.account)) throw new Backend.ApiError(538, "Sorry, failed to get it");
            settle(state, red);
            if (red.grabs.containsKey(caller.account)) throw new Backend.ApiError(540, "You have already received this red envelope");
            int left = red.num - red.grabs.size();
            if (red.refunded || left <= 0) throw new Backend.ApiError(538, "Sorry, failed to get it");
            long share = left == 1 ? red.left
                    : Math.min(ThreadLocalRandom.current().nextLong(1, Math.max(2, 2 * red.left / left)), red.left - (left - 1));
            red.left -= share;
            red.grabs.put(caller.account, new Object[] {share, State.now()});
            caller.coins += share;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("coin", String.valueOf(share));
            data.put("user_coin", String.valueOf(caller.coins));
            return data;
        });

        // The grabs so far; once every share is taken the biggest is marked max_user 1.
        on(backend, "/v1/rtc/broadcast/package/detail", "/v1/rtc/house/broadcast/package/detail", (form, caller, house) -> {
            State.RedPackage red = state.redPackages.get(form.getOrDefault("package_id", ""));
            if (red == null) throw new Backend.ApiError(1402, "No such red envelope");
            long best = 0;
            for (Object[] grab : red.grabs.values()) best = Math.max(best, (Long) grab[0]);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, Object[]> grab : red.grabs.entrySet()) {
                State.User user = state.users.get(grab.getKey());
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("created_at", grab.getValue()[1]);
                item.put("package_coins", String.valueOf(grab.getValue()[0]));
                item.put("user_head_img_url", user.headImgUrl);
                item.put("user_id", String.valueOf(user.userId));
                item.put("user_name", user.nickname);
                item.put("max_user", red.grabs.size() == red.num && (Long) grab.getValue()[0] == best ? 1 : 0);
                list.add(item);
            }
            return Map.of("list", list);
        });

        // Wish gifts of the room's anchor, with who supported them (newest first).
        on(backend, "/v4/rtc/broadcast/user/gift/list", null, (form, caller, house) -> {
            State.User anchor = anchor(state, form);
            List<State.Entry> supporters = new ArrayList<>(state.wishSupporters.getOrDefault(anchor.account, Map.of()).values());
            java.util.Collections.reverse(supporters);
            List<Map<String, Object>> logs = new ArrayList<>();
            for (State.Entry entry : supporters) {
                State.User user = state.users.get(entry.account);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", String.valueOf(user.userId));
                item.put("user_head_img_url", user.headImgUrl);
                item.put("user_name", user.nickname);
                logs.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", wishList(state, anchor.account));
            data.put("logs", logs);
            data.put("total", logs.size());
            return data;
        });

        // Fan club: members by fan score (coins given to the anchor since joining), and the caller's own score.
        on(backend, "/v4/rtc/broadcast/fans/list", "/v1/rtc/house/broadcast/fans/list", (form, caller, house) -> {
            State.User anchor = anchor(state, form);
            Map<String, Long> fans = state.fanClubs.getOrDefault(anchor.account, Map.of());
            List<String> members = new ArrayList<>(fans.keySet());
            members.sort(Comparator.comparingLong((String s) -> fans.get(s)).reversed());
            List<Map<String, Object>> list = new ArrayList<>();
            for (String member : State.page(members, num(form, "page", 1), num(form, "page_size", 50))) {
                State.User user = state.users.get(member);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("fans_score", String.valueOf(fans.get(member)));
                item.put("id", String.valueOf(user.userId));
                item.put("user_head_img_url", user.headImgUrl);
                item.put("user_id", String.valueOf(user.userId));
                item.put("user_name", user.nickname);
                item.put("fans_level", State.levelFor(fans.get(member)));
                item.put("user_level", user.level);
                list.add(item);
            }
            Long own = fans.get(caller.account);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", members.size());
            data.put("fans_score", String.valueOf(own == null ? 0 : own));
            data.put("fans_level", own == null ? 0 : State.levelFor(own));
            data.put("list", list);
            return data;
        });

        on(backend, "/v4/rtc/broadcast/fans/join", "/v1/rtc/house/broadcast/fans/join", (form, caller, house) -> {
            State.User anchor = anchor(state, form);
            if (anchor == caller) throw new Backend.ApiError(1501, "You cannot join your own fan club");
            Map<String, Long> fans = state.fanClubs.computeIfAbsent(anchor.account, k -> new LinkedHashMap<>());
            if (fans.putIfAbsent(caller.account, 0L) != null) throw new Backend.ApiError(1502, "You are already in this fan club");
            return new LinkedHashMap<String, Object>();
        });
    }

    // Pushes made by the other endpoints and by the admin side.

    /** A follow of the anchor from inside its room (broadcast_id): IM 204 to the room. */
    static void followed(Backend backend, String account, String userId, String broadcastId) {
        State state = backend.state;
        synchronized (state) {
            State.User anchor = state.userById(userId);
            State.User fan = state.users.get(account);
            if (anchor == null || fan == null) return;
            for (State.LiveRoom room : openRooms(state, anchor)) {
                if (!room.broadcastId.equals(broadcastId)) continue;
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("roomId", String.valueOf(anchor.userId));
                bean.put("senderId", String.valueOf(fan.userId));
                bean.put("senderCode", fan.account);
                bean.put("senderName", fan.nickname);
                bean.put("senderLevel", fan.wealthLevel);
                bean.put("isBenefit", fan.isBenefit);
                bean.put("isAdmin", isAdmin(state, anchor, fan));
                backend.push(group(anchor, room), FOLLOW, bean);
            }
        }
    }

    /** The anchor made (type 1: IM 221) or unmade (2: IM 222) the user a room admin. */
    static void adminChanged(Backend backend, String anchorAccount, String userId, int type) {
        State state = backend.state;
        synchronized (state) {
            State.User anchor = state.users.get(anchorAccount);
            State.User user = state.userById(userId);
            if (anchor == null || user == null) return;
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("nickname", user.nickname);
            bean.put("receiverId", String.valueOf(user.userId));
            bean.put("roomId", String.valueOf(anchor.userId));
            for (State.LiveRoom room : openRooms(state, anchor)) backend.push(group(anchor, room), type == 1 ? ADMIN : ADMIN_REMOVED, bean);
        }
    }

    /** A user kicked out of the anchor's rooms: IM 103 to the room, then the user leaves the room and its group. */
    static void kicked(Backend backend, State.User anchor, String userId) {
        State state = backend.state;
        synchronized (state) {
            State.User user = state.userById(userId);
            if (user == null) return;
            for (State.LiveRoom room : openRooms(state, anchor)) {
                if (!room.viewers.containsKey(user.account)) continue;
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("roomId", String.valueOf(anchor.userId));
                bean.put("receiverId", String.valueOf(user.userId));
                bean.put("nickname", user.nickname);
                backend.push(group(anchor, room), KICKED, bean);
                room.viewers.remove(user.account);
                com.tencent.imsdk.v2.V2TIMHub.removeFromGroup(group(anchor, room), user.account);
                backend.push(group(anchor, room), USERS, userChange(state, anchor, room));
            }
        }
    }

    /** A user muted (or unmuted) in the anchor's rooms: the IM server then refuses the user's messages to their groups; IM 101 (102) to the rooms. */
    static void muted(Backend backend, State.User anchor, String userId, boolean mute) {
        State state = backend.state;
        synchronized (state) {
            State.User user = state.userById(userId);
            if (user == null) return;
            com.tencent.imsdk.v2.V2TIMHub.muteMember("room_" + anchor.userId, user.account, mute);
            com.tencent.imsdk.v2.V2TIMHub.muteMember("house_" + anchor.userId, user.account, mute);
            for (State.LiveRoom room : openRooms(state, anchor)) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("roomId", String.valueOf(anchor.userId));
                bean.put("receiverId", String.valueOf(user.userId));
                bean.put("nickname", user.nickname);
                backend.push(group(anchor, room), mute ? MUTED : UNMUTED, bean);
            }
        }
    }

    /** The anchor's live ends: the room closes and IM 100 goes to it; null when the anchor is not live. */
    static State.LiveRoom endLive(Backend backend, State.User anchor) {
        State.LiveRoom room = backend.state.liveRooms.remove(anchor.account);
        if (room == null) return null;
        PkEndpoints.roomEnded(backend, anchor);
        Map<String, Object> closed = new LinkedHashMap<>();
        closed.put("userCode", anchor.account);
        closed.put("userAvatar", anchor.headImgUrl);
        closed.put("userId", String.valueOf(anchor.userId));
        closed.put("senderName", anchor.nickname);
        closed.put("roomId", String.valueOf(anchor.userId));
        backend.push(group(anchor, room), CLOSED, closed);
        return room;
    }

    /** The admin side closes a live room: IM 105 to it. */
    static void forceClose(Backend backend, String account, String reason) {
        State state = backend.state;
        synchronized (state) {
            State.User anchor = state.users.get(account);
            State.LiveRoom room = state.liveRooms.remove(account);
            if (anchor == null || room == null) return;
            state.liveBlockedUntil.put(account, System.currentTimeMillis() + BAN_SECONDS * 1000);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("roomId", String.valueOf(anchor.userId));
            bean.put("closedReason", reason);
            // How long the anchor may not go live, in seconds.
            bean.put("closeTime", BAN_SECONDS);
            backend.push(group(anchor, room), FORCE_CLOSED, bean);
        }
    }

    // Helpers; the callers hold the state's lock.

    /** The gift of the request's gift_id; 1301 when there is none. */
    static State.Gift gift(State state, Map<String, String> form) {
        for (State.Gift g : state.gifts) {
            if (g.id.equals(form.getOrDefault("gift_id", ""))) return g;
        }
        throw new Backend.ApiError(1301, "No such gift");
    }

    /** Takes the cost from the sender (542 for a luxury gift below its wealth level, 517 when short) and adds it to its wealth. */
    static void charge(State.User caller, State.Gift gift, long cost) {
        if (gift.type == 5 && caller.wealthLevel < State.LUXURY_LEVEL)
            throw new Backend.ApiError(542, "Luxury gifts need wealth level " + State.LUXURY_LEVEL);
        if (caller.coins < cost) throw new Backend.ApiError(517, "Not enough coins, please recharge");
        caller.coins -= cost;
        caller.wealthExp += cost;
        caller.wealthLevel = Math.max(caller.wealthLevel, State.levelFor(caller.wealthExp));
    }

    /** The receiver's share of a gift: its diamonds and experience (401 on a level-up), the room's contributions, the gift log and its fan club. */
    static void credit(Backend backend, State.User caller, State.User receiver, State.User anchor, State.LiveRoom room, long cost) {
        State state = backend.state;
        receiver.diamonds += cost;
        int level = receiver.level;
        state.addExp(receiver, cost);
        if (receiver.level > level) backend.push(group(anchor, room), LEVEL_UP, levelUp(receiver, anchor));
        room.contributions.merge(caller.account, cost, Long::sum);
        state.giftLogs.add(new State.GiftLog(receiver.account, caller.account, cost));
        Map<String, Long> fans = state.fanClubs.get(receiver.account);
        if (fans != null && fans.containsKey(caller.account)) fans.merge(caller.account, cost, Long::sum);
    }

    /** A gift to the anchor counts towards its wish for that gift (404 to the room). */
    static void wish(Backend backend, State.User caller, State.User anchor, State.LiveRoom room, State.Gift gift, int count) {
        State state = backend.state;
        List<State.Wish> wishes = state.wishes.get(anchor.account);
        if (wishes == null) return;
        for (State.Wish wish : wishes) {
            if (!wish.giftId.equals(gift.id)) continue;
            wish.received += count;
            state.wishSupporters.computeIfAbsent(anchor.account, k -> new LinkedHashMap<>()).putIfAbsent(caller.account, new State.Entry(caller.account));
            Map<String, Object> progress = new LinkedHashMap<>();
            progress.put("roomId", String.valueOf(anchor.userId));
            progress.put("roomSessionId", room.broadcastId);
            progress.put("list", wishList(state, anchor.account));
            backend.push(group(anchor, room), WISH, progress);
        }
    }

    static String group(State.User anchor, State.LiveRoom room) {
        return (room.type == 3 ? "house_" : "room_") + anchor.userId;
    }

    /** The anchor of the request's room_id (the anchor's user id); 504 when there is none. */
    static State.User anchor(State state, Map<String, String> form) {
        State.User anchor = state.userById(form.getOrDefault("room_id", ""));
        if (anchor == null) throw new Backend.ApiError(504, "The live has ended");
        return anchor;
    }

    /** The anchor's live room, or its house (opened on first entry); 504 when the live room is closed. */
    static State.LiveRoom room(State state, State.User anchor, boolean house) {
        State.LiveRoom room = house
                ? state.houses.computeIfAbsent(anchor.account, k -> new State.LiveRoom("H" + anchor.userId, 3, 0, 0, System.currentTimeMillis(), 0))
                : state.liveRooms.get(anchor.account);
        if (room == null) throw new Backend.ApiError(504, "The live has ended");
        return room;
    }

    private static List<State.LiveRoom> openRooms(State state, State.User anchor) {
        List<State.LiveRoom> rooms = new ArrayList<>();
        if (state.liveRooms.containsKey(anchor.account)) rooms.add(state.liveRooms.get(anchor.account));
        if (state.houses.containsKey(anchor.account)) rooms.add(state.houses.get(anchor.account));
        return rooms;
    }

    private static int isAdmin(State state, State.User anchor, State.User user) {
        return state.roomAdmins.getOrDefault(anchor.account, Map.of()).containsKey(user.account) ? 1 : 0;
    }

    /** The room as the join answers it (RoomModel's fields) for the caller. */
    static Map<String, Object> roomModel(State state, State.User caller, State.User anchor, State.LiveRoom room) {
        Long score = state.fanClubs.getOrDefault(anchor.account, Map.of()).get(caller.account);
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("id", String.valueOf(anchor.userId));
        model.put("user_name", anchor.nickname);
        model.put("user_account", anchor.account);
        model.put("user_head_img_url", anchor.headImgUrl);
        model.put("broadcast_id", room.broadcastId);
        model.put("broadcast_code", anchor.account);
        model.put("channel_name", anchor.account);
        model.put("rtc_token", "rtc-" + room.broadcastId + "-" + caller.account);
        model.put("broadcast_income_coins", String.valueOf(room.income));
        model.put("broadcast_hot", String.valueOf(room.hot));
        model.put("broadcast_bg_url", "");
        model.put("broadcast_notice_content", "Welcome to " + anchor.nickname + "'s room. Be friendly; rude messages get you muted.");
        model.put("yuying_notice_content", state.yuyingNotices.getOrDefault(room.broadcastId, ""));
        model.put("is_fans", score == null ? 0 : 1);
        model.put("fans_score", String.valueOf(score == null ? 0 : score));
        model.put("fans_level", score == null ? 0 : State.levelFor(score));
        model.put("is_follow", state.followsOf(caller.account).contains(anchor.account) ? 1 : 0);
        model.put("im_group_id", group(anchor, room));
        model.put("anchor_type", anchor.userType);
        model.put("give_val", "0");
        model.put("game_url", "");
        model.put("game_api_url", "");
        model.put("game_down_url", "");
        return model;
    }

    /** A join (1) or leave (2) message's user (UserJoinRoomBean's fields), with the room's hot value. */
    private static Map<String, Object> joinBean(State state, State.User user, State.User anchor, State.LiveRoom room) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("roomId", String.valueOf(anchor.userId));
        bean.put("senderId", String.valueOf(user.userId));
        bean.put("senderCode", user.account);
        bean.put("senderName", user.nickname);
        bean.put("hotValue", String.valueOf(room.hot));
        bean.put("senderLevel", user.wealthLevel);
        bean.put("userAvatar", user.headImgUrl);
        bean.put("isBenefit", user.isBenefit);
        bean.put("isFans", state.fanClubs.getOrDefault(anchor.account, Map.of()).containsKey(user.account) ? 1 : 0);
        bean.put("isAdmin", isAdmin(state, anchor, user));
        return bean;
    }

    /** The room's user count and first viewers (RoomUserChangeModel's fields, IM 5). */
    private static Map<String, Object> userChange(State state, State.User anchor, State.LiveRoom room) {
        List<Map<String, Object>> all = viewers(state, room);
        Map<String, Object> change = new LinkedHashMap<>();
        change.put("count", all.size());
        change.put("group_id", group(anchor, room));
        change.put("room_id", String.valueOf(anchor.userId));
        change.put("users", State.page(all, 1, 10));
        return change;
    }

    /** The viewers (RoomUserModel.ListBean's fields), by coins given in the room, then by entry. */
    private static List<Map<String, Object>> viewers(State state, State.LiveRoom room) {
        List<String> accounts = new ArrayList<>(room.viewers.keySet());
        accounts.sort(Comparator.comparingLong((String a) -> room.contributions.getOrDefault(a, 0L)).reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        for (String account : accounts) {
            State.User user = state.users.get(account);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("user_id", String.valueOf(user.userId));
            item.put("user_name", user.nickname);
            item.put("user_account", user.account);
            item.put("user_head_img_url", user.headImgUrl);
            item.put("contribute_val", String.valueOf(room.contributions.getOrDefault(account, 0L)));
            item.put("enter_broadcast_at", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US)
                    .format(new java.util.Date(room.viewers.get(account))));
            item.put("user_sex", user.sex);
            item.put("user_wealth_level", user.wealthLevel);
            item.put("is_benefit", user.isBenefit);
            list.add(item);
        }
        return list;
    }

    /** The gifts by page (GiftAllModel's fields); the lucky page carries the counts it is sent in. */
    private static List<Map<String, Object>> giftList(State state, Backend backend) {
        List<Map<String, Object>> pages = new ArrayList<>();
        for (int type : new int[] {3, 1, 5, 4}) {
            List<Map<String, Object>> data = new ArrayList<>();
            for (State.Gift gift : state.gifts) {
                if (gift.type == type) data.add(giftModel(backend, gift));
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("gift_type", type);
            page.put("data", data);
            page.put("position", type == 3 ? state.luckyCounts : List.of());
            pages.add(page);
        }
        return pages;
    }

    private static Map<String, Object> giftModel(Backend backend, State.Gift gift) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", gift.id);
        item.put("gift_name", gift.name);
        item.put("gift_coins", String.valueOf(gift.coins));
        item.put("gift_icon_url", "");
        item.put("gift_svg_url", svga(backend, gift));
        item.put("gift_mode", gift.mode);
        item.put("gift_en_name", gift.name);
        item.put("gift_id_name", gift.name);
        item.put("gift_ar_name", gift.name);
        return item;
    }

    /** Every gift plays an animation (the room's animation queue waits for each one to finish). */
    static String svga(Backend backend, State.Gift gift) {
        return backend.baseUrl() + "gift/" + gift.id + ".svga";
    }

    /** The level-up message (401) of a gift's receiver: a dialog when it is the anchor, a chat line otherwise. */
    private static Map<String, Object> levelUp(State.User user, State.User anchor) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("roomId", String.valueOf(anchor.userId));
        bean.put("senderId", String.valueOf(user.userId));
        bean.put("senderName", user.nickname);
        bean.put("senderAvatar", user.headImgUrl);
        bean.put("senderLevel", user.level);
        bean.put("isBenefit", user.isBenefit);
        return bean;
    }

    /** A sent gift as the gift messages carry it (IMGiftModel's fields). */
    static Map<String, Object> giftBean(Backend backend, State.Gift gift, int count, int multiple, int combo,
                                                State.User sender, State.User receiver, State.User anchor, State.LiveRoom room) {
        int next = Math.min(sender.wealthLevel + 1, State.LEVEL_LIMITS.length - 1);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("roomId", String.valueOf(anchor.userId));
        bean.put("giftId", gift.id);
        bean.put("giftName", gift.name);
        bean.put("giftIdName", gift.name);
        bean.put("giftArName", gift.name);
        bean.put("giftEnName", gift.name);
        bean.put("giftIcon", "");
        bean.put("svga", svga(backend, gift));
        bean.put("giftType", gift.type);
        bean.put("giftNum", String.valueOf(count));
        bean.put("giftOneceNum", count);
        bean.put("multiple", multiple);
        bean.put("isCombo", combo);
        bean.put("senderId", String.valueOf(sender.userId));
        bean.put("senderCode", sender.account);
        bean.put("senderName", sender.nickname);
        bean.put("senderAvatar", sender.headImgUrl);
        bean.put("senderLevel", String.valueOf(sender.wealthLevel));
        bean.put("receiverName", receiver.nickname);
        bean.put("receiverAvatar", receiver.headImgUrl);
        bean.put("receiverUserId", String.valueOf(receiver.userId));
        bean.put("incomeCount", String.valueOf(room.income));
        bean.put("userWealthJingyanValue", String.valueOf(sender.wealthExp));
        bean.put("nextWealthNeedJingyan", String.valueOf(Math.max(State.LEVEL_LIMITS[next] - sender.wealthExp, 0)));
        return bean;
    }

    /** The anchor's wish gifts (WishGift's fields). */
    static List<Map<String, Object>> wishList(State state, String anchorAccount) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.Wish wish : state.wishes.getOrDefault(anchorAccount, List.of())) {
            for (State.Gift gift : state.gifts) {
                if (!gift.id.equals(wish.giftId)) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("gift_icon_url", "");
                item.put("gift_id", gift.id);
                item.put("gift_num", String.valueOf(wish.target));
                item.put("gift_receive_num", String.valueOf(wish.received));
                item.put("gift_coins", String.valueOf(gift.coins));
                item.put("gift_name", gift.name);
                item.put("gift_id_name", gift.name);
                item.put("gift_ar_name", gift.name);
                item.put("gift_en_name", gift.name);
                list.add(item);
            }
        }
        return list;
    }

    /** A red envelope as the list and the 104/3 messages carry it (RedEnvelope's fields). */
    private static Map<String, Object> envelope(State state, State.RedPackage red) {
        State.User sender = state.users.get(red.sender);
        State.User anchor = state.users.get(red.anchor);
        long left = Math.max(0, red.sentAt + State.RED_PACKAGE_SECONDS * 1000 - System.currentTimeMillis()) / 1000;
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", red.id);
        item.put("roomId", String.valueOf(anchor.userId));
        item.put("senderName", sender.nickname);
        item.put("senderAvatar", sender.headImgUrl);
        item.put("senderLevel", sender.wealthLevel);
        item.put("anchorId", String.valueOf(anchor.userId));
        item.put("anchorName", anchor.nickname);
        item.put("anchorAvatar", anchor.headImgUrl);
        item.put("bigNotice", red.coins >= State.RED_NOTICE_COINS ? 1 : 0);
        item.put("coldTime", 0);
        item.put("receiveTime", left);
        return item;
    }

    /** Once an envelope's time is up, its unclaimed coins go back to the sender (once). */
    private static void settle(State state, State.RedPackage red) {
        if (red.refunded || System.currentTimeMillis() < red.sentAt + State.RED_PACKAGE_SECONDS * 1000) return;
        red.refunded = true;
        state.users.get(red.sender).coins += red.left;
        red.left = 0;
    }

    /** A whole-number form field, or the default when it is missing or not a number. */
    static int num(Map<String, String> form, String name, int otherwise) {
        try {
            return Integer.parseInt(form.getOrDefault(name, "").trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
