/*
 * Builds the widget's key from its id and deletes that widget within the scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal suspend inline fun GlanceDeletedCoroutine(scope: CoroutineScope, appWidget: AppWidgetId) {
    val key = AppWidgetKeys.appWidgetKey(appWidget.appWidgetId)
    scope.deleteWidget(key)
}
