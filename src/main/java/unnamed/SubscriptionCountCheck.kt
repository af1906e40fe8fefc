package unnamed

/** Passes once there is at least one subscriber. */
class SubscriptionCountCheck : suspend (Int) -> Boolean {

    /**
     * Zero means no subscribers, so first() keeps waiting until some positive count arrives.
     */
    override suspend fun invoke(count: Int): Boolean = count > 0
}
