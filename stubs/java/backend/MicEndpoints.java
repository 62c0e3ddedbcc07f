// Backend stand-in for the app's server (stand-in, in-memory): co-hosts in video rooms (lianmai, IM 216 to 220) and the seats
// of audio rooms and their gifts (yuying, IM 301 to 312).
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MicEndpoints {
    private MicEndpoints() {}

    static final int CO_APPLY = 216, CO_REFUSED = 217, CO_JOINED = 218, CO_ENDED = 219, CO_CLOSED = 220,
            SEAT_INVITE = 301, SEAT_LOCK = 302, SEAT_MIC = 303, SEAT_DOWN = 304, SEAT = 305, INVITE_AGREED = 306,
            INVITE_REFUSED = 307, SEAT_SCORES_RESET = 309, SEAT_SCORES = 310, AUDIO_GIFT = 311, NOTICE = 312;
    /** Seats of an audio room. */
    static final int SEATS = 8;

    /** A viewer's co-host application to an anchor; linked once the anchor accepted. */
    static final class CoHost {
        final String id, broadcastId;
        final State.User anchor, user;
        boolean linked;

        CoHost(String id, String broadcastId, State.User anchor, State.User user) {
            this.id = id;
            this.broadcastId = broadcastId;
            this.anchor = anchor;
            this.user = user;
        }
    }

    /** One audio seat: its user (null when free), lock 1 open / 2 locked, voice 1 on / 2 muted (by voiceUser's id). */
    static final class Seat {
        State.User user;
        int lock = 1, voice = 1;
        String voiceUser = "0";
        long score;
    }

    /** An anchor's invitation of a viewer to a seat. */
    static final class Invite {
        final String id;
        final State.User anchor, user;
        final int position;

        Invite(String id, State.User anchor, State.User user, int position) {
            this.id = id;
            this.anchor = anchor;
            this.user = user;
            this.position = position;
        }
    }

    private static int nextId = 1;

    static void register(Backend backend) {
        State state = backend.state;

        // Co-hosts: a viewer applies (216 to the room), the anchor lists, accepts (218) or refuses (217); the co-host ends (219)
        // or the anchor closes (220) the link.
        RoomEndpoints.on(backend, "/v1/rtc/broadcast/lianmai", null, (form, caller, house) -> {
            State.User anchor = RoomEndpoints.anchor(state, form);
            State.LiveRoom room = RoomEndpoints.room(state, anchor, false);
            if (room.type != 1) throw new Backend.ApiError(1401, "Co-hosting is only in video rooms");
            CoHost co = coHostOf(state, room, caller);
            if (co == null) {
                co = new CoHost("L" + nextId++, room.broadcastId, anchor, caller);
                state.coHosts.put(co.id, co);
            }
            backend.push(RoomEndpoints.group(anchor, room), CO_APPLY, coHostBean(co, room));
            return Map.of("lianmai_id", co.id);
        });

        RoomEndpoints.on(backend, "/v1/rtc/broadcast/lianmai/list", null, (form, caller, house) -> {
            State.User anchor = RoomEndpoints.anchor(state, form);
            State.LiveRoom room = RoomEndpoints.room(state, anchor, false);
            List<Map<String, Object>> list = new ArrayList<>();
            for (CoHost co : state.coHosts.values()) {
                if (!co.broadcastId.equals(room.broadcastId) || co.linked) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", co.id);
                item.put("user_id", String.valueOf(co.user.userId));
                item.put("lianmai_user_name", co.user.nickname);
                item.put("lianmai_user_head_img_url", co.user.headImgUrl);
                item.put("lianmai_user_level", co.user.wealthLevel);
                item.put("is_pretty_account", 0);
                list.add(item);
            }
            return Map.of("list", list);
        });

        // The anchor refuses an application (217 to the room), or the applicant withdraws it.
        RoomEndpoints.on(backend, "/v1/rtc/broadcast/lianmai/cancel", null, (form, caller, house) -> {
            CoHost co = coHost(state, form, caller);
            state.coHosts.remove(co.id);
            if (caller == co.anchor) {
                State.LiveRoom room = RoomEndpoints.room(state, co.anchor, false);
                backend.push(RoomEndpoints.group(co.anchor, room), CO_REFUSED, coHostBean(co, room));
            }
            return new LinkedHashMap<String, Object>();
        });

        // The anchor accepts: the link starts (218 to the room, with the co-host's RTC token).
        RoomEndpoints.on(backend, "/v1/rtc/broadcast/lianmai/accept", null, (form, caller, house) -> {
            CoHost co = coHost(state, form, caller);
            if (caller != co.anchor) throw new Backend.ApiError(1202, "No permission");
            for (CoHost other : state.coHosts.values()) {
                if (other.broadcastId.equals(co.broadcastId) && other.linked) throw new Backend.ApiError(1402, "A co-host is already linked");
            }
            co.linked = true;
            State.LiveRoom room = RoomEndpoints.room(state, co.anchor, false);
            backend.push(RoomEndpoints.group(co.anchor, room), CO_JOINED, coHostBean(co, room));
            return new LinkedHashMap<String, Object>();
        });

        RoomEndpoints.on(backend, "/v1/rtc/broadcast/lianmai/ack", null, (form, caller, house) -> {
            coHost(state, form, caller);
            return new LinkedHashMap<String, Object>();
        });

        RoomEndpoints.on(backend, "/v1/rtc/broadcast/lianmai/end", null, (form, caller, house) -> {
            CoHost co = coHost(state, form, caller);
            state.coHosts.remove(co.id);
            State.LiveRoom room = state.liveRooms.get(co.anchor.account);
            if (co.linked && room != null) {
                Map<String, Object> bean = coHostBean(co, room);
                bean.put("anchorClose", caller == co.anchor ? 1 : 0);
                backend.push(RoomEndpoints.group(co.anchor, room), caller == co.anchor ? CO_CLOSED : CO_ENDED, bean);
            }
            return new LinkedHashMap<String, Object>();
        });

        // Audio seats (position_id 1 to 8).
        RoomEndpoints.on(backend, "/v3/rtc/yuying/position/list", null, (form, caller, house) -> {
            State.User anchor = RoomEndpoints.anchor(state, form);
            State.LiveRoom room = RoomEndpoints.room(state, anchor, false);
            Seat[] seats = seats(state, room);
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < SEATS; i++) list.add(seatBean(seats[i], i + 1));
            return Map.of("list", list);
        });

        RoomEndpoints.on(backend, "/v3/rtc/yuying/position/apply", null, (form, caller, house) -> {
            State.User anchor = RoomEndpoints.anchor(state, form);
            State.LiveRoom room = RoomEndpoints.room(state, anchor, false);
            int position = RoomEndpoints.num(form, "position_id", 0);
            take(backend, state, anchor, room, caller, position);
            return new LinkedHashMap<String, Object>();
        });

        // The seat's user leaves it, or the anchor takes them down (304 to them, 305 to the room).
        RoomEndpoints.on(backend, "/v3/rtc/yuying/position/down", null, (form, caller, house) -> {
            State.User anchor = RoomEndpoints.anchor(state, form);
            State.LiveRoom room = RoomEndpoints.room(state, anchor, false);
            int position = RoomEndpoints.num(form, "position_id", 0);
            Seat seat = occupied(state, room, position, anchor, caller);
            Map<String, Object> down = audioBean(anchor, room, position);
            down.put("receiverId", String.valueOf(seat.user.userId));
            seat.user = null;
            seat.voice = 1;
            seat.voiceUser = "0";
            seat.score = 0;
            backend.push(RoomEndpoints.group(anchor, room), SEAT_DOWN, down);
            pushSeat(backend, anchor, room, seat, position);
            return new LinkedHashMap<String, Object>();
        });

        // type 1 mutes the seat's mic, 2 opens it; a mic the anchor muted is opened by the anchor only.
        RoomEndpoints.on(backend, "/v3/rtc/yuying/position/open", null, (form, caller, house) -> {
            State.User anchor = RoomEndpoints.anchor(state, form);
            State.LiveRoom room = RoomEndpoints.room(state, anchor, false);
            int position = RoomEndpoints.num(form, "position_id", 0);
            Seat seat = occupied(state, room, position, anchor, caller);
            int type = RoomEndpoints.num(form, "type", 0);
            if (type == 2 && caller != anchor && seat.voice == 2 && !seat.voiceUser.equals(String.valueOf(caller.userId))) {
                throw new Backend.ApiError(1305, "The anchor muted you");
            }
            seat.voice = type == 1 ? 2 : 1;
            seat.voiceUser = type == 1 ? String.valueOf(caller.userId) : "0";
            Map<String, Object> mic = audioBean(anchor, room, position);
            mic.put("receiverId", String.valueOf(seat.user.userId));
            mic.put("action", type == 1 ? 2 : 1);
            backend.push(RoomEndpoints.group(anchor, room), SEAT_MIC, mic);
            pushSeat(backend, anchor, room, seat, position);
            return new LinkedHashMap<String, Object>();
        });

        // type 1 locks a free seat, 2 unlocks it (302 to the room, action 1 locked).
        RoomEndpoints.on(backend, "/v3/rtc/yuying/position/lock", null, (form, caller, house) -> {
            State.User anchor = RoomEndpoints.anchor(state, form);
            if (caller != anchor) throw new Backend.ApiError(1202, "No permission");
            State.LiveRoom room = RoomEndpoints.room(state, anchor, false);
            int position = RoomEndpoints.num(form, "position_id", 0);
            Seat seat = seat(state, room, position);
            int type = RoomEndpoints.num(form, "type", 0);
            if (type == 1 && seat.user != null) throw new Backend.ApiError(1306, "The seat is taken");
            seat.lock = type == 1 ? 2 : 1;
            Map<String, Object> lock = audioBean(anchor, room, position);
            lock.put("action", type == 1 ? 1 : 2);
            backend.push(RoomEndpoints.group(anchor, room), SEAT_LOCK, lock);
            return new LinkedHashMap<String, Object>();
        });

        // The viewers in the room who are not on a seat, for the anchor's invitation.
        RoomEndpoints.on(backend, "/v3/rtc/yuying/user/list", null, (form, caller, house) -> {
            State.User anchor = RoomEndpoints.anchor(state, form);
            State.LiveRoom room = RoomEndpoints.room(state, anchor, false);
            Seat[] seats = seats(state, room);
            List<Map<String, Object>> list = new ArrayList<>();
            for (String account : room.viewers.keySet()) {
                State.User user = state.users.get(account);
                if (seatOf(seats, user) > 0) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", String.valueOf(anchor.userId));
                item.put("user_id", String.valueOf(user.userId));
                item.put("user_name", user.nickname);
                item.put("user_head_img_url", user.headImgUrl);
                item.put("user_wealth_level", user.wealthLevel);
                list.add(item);
            }
            return list;
        });

        // The seated users of the audio room broadcast_log_id, for the gift dialog's receiver picker (MaiUserInfo's fields).
        backend.on("/v3/rtc/yuying/position/user/list", (form, account) -> {
            if (account == null) throw new Backend.ApiError(403, "token invalid");
            synchronized (state) {
                String broadcastId = form.getOrDefault("broadcast_log_id", "");
                State.LiveRoom room = null;
                for (State.LiveRoom open : state.liveRooms.values()) {
                    if (open.broadcastId.equals(broadcastId)) room = open;
                }
                if (room == null) throw new Backend.ApiError(504, "The live has ended");
                List<Map<String, Object>> list = new ArrayList<>();
                for (Seat seat : seats(state, room)) {
                    if (seat.user == null) continue;
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("user_head_img_url", seat.user.headImgUrl);
                    item.put("user_id", String.valueOf(seat.user.userId));
                    item.put("user_name", seat.user.nickname);
                    item.put("selected", false);
                    item.put("head_special", "");
                    list.add(item);
                }
                return Map.of("list", list);
            }
        });

        // A gift to each of the chosen receivers (gift_receive_id, a JSON list of user ids): the coins for all of them, each
        // receiver's share and seat score, the room's income; 311 to the room and 310 with the seat scores, 404 for a wish gift.
        RoomEndpoints.RoomHandler gift = (form, caller, house) -> {
            State.User anchor = RoomEndpoints.anchor(state, form);
            State.LiveRoom room = RoomEndpoints.room(state, anchor, false);
            Seat[] seats = seats(state, room);
            State.Gift present = RoomEndpoints.gift(state, form);
            List<State.User> receivers = new ArrayList<>();
            for (com.google.gson.JsonElement id : com.google.gson.JsonParser.parseString(form.getOrDefault("gift_receive_id", "[]")).getAsJsonArray()) {
                State.User receiver = state.userById(id.getAsString());
                if (receiver == null) throw new Backend.ApiError(1003, "No such user");
                if (receiver == caller) throw new Backend.ApiError(1302, "You cannot send a gift to yourself");
                if (!receivers.contains(receiver)) receivers.add(receiver);
            }
            if (receivers.isEmpty()) throw new Backend.ApiError(1003, "No such user");
            int count = Math.max(1, RoomEndpoints.num(form, "gift_num", 1));
            long cost = present.coins * count;
            RoomEndpoints.charge(caller, present, cost * receivers.size());
            List<Map<String, Object>> named = new ArrayList<>();
            List<Map<String, Object>> scores = new ArrayList<>();
            for (State.User receiver : receivers) {
                RoomEndpoints.credit(backend, caller, receiver, anchor, room, cost);
                room.income += cost;
                int position = seatOf(seats, receiver);
                if (position > 0) {
                    seats[position - 1].score += cost;
                    Map<String, Object> score = new LinkedHashMap<>();
                    score.put("maiIndex", position);
                    score.put("receiverId", String.valueOf(receiver.userId));
                    score.put("voice_jifen", String.valueOf(seats[position - 1].score));
                    scores.add(score);
                }
                Map<String, Object> one = new LinkedHashMap<>();
                one.put("maiIndex", position);
                one.put("receiverId", String.valueOf(receiver.userId));
                one.put("receiverName", receiver.nickname);
                one.put("dx", 0);
                one.put("dy", 0);
                one.put("offSetY", 0);
                named.add(one);
                if (receiver == anchor) RoomEndpoints.wish(backend, caller, anchor, room, present, count);
            }
            Map<String, Object> im = RoomEndpoints.giftBean(backend, present, count, 0, RoomEndpoints.num(form, "is_combo", 0), caller, receivers.get(0), anchor, room);
            Map<String, Object> bean = new LinkedHashMap<>(im);
            bean.put("giftBatch", RoomEndpoints.num(form, "gift_batch", 0));
            bean.put("group_id", RoomEndpoints.group(anchor, room));
            bean.put("roomSessionId", room.broadcastId);
            bean.put("isSvga", 1);
            bean.put("svgaUrl", RoomEndpoints.svga(backend, present));
            bean.put("receivers", named);
            bean.put("userCoins", String.valueOf(caller.coins));
            bean.put("androidHeadSpecial", "");
            bean.put("im_data", Map.of("type", RoomEndpoints.GIFT, "data", im));
            backend.push(RoomEndpoints.group(anchor, room), AUDIO_GIFT, bean);
            if (!scores.isEmpty()) {
                Map<String, Object> jifen = new LinkedHashMap<>();
                jifen.put("group_id", RoomEndpoints.group(anchor, room));
                jifen.put("jifenList", scores);
                jifen.put("roomId", String.valueOf(anchor.userId));
                jifen.put("roomSessionId", room.broadcastId);
                backend.push(RoomEndpoints.group(anchor, room), SEAT_SCORES, jifen);
            }
            return bean;
        };
        RoomEndpoints.on(backend, "/v3/rtc/yuying/buy/gift", null, gift);
        RoomEndpoints.on(backend, "/v4/rtc/yuying/buy/gift", null, gift);

        // The anchor invites a viewer to a free seat (301 to the room for them).
        RoomEndpoints.on(backend, "/v3/rtc/yuying/position/invite", null, (form, caller, house) -> {
            State.User anchor = RoomEndpoints.anchor(state, form);
            if (caller != anchor) throw new Backend.ApiError(1202, "No permission");
            State.LiveRoom room = RoomEndpoints.room(state, anchor, false);
            int position = RoomEndpoints.num(form, "position_id", 0);
            Seat seat = seat(state, room, position);
            State.User user = state.userById(form.getOrDefault("user_id", ""));
            if (user == null || !room.viewers.containsKey(user.account)) throw new Backend.ApiError(1201, "User not found");
            if (seat.user != null || seat.lock == 2) throw new Backend.ApiError(1306, "The seat is taken");
            Invite invite = new Invite("A" + nextId++, anchor, user, position);
            state.seatInvites.put(invite.id, invite);
            Map<String, Object> bean = audioBean(anchor, room, position);
            bean.put("receiverId", String.valueOf(user.userId));
            bean.put("inviteName", anchor.nickname);
            bean.put("inviteAvatar", anchor.headImgUrl);
            bean.put("applyId", invite.id);
            backend.push(RoomEndpoints.group(anchor, room), SEAT_INVITE, bean);
            return new LinkedHashMap<String, Object>();
        });

        // The invited viewer agrees (type 1: takes the seat, 306 to the anchor) or refuses (307 to the anchor).
        RoomEndpoints.on(backend, "/v3/rtc/yuying/position/agree", null, (form, caller, house) -> {
            Invite invite = state.seatInvites.get(form.getOrDefault("apply_id", ""));
            if (invite == null || invite.user != caller) throw new Backend.ApiError(1307, "No such invitation");
            state.seatInvites.remove(invite.id);
            State.LiveRoom room = RoomEndpoints.room(state, invite.anchor, false);
            boolean agree = RoomEndpoints.num(form, "type", 0) == 1;
            if (agree) take(backend, state, invite.anchor, room, caller, invite.position);
            Map<String, Object> answer = audioBean(invite.anchor, room, invite.position);
            answer.put("receiverId", String.valueOf(invite.anchor.userId));
            backend.push(RoomEndpoints.group(invite.anchor, room), agree ? INVITE_AGREED : INVITE_REFUSED, answer);
            return new LinkedHashMap<String, Object>();
        });

        RoomEndpoints.on(backend, "/v3/rtc/yuying/position/jifen/reset", null, (form, caller, house) -> {
            State.User anchor = RoomEndpoints.anchor(state, form);
            if (caller != anchor) throw new Backend.ApiError(1202, "No permission");
            State.LiveRoom room = RoomEndpoints.room(state, anchor, false);
            for (Seat seat : seats(state, room)) seat.score = 0;
            backend.push(RoomEndpoints.group(anchor, room), SEAT_SCORES_RESET, audioBean(anchor, room, 0));
            return new LinkedHashMap<String, Object>();
        });

        RoomEndpoints.on(backend, "/v3/rtc/yuying/broadcast/notice/content", null, (form, caller, house) -> {
            State.User anchor = RoomEndpoints.anchor(state, form);
            if (caller != anchor) throw new Backend.ApiError(1202, "No permission");
            State.LiveRoom room = RoomEndpoints.room(state, anchor, false);
            String notice = form.getOrDefault("yuying_notice_content", "");
            state.yuyingNotices.put(room.broadcastId, notice);
            Map<String, Object> bean = audioBean(anchor, room, 0);
            bean.put("notice", notice);
            backend.push(RoomEndpoints.group(anchor, room), NOTICE, bean);
            return new LinkedHashMap<String, Object>();
        });
    }

    /** Seats the user on a free, open seat (305 to the room). */
    private static void take(Backend backend, State state, State.User anchor, State.LiveRoom room, State.User user, int position) {
        Seat[] seats = seats(state, room);
        Seat seat = seat(state, room, position);
        if (seat.lock == 2) throw new Backend.ApiError(1301, "The seat is locked");
        if (seat.user != null) throw new Backend.ApiError(1306, "The seat is taken");
        if (seatOf(seats, user) > 0) throw new Backend.ApiError(1303, "You are already on a seat");
        seat.user = user;
        seat.voice = 1;
        seat.voiceUser = "0";
        pushSeat(backend, anchor, room, seat, position);
    }

    private static Seat[] seats(State state, State.LiveRoom room) {
        if (room.type != 2) throw new Backend.ApiError(1300, "Not an audio room");
        return state.seats.computeIfAbsent(room.broadcastId, k -> {
            Seat[] seats = new Seat[SEATS];
            for (int i = 0; i < SEATS; i++) seats[i] = new Seat();
            return seats;
        });
    }

    /** A seat with a user on it, for that user or the anchor to act on. */
    private static Seat occupied(State state, State.LiveRoom room, int position, State.User anchor, State.User caller) {
        Seat seat = seat(state, room, position);
        if (seat.user == null) throw new Backend.ApiError(1304, "Nobody is on this seat");
        if (caller != anchor && caller != seat.user) throw new Backend.ApiError(1202, "No permission");
        return seat;
    }

    private static Seat seat(State state, State.LiveRoom room, int position) {
        if (position < 1 || position > SEATS) throw new Backend.ApiError(400, "bad position_id");
        return seats(state, room)[position - 1];
    }

    /** The user's seat (1-based), 0 if none. */
    private static int seatOf(Seat[] seats, State.User user) {
        for (int i = 0; i < seats.length; i++) {
            if (seats[i].user == user) return i + 1;
        }
        return 0;
    }

    /** A seat as the list answers it (AudioSeatModel's fields). */
    private static Map<String, Object> seatBean(Seat seat, int position) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("user_name", seat.user == null ? "" : seat.user.nickname);
        item.put("user_head_img_url", seat.user == null ? "" : seat.user.headImgUrl);
        item.put("user_id", seat.user == null ? "0" : String.valueOf(seat.user.userId));
        item.put("voice_status", seat.voice);
        item.put("lock_status", seat.lock);
        item.put("voice_jifen", String.valueOf(seat.score));
        item.put("voice_user_id", seat.voiceUser);
        item.put("maiIndex", position);
        item.put("showVoice", 0);
        item.put("head_special", "");
        return item;
    }

    /** 305: one seat changed (IMAudioSeatUpdateModel's fields). */
    private static void pushSeat(Backend backend, State.User anchor, State.LiveRoom room, Seat seat, int position) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("integration", String.valueOf(seat.score));
        info.put("lock", seat.lock);
        info.put("maiIndex", position);
        info.put("maiStatus", seat.voice);
        info.put("userAvatar", seat.user == null ? "" : seat.user.headImgUrl);
        info.put("userId", seat.user == null ? "0" : String.valueOf(seat.user.userId));
        info.put("userName", seat.user == null ? "" : seat.user.nickname);
        info.put("voiceUserId", seat.voiceUser);
        info.put("head_special", "");
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("roomId", String.valueOf(anchor.userId));
        bean.put("roomSessionId", room.broadcastId);
        bean.put("maiSeatInfo", info);
        backend.push(RoomEndpoints.group(anchor, room), SEAT, bean);
    }

    /** An audio message of the room (IMAudioModel's fields). */
    private static Map<String, Object> audioBean(State.User anchor, State.LiveRoom room, int position) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("roomId", String.valueOf(anchor.userId));
        bean.put("roomSessionId", room.broadcastId);
        bean.put("maiIndex", position);
        bean.put("receiverId", "0");
        bean.put("action", 0);
        bean.put("inviteName", "");
        bean.put("inviteAvatar", "");
        bean.put("applyId", "");
        bean.put("voice_jifen", "0");
        bean.put("notice", "");
        bean.put("head_special", "");
        return bean;
    }

    /** The user's open application or link in the room, if any. */
    private static CoHost coHostOf(State state, State.LiveRoom room, State.User user) {
        for (CoHost co : state.coHosts.values()) {
            if (co.broadcastId.equals(room.broadcastId) && co.user == user) return co;
        }
        return null;
    }

    /** The co-host of lianmai_id in room_id's room; only its anchor or its user may act on it. */
    private static CoHost coHost(State state, Map<String, String> form, State.User caller) {
        State.User anchor = RoomEndpoints.anchor(state, form);
        CoHost co = state.coHosts.get(form.getOrDefault("lianmai_id", ""));
        if (co == null || co.anchor != anchor) throw new Backend.ApiError(1403, "No such co-host");
        if (caller != co.anchor && caller != co.user) throw new Backend.ApiError(1202, "No permission");
        return co;
    }

    /** A co-host message (LianMaiIMModel's fields): the viewer who co-hosts and their RTC token. */
    private static Map<String, Object> coHostBean(CoHost co, State.LiveRoom room) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("roomId", String.valueOf(co.anchor.userId));
        bean.put("senderId", String.valueOf(co.user.userId));
        bean.put("senderName", co.user.nickname);
        bean.put("userAvatar", co.user.headImgUrl);
        bean.put("linkMicSession", co.id);
        bean.put("linkMicToken", "rtc-" + room.broadcastId + "-" + co.user.account + "-" + co.id);
        bean.put("anchorClose", 0);
        return bean;
    }
}
