/*
 * Passes a card's connection change to the holder's device manager, and refreshes the manager
 * first only when the card reports it is connected.
 */
package unnamed

class CardConnectionCollector(private val holder: CardDeviceManagerHolder) {
  suspend fun collectConnection(
    address: String,
    isConnected: Boolean,
    currentDevice: CardDeviceEntity?
  ) {
    val manager = holder.deviceManager
    val connected = isConnected
    if (connected) {
      manager.refresh()
    }

    val device = currentDevice
    manager.updateConnection(address, connected, device)
  }
}
