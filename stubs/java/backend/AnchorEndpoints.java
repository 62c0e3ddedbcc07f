// Backend stand-in for the app's server (stand-in, in-memory): the anchor's endpoints (going live, audio backgrounds, wish gifts).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AnchorEndpoints {
    private AnchorEndpoints() {}

    /** IM group message types: a house's anchor went live; the wish gifts were set. */
    static final int HOUSE_LIVE = 504, WISH_SET = 403;

    static void register(Backend backend) {
        State state = backend.state;

        // Only anchors (user_type 1) go live (601); an anchor whose live was force-closed waits (545, the seconds left).
        // The room opens on the home lists; viewers in the anchor's house get 504.
        RoomEndpoints.on(backend, "/v4/rtc/start/broadcast", null, (form, caller, house) -> {
            if (caller.userType != 1) throw new Backend.ApiError(601, "Only anchors can go live");
            long wait = (state.liveBlockedUntil.getOrDefault(caller.account, 0L) - System.currentTimeMillis()) / 1000;
            if (wait > 0) throw new Backend.ApiError(545, String.valueOf(wait));
            int type = RoomEndpoints.num(form, "broadcast_type", 1);
            int passwordStatus = RoomEndpoints.num(form, "broadcast_password_status", 0);
            State.LiveRoom room = new State.LiveRoom(String.valueOf(System.currentTimeMillis()), type, 1, 0,
                    System.currentTimeMillis(), passwordStatus);
            if (passwordStatus == 1) room.password = form.getOrDefault("broadcast_password", "");
            state.liveRooms.put(caller.account, room);
            Map<String, Object> open = new LinkedHashMap<>();
            open.put("roomId", String.valueOf(caller.userId));
            open.put("anchorId", String.valueOf(caller.userId));
            open.put("anchorName", caller.nickname);
            open.put("anchorAvatar", caller.headImgUrl);
            open.put("userBroadcastPasswordStatus", passwordStatus);
            open.put("userBroadcastType", type);
            backend.push("house_" + caller.userId, HOUSE_LIVE, open);
            Map<String, Object> model = RoomEndpoints.roomModel(state, caller, caller, room);
            model.put("broadcast_bg_url", form.getOrDefault("broadcast_bg_url", ""));
            return model;
        });

        RoomEndpoints.on(backend, "/v4/rtc/yuying/bg/list", null, (form, caller, house) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 1; i <= 3; i++) {
                Map<String, Object> bg = new LinkedHashMap<>();
                bg.put("id", i);
                bg.put("broadcast_bg_url", backend.baseUrl() + "bg/" + i + ".png");
                list.add(bg);
            }
            return Map.of("list", list);
        });

        // The caller's wish gifts and whether they show in the live room.
        RoomEndpoints.on(backend, "/v4/rtc/broadcast/gift/list", null, (form, caller, house) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", RoomEndpoints.wishList(state, caller.account));
            data.put("user_broadcast_gift_show", state.wishShow.getOrDefault(caller.account, 0));
            data.put("broadcast_type", RoomEndpoints.num(form, "broadcast_type", 1));
            data.put("room_id", String.valueOf(caller.userId));
            return data;
        });

        RoomEndpoints.on(backend, "/v4/rtc/broadcast/gift/set", null, (form, caller, house) -> {
            state.wishShow.put(caller.account, RoomEndpoints.num(form, "user_broadcast_gift_show", 0));
            return new LinkedHashMap<String, Object>();
        });

        // The wish gifts are replaced (at most 3, each counted from 0 again); a live room gets 403 with the new list.
        RoomEndpoints.on(backend, "/v4/rtc/broadcast/gift/add", null, (form, caller, house) -> {
            JsonArray gifts = JsonParser.parseString(form.getOrDefault("list", "[]")).getAsJsonArray();
            if (gifts.size() > 3) throw new Backend.ApiError(1306, "At most 3 wish gifts");
            List<State.Wish> wishes = new ArrayList<>();
            for (JsonElement gift : gifts) {
                long num = Long.parseLong(gift.getAsJsonObject().get("gift_num").getAsString());
                if (num < 1) throw new Backend.ApiError(1307, "Wrong gift number");
                wishes.add(new State.Wish(gift.getAsJsonObject().get("gift_id").getAsString(), num));
            }
            state.wishes.put(caller.account, wishes);
            state.wishShow.put(caller.account, RoomEndpoints.num(form, "user_broadcast_gift_show", 0));
            State.LiveRoom room = state.liveRooms.get(caller.account);
            if (room != null) {
                Map<String, Object> set = new LinkedHashMap<>();
                set.put("roomId", String.valueOf(caller.userId));
                set.put("roomSessionId", room.broadcastId);
                set.put("list", RoomEndpoints.wishList(state, caller.account));
                backend.push(RoomEndpoints.group(caller, room), WISH_SET, set);
            }
            return new LinkedHashMap<String, Object>();
        });
    }
}
