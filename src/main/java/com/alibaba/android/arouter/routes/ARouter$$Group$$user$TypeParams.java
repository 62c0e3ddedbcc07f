/*
 * Maps parameter "type" to integer code 3, the same entry as StoreTypeParams.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

final class ARouter$$Group$$user$TypeParams extends HashMap<String, Integer> {
    ARouter$$Group$$user$TypeParams(
    ) {
        put("type", 3);
    }
}
