/*
 * Pairs a state source with a listener. Two subscriptions are equal when their sources have equal
 * havePacks values and they hold the same listener object.
 */
package unnamed

class StateSubscription(
    private val source: StateSource,
    private val listener: (StateChange) -> Unit,
) : ValueHolder {
    /**
     * Read once at construction, so later changes to havePacks are not reflected here.
     */
    override val value: Any = source.havePacks

    override fun equals(other: Any?): Boolean {
        return other is StateSubscription &&
            source.havePacks == other.source.havePacks &&
            listener === other.listener
    }

    override fun hashCode(): Int {
        var result = source.havePacks.hashCode()
        result = 31 * result + listener.hashCode()
        return result
    }
}
