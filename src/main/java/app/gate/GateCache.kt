/*
 * Stores gate lists per appId, and putGates replaces each list whole. If a name repeats within one
 * list, its last entry wins, and getGates returns null for an unknown appId.
 */
package app.gate

import java.util.concurrent.ConcurrentHashMap

/**
 * 按appId缓存的gk数据
 * 调用putGates保存某个appId的gk列表，调用getGates获取
 */
class GateCache {

    private val cache = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()

    fun putGates(appId: String, gatesKeeper: List<GateKeeper>) {
        val gkMap = ConcurrentHashMap<String, GateKeeper>()
        gatesKeeper.forEach {
            gkMap[it.name] = it
        }
        cache[appId] = gkMap
    }

    fun getGates(appId: String): List<GateKeeper>? {
        val gkMap = cache[appId]
        return gkMap?.map { it.value }
    }
}
