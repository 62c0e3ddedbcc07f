/*
 * Builder enables pages and sets colours one call at a time. build() passes them by position and
 * leaves errorMsg and errorIcon at their defaults, so a Builder-made config always shows
 * "Something went wrong" and the state_error icon.
 */
package app.state.view

/**
 * Which state pages the app shows, the colours they use, and the error page's text and icon.
 */
class StateConfig(
    val loadingEnabled: Boolean = false,
    val emptyEnabled: Boolean = false,
    val errorEnabled: Boolean = false,
    val primaryColor: String? = null,
    val textColor: String? = null,
    val accentColor: String? = null,
    val errorMsg: String = "Something went wrong",
    val errorIcon: Int = com.zy.multistatepage.R.mipmap.state_error
) {
    /**
     * With no calls, every page stays disabled and every colour null, the same as the constructor
     * defaults.
     */
    class Builder {
        private var loading = false
        private var empty = false
        private var error = false
        private var primaryColor: String? = null
        private var textColor: String? = null
        private var accentColor: String? = null

        fun enableLoading() = apply { loading = true }
        fun enableEmpty() = apply { empty = true }
        fun enableError() = apply { error = true }
        fun setPrimaryColor(color: String) = apply { primaryColor = color }
        fun setTextColor(color: String) = apply { textColor = color }
        fun setAccentColor(color: String) = apply { accentColor = color }

        fun build() = StateConfig(loading, empty, error, primaryColor, textColor, accentColor)
    }
}
