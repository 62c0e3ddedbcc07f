/*
 * Maps parameter "data" to code 9 and "position" to code 3 on construction.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

final class ARouter$$Group$$room$DataParams extends HashMap<String, Integer> {
    ARouter$$Group$$room$DataParams(
    ) {
        put("data", 9);
        put("position", 3);
    }
}
