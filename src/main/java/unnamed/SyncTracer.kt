package unnamed

import timber.log.Timber

/**
 * The note sync's trace (the first commit lacks it; written from FileSyncQueue's calls): a span's
 * events are logged under the sync tag with their attributes.
 */
object SyncTracer {
    class Span(val name: String) {
        fun event(event: String, attributes: Map<String, Any>) {
            Timber.tag("sync").d("$name $event $attributes")
        }
    }
}
