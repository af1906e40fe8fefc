package unnamed

import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

internal suspend fun Flow<Any>.withQuickWidgetSessionSnapshots(
    block: suspend (StateFlow<Any>) -> Unit
) {
    coroutineScope {
        try {
            // The state flow's collector is a child of this scope, so coroutineScope would not
            // return without the cancel below.
            block(this@withQuickWidgetSessionSnapshots.stateIn(this))
        } finally {
            // Stops the coroutine that keeps the state flow up to date
            coroutineContext.cancelChildren()
        }
    }
}
