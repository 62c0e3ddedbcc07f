// Backend stand-in for the app's server (stand-in, in-memory): the endpoints, registered by path.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
            config.put("app_phone", "");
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
    }

    private static Map<String, Object> label(int id, String value) {
        Map<String, Object> label = new LinkedHashMap<>();
        label.put("id", id);
        label.put("value", value);
        return label;
    }
}
