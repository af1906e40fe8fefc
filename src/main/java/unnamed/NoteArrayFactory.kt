package unnamed

/**
 * Allocates the array that holds the latest value of each combined flow.
 */
class NoteArrayFactory(
    private val flows: Array<CollectableFlow<*>>,
) : Function0<Array<Any?>?> {
    override operator fun invoke(): Array<Any?> {
        // One slot per flow, in the same order, all starting as null.
        return arrayOfNulls<Any?>(flows.size)
    }
}
