/*
 * Hands the key's time to fetchWithDelay, suspending until it returns.
 */
package unnamed

suspend fun calendarLoadByTime(timeBasedLoader: TimeBasedLoader, key: Offset2) {
    timeBasedLoader.fetchWithDelay(key.time)
}
