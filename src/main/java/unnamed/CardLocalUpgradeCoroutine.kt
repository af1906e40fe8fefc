/*
 * Hands a local firmware file, OTA target, link client, callback and selection flags to the
 * updater's startUpdate and returns its result unchanged.
 */
package unnamed

import java.io.File

internal suspend fun cardLocalUpgradeCoroutine(
    contextContent: CardFirmwareUpdater,
    file: File,
    cardOtaTarget: CardOtaTarget,
    updateCallback: FirmwareUpdateCallback,
    cardLinkClient: CardLinkClient,
    selection: BooleanArray
): Any? {
        return contextContent.startUpdate(file, cardOtaTarget, cardLinkClient, updateCallback, selection)
}
