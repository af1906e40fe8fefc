/*
 * Provides a home-screen widget made of one ShortcutButton with the add-text icon. Its content
 * runs inside WidgetTelemetry's lifetime and content calls, both under the name "new_text".
 */
package unnamed

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.ImageProvider
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.action.actionStartActivity
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.launcher.LauncherActivity

/**
 * The new-text widget: like the new-record one, it opens the app at the "new_text" shortcut.
 */
class NewTextGlanceWidget(value: Int) : GlanceAppWidget(value) {
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // The provideContent block runs only inside provideWithLifetime, so WidgetTelemetry sees
        // the whole lifetime of this widget id.
        WidgetTelemetry.provideWithLifetime("new_text", id) {
            provideContent {
                WidgetTelemetry.Content("new_text", id)
                // Receives two LauncherActivity actions: a plain launch, and one carrying
                // from_shortcut="new_text".
                ShortcutButton.Content(
                    ImageProvider(R.drawable.shortcut_icon_add_text),
                    actionStartActivity<LauncherActivity>(),
                    actionStartActivity<LauncherActivity>(
                        actionParametersOf(ActionParameters.Key<String>("from_shortcut") to "new_text"),
                    ),
                )
            }
        }
    }
}
