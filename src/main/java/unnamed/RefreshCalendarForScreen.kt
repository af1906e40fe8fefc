/*
 * Refreshes the calendar screen's data based on whether the device calendar is enabled and whether
 * calendar permission is held. When the device calendar is disabled it clears stored data. With
 * permission it refreshes and calls ensurePermissions. Without permission it clears data, then
 * either shows a permission dialog or requests the permission and waits on calendarPermissionFlow
 * for the answer. A "requested" flag in private preferences and calendarPermissionRequested limit
 * repeat prompts. An IOException leads to one retry after 300 ms, and the outer finally always
 * tells the view model the refresh finished.
 */
package unnamed

import android.content.Context
import com.lorleto.prirelia.common.ui.todo.CalendarActivity
import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

internal suspend fun CalendarActivity.refreshCalendarForScreen() {
    try {
        try {
            if (!calendarRepository.isDeviceEnabled()) {
                calendarRepository.clearAll()
                return
            }
            if (MainActivity.hasCalendarPermission(this)) {
                calendarRepository.refreshWithActivity(this)
                ensurePermissions()
                return
            }
            calendarRepository.clearAll()

            val openPermissionGuide = intent.getBooleanExtra("calendarWidgetPermissionGuide", false)
            val promptPrefs = getSharedPreferences("calendar_widget_permission", Context.MODE_PRIVATE)
            // A prior request with no rationale allowed means the system prompt would not show
            // again, so a guide launch falls back to the app's own dialog.
            if (openPermissionGuide &&
                promptPrefs.getBoolean("requested", false) &&
                !shouldShowRequestPermissionRationale(android.Manifest.permission.READ_CALENDAR)
            ) {
                showCalendarPermissionDialog()
                return
            }

            val requestedBefore = promptPrefs.getBoolean("requested", false)
            val shouldShowRationale = shouldShowRequestPermissionRationale(android.Manifest.permission.READ_CALENDAR)
            // Asks at most once per activity instance, and only on a first request or when a
            // rationale may be shown.
            if (!calendarPermissionRequested && (!requestedBefore || shouldShowRationale)) {
                calendarPermissionRequested = true
                promptPrefs.edit().putBoolean("requested", true).apply()
                val launched = NotificationPermissionUtil.tryLaunchPermission(
                    launcher = requestCalendarPermissionLauncher,
                    permission = android.Manifest.permission.READ_CALENDAR
                )
                if (launched) {
                    // Suspends until calendarPermissionFlow emits, and takes that first value as
                    // the grant result.
                    val granted = calendarPermissionFlow.first()
                    if (granted) {
                        calendarRepository.refreshWithActivity(this)
                        ensurePermissions()
                    }
                }
            }
        } catch (error: IOException) {
            // Retry once after a short pause when the refresh failed with an I/O error
            delay(300L)
            try {
                // The retry never prompts or clears data, and without permission it just returns.
                if (!MainActivity.hasCalendarPermission(this)) {
                    return
                }
                if (calendarRepository.isDeviceEnabled()) {
                    calendarRepository.refreshWithActivity(this)
                }
            } catch (retryError: IOException) {
                AppLogger.log("Calendar screen refresh interrupted by account change", "OnPrireLia")
            }
        }
    } finally {
        calendarViewModel.onRefreshFinished()
    }
}
