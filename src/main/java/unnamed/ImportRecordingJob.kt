/*
 * Imports one recording from a ring into a note, aborting if the account or the ring session
 * changes partway through. run wraps importOne in RingResource.useResource. importOne first
 * validates the account and skips recordings already imported. It then downloads the audio,
 * revalidates the session and saves the note through the importer. Last, it records the note id
 * under a DataStore marker.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.prirelia.ring.sdk.DownloadProgress
import com.prirelia.ring.sdk.DownloadedRingAudio
import java.util.Date
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

internal class ImportRecordingJob(
    private val importer: RingRecordingImporter,
    private val ringId: String,
    private val session: RingClientHolder,
    private val recordingTime: String,
    private val useRecordedTime: Boolean,
    private val onProgress: (DownloadProgress) -> Unit,
) {
    suspend fun run(): NoteRecord? = RingResource.useResource { importOne() }

    private suspend fun importOne(): NoteRecord? {
        val configManager = ConfigManager.getInstance(importer.context)
        // Both the configured uid and the session's user must equal ringId, or the import throws
        // before touching the store.
        if (configManager.uid() != ringId || session.userId != ringId) {
            error("Ring account changed")
        }
        // Captured before the download so that a reconnect during it is caught by the later check.
        val generation = session.connectionGeneration
        val store = importer.store
        val repository = importer.repository
        val existingRecord = store.findImportedNoteId(ringId, session, recordingTime)
        // This check runs only when useRecordedTime is set. A known time returns the existing note
        // if it loads, otherwise it logs and returns null.
        if (useRecordedTime && recordingTime in store.importedRecordingTimes(session, ringId)) {
            val existingNote = existingRecord?.let { repository.findNote(it, true) }
            if (existingNote != null) return existingNote
            Logger2.error("Recording already imported")
            return null
        }
        val downloaded: DownloadedRingAudio = RingResource.useResource {
            DownloadFileCoroutine(session, recordingTime, onProgress)
        } ?: error("Ring is disconnected")
        // Throws if the coroutine was cancelled during the download, so nothing is saved.
        coroutineContext.ensureActive()
        if (session.connectionGeneration != generation || !session.storage.isAvailable() ||
            ConfigManager.getInstance(importer.context).uid() != ringId
        ) {
            error("Ring session changed")
        }
        // A previously imported id is reused. Otherwise the id is derived from the ring, device
        // and recording time.
        val id = existingRecord ?: DateParser.nameUuid(
            ringId = ringId,
            deviceId = session.deviceId,
            recordingTime = recordingTime,
        )
        val imported = importer.saveRecording(
            downloaded = downloaded,
            id = id,
            ownerUid = ringId,
            timestamp = if (useRecordedTime) DateParser.parseDate(recordingTime) ?: Date() else Date(),
        )
        // A blank or whitespace-only recording time yields null, so no marker is written.
        val positiveText = recordingTime.trim().ifBlank { null }
        positiveText?.let {
            BuildKeys.importedRecordingsKey(
                ringId,
                BuildKeys.deviceScope(session.batteryFlowRef.cached.value as String, session.deviceId),
            )?.let { markerKey ->
                MediaFiles.getDataStore2(store.context).edit { recordingsJson ->
                    MarkDownloadedCoroutine(markerKey, it, imported.id).applyTo(recordingsJson)
                }
            }
        }
        return imported
    }
}
