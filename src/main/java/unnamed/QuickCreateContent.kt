/*
 * Renders the quick-create widget from collected state after calling WidgetTelemetry.Content. A
 * snapshot whose uid differs from the stored preferences uid is replaced by an empty one that
 * keeps only its revision.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.glance.GlanceId
import kotlinx.coroutines.flow.StateFlow

@Composable
fun QuickCreateContent(
  tracker: GlanceId,
  stateSource: StateFlow<Any>,
  context: Context,
  changedFlags: Int,
) {
      WidgetTelemetry.Content("quick_create", tracker)
      // The cast throws ClassCastException if the flow holds any other type.
      val value = stateSource.collectAsState().value as QuickCreateSnapshot
      val groupId = getPreferences(context).uid
      QuickCreateWidget2.WidgetItem(
        if (value.uid != groupId) {
          QuickCreateSnapshot(null, QuickCreateWidgetConfig(null), revision = value.revision)
        } else {
          value
        },
        changedFlags,
      )
}
