/*
 * Two lower-case hex digits per byte, high nibble first.
 */
package hex

/**
 * Bytes as lower-case hexadecimal text.
 */
object HexUtils {
    @JvmStatic
    fun toHexString(bytes: ByteArray): String {
        val builder = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            // The mask drops sign bits, so byte -1 gives "ff".
            builder.append(Character.forDigit((b.toInt() shr 4) and 0xF, 16))
            builder.append(Character.forDigit(b.toInt() and 0xF, 16))
        }
        return builder.toString()
    }
}
