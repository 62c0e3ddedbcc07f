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
        data.put("user_wealth_jingyan_value", "0");
        data.put("next_wealth_need_jingyan", "0");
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
}
