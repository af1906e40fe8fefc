/*
 * Collects the config state flow without end, and on each emission refreshes the hardware-entry
 * enabled state through VisibilityCollector.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.asStateFlow

class VisibilityChangesCoroutine(
    private val context: android.content.Context,
) {
    suspend operator fun invoke() {
        ConfigManager.factory.getInstance(context).configsLazy.value.asStateFlow().collect(
            VisibilityCollector<Any?>(context),
        )
    }
}
