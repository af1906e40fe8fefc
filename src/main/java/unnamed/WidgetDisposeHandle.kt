package unnamed

import androidx.compose.runtime.DisposableEffectResult

internal class WidgetDisposeHandle(
    private val operation: IncidentDiagnostics.Operation,
    private val kind: String,
    private val slot: CalendarNavigator,
) : DisposableEffectResult {
    /**
     * This runs when the effect leaves composition or its keys change. Attributes are rebuilt here
     * from the same kind and slot.
     */
    override fun dispose() {
        operation.finish(
            status = "disposed",
            attributes = WidgetTelemetry.buildAttributes(kind, slot),
        )
    }
}
