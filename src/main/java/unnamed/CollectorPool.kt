package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs [collect] once for each item of the latest list, in [scope]; an item that leaves the list has its run cancelled. */
class CollectorPool<T>(
    private val scope: CoroutineScope,
    private val collect: suspend (T) -> Unit,
) {
    private val jobs = LinkedHashMap<T, Job>()

    fun update(items: List<T>) {
        val kept = items.toSet()
        jobs.keys.filter { it !in kept }.forEach { jobs.remove(it)?.cancel() }
        for (item in items) jobs.getOrPut(item) { scope.launch { collect(item) } }
    }
}
