/*
 * Handles an uncaught exception while holding the controller's lock, so concurrent crashes are
 * processed one at a time. It first clears any active session in a lazily built shared session
 * repository. It then submits an UncaughtExceptionWriter to the controller's common worker and
 * blocks the crashing thread until that task finishes. Timeouts and other failures are logged, not
 * rethrown.
 */
package unnamed

import android.util.Log
import com.google.android.gms.tasks.Task
import io.sentry.android.core.SentryLogcatAdapter
import java.util.concurrent.TimeoutException

class CrashlyticsExceptionHandler
  internal constructor(private val controller: CrashlyticsController) {

  fun uncaughtException(settingsProvider: SettingsProvider, thread: Thread, ex: Throwable) {
    synchronized(controller) {
      val message = "Handling uncaught exception \"$ex\" from thread ${thread.name}"
      if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
        Log.d("FirebaseCrashlytics", message, null)
      }

      try {
        // The repository is built on first use and cached in the shared holder for later crashes.
        // Any failure here is swallowed so the report is still written.
        if (SessionRepositoryHolder.sharedSessionRepository == null) {
          SessionRepositoryHolder.sharedSessionRepository = ComponentRegistry.instance()
            .get(SessionComponent::class.java).build()
        }
        if (SessionRepositoryHolder.sharedSessionRepository!!.hasSession()) {
          SessionRepositoryHolder.sharedSessionRepository!!.clearSession()
        }
      } catch (e: Exception) {
        // Ignored: the crash is still handled below.
      }

      // The timestamp is taken before submitting, so it records when handling began, not when the
      // worker ran.
      val timestampMillis = System.currentTimeMillis()
      val task: Task<*> = controller.workers.commonWorker.submit(
        UncaughtExceptionWriter(controller, timestampMillis, ex, thread, settingsProvider)
      )
      try {
        // A timeout here is logged as a settings fetch timeout.
        TaskUtils.awaitResult(task)
      } catch (e: TimeoutException) {
        SentryLogcatAdapter.c(
          "FirebaseCrashlytics",
          "Cannot send reports. Timed out while fetching settings.",
          null
        )
      } catch (e: Exception) {
        SentryLogcatAdapter.c("FirebaseCrashlytics", "Error handling uncaught exception", e)
      }
    }
  }
}
