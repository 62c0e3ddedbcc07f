package listener

/**
 * Receives the position of the entry picked from a list.
 */
fun interface SelectListener {
    fun onSelect(position: Int)
}
