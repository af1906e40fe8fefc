package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceId
import androidx.lifecycle.lifecycleScope
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.glance.calendar.CalendarWidgetSettingsActivity
import kotlinx.coroutines.launch

/**
 * The calendar widget's settings screen (the first commit lacks it; written from
 * CalendarWidgetSettingsActivity's call): the second calendar beside the dates and whether the
 * week's todos show; Save stores them for this widget and refreshes it
 * (applyWidgetSettings), then the screen closes.
 */
@Composable
fun CalendarWidgetSettingsScreen(
    activity: CalendarWidgetSettingsActivity,
    appWidgetManager: AppWidgetManager,
    appWidgetId: Int,
    appWidgetProvider: ComponentName,
    widgetInfo: GlanceId,
    settings: CalendarSettings,
) {
    // Seeded only on first composition, because remember has no key; a later, different settings
    // argument is ignored here.
    val current = remember { mutableStateOf(settings) }
    // Set on the first Save tap so the button disables and a second tap cannot launch another
    // apply; nothing here clears it, only applyWidgetSettings can.
    val loading = remember { mutableStateOf(false) }
    val finishing = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxSize().background(colorResource(R.color.page_background)).padding(16.dp)) {
        Text(stringResource(R.string.calendar_widget_settings_title), fontSize = 18.sp, fontWeight = FontWeight.Bold)
        CalendarType.entries.forEach { type ->
            TextButton(onClick = { current.value = current.value.copy(type = type) }) {
                Text(
                    stringResource(when (type) {
                        CalendarType.LANGUAGE -> R.string.calendar_widget_type_language
                        CalendarType.CHINESE -> R.string.calendar_widget_type_chinese
                        CalendarType.OFF -> R.string.calendar_widget_type_off
                    }),
                    fontWeight = if (current.value.type == type) FontWeight.Bold else FontWeight.Normal,
                )
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(current.value.todosEnabled, { current.value = current.value.copy(todosEnabled = it) })
            Text(stringResource(R.string.calendar_widget_show_todos))
        }
        TextButton(
            enabled = !loading.value,
            onClick = {
                loading.value = true
                finishing.value = true
                activity.lifecycleScope.launch {
                    // current.value is read when the coroutine runs, so it holds the edits made
                    // before the tap.
                    activity.applyWidgetSettings(
                        appWidgetManager, appWidgetId, appWidgetProvider, activity, widgetInfo,
                        settings, current.value, current, loading, finishing,
                    )
                }
            },
        ) { Text(stringResource(R.string.todo_save)) }
    }
}
