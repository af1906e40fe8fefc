package unnamed

/**
 * Lets a click through only when the last one let through is more than 300 ms ago, so a double
 * tap does not run a screen's action twice.
 */
object ClickDebouncer {
    @JvmField
    var lastClickTime = 0L

    fun debounce(action: () -> Unit) {
        val now = System.currentTimeMillis()
        if (now - lastClickTime > 300L) {
            lastClickTime = now
            action()
        }
    }
}
