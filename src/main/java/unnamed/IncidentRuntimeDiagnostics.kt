package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The process's runtime work started once by BaseApplication (the widgets' syncs run in its
 * scope), and the app's foreground changes recorded in the incident diagnostics.
 */
object IncidentRuntimeDiagnostics {
    @Volatile
    var started = false

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    fun onAppStateChanged(context: Context) {
        IncidentDiagnostics.startOperation("application", "app_state", mapOf("foreground" to appForegroundState.value))
            .finish("changed")
    }
}
