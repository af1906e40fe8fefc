/*
 * Suspends while feeding every interaction from the source into a collector bound to the context.
 */
package unnamed

import android.content.Context

suspend fun TemplateCreateCollect(interactionSource: InputInteractionSource, context: Context) {
    val flowCollector = TemplateCreateCollector(context)
    interactionSource.interactions().collect(flowCollector)
}
