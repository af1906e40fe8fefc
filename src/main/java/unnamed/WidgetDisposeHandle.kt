/*
 * Finishes the diagnostics operation as disposed, with the same kind and slot attributes, when
 * Compose disposes the effect.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.glance.GlanceId

internal class WidgetDisposeHandle(
    private val operation: IncidentDiagnostics.Operation,
    private val kind: String,
    private val slot: GlanceId,
) : DisposableEffectResult {
    override fun dispose() {
        operation.finish("disposed", WidgetTelemetry.buildAttributes(kind, slot))
    }
}
