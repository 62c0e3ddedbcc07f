/*
 * Holds one process-wide StateConfig, starting as a default instance, replaced whole by setConfig.
 */
package app.state.view

object StateConfigHolder {
    private var config: StateConfig = StateConfig()

    @JvmStatic
    fun setConfig(config: StateConfig) {
        StateConfigHolder.config = config
    }

    /**
     * Cannot return null
     */
    fun getConfig(): StateConfig {
        return config
    }
}
