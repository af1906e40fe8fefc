/*
 * Forwards a firmware upgrade request, with its abort flags and progress listener, unchanged to
 * this updater's downloadFirmware and returns its result.
 */
package unnamed

suspend fun CardFirmwareUpdater.cardFirmwareUpgradeContinuation(
    version: FirmwareInfo,
    target: CardOtaTarget,
    cardLink: CardLinkClient,
    listener: FirmwareUpdateListener,
    abortSignal: BooleanArray?
): Any? {
    return this@cardFirmwareUpgradeContinuation.downloadFirmware(
        version,
        target,
        cardLink,
        listener,
        abortSignal
    )
}
