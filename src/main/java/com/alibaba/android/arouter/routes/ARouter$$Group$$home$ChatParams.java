/*
 * Maps three parameter names, chatName, account and headSpecial, each to integer code 8.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

final class ARouter$$Group$$home$ChatParams extends HashMap<String, Integer> {
    ARouter$$Group$$home$ChatParams(
    ) {
        put("chatName", 8);
        put("account", 8);
        put("headSpecial", 8);
    }
}
