/*
 * Records the card's authorized state. If it was authorized, it marks an update as needed, clears
 * the stored entry and stops advertising. It then removes devices with the unbound MAC from
 * boundDevices and removes the account.
 */
package unnamed

import android.content.Context
import kotlin.jvm.internal.Ref

internal suspend fun CardBinder.unbindAuthorizedCoroutine(
  cardId: String,
  device: CardIdentity,
  wasAuthorized: Boolean,
  needsAuthorizedUpdate: Ref.BooleanRef,
  deviceStatus: CardLinkClient,
) {
  store.saveAuthorized(cardId, device.authSN, wasAuthorized)
  if (!wasAuthorized) {
    return
  }
  needsAuthorizedUpdate.element = true
  val context: Context = store.context
  editCardPreferences(cardPreferences(context), ClearAuthorizedEntry(cardId, device.authSN, null))
  removeAdvertisement(cardId, DeviceStatusCallback(deviceStatus, 0))
  // Drop the unbound device from the list, retrying until the swap succeeds.
  val devices = boundDevices
  while (true) {
    val current = devices.value
    val remaining = ArrayList<BoundDevice>()
    for (item in current as List<BoundDevice>) {
      if (!sameAddress(item.address, deviceStatus.mac)) {
        remaining.add(item)
      }
    }
    // If another writer replaced the list in the meantime, the swap fails and the filter reruns on
    // the new value; removeAccount runs once, after the swap succeeds.
    if (devices.compareAndSet(current, remaining)) {
      val mac = deviceStatus.mac
      removeAccount(deviceStatus.bookId, mac)
      break
    }
  }
}
