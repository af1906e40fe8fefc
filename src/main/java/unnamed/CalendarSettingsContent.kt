/*
 * Renders the calendar widget: it observes calendarState on each composition, checks the
 * snapshot's range against the cached user, and passes the range, stored settings and requestCode
 * to WidgetContent.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.datastore.preferences.core.Preferences

class CalendarSettingsContent(
    val navigator: CalendarNavigator,
    val calendarState: StateFlowHolder2,
    val viewModel: ConfigManager,
    val requestCode: Int
) {

    @Composable
    operator fun invoke() {
        LogUtil.Content("calendar", navigator)
        val snapshot =
            FlowBuilder.observe(calendarState).value
        val cachedUid = (viewModel.userCache.latest.value as User?)?.uid?.takeUnless { it.isBlank() }
        var effectiveRange = snapshot.range
        // If either the group or the range's owner differs from the cached uid, the range is
        // rebuilt from the snapshot. A blank uid counts as null here.
        if (
            snapshot.groupUid != cachedUid ||
            effectiveRange.ownerUid != cachedUid
        ) {
            effectiveRange = CalendarDateRange.fromSnapshot(snapshot.range)
        }
        val settings = LocalPreferences.current as Preferences
        WidgetContent(
            effectiveRange,
            CalendarEventLoader.readCalendarSettings(settings),
            requestCode
        )
    }
}
