/*
 * Waits until hardware access is enabled for the application, then collects device events and
 * appends each newly discovered card to the holder's accounts state.
 */
package unnamed

internal class CardDeviceInitializer2(private val holder: CardBinder) {

    class DeviceListCollector(
        private val holder: CardBinder
    ) : Emitter<DeviceEvent> {
        override suspend fun emit(value: DeviceEvent) {
            if (value is DeviceEvent.DiscoveredEvent) {
                val card = value.advertisement
                val currentCards = holder.accounts.value
                
                // Cards are matched by MAC through macAddressesEqual, so a repeated advertisement
                // leaves the list unchanged; events other than discoveries are ignored.
                if (currentCards.none { macAddressesEqual(it.mac, card.mac) }) {
                    holder.accounts.value = currentCards + card
                }
            }
        }
    }

    suspend fun run() {
        HardwareEntryAccess.instance.awaitEnabled(holder.application)
        val events = holder.bookRepository.events()

        // Collect events and add discovered cards
        events.collect(DeviceListCollector(holder))
    }
}
