/*
 * Holds one entry mapping the parameter name "type" to integer code 3.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

final class ARouter$$Group$$user$StoreTypeParams extends HashMap<String, Integer> {
    ARouter$$Group$$user$StoreTypeParams(
    ) {
        put("type", 3);
    }
}
