/*
 * Calls mouse-wheel scroll dispatch with null arguments and zero amounts.
 */
package unnamed

internal class MouseWheelScrollContinuation(
    private val logic: MouseWheelScrollingLogic,
) {
    suspend fun invokeSuspend(): Any? {
        return logic.dispatchMouseWheelScroll(null, null, 0f, 0f)
    }
}
