/*
 * Suspends on the monitor's awaitTimeout with 5000L and returns nothing.
 */
package unnamed

class SupplementBatteryCoroutine(
    private val monitor: CardLinkClient
) {
    suspend operator fun invoke() {
        monitor.awaitTimeout(5000L)
    }
}
