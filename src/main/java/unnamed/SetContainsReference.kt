/*
 * Checks, while holding the tag set's lock, whether a normalized tag is pending.
 */
package unnamed

class SetContainsReference(
    private val receiver: PendingTags,
) {
    operator fun invoke(pendingTag: String): Boolean =
        synchronized(receiver.tags) { PendingTags.normalize(pendingTag) in receiver.tags }
}
