/*
 * Renders the plugin binding content for a widget inside composition locals that supply the
 * context, widget id, options bundle and current state value.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

class ComposeScreenContent3(
    private val holder: WidgetContentState,
    private val context: Context
) {
    @Composable
    operator fun invoke() {
        val h = holder
        CompositionLocalProvider(
            ContentLocals.defaultContext provides context,
            ContentLocals.defaultGlanceId provides h.widgetId,
            BundleLocals.lazyBundle provides (h.optionsBundle.value as Bundle? ?: Bundle.EMPTY),
            ContentLocals.defaultNullable provides h.stateValue.value
        ) {
            PluginBindingContent(h, context)
        }
    }
}
