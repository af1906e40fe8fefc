/*
 * Suspends while the card binder unbinds the card for the given device ID.
 */
package unnamed

suspend fun unbindCard(manager: CardBinder, deviceId: String): Any? {
    return manager.cardBinder.unbindCard(deviceId)
}
