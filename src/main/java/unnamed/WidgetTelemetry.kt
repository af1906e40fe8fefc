/*
 * Records widget lifetimes as diagnostics operations tagged with widget kind and slot. Content
 * ties an operation to a composable's time in composition, while provideWithLifetime ties one to a
 * suspending block and finishes it according to how the block ends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.glance.GlanceId
import androidx.glance.appwidget.AppWidgetId as WidgetInfo
import java.util.concurrent.CancellationException

object WidgetTelemetry {
    @Composable
    fun Content(kind: String, slot: GlanceId) {
        // The effect is keyed on kind and slot, so a change to either disposes the old operation
        // and starts a new one.
        DisposableEffect(kind, slot) {
            val operation = IncidentDiagnostics.startOperation("glance", "content", buildAttributes(kind, slot))
            WidgetDisposeHandle(operation, kind, slot)
        }
    }

    suspend fun <T> provideWithLifetime(
        kind: String,
        slot: GlanceId,
        block: suspend () -> T,
    ): T {
        val operation = IncidentDiagnostics.startOperation("glance", "provide_lifetime", buildAttributes(kind, slot))
        // For kind weather and an AppWidgetId of 7, the bucket is widget_weather_7; slots of any
        // other type use -1.
        operation.bindBucket("widget_${kind}_${(slot as? WidgetInfo)?.appWidgetId ?: -1}")
        try {
            val result = block()
            operation.finish("returned", buildAttributes(kind, slot))
            return result
        } catch (t: CancellationException) {
            operation.finish("cancel_observed", buildAttributes(kind, slot))
            throw t
        } catch (t: Exception) {
            operation.finish("failed", buildAttributes(kind, slot) + ("error_type" to t::class.java.simpleName))
            throw t
        }
    }

    fun buildAttributes(
        kind: String,
        slot: GlanceId,
    ): Map<String, Any> =
        mapOf(
            "widget_kind" to kind,
            "widget_slot" to ((slot as? WidgetInfo)?.appWidgetId ?: -1),
        )
}
