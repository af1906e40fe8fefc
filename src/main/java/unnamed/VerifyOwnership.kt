/*
 * Returns true only when a binding status exists, is bound, and its trimmed owner uid equals the
 * value held in onResult.
 */
package unnamed

private suspend fun verifyOwnership(
    holder: RingDeviceManagerHolder,
    deviceId: String,
    bindingHolder: CachedTokenResolver,
    onResult: ResultHolder<RingClientHolder>,
): Boolean {
    val status = holder.sdkFactory.fetchBindingStatus(bindingHolder, deviceId) ?: return false
    if (status.bound != true) return false
    return status.owner?.uid?.trim() == onResult.value
}
