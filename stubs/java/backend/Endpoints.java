// Backend stand-in for the app's server (stand-in, in-memory): the endpoints, registered by path.
package backend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Endpoints {
    private Endpoints() {}

    static void register(Backend backend) {
        State state = backend.state;

        backend.on("/v1/home/config", (form, account) -> {
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("game_url", "");
            config.put("app_phone", "+1 555 0100");
            config.put("app_gmail", "");
            config.put("agoral_app_id", "pelnonor-rtc");
            config.put("im_app_id", 1400000001);
            config.put("language_lables", List.of(label(1, "English"), label(2, "العربية")));
            config.put("special_zip_url", "");
            config.put("rotation_img_url", "");
            config.put("rotation_url", "");
            config.put("target_url", "");
            config.put("rtc_allocator_url", backend.encodedBaseUrl());
            config.put("app_version", 1);
            config.put("android_app_version", "1");
            config.put("store_url", "");
            config.put("link_url", "");
            config.put("upgrade", "");
            config.put("force", 0);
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

        backend.on("/v1/user/follow", (form, account) -> {
            if (account == null) throw new Backend.ApiError(403, "token invalid");
            state.follow(account, form.getOrDefault("user_follow_id", ""), (int) longField(form, "follow_type"));
            return new LinkedHashMap<String, Object>();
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
}
