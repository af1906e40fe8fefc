package unnamed

import android.content.Context
import android.os.Bundle

/**
 * Starts a session for the widget unless one is already running under its key, then runs
 * [block] with this registry and the widget's session.
 */
suspend fun WidgetSessionRegistry.AppWidgetSessionCoroutine(
    context: Context,
    widgetInfo: WidgetInfo,
    refreshTarget: WidgetRefreshTarget,
    options: Bundle?,
    block: suspend (WidgetSessionRegistry, WidgetSession) -> Unit,
) {
    val sessionKey = AppWidgetKeys.appWidgetKey(widgetInfo.appWidgetId)
    // A running session is kept as it is, so this refreshTarget and these options are then unused.
    if (!isSessionRunning(context, sessionKey)) {
        val appWidgetSession = WidgetSession(refreshTarget, widgetInfo, options)
        startSession(context, appWidgetSession)
    }
    // The cast throws ClassCastException if the session under this key is not a WidgetSession.
    val sequenceState = getSession(
        AppWidgetKeys.appWidgetKey(widgetInfo.appWidgetId)
    ) as WidgetSession
    block(this, sequenceState)
}
