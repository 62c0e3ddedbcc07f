// Backend stand-in for the app's server (stand-in, in-memory): anchor PKs (invite, accept or refuse, battle, punishment,
// end; IM 211 to 215) and the room games (lists, the game zip it serves, the game API's bet pushes 1001).
package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class PkEndpoints {
    private PkEndpoints() {}

    static final int PK_INVITE = 211, PK_START = 212, PK_PROGRESS = 213, PK_PUNISH = 214, PK_STOP = 215, GAME_BET = 1001;
    /** A PK's battle and punishment, in seconds. */
    static final int BATTLE_SECONDS = 300, PUNISH_SECONDS = 60;

    /** A PK between two anchors' live rooms: phase 2 battle, 3 punishment, 1 over. */
    static final class Pk {
        final String id;
        final State.User a, b;
        long battleEnds, punishEnds;
        int phase = 2;
        long scoreA, scoreB;
        final Map<String, Long> fansA = new LinkedHashMap<>(), fansB = new LinkedHashMap<>();

        Pk(String id, State.User a, State.User b) {
            this.id = id;
            this.a = a;
            this.b = b;
            battleEnds = System.currentTimeMillis() + BATTLE_SECONDS * 1000L;
            punishEnds = battleEnds + PUNISH_SECONDS * 1000L;
        }

        State.User other(State.User u) {
            return u == a ? b : a;
        }
    }

    private static final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "pk-timer");
        t.setDaemon(true);
        return t;
    });
    private static int nextPk = 1;

    static void register(Backend backend) {
        State state = backend.state;

        // Live video rooms of the other anchors who may PK (an agent's anchors), not in a PK; by name or account.
        RoomEndpoints.on(backend, "/v1/rtc/broadcast/pk/list", null, (form, caller, house) -> {
            String key = form.getOrDefault("search_keyword", "").toLowerCase(Locale.ROOT);
            List<Map<String, Object>> list = new ArrayList<>();
            for (State.User user : state.users.values()) {
                State.LiveRoom room = state.liveRooms.get(user.account);
                if (user == caller || room == null || room.type != 1 || state.agentIds.getOrDefault(user.account, 0) <= 0
                        || state.pks.containsKey(user.account)) continue;
                if (!user.nickname.toLowerCase(Locale.ROOT).contains(key) && !user.account.contains(key)) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", String.valueOf(user.userId));
                item.put("user_name", user.nickname);
                item.put("user_sex", user.sex);
                item.put("user_head_img_url", user.headImgUrl);
                item.put("user_fans_num", String.valueOf(user.fansNum));
                item.put("user_level", user.level);
                list.add(item);
            }
            return Map.of("list", list);
        });

        // The caller invites an anchor: 211 action 1 to the invited anchor's room.
        RoomEndpoints.on(backend, "/v1/rtc/broadcast/pk", null, (form, caller, house) -> {
            State.User peer = state.userById(form.getOrDefault("pk_user_id", ""));
            if (!state.liveRooms.containsKey(caller.account)) throw new Backend.ApiError(504, "You are not live");
            if (peer == null || peer == caller || !state.liveRooms.containsKey(peer.account)) {
                throw new Backend.ApiError(504, "The live has ended");
            }
            if (state.pks.containsKey(peer.account) || state.pks.containsKey(caller.account)) {
                throw new Backend.ApiError(1501, "The anchor is in a PK");
            }
            state.pkInvites.put(caller.account, peer.account);
            invite(backend, state, caller, peer, 1, peer);
            return new LinkedHashMap<String, Object>();
        });

        // The caller takes back its invitation: 211 action 2 to the invited anchor.
        RoomEndpoints.on(backend, "/v1/rtc/broadcast/pk/cancel", null, (form, caller, house) -> {
            String peer = state.pkInvites.remove(caller.account);
            if (peer != null) invite(backend, state, caller, state.users.get(peer), 2, state.users.get(peer));
            return new LinkedHashMap<String, Object>();
        });

        // The invited anchor answers (type 1 accept, 2 refuse) the invitation of user_id: 212 to both rooms, or
        // 211 action 3 to the inviter.
        RoomEndpoints.on(backend, "/v1/rtc/broadcast/pk/accept", null, (form, caller, house) -> {
            State.User sender = state.userById(form.getOrDefault("user_id", ""));
            if (sender == null || !caller.account.equals(state.pkInvites.get(sender.account))) {
                throw new Backend.ApiError(1502, "The invitation has ended");
            }
            state.pkInvites.remove(sender.account);
            if (RoomEndpoints.num(form, "type", 0) != 1) {
                invite(backend, state, sender, caller, 3, sender);
                return new LinkedHashMap<String, Object>();
            }
            Pk pk = new Pk(String.valueOf(nextPk++), sender, caller);
            state.pks.put(sender.account, pk);
            state.pks.put(caller.account, pk);
            for (State.User side : List.of(pk.a, pk.b)) push(backend, state, side, PK_START, start(pk, side));
            timer.schedule(() -> advance(backend, pk, 3), BATTLE_SECONDS, TimeUnit.SECONDS);
            timer.schedule(() -> advance(backend, pk, 1), BATTLE_SECONDS + PUNISH_SECONDS, TimeUnit.SECONDS);
            return new LinkedHashMap<String, Object>();
        });

        // One of the two anchors ends the PK's phase now: the battle goes to punishment (214), punishment to the end (215).
        RoomEndpoints.on(backend, "/v1/rtc/broadcast/pk/act", null, (form, caller, house) -> {
            Pk pk = state.pks.get(caller.account);
            if (pk == null || !pk.id.equals(form.getOrDefault("pk_id", ""))) throw new Backend.ApiError(1503, "The PK has ended");
            step(backend, pk, pk.phase == 2 ? 3 : 1);
            return new LinkedHashMap<String, Object>();
        });

        // The room's PK as it stands (PKInfoModel's fields); roomState 1 when there is none.
        RoomEndpoints.on(backend, "/v1/rtc/broadcast/pk/detail", null, (form, caller, house) -> {
            State.User anchor = state.userById(form.getOrDefault("room_id", ""));
            Pk pk = anchor == null ? null : state.pks.get(anchor.account);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("roomId", form.getOrDefault("room_id", ""));
            if (pk == null) {
                data.put("roomState", 1);
                data.put("pkId", "0");
                return data;
            }
            data.putAll(start(pk, anchor));
            data.put("oppositeUserName", pk.other(anchor).nickname);
            data.putAll(progress(state, pk, anchor));
            data.put("roomState", pk.phase == 2 ? 2 : result(pk, anchor));
            data.put("roomResult", result(pk, anchor));
            data.put("oppositeRoomResult", result(pk, pk.other(anchor)));
            return data;
        });

        // Games: each game page is a zip the app downloads and unzips; the page talks to the game API below.
        for (int type : GAMES) {
            backend.uploads.put("/game/" + type + ".zip", gameZip(type));
            backend.uploads.put("/game/" + type + "/index.html", gamePage(type).getBytes(StandardCharsets.UTF_8));
        }
        RoomEndpoints.on(backend, "/v2/rtc/game/list", "/v1/rtc/house/game/list", (form, caller, house) -> Map.of("game", games(backend)));
        RoomEndpoints.on(backend, "/v3/home/recommend/game/list", "/v1/rtc/house/recommend/game/list",
                (form, caller, house) -> Map.of("list", games(backend)));

        // The game API: the caller bets on a camp in the room; everyone in it gets 1001 with the camp's total.
        RoomEndpoints.on(backend, "/game/bet", null, (form, caller, house) -> {
            State.User anchor = RoomEndpoints.anchor(state, form);
            State.LiveRoom room = RoomEndpoints.room(state, anchor, false);
            long amount = RoomEndpoints.num(form, "bets_amount", 0);
            if (amount <= 0 || caller.coins < amount) throw new Backend.ApiError(517, "Not enough coins, please recharge");
            caller.coins -= amount;
            String camp = form.getOrDefault("bets_camp", "1");
            long total = state.gameBets.merge(anchor.account + "/" + camp, amount, Long::sum);
            Map<String, Object> bet = new LinkedHashMap<>();
            bet.put("userId", String.valueOf(caller.userId));
            bet.put("betsCamp", camp);
            bet.put("betsAmount", String.valueOf(amount));
            bet.put("campTotalAmount", String.valueOf(total));
            backend.push(RoomEndpoints.group(anchor, room), GAME_BET, bet);
            return Map.of("user_coins", String.valueOf(caller.coins));
        });
    }

    /** A gift to an anchor in a PK's battle counts for its side (213 to both rooms). Called with the state's lock. */
    static void gift(Backend backend, State.User receiver, State.User sender, long coins) {
        Pk pk = backend.state.pks.get(receiver.account);
        if (pk == null || pk.phase != 2) return;
        if (receiver == pk.a) {
            pk.scoreA += coins;
            pk.fansA.merge(sender.account, coins, Long::sum);
        } else {
            pk.scoreB += coins;
            pk.fansB.merge(sender.account, coins, Long::sum);
        }
        for (State.User side : List.of(pk.a, pk.b)) push(backend, backend.state, side, PK_PROGRESS, progress(backend.state, pk, side));
    }

    /** The anchor's live ended: its PK ends with it (215 to the other side). Called with the state's lock. */
    static void roomEnded(Backend backend, State.User anchor) {
        Pk pk = backend.state.pks.get(anchor.account);
        if (pk != null) step(backend, pk, 1);
    }

    private static final int[] GAMES = {7, 9};

    private static List<Map<String, Object>> games(Backend backend) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int type : GAMES) {
            Map<String, Object> game = new LinkedHashMap<>();
            game.put("game_icon_url", "");
            game.put("game_url", backend.baseUrl() + "game/" + type + "/index.html");
            game.put("game_api_url", backend.baseUrl());
            game.put("game_down_url", backend.baseUrl() + "game/" + type + ".zip");
            game.put("game_type", type);
            game.put("game_version", 1);
            game.put("is_full_game", 0);
            list.add(game);
        }
        return list;
    }

    /** The game's page: it asks the app for the player, bets through the game API, and shows the room's bets. */
    private static String gamePage(int type) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Game " + type + "</title></head><body>\n"
                + "<div id=\"total\">0</div><button onclick=\"bet()\">Bet 10</button>"
                + "<button onclick=\"jsLoad.recharge()\">Recharge</button><button onclick=\"jsLoad.closeGame()\">Close</button>\n"
                + "<script>\n"
                + "var info = JSON.parse(jsLoad.getGameNeedInfo() || '{}');\n"
                + "function bet() {\n"
                + "  var x = new XMLHttpRequest(); x.open('POST', info.apiUrl + 'game/bet');\n"
                + "  x.setRequestHeader('apiToken', info.token); x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');\n"
                + "  x.send('room_id=' + info.beautyId + '&bets_camp=1&bets_amount=10');\n"
                + "}\n"
                + "function onMessage(m) { if (m.type == 1001) document.getElementById('total').textContent = m.data.campTotalAmount; }\n"
                + "</script></body></html>\n";
    }

    private static byte[] gameZip(int type) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("index.html"));
            zip.write(gamePage(type).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /** 211 to the anchor's room: an invitation (1), its cancel (2) or refusal (3) from sender to receiver. */
    private static void invite(Backend backend, State state, State.User sender, State.User receiver, int action, State.User to) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("senderId", String.valueOf(sender.userId));
        bean.put("senderName", sender.nickname);
        bean.put("senderAvatar", sender.headImgUrl);
        bean.put("receiverId", String.valueOf(receiver.userId));
        bean.put("receiverName", receiver.nickname);
        bean.put("receiverAvatar", receiver.headImgUrl);
        bean.put("actionType", action);
        push(backend, state, to, PK_INVITE, bean);
    }

    private static void push(Backend backend, State state, State.User anchor, int type, Object data) {
        State.LiveRoom room = state.liveRooms.get(anchor.account);
        if (room != null) backend.push(RoomEndpoints.group(anchor, room), type, data);
    }

    /** The PK seen from the side's room (StartPKModel's fields); times are the seconds left. */
    private static Map<String, Object> start(Pk pk, State.User side) {
        State.User other = pk.other(side);
        long now = System.currentTimeMillis();
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("roomId", String.valueOf(side.userId));
        bean.put("userId", String.valueOf(side.userId));
        bean.put("oppositeRoomId", String.valueOf(other.userId));
        bean.put("oppositeUserId", String.valueOf(other.userId));
        bean.put("oppositeName", other.nickname);
        bean.put("oppositeAvatar", other.headImgUrl);
        bean.put("pkResultTime", Math.max(0, (pk.battleEnds - now) / 1000));
        bean.put("pkEndTime", Math.max(0, (pk.punishEnds - now) / 1000));
        bean.put("sourceToken", "");
        bean.put("destToken", "");
        bean.put("pkId", pk.id);
        return bean;
    }

    /** The scores and top givers of both sides, seen from the side's room (ProcessPKModel's fields). */
    private static Map<String, Object> progress(State state, Pk pk, State.User side) {
        boolean isA = side == pk.a;
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("roomId", String.valueOf(side.userId));
        bean.put("progressValue", isA ? pk.scoreA : pk.scoreB);
        bean.put("roomAudienceList", audience(state, isA ? pk.fansA : pk.fansB));
        bean.put("oppositeRoomId", String.valueOf(pk.other(side).userId));
        bean.put("oppositeProgressValue", isA ? pk.scoreB : pk.scoreA);
        bean.put("oppositeRoomAudienceList", audience(state, isA ? pk.fansB : pk.fansA));
        return bean;
    }

    private static List<Map<String, Object>> audience(State state, Map<String, Long> fans) {
        List<String> accounts = new ArrayList<>(fans.keySet());
        accounts.sort((x, y) -> Long.compare(fans.get(y), fans.get(x)));
        List<Map<String, Object>> list = new ArrayList<>();
        for (String account : accounts.subList(0, Math.min(3, accounts.size()))) {
            State.User user = state.users.get(account);
            list.add(Map.of("userId", String.valueOf(user.userId), "userAvatar", user.headImgUrl));
        }
        return list;
    }

    /** 3 won, 4 lost, 5 draw for the side. */
    private static int result(Pk pk, State.User side) {
        long mine = side == pk.a ? pk.scoreA : pk.scoreB, theirs = side == pk.a ? pk.scoreB : pk.scoreA;
        return mine > theirs ? 3 : mine < theirs ? 4 : 5;
    }

    /** The timer's move to the phase, unless the PK is already there or past it. */
    private static void advance(Backend backend, Pk pk, int phase) {
        synchronized (backend.state) {
            if (pk.phase != 1 && (phase == 1 || pk.phase == 2)) step(backend, pk, phase);
        }
    }

    /** Moves the PK to punishment (3: 214 to both rooms) or its end (1: 215 to both rooms). Called with the state's lock. */
    private static void step(Backend backend, Pk pk, int phase) {
        State state = backend.state;
        long now = System.currentTimeMillis();
        pk.phase = phase;
        if (phase == 3) {
            pk.battleEnds = now;
            pk.punishEnds = now + PUNISH_SECONDS * 1000L;
            for (State.User side : List.of(pk.a, pk.b)) {
                Map<String, Object> bean = start(pk, side);
                bean.put("roomResult", result(pk, side));
                bean.put("oppositeRoomResult", result(pk, pk.other(side)));
                push(backend, state, side, PK_PUNISH, bean);
            }
        } else {
            state.pks.remove(pk.a.account, pk);
            state.pks.remove(pk.b.account, pk);
            for (State.User side : List.of(pk.a, pk.b)) push(backend, state, side, PK_STOP, Map.of("roomId", String.valueOf(side.userId)));
        }
    }
}
