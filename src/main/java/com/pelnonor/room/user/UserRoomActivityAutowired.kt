/*
 * Copies UserRoomActivity's route extras into its fields: the "position" int, keeping the current
 * value when absent, and the "data" serializable list of moments.
 */
package com.pelnonor.room.user

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.pelnonor.baseswago.model.MomentModel

class `UserRoomActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        val substitute = target as UserRoomActivity
        substitute.position = substitute.intent.getIntExtra(
            "position",
            substitute.position
        )
        // A missing "data" extra leaves momentList null.
        substitute.momentList =
            substitute.intent.getSerializableExtra("data") as ArrayList<MomentModel>?
    }
}
