/*
 * Sends each collected value to the controller's eventSender. emit waits for send to return, so
 * the upstream flow waits as well.
 */
package unnamed

import android.view.inputmethod.CursorAnchorInfo
import kotlinx.coroutines.flow.FlowCollector

// 将收到的 CursorAnchorInfo 交给 eventSender
class CursorAnchorInfoCollector(private val controller: CursorAnchorController) : FlowCollector<CursorAnchorInfo> {
    override suspend fun emit(value: CursorAnchorInfo) {
        controller.eventSender.send(value)
    }
}
