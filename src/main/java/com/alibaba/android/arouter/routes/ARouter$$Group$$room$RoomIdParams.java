/*
 * Holds one entry mapping the parameter name "roomId" to integer code 8.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

final class ARouter$$Group$$room$RoomIdParams extends HashMap<String, Integer> {
    ARouter$$Group$$room$RoomIdParams(
    ) {
        put("roomId", 8);
    }
}
