// Backend stand-in for the app's server (stand-in, in-memory): users, login tokens and IM signatures.
package backend;

import java.util.HashMap;
import java.util.LinkedHashMap;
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

        User(String account, String secret, String nickname, long userId) {
            this.account = account;
            this.secret = secret;
            this.nickname = nickname;
            this.userId = userId;
        }
    }

    /** Users by account. Filled here only, read by the endpoints. */
    final Map<String, User> users = new HashMap<>();
    private final Map<String, String> accountByToken = new HashMap<>();
    private final Map<String, String> tokenByAccount = new HashMap<>();
    private final Map<String, String> sigByAccount = new HashMap<>();

    State() {
        // Seeded test user.
        users.put("10001", new User("10001", "123456", "Tester", 1));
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
}
