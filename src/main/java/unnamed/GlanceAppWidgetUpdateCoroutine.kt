package unnamed

import android.content.Context

internal suspend fun updateGlanceAppWidget(
    activityKey: WidgetSession,
    context: Context,
    appWidgetId: AppWidgetId,
    options: WidgetRefreshTarget,
) {
    // The same key is derived again in the else branch to find the running session.
    val glanceId = WidgetKeys.appWidgetKey(appWidgetId.appWidgetId)

    // Start a new session when none is running for this widget
    if (!activityKey.isSessionRunning(context, glanceId)) {
        activityKey.startSession(context, WidgetUpdate(options, appWidgetId, null, 248))
    } else {
        // Otherwise hand the update to the running session
        val appWidgetState = activityKey.getSession(WidgetKeys.appWidgetKey(appWidgetId.appWidgetId)) as WidgetUpdate
        val request: WidgetUpdate.Request? = null
        appWidgetState.sendUpdate(request!!.value)
    }
}
