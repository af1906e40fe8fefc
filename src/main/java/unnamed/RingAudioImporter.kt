/*
 * Converts audio downloaded from a ring device into an M4A file and attaches it to a note. ADPCM
 * downloads arrive as decoded PCM samples, which are written to a temporary raw file and encoded.
 * Opus data is written to a temporary file and converted with default settings. Importing first
 * checks that the signed-in user matches the ring account. It then either replaces the audio of an
 * existing note found by ring id, or creates a new audio note through RingAudioImportCoroutine,
 * running either path on the IO dispatcher.
 */
package unnamed

import com.lorleto.prirelia.MainApplication
import com.prirelia.ring.sdk.DownloadedRingAudio

import java.io.File
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

class RingAudioImporter(
    val context: MainApplication,
    val repository: NoteRepository2,
    val store: RingSettingsStore
) {
    suspend fun decodeAudioToFile(audio: DownloadedRingAudio, outFile: File) {
        // The codec name is matched case-insensitively, so "OPUS" takes the Opus branch.
        when (audio.codecKind.lowercase()) {
            "adpcm-dual", "adpcm-mono" -> {
                val pcm = audio.pcm
                if (pcm.isEmpty()) {
                    // An empty PCM buffer throws IllegalStateException before any temporary file
                    // is created.
                    error("下载音频缺少PCM数据")
                }
                val tempPcm = File.createTempFile("ring_download_", ".pcm", context.cacheDir)
                try {
                    // 16-bit samples, little-endian
                    val bytes = ByteArray(pcm.size * 2)
                    // Sample i is written to bytes 2i and 2i+1; for example, 0x1234 becomes 0x34
                    // followed by 0x12.
                    var i = 0
                    pcm.forEach { v ->
                        bytes[i * 2] = (v.toInt() and 0xFF).toByte()
                        bytes[i * 2 + 1] = ((v.toInt() shr 8) and 0xFF).toByte()
                        i++
                    }
                    tempPcm.writeBytes(bytes)
                    // A non-positive rate falls back to 8000.
                    val sampleRate = audio.sampleRate.toInt().takeIf { it > 0 } ?: 8000
                    // A channel count outside 1..2 is taken from the codec name instead, so a
                    // count of 0 with "ADPCM-DUAL" gives 2.
                    val channels = audio.channels.toInt().takeIf { it in 1..2 }
                        ?: if (audio.codecKind.equals("adpcm-dual", ignoreCase = true)) 2 else 1
                    Timber.tag("RingRecordingImport")
                        .d(
                            "converting PCM: inputBytes=${tempPcm.length()}, sampleRate=$sampleRate, channels=$channels"
                        )
                    AudioConverter.encodeToM4aFile(
                        tempPcm.absolutePath,
                        sampleRate,
                        channels,
                        if (channels == 2) 32_000 else 16_000,
                        outFile.absolutePath
                    )
                } finally {
                    // The temporary PCM file is removed whether encoding succeeds or throws.
                    tempPcm.delete()
                }
            }

            "opus" -> {
                val tempOpus = File.createTempFile("ring_download_", ".opus", context.cacheDir)
                try {
                    // Opus passes its raw data bytes through rather than the PCM samples.
                    tempOpus.writeBytes(audio.data)
                    Timber.tag("RingRecordingImport").d("converting Opus: inputBytes=${tempOpus.length()}")
                    AudioConverter.convertFileWithDefaults(
                        tempOpus.absolutePath,
                        outFile.absolutePath,
                        EntryPoint.RING_IMPORT
                    )
                } finally {
                    tempOpus.delete()
                }
            }

            else -> {
                throw ConfigException("Unsupported ring audio codec: ${audio.codecKind}")
            }
        }
    }

    suspend fun importRecording(
        audio: DownloadedRingAudio,
        ringId: String?,
        accountId: String?,
        createdAt: Date?
    ) {
        val sessionUid = UserSessionManager.getInstance(context).uid
        // The import is refused on any mismatch, including a null accountId against a signed-in
        // uid; when both are null it proceeds.
        if (sessionUid != accountId) {
            error("Ring account changed")
        }

        val targetNote = if (ringId.isNullOrBlank()) {
            null
        } else {
            repository.getNote(ringId, true)
        }
        // A blank or whitespace-only ring id becomes null, so the new note falls back to the
        // recording's name.
        val targetRingId = ringId?.trim()?.takeIf { it.isNotBlank() }

        // An existing note is reused only when the ring id is non-blank and the note was found;
        // otherwise a new note is created.
        if (targetRingId != null && targetNote != null) {
            withContext(Dispatchers.IO) {
                replaceRingAudio(accountId, audio, targetNote)
            }
            return
        }

        withContext(Dispatchers.IO) {
            createAudioNote(accountId, audio, targetRingId, createdAt)
        }
    }

    /** A new audio note of the download, owned by [accountId], titled by the recording's name. */
    private suspend fun createAudioNote(accountId: String?, audio: DownloadedRingAudio, ringId: String?, createdAt: Date?) =
        RingAudioImportCoroutine(accountId.orEmpty(), this, audio, ringId ?: audio.name, createdAt ?: Date()).run()

    /** The note's audio becomes the download's, converted to M4A. */
    private suspend fun replaceRingAudio(accountId: String?, audio: DownloadedRingAudio, note: NoteRecord) {
        // The output file exists before decoding, so on failure it is deleted and the error is
        // rethrown, which leaves the note unchanged.
        val outputFile = MediaFiles.createAudioFile(context, accountId.orEmpty(), "m4a")
        try {
            decodeAudioToFile(audio, outputFile)
        } catch (e: Throwable) {
            outputFile.delete()
            throw e
        }
        attachAudio(note, outputFile)
    }

    /** Stores [file] as the audio of [note] (its audio row, and the note listing it). */
    suspend fun attachAudio(note: NoteRecord, file: File) {
        val now = Date()
        // The audio row gets a fresh id, the file's size and path, the "audio/mp4" type and the
        // same timestamp twice.
        val audio = AudioNote(IdGenerator2.generate(), note.uid, 0, note.id, file.name, null, file.length(), file.absolutePath,
            null, null, false, "audio/mp4", null, 0, false, now, now, null, null, null, null, null, null, null, null, null,
            null, null, null, null)
        repository.audioDao.syncItems(listOf(audio))
        // The note's audio list is replaced rather than appended to, so earlier audios are no
        // longer listed on it.
        note.audios = listOf(audio.id)
        note.audioList = mutableListOf(audio)
        repository.saveNote(note)
    }
}
