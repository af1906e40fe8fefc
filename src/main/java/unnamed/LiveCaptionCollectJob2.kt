/*
 * Collects the controller socket's transport, handing every message to a CaptionEmitter.
 */
package unnamed

class LiveCaptionCollectJob2(private val controller: LiveCaptionController) {

    suspend fun collect() = controller.socket.transport.collect(CaptionEmitter(controller))

}
