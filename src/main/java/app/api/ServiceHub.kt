/*
 * Holds one Retrofit service per API interface, built through createService on first access and
 * shared afterward.
 */
package app.api

import com.pelnonor.baseswago.util.createService

/**
 * Api服务汇总器
 */
object ServiceHub {

    /**
     * By default Kotlin's lazy initializes under a lock, so concurrent first access builds the
     * service only once.
     */
    val miscApi: MiscApi by lazy { createService(MiscApi::class.java) }
    val userApi: UserApi by lazy { createService(UserApi::class.java) }
    val homeApi: HomeApi by lazy { createService(HomeApi::class.java) }
    val userApi2: UserApi2 by lazy { createService(UserApi2::class.java) }
    val liveRoomApi: LiveRoomApi by lazy { createService(LiveRoomApi::class.java) }
    val payApi: PayApi by lazy { createService(PayApi::class.java) }

    fun getResourceApi(): MiscApi = miscApi

    fun getGService(): UserApi2 = userApi2

}
