package text

/**
 * Null-safe string checks.
 */
object StringUtil {
    /** Whether text contains part; false when either is null. */
    @JvmStatic
    fun contains(text: String?, part: String?): Boolean =
        text != null && part != null && text.contains(part)
}
