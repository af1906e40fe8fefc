/*
 * Tells each registered observer which of its watched table names belong to a set of invalidated
 * table ids.
 */
package unnamed

import kotlin.concurrent.withLock

fun InvalidationTracker.notifyObservers(invalidatedTableIds: Set<Int>) {
    // Observers are copied under the lock and called outside it.
    val wrappers = observerLock.withLock {
        observerMap.values.toList()
    }
    for (wrapper in wrappers) {
        val tableIds = wrapper.invalidatedTablesIds
        val invalidated: Set<String> = if (tableIds.isEmpty()) {
            emptySet()
        } else if (tableIds.size != 1) {
            // Ids and names are matched by index, so invalidatedTablesNames[i] names tableIds[i].
            // For example, ids [3, 7] with invalidated {7} yield only the second name.
            buildSet {
                for (i in tableIds.indices) {
                    if (invalidatedTableIds.contains(tableIds[i]))
                        add(wrapper.invalidatedTablesNames[i])
                }
            }
        } else {
            if (invalidatedTableIds.contains(tableIds[0]))
                wrapper.singleTableSet
            else emptySet()
        }
        if (invalidated.isNotEmpty())
            wrapper.observer.onInvalidated(invalidated)
    }
}
