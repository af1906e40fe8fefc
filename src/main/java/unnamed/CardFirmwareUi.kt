/*
 * Immutable snapshot of firmware-update UI fields; clearBusy and copyIdle each return a copy
 * differing only in busy=false.
 */
package unnamed

internal data class CardFirmwareUi(
    val ownerMac: String? = null,
    val busy: Boolean = false,
    val status: FirmwareUiStatus? = null,
    val pendingVersion: String? = null,
    val outcome: ResultFlash? = null,
    val releaseNotes: String? = null,
) {
    fun clearBusy() = copy(busy = false)
    fun copyIdle() = copy(busy = false)
}
