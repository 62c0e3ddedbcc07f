/*
 * ARouter injection copies the url intent extra into WebViewActivity.url. When the extra is
 * absent, it keeps the field's current value and logs an error.
 */
package com.pelnonor.baseswago.activity

import android.util.Log
import com.alibaba.android.arouter.facade.template.ISyringe

class `WebViewActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any?) {
        val substitute = target as WebViewActivity
        val url = substitute.intent.getStringExtra("url")
        substitute.url = if (null != url) url else substitute.url
        if (null == url) {
            Log.e("ARouter::", "The field 'url' is null, in class '" + WebViewActivity::class.java.name + "!")
        }
    }
}
