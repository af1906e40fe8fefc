/*
 * Exposes measurement calls as ListenableFuture results for callers that cannot suspend. The
 * abstract class declares the status and trigger calls. MeasurementApiImpl holds a
 * MeasurementManager and runs the status, trigger and source calls on it inside async on
 * Dispatchers.Default. It then turns the Deferred into a future with asListenableFuture, so the
 * manager's result or exception reaches the future.
 */
package unnamed

import android.net.Uri
import android.view.InputEvent
import androidx.privacysandbox.ads.adservices.java.internal.asListenableFuture
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

// Имя класса: MeasurementApi
/** Wrapper class for [MeasurementManager]. */
abstract class MeasurementApi {
    /**
     * Returns the current Measurement API status.
     */
    abstract fun getMeasurementApiStatusAsync(): ListenableFuture<Int>

    /**
     * Registers a trigger for the given URI.
     */
    abstract fun registerTriggerAsync(trigger: Uri): ListenableFuture<Unit>

    class MeasurementApiImpl : MeasurementApi {
        val api: MeasurementManager

        constructor(api: MeasurementManager) {
            this.api = api
        }

        override fun getMeasurementApiStatusAsync(): ListenableFuture<Int> {
            // Each call builds its own CoroutineScope instead of sharing one, and the future
            // completes with the Int the manager returns.
            return CoroutineScope(Dispatchers.Default).async {
                api.getMeasurementApiStatus()
            }.asListenableFuture()
        }

        override fun registerTriggerAsync(trigger: Uri):
            ListenableFuture<Unit> {
            // The future completes with Unit once registerTrigger returns, or with the exception
            // it throws.
            return CoroutineScope(Dispatchers.Default).async {
                api.registerTrigger(trigger)
            }.asListenableFuture()
        }

        fun registerWebTriggerAsync(request: WebTriggerRequest):
            ListenableFuture<Unit> {
            throw NullPointerException()
        }

        fun registerSourceAsync(request: SourceRequest):
            ListenableFuture<Unit> {
            return CoroutineScope(Dispatchers.Default).async {
                // Запрос передаётся менеджеру.
                api.registerSource(request)
            }.asListenableFuture()
        }

        // This overload registers a source from a URI; inputEvent may be null and is handed to the
        // manager as given.
        fun registerSourceAsync(uri: Uri, inputEvent: InputEvent?):
            ListenableFuture<Unit> {
            return CoroutineScope(Dispatchers.Default).async {
                api.registerSource(uri, inputEvent)
            }.asListenableFuture()
        }

        fun deleteRegistrationsAsync(request: DeletionRequest): ListenableFuture<Unit> {
            throw NullPointerException()
        }

        fun registerDebugKeyAsync(request: DebugKeyRequest): ListenableFuture<Unit> {
            throw NullPointerException()
        }
    }
}
