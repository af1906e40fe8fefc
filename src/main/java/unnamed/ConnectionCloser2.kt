/*
 * Under owner.lock, runs a CollectMatchingEntriesFunction built from the exclusions over each
 * observed entry, then signals every waiter once with trySend and clears the waiter list.
 */
package unnamed

internal class ConnectionCloser2(private val owner: ScatterOwner) : Function2<Set<Any?>, SnapshotHandle, Unit> {
    override fun invoke(exclusions: Set<Any?>, handle: SnapshotHandle) {
            synchronized(owner.lock) {
                val action = CollectMatchingEntriesFunction(exclusions, owner)
                owner.observed.forEach { action(it) }

                // Wake every waiter, then forget them.
                owner.waiters.forEach { it.trySend(Unit) }
                owner.waiters.clear()
            }
    }
}
