/*
 * Collects the card repository's connection-map flow with a ConnectionMapCollector bound to
 * controller.
 */
package unnamed

suspend fun collectConnectionMap(controller: CardRecordingController) {
    controller.cardRepository.connectionMaps.flow.collect(ConnectionMapCollector(controller))
}
