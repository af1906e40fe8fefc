/*
 * Suspends while emitting a BadgeUpdated event with the count and ids on EventBus3's instance.
 */
package unnamed

suspend fun emitBadgeUpdated(badgeCount: Int, ids: List<String>) {
    EventBus3.Companion.getInstance().emit(SyncEvent.BadgeUpdated(badgeCount, ids))
}
