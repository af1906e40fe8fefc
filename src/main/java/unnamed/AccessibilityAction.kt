/*
 * Pairs an optional label with an optional callback that returns Boolean.
 */
package unnamed

data class AccessibilityAction<T : Function<Boolean>>(
    val label: String?,
    val action: T?
)
