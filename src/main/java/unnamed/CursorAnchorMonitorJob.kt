/*
 * Turns the value read through CursorAnchorBlock into a snapshot flow, drops nulls and forwards
 * the rest. run() keeps collecting until its coroutine is cancelled.
 */
package unnamed

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.filterNotNull

// 协程：持续监听编辑器光标 / 输入法锚点信息
class CursorAnchorMonitorJob(private val controller: CursorAnchorController) {
    suspend fun run() {
        snapshotFlow(CursorAnchorBlock(controller, 0)).filterNotNull().collect(CursorAnchorInfoCollector(controller))
    }
}
