/*
 * Waits for hardware entry access, refreshes card settings, then suspends while collecting book
 * events.
 */
package unnamed

class CardDeviceInitializer(private val binder: CardBinder) {
    suspend fun initialize() {
        HardwareEntryAccess.awaitEnabled(binder.application)
        binder.cardSettings.refresh(false)
        binder.bookRepository.events().collect(DeviceStateCollector(binder))
    }
}
