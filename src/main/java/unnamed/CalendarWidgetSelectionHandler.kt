/*
 * Handles a calendar choice on the widget settings screen. It ignores the choice while a save is
 * in progress or when the choice equals the current selection. Otherwise it updates the selection
 * and the loading flag at once, then launches SaveSelection in the activity's scope with both the
 * previous and the new selection, plus the state holders it needs.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import androidx.compose.runtime.MutableState
import com.lorleto.prirelia.common.glance.calendar.CalendarWidgetSettingsActivity
import kotlinx.coroutines.launch

class CalendarWidgetSelectionHandler(
    private val activity: CalendarWidgetSettingsActivity,
    private val isLoading: MutableState<Boolean>,
    private val selectedCalendar: MutableState<CalendarSettings>,
    private val appWidgetManager: AppWidgetManager,
    private val appWidgetId: Int,
    private val componentName: ComponentName,
    private val settings: WidgetInfo,
    private val loadingState: MutableState<Boolean>,
) : (CalendarSettings) -> Unit {
    override fun invoke(selected: CalendarSettings) {
        if (isLoading.value) return
        if (selectedCalendar.value == selected) return
        // The old value must be captured here, because the assignment below overwrites it.
        val prev = selectedCalendar.value
        selectedCalendar.value = selected
        // Because loading is set before the launch, further taps return at the first check until
        // something resets the flag.
        isLoading.value = true
        getOrCreateScope(activity).launch(
            block = CalendarWidgetSettingsActivity.SettingsContent.SaveSelection(
                appWidgetManager,
                appWidgetId,
                componentName,
                activity,
                settings,
                prev,
                selected,
                selectedCalendar,
                isLoading,
                loadingState,
                null,
            ),
        )
    }
}
