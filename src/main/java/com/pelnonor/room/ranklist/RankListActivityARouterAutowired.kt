/*
 * Copies the "roomId" string extra from the launching intent into RankListActivity.roomId, and
 * keeps the current value when the extra is absent.
 */
package com.pelnonor.room.ranklist

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** 注入 roomId (intent extra). */
class `RankListActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException when inject receives any target other than
        // RankListActivity.
        val t = target as RankListActivity
        t.roomId = t.intent.getStringExtra("roomId") ?: t.roomId
    }
}
