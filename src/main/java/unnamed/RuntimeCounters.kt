package unnamed

import android.os.Debug

/**
 * The process's runtime counters for a window's summary: threads, loaded classes and binder
 * transactions, read from source when one is given, else from the runtime. A counter the runtime
 * cannot give (negative) is left out.
 */
class RuntimeCounters(private val source: (() -> Map<String, Long>)?) {
    fun snapshot(): Map<String, Any> {
        val counters = source?.invoke() ?: mapOf(
            "thread_count" to Thread.activeCount().toLong(),
            "loaded_class_count" to Debug.getLoadedClassCount().toLong(),
            "binder_sent_count" to Debug.getBinderSentTransactions().toLong(),
            "binder_received_count" to Debug.getBinderReceivedTransactions().toLong(),
        )
        return counters.filterValues { it >= 0L }
    }
}
