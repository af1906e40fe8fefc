/*
 * Sealed set of events a device reports, covering Bluetooth state, discovery, identity, records,
 * PCM frames, file transfer and OTA updates. Because the hierarchy is sealed, a when over
 * DeviceEvent can be exhaustive without an else branch.
 */
package unnamed

import java.util.ArrayList

sealed class DeviceEvent {
    data class Bluetooth(
        val state: BluetoothState,
    ) : DeviceEvent()

    data class CommandFailed(
        val command: String,
    ) : DeviceEvent()

    data class DeviceRecordIntent(
        val intent: CardUiState,
    ) : DeviceEvent()

    data class Discovered(
        val advertisement: CardAdvertisement,
    ) : DeviceEvent()

    data class DownloadStopped(
        val byDevice: Boolean,
    ) : DeviceEvent()

    /**
     * Hand-written equals and hashCode replace the data-class defaults, which would compare the
     * ByteArray by reference.
     */
    data class FileChunk(
        val sn: Int,
        val data: ByteArray,
        val pkg: Int,
        val total: Int,
    ) : DeviceEvent() {
        // The payload is compared by content, not by reference
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is FileChunk) {
                return false
            }
            // The three Int fields are compared first, so the array is scanned only when they all
            // match.
            return sn == other.sn && pkg == other.pkg && total == other.total && data.contentEquals(other.data)
        }

        /**
         * Mixes the same four fields as equals, using the array's content hash, so chunks that are
         * equal also hash equally.
         */
        override fun hashCode(): Int {
            var result = sn
            result = 31 * result + data.contentHashCode()
            result = 31 * result + pkg
            result = 31 * result + total
            return result
        }
    }

    data class FileFinished(
        val sn: Int,
        val error: CancelReason?,
    ) : DeviceEvent()

    /**
     * The element type is unchecked; equality compares the list elements in order.
     */
    data class Files(
        val files: ArrayList<*>,
    ) : DeviceEvent()

    data class FlashNote(
        val event: CardFlashNoteEvent,
    ) : DeviceEvent()

    data class Identity(
        val identity: CardIdentity,
        val capabilities: Capabilities,
    ) : DeviceEvent()

    data class OtaEnded(
        val error: FileCheckResult?,
    ) : DeviceEvent()

    data class OtaProgress(
        val progress: Double,
    ) : DeviceEvent()

    data class Pcm(
        val frame: PcmFrame,
    ) : DeviceEvent()

    data class Record(
        val event: CardRecordEvent,
    ) : DeviceEvent()

    data class RecordMark(
        val event: CardRecordMarkEvent,
    ) : DeviceEvent()
}
