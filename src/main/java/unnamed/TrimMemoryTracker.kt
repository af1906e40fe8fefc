/*
 * Each trim callback opens an "application" "trim_memory" diagnostics operation carrying its level
 * and finishes it at once as "received"; the other callbacks do nothing.
 */
package unnamed

import android.content.ComponentCallbacks2
import android.content.res.Configuration

/** Records the system's memory-trim requests in the incident diagnostics. */
class TrimMemoryTracker : ComponentCallbacks2 {
    override fun onTrimMemory(level: Int) {
        IncidentDiagnostics.startOperation("application", "trim_memory", mapOf("level" to level)).finish("received")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {}

    @Deprecated("Deprecated in Java")
    override fun onLowMemory() {}
}
