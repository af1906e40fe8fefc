/*
 * Renders a home-screen widget with a tinted icon next to a "Create Note" label, and its whole
 * surface runs CreateNoteCallback when tapped. Providing the content is wrapped in a telemetry
 * lifetime and a diagnostics operation. Entering the content is logged as an event, then the
 * operation is finished with an outcome that depends on how the content scope ends. Content only
 * reads SchedulixTheme constants and holds no state of its own.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.ColorFilter
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.cornerRadius
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.FontFamily
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import com.lorleto.prirelia.R
import java.util.concurrent.CancellationException

class NewNoteGlance(
    appWidgetId: Int
  ) : GlanceAppWidget(appWidgetId) {

  override suspend fun provideGlance(context: Context, id: GlanceId) {
    WidgetTelemetry.provideWithLifetime("new_note", id) {
      val operation = IncidentDiagnostics.startOperation("glance", "new_note_provide", emptyMap())
      // provideContent suspends until the session's coroutine is cancelled and never returns
      // normally, so the scope is left only through the catch and finally branches below.
      try {
        operation.recordEvent("provide_content_enter", emptyMap())
        provideContent {
          Content()
        }
      } catch (e: CancellationException) {
        operation.finish("cancelled", emptyMap())
        throw e
      } catch (e: Exception) {
        // Only the exception's simple class name is recorded, for example "IllegalStateException",
        // and the exception is rethrown unchanged.
        operation.finish("failed", mapOf("error_type" to e.javaClass.simpleName))
        throw e
      } finally {
        // Always reported, whatever way the content scope ended
        operation.finish("scope_ended", emptyMap())
      }
     }
  }

  @Composable
  fun Content() {
    // A tap anywhere on the rounded, padded surface runs CreateNoteCallback.
    Box(
        modifier = GlanceModifier
        .fillMaxSize()
        .cornerRadius(SchedulixTheme.CORNER_RADIUS)
        .background(SchedulixTheme.BACKGROUND)
        .padding(SchedulixTheme.WIDGET_PADDING)
        .clickable(actionRunCallback<CreateNoteCallback>()),
        contentAlignment = Alignment.Center,
        ) {
      // A fixed 64dp row centers the 29dp icon, a 12dp gap and the label on both axes.
      Row(
          modifier = GlanceModifier
          .fillMaxWidth()
          .height(64.dp),
          horizontalAlignment = Alignment.CenterHorizontally,
          verticalAlignment = Alignment.CenterVertically,
          ) {
        // Icon area (centered)
        Image(
            provider = ImageProvider(R.drawable.widget_create_note_add_icon_transparent),
            contentDescription = "",
            colorFilter = ColorFilter.tint(SchedulixTheme.PRIMARY),
            modifier = GlanceModifier
            .size(29.dp),
            )

        // Horizontal spacing between icon and label
        Spacer(modifier = GlanceModifier.width(12.dp))

        // Text label
        Text(
            text = "Create Note",
            style = TextStyle(
              fontSize = 24.sp,
              color = SchedulixTheme.PRIMARY,
              fontFamily = FontFamily.Monospace,
              ),
            )
      }
    }
  }

  private class TraceDisposable(
      private val operation: IncidentDiagnostics.Operation,
    ) : DisposableEffectResult {
    override fun dispose() {
      operation.finish("disposed", emptyMap())
    }
  }
}
