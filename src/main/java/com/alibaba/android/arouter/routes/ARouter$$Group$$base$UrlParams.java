/*
 * Maps the single parameter name "url" to integer code 8 when constructed.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

final class ARouter$$Group$$base$UrlParams extends HashMap<String, Integer> {
    ARouter$$Group$$base$UrlParams(
    ) {
        put("url", 8);
    }
}
