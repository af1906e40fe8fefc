/*
 * Accepts a snapshot when its topic differs from the pending one or its mode equals the pending
 * mode.
 */
package unnamed

class LayoutMatchPredicate(private val pending: PendingLayoutSelection) {
    operator fun invoke(snapshot: LayoutSnapshot): Boolean =
        snapshot.topicId != pending.snapshot.topicId ||
                snapshot.mode == pending.snapshot.mode
}
