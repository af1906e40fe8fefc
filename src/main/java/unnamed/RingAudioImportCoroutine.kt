/*
 * Imports a downloaded ring recording as a note: decodes it into a new m4a file, verifies the
 * account and output, creates the note, dates it and attaches the file. Any exception deletes the
 * output file and is rethrown.
 */
package unnamed

import com.prirelia.ring.sdk.DownloadedRingAudio
import java.util.Date
import timber.log.Timber

class RingAudioImportCoroutine(
    private val ringSerial: String,
    private val importer: RingAudioImporter,
    private val audio: DownloadedRingAudio,
    private val title: String?,
    private val createdAt: Date,
) {
    suspend fun run(): NoteRecord {
        val context = importer.context
        val outputFile = MediaFiles.createAudioFile(context, ringSerial, "m4a")
        try {
            Timber.tag("RingRecordingImport").d("audio conversion started: name=${audio.name}, output=${outputFile.absolutePath}")
            importer.decodeAudioToFile(audio, outputFile)
            // Checked after decoding, so if the signed-in uid no longer equals the ring serial, no
            // note is created.
            check(ConfigManager.getInstance(context).uid() == ringSerial) { "Ring account changed" }
            // A missing or zero-length output also fails here.
            check(outputFile.exists() && outputFile.length() > 0) { "转码失败" }
            Timber.tag("RingRecordingImport").d("audio conversion completed: outputBytes=${outputFile.length()}")
            // NoteRepository2.createNote takes no audio or date: the note is created, dated when
            // the ring recorded it, then the file stored as its audio.
            val note = importer.repository.createNote(
                "",
                NoteType.NOTE,
                emptyList(),
                emptyList(),
                title?.takeIf { it.isNotBlank() },
                "idearing",
                null,
                true,
                false,
            )?.also {
                it.createTime = createdAt
                importer.attachAudio(it, outputFile)
            }
            // A null from createNote becomes an exception, which the catch handles like any other
            // failure.
            return note ?: error("创建笔记失败")
        } catch (error: Exception) {
            outputFile.delete()
            throw error
        }
    }
}
