/*
 * Flow collector that logs a create-template entry-point analytics event each time a
 * TapLongPressEvent arrives and ignores every other emitted value.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector

class TemplateCreateCollector(
    private val context: Context
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is TapLongPressEvent) {
            Analytics2.logEvent(
                "entry_point",
                "create_template",
                Analytics3.instance,
                this.context,
                "chat_input_click"
            )
        }
    }
}
