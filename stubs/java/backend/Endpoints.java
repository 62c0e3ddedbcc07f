// Backend stand-in for the app's server (stand-in, in-memory): the endpoints, registered by path.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Endpoints {
    private Endpoints() {}

    static void register(Backend backend) {
        State state = backend.state;

        // type 1: live rooms by hot; 2: live rooms newest first; 3: live rooms of the users the caller
        // follows. language_type 0 lists every language.
        backend.on("/v3/home/user/list", (form, account) -> {
            int type = intField(form, "type", 1);
            int language = intField(form, "language_type", 0);
            if (type == 3 && account == null) throw new Backend.ApiError(403, "token invalid");
            Set<String> followed = state.followsOf(account);
            List<State.User> live = new ArrayList<>();
            for (State.User user : state.users.values()) {
                State.LiveRoom room = state.liveRooms.get(user.account);
                if (room == null) continue;
                if (type == 3 ? !followed.contains(user.account) : language != 0 && room.language != language) continue;
                live.add(user);
            }
            live.sort(Comparator.comparingLong((State.User u) -> type == 1
                    ? state.liveRooms.get(u.account).hot : state.liveRooms.get(u.account).startedAt).reversed());
            return page(backend, state, account, live, intField(form, "page", 1), intField(form, "page_size", 20));
        });

        // Placeholder images: a solid colour each (the banners', the splash ad's, the default head image's).
        backend.page("/img/banner-1.png", "image/png", () -> png(0x3D7BFF));
        backend.page("/img/head.png", "image/png", () -> png(0x34495E));
        backend.page("/img/banner-2.png", "image/png", () -> png(0xFF8A3D));
        backend.page("/img/ad.png", "image/png", () -> png(0x8E44AD));

        // The gold-coin ranking page (the app's gold_coin_rank_url): the users by the coins they have given.
        backend.page("/page/gold-coin-rank", "text/html; charset=utf-8", () -> {
            Map<String, Long> given = new HashMap<>();
            for (State.GiftLog log : state.giftLogs) given.merge(log.sender, log.coins, Long::sum);
            List<Map.Entry<String, Long>> ranked = new ArrayList<>(given.entrySet());
            ranked.sort(Map.Entry.<String, Long>comparingByValue().reversed());
            StringBuilder html = new StringBuilder("<html><body><h1>Gold coin ranking</h1><ol>");
            for (Map.Entry<String, Long> entry : ranked) {
                html.append("<li>").append(state.users.get(entry.getKey()).nickname.replace("<", "&lt;"))
                        .append(" &ndash; ").append(entry.getValue()).append(" coins</li>");
            }
            return html.append("</ol></body></html>").toString().getBytes(StandardCharsets.UTF_8);
        });

        backend.on("/v1/home/rotation/list", (form, account) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] banner : state.banners) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", banner[0]);
                item.put("rotation_img_url", backend.baseUrl() + "img/banner-" + banner[0] + ".png");
                item.put("rotation_name", banner[1]);
                item.put("rotation_url", backend.baseUrl());
                list.add(item);
            }
            return list;
        });

        // Users whose name or account contains the keyword (case ignored), by user id.
        backend.on("/v1/home/search/user/list", (form, account) -> {
            String key = form.getOrDefault("search_condition", "").toLowerCase(Locale.ROOT);
            List<State.User> found = new ArrayList<>();
            for (State.User user : state.users.values()) {
                if (user.nickname.toLowerCase(Locale.ROOT).contains(key) || user.account.contains(key)) found.add(user);
            }
            found.sort(Comparator.comparingLong((State.User u) -> u.userId));
            return page(backend, state, account, found, intField(form, "page", 1), intField(form, "page_size", 20));
        });

        backend.on("/v1/user/follow", (form, account) -> {
            if (account == null) throw new Backend.ApiError(403, "token invalid");
            state.follow(account, form.getOrDefault("user_follow_id", ""), intField(form, "follow_type", 0));
            if (intField(form, "follow_type", 0) == 0) {
                RoomEndpoints.followed(backend, account, form.getOrDefault("user_follow_id", ""), form.getOrDefault("broadcast_id", ""));
            }
            return null;
        });

        backend.on("/v1/home/config", (form, account) -> {
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("game_url", "");
            config.put("app_phone", "+1 555 0100");
            config.put("app_gmail", "");
            config.put("agoral_app_id", "pelnonor-rtc");
            config.put("im_app_id", 1400000001);
            config.put("language_lables", List.of(label(1, "English"), label(2, "العربية")));
            config.put("special_zip_url", "");
            // The splash ad, when one is announced (advertise).
            config.put("rotation_img_url", state.adTarget == null ? "" : backend.baseUrl() + "img/ad.png");
            config.put("rotation_url", "");
            config.put("target_url", state.adTarget == null ? "" : state.adTarget);
            config.put("rtc_allocator_url", backend.encodedBaseUrl());
            config.put("app_version", state.appVersion);
            // The build under store review, which hides the reward banners; none is under review here.
            config.put("android_app_version", "0");
            config.put("store_url", "");
            config.put("link_url", "");
            config.put("upgrade", state.upgrade);
            config.put("force", state.force);
            return config;
        });

        backend.on("/v1/user/get/im/sign", (form, account) -> {
            if (account == null) throw new Backend.ApiError(403, "token invalid");
            return state.loginAnswer(account, state.tokenFor(account));
        });

        backend.on("/v1/user/login", (form, account) -> {
            if (!"app".equals(form.get("login_source"))) {
                throw new Backend.ApiError(1002, "Third-party login is not available");
            }
            State.User user = state.users.get(form.getOrDefault("user_account", ""));
            if (user == null || !user.secret.equals(form.get("secret"))) {
                throw new Backend.ApiError(1001, "Account or password is wrong");
            }
            return state.login(user.account);
        });

        backend.on("/v1/user/info", (form, account) -> {
            if (account == null) throw new Backend.ApiError(403, "token invalid");
            return state.userInfo(account);
        });

        backend.on("/v1/rtc/discount/package", (form, account) -> {
            if (account == null) throw new Backend.ApiError(403, "token invalid");
            return state.benefitPackage(account);
        });

        backend.on("/v1/rtc/discount/package/ack", (form, account) -> {
            if (account == null) throw new Backend.ApiError(403, "token invalid");
            state.ackBenefitPackage(account);
            return new LinkedHashMap<String, Object>();
        });

        backend.on("/v1/user/official/message/list", (form, account) -> {
            if (account == null) throw new Backend.ApiError(403, "token invalid");
            return state.officialMessagePage(account, Integer.parseInt(form.getOrDefault("page", "1")),
                    Integer.parseInt(form.getOrDefault("page_size", "20")));
        });

        backend.on("/v1/user/official/message/detail", (form, account) -> {
            if (account == null) throw new Backend.ApiError(403, "token invalid");
            return state.officialSummary(account);
        });

        backend.on("/v1/user/detail", (form, account) -> {
            if (account == null) throw new Backend.ApiError(403, "token invalid");
            return state.otherUserInfo(account, form.getOrDefault("id", ""), form.getOrDefault("room_id", ""));
        });

        backend.on("/v1/order/product/list", (form, account) -> {
            if (account == null) throw new Backend.ApiError(403, "token invalid");
            return state.productList();
        });

        backend.on("/v1/user/coins", (form, account) -> {
            if (account == null) throw new Backend.ApiError(403, "token invalid");
            return state.coins(account);
        });

        backend.on("/v1/order/add", (form, account) -> {
            if (account == null) throw new Backend.ApiError(403, "token invalid");
            Map<String, Object> order = state.addOrder(account, form.getOrDefault("product_id", ""));
            if (order == null) throw new Backend.ApiError(1101, "Product not found");
            return order;
        });

        // pay_type 1 and 4 carry a store receipt (the purchase's original JSON): paid only if the store
        // answers for its purchase token; 2 (billing error) and 3 (cancelled) close the waiting order unpaid.
        backend.on("/v1/order/pay/callback", (form, account) -> {
            if (account == null) throw new Backend.ApiError(403, "token invalid");
            String payType = form.getOrDefault("pay_type", "");
            if (payType.equals("1") || payType.equals("4")) {
                JsonObject receipt;
                try {
                    receipt = JsonParser.parseString(form.getOrDefault("receipt", "")).getAsJsonObject();
                } catch (RuntimeException e) {
                    throw new Backend.ApiError(1102, "Purchase could not be verified");
                }
                String token = receipt.has("purchaseToken") ? receipt.get("purchaseToken").getAsString() : null;
                String productId = receipt.has("productId") ? receipt.get("productId").getAsString() : "";
                if (!state.payByReceipt(account, token, productId)) {
                    throw new Backend.ApiError(1102, "Purchase could not be verified");
                }
            } else if (payType.equals("2") || payType.equals("3")) {
                if (!state.closeOrder(account, form.getOrDefault("order_number", ""), Integer.parseInt(payType))) {
                    throw new Backend.ApiError(1103, "Order not found");
                }
            } else {
                throw new Backend.ApiError(1104, "Unknown pay type");
            }
            return new LinkedHashMap<String, Object>();
        });

        backend.on("/v1/user/black/list", (form, account) -> {
            if (account == null) throw new Backend.ApiError(403, "token invalid");
            return state.messageBlackList(account, number(form, "page", 1), number(form, "page_size", 20));
        });

        // black_type 0 blocks the user's messages, 1 unblocks them.
        backend.on("/v1/user/add/black", (form, account) -> {
            if (account == null) throw new Backend.ApiError(403, "token invalid");
            if (!state.setMessageBlack(account, form.getOrDefault("user_black_id", ""), number(form, "black_type", 1))) {
                throw new Backend.ApiError(1201, "User not found");
            }
            return new LinkedHashMap<String, Object>();
        });

        backend.on("/v1/rtc/broadcast/black/user/list", (form, account) -> {
            if (account == null) throw new Backend.ApiError(403, "token invalid");
            return state.anchorBlackList(account, number(form, "page", 1), 20);
        });

        // black_type 1 never watch this anchor, 2 live chat; type 1 adds, 0 removes.
        backend.on("/v1/rtc/broadcast/black/user", (form, account) -> {
            if (account == null) throw new Backend.ApiError(403, "token invalid");
            if (!state.setRoomBlack(account, form.getOrDefault("black_user_id", ""), number(form, "black_type", 0), number(form, "type", 0))) {
                throw new Backend.ApiError(1201, "User not found");
            }
            return new LinkedHashMap<String, Object>();
        });

        backend.on("/v1/rtc/broadcast/log/black/list", (form, account) -> {
            if (account == null) throw new Backend.ApiError(403, "token invalid");
            return state.roomLogList(account, number(form, "page", 1), 20);
        });

        // Only the room's anchor or its admins moderate; type 1 mutes, 0 unmutes.
        backend.on("/v1/rtc/forbid/user/msg", (form, account) -> {
            if (account == null) throw new Backend.ApiError(403, "token invalid");
            State.User anchor = state.roomYouModerate(account, form.getOrDefault("room_id", ""));
            if (anchor == null) throw new Backend.ApiError(1202, "No permission");
            if (!state.moderate(anchor, form.getOrDefault("user_id", ""), false, number(form, "type", 0))) {
                throw new Backend.ApiError(1201, "User not found");
            }
            RoomEndpoints.muted(backend, anchor, form.getOrDefault("user_id", ""), number(form, "type", 0) == 1);
            return new LinkedHashMap<String, Object>();
        });

        // type 1 kicks the user out and keeps them out, 0 lets them back.
        backend.on("/v1/rtc/remove/user", (form, account) -> {
            if (account == null) throw new Backend.ApiError(403, "token invalid");
            State.User anchor = state.roomYouModerate(account, form.getOrDefault("room_id", ""));
            if (anchor == null) throw new Backend.ApiError(1202, "No permission");
            if (!state.moderate(anchor, form.getOrDefault("user_id", ""), true, number(form, "type", 0))) {
                throw new Backend.ApiError(1201, "User not found");
            }
            if (number(form, "type", 0) == 1) RoomEndpoints.kicked(backend, anchor, form.getOrDefault("user_id", ""));
            return new LinkedHashMap<String, Object>();
        });

        backend.on("/v1/rtc/broadcast/room/admin/list", (form, account) -> {
            if (account == null) throw new Backend.ApiError(403, "token invalid");
            return state.roomAdminList(account, number(form, "page", 1), number(form, "page_size", 20));
        });

        // Only the anchor sets the admins of their room (the room id is the anchor's user id); type 1 sets, 2 removes.
        backend.on("/v1/rtc/broadcast/set/room/admin", (form, account) -> {
            if (account == null) throw new Backend.ApiError(403, "token invalid");
            State.User anchor = state.userById(form.getOrDefault("room_id", ""));
            if (anchor == null || !anchor.account.equals(account)) throw new Backend.ApiError(1202, "No permission");
            if (!state.setRoomAdmin(account, form.getOrDefault("user_id", ""), number(form, "type", 0))) {
                throw new Backend.ApiError(1201, "User not found");
            }
            RoomEndpoints.adminChanged(backend, account, form.getOrDefault("user_id", ""), number(form, "type", 0));
            return new LinkedHashMap<String, Object>();
        });

        backend.on("/v1/user/report", (form, account) -> {
            if (account == null) throw new Backend.ApiError(403, "token invalid");
            state.report(account, form.getOrDefault("report_user_id", ""), form.getOrDefault("report_content", ""));
            return null;
        });

        backend.on("/v1/rtc/broadcast/auth", (form, account) -> {
            if (account == null) throw new Backend.ApiError(403, "token invalid");
            return state.roomAuth(form.getOrDefault("room_id", ""), form.getOrDefault("user_id", ""));
        });

        backend.on("/v1/user/out", (form, account) -> {
            if (account == null) throw new Backend.ApiError(403, "token invalid");
            state.logout(account);
            return new LinkedHashMap<String, Object>();
        });

        backend.on("/v1/user/password/reset", (form, account) -> {
            if (account == null) throw new Backend.ApiError(403, "token invalid");
            state.resetPassword(account, form.get("old_password"), form.get("password"), form.get("repeat_password"));
            return new LinkedHashMap<String, Object>();
        });

        backend.on("/v1/user/level/rule/list", (form, account) -> {
            if (account == null) throw new Backend.ApiError(403, "token invalid");
            return state.levelRules();
        });

        backend.on("/v1/upload/file", (form, account) -> {
            if (account == null) throw new Backend.ApiError(403, "token invalid");
            String url = form.get("file");
            if (url == null) throw new Backend.ApiError(400, "no file");
            return Map.of("url", url);
        });

        backend.on("/v1/user/modify", (form, account) -> {
            if (account == null) throw new Backend.ApiError(403, "token invalid");
            state.modifyProfile(account, form);
            return new LinkedHashMap<String, Object>();
        });

        backend.on("/v1/task/list", (form, account) -> {
            if (account == null) throw new Backend.ApiError(403, "token invalid");
            return state.taskList(account, (int) longField(form, "task_type"));
        });

        backend.on("/v1/task/complete", (form, account) -> {
            if (account == null) throw new Backend.ApiError(403, "token invalid");
            state.completeTask(account, form.getOrDefault("id", ""));
            return new LinkedHashMap<String, Object>();
        });

        backend.on("/v1/user/follow/list", (form, account) -> {
            if (account == null) throw new Backend.ApiError(403, "token invalid");
            return state.followPage(account, (int) longField(form, "list_type"), (int) longField(form, "page"), (int) longField(form, "page_size"));
        });

        backend.on("/v1/user/coin/product/list", (form, account) -> {
            if (account == null) throw new Backend.ApiError(403, "token invalid");
            return state.coinProducts(account, backend.baseUrl());
        });

        backend.on("/v1/user/exist/product/list", (form, account) -> {
            if (account == null) throw new Backend.ApiError(403, "token invalid");
            return state.ownProducts(account, backend.baseUrl());
        });

        backend.on("/v1/user/buy/product", (form, account) -> {
            if (account == null) throw new Backend.ApiError(403, "token invalid");
            state.buyProduct(account, longField(form, "product_id"));
            return new LinkedHashMap<String, Object>();
        });

        backend.on("/v1/user/exist/product/chose", (form, account) -> {
            if (account == null) throw new Backend.ApiError(403, "token invalid");
            state.choseProduct(account, longField(form, "product_id"));
            return new LinkedHashMap<String, Object>();
        });

        RoomEndpoints.register(backend);
        PkEndpoints.register(backend);
        AnchorEndpoints.register(backend);
        MicEndpoints.register(backend);
    }

    /** One page (1-based) of users as the lists show them (HomeModel's fields); a user with no head image shows the default one. */
    private static Map<String, Object> page(Backend backend, State state, String caller, List<State.User> all, int page, int pageSize) {
        Set<String> followed = state.followsOf(caller);
        List<Map<String, Object>> list = new ArrayList<>();
        int from = Math.max(page - 1, 0) * pageSize;
        for (int i = from; i < Math.min(from + pageSize, all.size()); i++) {
            State.User user = all.get(i);
            State.LiveRoom room = state.liveRooms.get(user.account);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", String.valueOf(user.userId));
            item.put("user_account", user.account);
            item.put("user_name", user.nickname);
            item.put("user_head_img_url", user.headImgUrl.isEmpty() ? backend.baseUrl() + "img/head.png" : user.headImgUrl);
            item.put("user_sex", user.sex);
            item.put("is_follow", followed.contains(user.account) ? 1 : 0);
            item.put("user_broadcast_status", room == null ? 0 : 1);
            if (room != null) {
                item.put("user_broadcast_id", room.broadcastId);
                item.put("user_broadcast_type", room.type);
                item.put("broadcast_hot", String.valueOf(room.hot));
                item.put("broadcast_password_status", room.passwordStatus);
            }
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", String.valueOf(all.size()));
        data.put("list", list);
        return data;
    }

    private static int intField(Map<String, String> form, String name, int missing) {
        String value = form.get(name);
        if (value == null || value.isEmpty()) return missing;
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new Backend.ApiError(400, "bad " + name);
        }
    }

    /** A whole-number form field, or the default when it is missing or not a number. */
    private static int number(Map<String, String> form, String name, int otherwise) {
        try {
            return Integer.parseInt(form.getOrDefault(name, ""));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static long longField(Map<String, String> form, String name) {
        try {
            return Long.parseLong(form.getOrDefault(name, ""));
        } catch (NumberFormatException e) {
            throw new Backend.ApiError(400, "bad " + name);
        }
    }

    private static Map<String, Object> label(int id, String value) {
        Map<String, Object> label = new LinkedHashMap<>();
        label.put("id", id);
        label.put("value", value);
        return label;
    }

    /** A 64 x 64 PNG of one solid colour (0xRRGGBB). */
    static byte[] png(int rgb) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) image.setRGB(x, y, rgb);
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
