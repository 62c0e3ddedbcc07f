package app.gate

/**
 * name 在gk缓存里的键
 * value gk的值
 */
data class GateKeeper(val name: String, val value: Boolean)
