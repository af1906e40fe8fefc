/*
 * Runs the pending sync once, only when flagged and a current device exists.
 */
package unnamed

suspend fun RingDeviceInitContinuation(holder: RingDeviceManagerHolder) {
    if (holder.pendingSync && holder.currentDevice.value != null) {
        holder.pendingSync = false
        holder.runPendingSync()
    }
}
