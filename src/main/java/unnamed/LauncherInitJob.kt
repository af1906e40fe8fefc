/*
 * Logs, then collects HttpEvents.httpEventFlow into an AuthEventCollector.
 */
package unnamed

import android.content.Context

suspend fun launcherInitJob(
    context: Context,
) {
    logMessage("httpEventFlow.collect", "OnPrireLia")
    HttpEvents.httpEventFlow.collect(AuthEventCollector(context));
}
