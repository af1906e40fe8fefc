package com.lorleto.prirelia.common.glance.calendar

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.MutableState
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.glance.CalendarWidgetReceiver
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import unnamed.CalendarEventLoader
import unnamed.CalendarSettings
import unnamed.CalendarWidget
import unnamed.PreferenceHolder
import unnamed.ToastHelper
import androidx.lifecycle.lifecycleScope
import androidx.activity.ComponentActivity
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import unnamed.CalendarWidgetSettingsScreen
import unnamed.getCurrentLanguageTag
import unnamed.normalizeLanguageTag

// Config activity for the Calendar Glance widget. Receives the appWidgetId in
// intent extras and checks it against AppWidgetManager before showing the
// settings screen.
class CalendarWidgetSettingsActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val languageCode = getCurrentLanguageTag()
        // The tag is normalized before it is stored in the shared holder, and this happens before
        // any content is set.
        PreferenceHolder.languageTag.value = normalizeLanguageTag(languageCode)

        // A missing extra yields INVALID_APPWIDGET_ID, which matches no provider info, so the
        // check below fails and the activity finishes.
        val appWidgetId = intent.getIntExtra(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID
        )
        val appWidgetManager = AppWidgetManager.getInstance(this)
        val appWidgetProvider =
            ComponentName(this, CalendarWidgetReceiver::class.java)

        // Only proceed if this appWidgetId is one we own on the widget's provider.
        val appWidgetProviderInfo = appWidgetManager.getAppWidgetInfo(appWidgetId)
        // Both conditions must hold: the id's provider is this widget's receiver, and the id is
        // among that provider's currently bound ids.
        if (
            appWidgetProviderInfo?.provider == appWidgetProvider
            && appWidgetManager.getAppWidgetIds(appWidgetProvider).contains(appWidgetId)
        ) {
            val widgetInfo = GlanceAppWidgetManager(this).getGlanceIdBy(appWidgetId)
            // Reading Glance state suspends, so it runs in the activity's lifecycle scope, which
            // is cancelled if the activity is destroyed.
            lifecycleScope.launch {
                val settings = CalendarEventLoader.readCalendarSettings(
                    getAppWidgetState(this@CalendarWidgetSettingsActivity, PreferencesGlanceStateDefinition, widgetInfo)
                )
                // Content is set only after the stored settings are read, so the screen is first
                // composed with this widget's saved values.
                setContent {
                    CalendarWidgetSettingsScreen(
                        this@CalendarWidgetSettingsActivity,
                        appWidgetManager,
                        appWidgetId,
                        appWidgetProvider,
                        widgetInfo,
                        settings
                    )
                }
            }
        } else {
            finish()
        }
    }

    /**
     * Saves newSettings for the given widget; originalSettings is written back to
     * calendarSettingsState only if persisting fails.
     */
    suspend fun applyWidgetSettings(
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        appWidgetProvider: ComponentName,
        activity: CalendarWidgetSettingsActivity,
        widgetInfo: GlanceId,
        originalSettings: CalendarSettings,
        newSettings: CalendarSettings,
        calendarSettingsState: MutableState<CalendarSettings>,
        isLoadingState: MutableState<Boolean>,
        shouldFinishState: MutableState<Boolean>
    ) {
        try {
            // Re-check that the widget still belongs to this provider.
            val appWidgetProviderInfo = appWidgetManager.getAppWidgetInfo(appWidgetId)
            if (appWidgetProviderInfo?.provider != appWidgetProvider) {
                activity.finish()
                return
            }

            // Records whether the preferences write finished, so an exception thrown later by the
            // redraw keeps the edited in-memory settings, which are already persisted.
            var applied = false
            try {
                updateAppWidgetState(activity, widgetInfo) { preferences ->
                    preferences[CalendarEventLoader.calendarTypeKey] = newSettings.type.name
                    preferences[CalendarEventLoader.calendarTodosKey] = newSettings.todosEnabled
                }
                applied = true
                val widget = CalendarWidget()
                widget.update(activity, widgetInfo)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that it is not handled as a save failure and the
                // coroutine still ends as cancelled.
                throw e
            } catch (e: Exception) {
                // Roll back the in-memory state only if saving the preferences
                // failed, then show a toast.
                if (!applied) {
                    calendarSettingsState.value = originalSettings
                }

                ToastHelper.showToastResource(activity, R.string.widget_settings_changes_saved)
            }
        } finally {
            // Runs on every exit, including the early return for a foreign provider, so the
            // loading flag is always cleared; the activity closes here only when the finish flag
            // was set.
            isLoadingState.value = false
            if (shouldFinishState.value) {
                activity.finish()
            }
        }
    }
}
