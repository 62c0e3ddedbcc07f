/*
 * Copies the string extras "account", "chatName" and "headSpecial" from a ChatDetailActivity's
 * launch intent into its fields, following ARouter's ISyringe contract, which ARouter.inject(this)
 * resolves by this class name. A missing extra keeps the field's current value, the empty default,
 * and only logs an error instead of failing.
 */
package com.pelnonor.home

import android.util.Log
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ChatDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target that is not a ChatDetailActivity throws ClassCastException here.
        val substitute = target as ChatDetailActivity
        val account = substitute.intent.getStringExtra("account")
        // Null keeps the field's existing value; an empty string extra is not null and is
        // assigned.
        substitute.account = if (null != account) account else substitute.account
        // The fields are declared required, yet a missing extra only produces this log line, so
        // the activity still opens with an empty value.
        if (null == account) {
            Log.e(
                "ARouter::",
                "The field 'account' is null, in class '" + ChatDetailActivity::class.java.name + "!"
            )
        }

        val chatName = substitute.intent.getStringExtra("chatName")
        substitute.chatName = if (null != chatName) chatName else substitute.chatName
        if (null == chatName) {
            Log.e(
                "ARouter::",
                "The field 'chatName' is null, in class '" + ChatDetailActivity::class.java.name + "!"
            )
        }

        val headSpecial = substitute.intent.getStringExtra("headSpecial")
        substitute.headSpecial = if (null != headSpecial) headSpecial else substitute.headSpecial
        if (null == headSpecial) {
            Log.e(
                "ARouter::",
                "The field 'headSpecial' is null, in class '" + ChatDetailActivity::class.java.name + "!"
            )
        }

    }
}
