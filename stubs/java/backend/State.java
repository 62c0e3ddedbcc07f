// Backend stand-in for the app's server (stand-in, in-memory): users, login tokens and IM signatures.
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class State {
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
        public int userSex;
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

    /** A store item (StoreItemBean's fields); category 1 entry effect, 2 avatar frame, 3 badge, 4 chat bubble. */
    public static class Product {
        public final long id;
        public final String name;
        public final int category;
        public final long coins;
        /** Days the item lasts once bought, 0 for unlimited. */
        public final long expireDays;

        Product(long id, String name, int category, long coins, long expireDays) {
            this.id = id;
            this.name = name;
            this.category = category;
            this.coins = coins;
            this.expireDays = expireDays;
        }
    }

    /** The store, by id order. */
    final List<Product> products = List.of(
            new Product(101, "Rocket entry", 1, 300, 30),
            new Product(102, "Sports car entry", 1, 800, 30),
            new Product(103, "Dragon entry", 1, 2000, 0),
            new Product(104, "Horse entry", 1, 120, 7),
            new Product(201, "Golden frame", 2, 200, 30),
            new Product(202, "Flower frame", 2, 150, 30),
            new Product(203, "Crown frame", 2, 1200, 0),
            new Product(301, "Star badge", 3, 100, 30),
            new Product(302, "Diamond badge", 3, 900, 0),
            new Product(401, "Pink bubble", 4, 80, 30),
            new Product(402, "Blue bubble", 4, 80, 30));

    private Product product(long id) {
        for (Product p : products) {
            if (p.id == id) return p;
        }
        throw new Backend.ApiError(1010, "No such product");
    }

    /** One product as the store lists show it; status is 1 owned (coin list) or in use (own list). */
    private Map<String, Object> productItem(String baseUrl, Product p, int status) {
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
        for (Product p : products) {
            list.add(productItem(baseUrl, p, user.ownedProducts.contains(p.id) ? 1 : 0));
        }
        return Map.of("list", list);
    }

    /** The products the user owns, marked 1 where in use. */
    public synchronized Map<String, Object> ownProducts(String account, String baseUrl) {
        User user = users.get(account);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Product p : products) {
            if (!user.ownedProducts.contains(p.id)) continue;
            Long using = user.productInUse.get(p.category);
            list.add(productItem(baseUrl, p, using != null && using == p.id ? 1 : 0));
        }
        return Map.of("list", list);
    }

    /** Buys a product with the user's coins; an owned product or too few coins is refused. */
    public synchronized void buyProduct(String account, long productId) {
        User user = users.get(account);
        Product p = product(productId);
        if (user.ownedProducts.contains(p.id)) throw new Backend.ApiError(1011, "This product has been purchased");
        if (user.coins < p.coins) throw new Backend.ApiError(517, "Not enough coins, please recharge");
        user.coins -= p.coins;
        user.ownedProducts.add(p.id);
    }

    /** Puts an owned product in use, in place of the one in use in its category. */
    public synchronized void choseProduct(String account, long productId) {
        User user = users.get(account);
        Product p = product(productId);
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
        data.put("user_sex", user.userSex);
        data.put("user_age", user.age);
        data.put("user_country", user.country);
        data.put("user_constellation", user.constellation);
        data.put("is_password", user.secret == null || user.secret.isEmpty() ? 0 : 1);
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
        if (form.containsKey("user_sex")) user.userSex = "1".equals(form.get("user_sex")) ? 1 : 0;
        if (form.containsKey("user_age")) user.age = form.get("user_age");
        if (form.containsKey("user_country")) user.country = form.get("user_country");
        if (form.containsKey("user_constellation")) user.constellation = form.get("user_constellation");
    }
}
