/*
 * Feeds the device manager's connection-state flow into a CardConnectionStatesCollector for
 * controller.
 */
package unnamed

suspend fun collectConnectionState(controller: CardRecordingController) {
    controller.deviceManager.connectionStates().flow.collect(CardConnectionStatesCollector(controller))
}
