/*
 * Unbinds the card named by the settings' authSN through the store's card binder.
 */
package unnamed

internal suspend fun DeviceStore.unbindAuthorized(settings: DeviceSettings): DeviceBindResult {
    return cardBinder.unbindCard(settings.authSN)
}
