/*
 * Suspends while the binder's book repository disconnects the given device id.
 */
package unnamed

suspend fun disconnectCard(manager: CardBinder, deviceId: String) {
    manager.bookRepository.disconnect(deviceId)
}
