/*
 * Forwards each client event message into the controller's event flow, wrapped as an Incoming
 * caption event.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class CaptionEmitter(private val controller: LiveCaptionController) : FlowCollector<ClientEventMessage> {
    override suspend fun emit(value: ClientEventMessage) {
        controller.eventFlow.emit(LiveCaptionController.CaptionEvent.Incoming(value))
    }
}
