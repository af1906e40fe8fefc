/*
 * Ignores each emitted value and resets the shared enabled state from the unlock check for the
 * context.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector

class VisibilityCollector<T>(
    private val context: Context,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        HardwareEntryAccess.enabledState.value = HardwareEntryAccess.instance.isUnlocked(context)
    }
}
