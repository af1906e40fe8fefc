/*
 * Hands widget content to the ScopeEffect in the coroutine context and pushes updates to each
 * receiver class found for a widget.
 */
package unnamed

import android.content.Context
import kotlin.coroutines.coroutineContext

suspend fun renderWidgetContent(content: WidgetContent): Nothing {
    // Fails with an error when the current coroutine context holds no ScopeEffect element.
    val contentReceiver = coroutineContext[ScopeEffect]
        ?: error(
            "provideContent requires a ContentReceiver and should only be called from GlanceAppWidget.provideGlance",
        )
    contentReceiver.runEffect(content)
}

suspend fun installWidgetReceivers(widget: TodoGlanceWidget, context: Context) {
    val refresher = AppWidgetRefresher(context)
    val receiversClasses = refresher.findReceivers(widget.javaClass)
    receiversClasses.forEach { receiver -> widget.update(context, receiver) }
}
