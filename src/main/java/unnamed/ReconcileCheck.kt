/*
 * Predicate asking holder whether this device, slot and timestamp are still current.
 */
package unnamed

private fun ReconcileCheck(
    holder: CardDeviceManagerHolder,
    deviceId: String,
    slot: Int,
    timestamp: Long
) = object : () -> Boolean {
    override fun invoke(): Boolean {
        return holder.isCurrent(deviceId, slot, timestamp)
    }
}
