/*
 * Loads the stored draft for one recording, confirms it still belongs to the signed-in uid, and
 * encodes the leading run of files that have PCM data into a new m4a file. It then hands the draft
 * and that file to SaveDraftCoroutine on the publish dispatcher. Each failed check returns null
 * without encoding anything.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

/** Publishes a pending card recording draft into its note. */
internal class PublishDraftCoroutine(
    private val service: CardFileSyncService,
    private val recording: CardRecordingIdentity,
    private val shouldContinue: () -> Boolean,
) {
    suspend fun publish(): Note? {
        val context = service.context
        val card = service.draftStore.loadDraft(recording) ?: return null
        if (!shouldContinue()) {
            return null
        }

        // The uid is re-read and trimmed here, so a draft from an account that has since changed
        // is never published.
        val currentUid = ConfigManager.getInstance(context).uid?.trim()
        if (currentUid != card.uid) {
            return null
        }

        // Only the leading files that already have PCM data are encoded.
        val files = card.files.takeWhile { it.pcmPath != null }
        if (files.isEmpty()) {
            return null
        }
        val first = files.first()
        // Example: with three staged files where the second has no PCM path, only the first is
        // encoded and this flag is false.
        val encodedFilesAreComplete = card.isSealed &&
            files.size == card.files.size &&
            files.all { it.isComplete }
        // Mixing sample rates or channel counts in one output would corrupt the audio, so
        // publishing stops here instead.
        if (
            files.any { it.sampleRate != first.sampleRate || it.channels != first.channels }
        ) {
            CoroutineErrors.report("Card continuation PCM layouts differ; sources retained")
            return null
        }

        val outputFile = MediaFiles.createAudioFile(context, card.uid, "m4a")
        files.writeCardAudio(outputFile)
        // The suspending work above can be cancelled, so cancellation is checked before any note
        // is written.
        coroutineContext.ensureActive()

        return withContext(PublishDispatcher.instance) {
            SaveDraftCoroutine(
                shouldContinue = shouldContinue,
                service = service,
                card = card,
                encodedFilesAreComplete = encodedFilesAreComplete,
                file = outputFile,
                recording = recording,
            ).save()
        }
    }
}
