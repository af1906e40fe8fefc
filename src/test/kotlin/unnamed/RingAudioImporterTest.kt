/*
 * Checks RingAudioImporter against the application's own note repository. An import whose uid
 * differs from the signed-in one is refused. Decoding fails for an unknown codec, and also for an
 * accepted codec with no PCM samples. A successful import stores one note with audio whose
 * createTime is the recording date passed in.
 */
package unnamed

import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.MainApplication
import com.prirelia.ring.sdk.DownloadedRingAudio
import java.io.File
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RingAudioImporterTest {
    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    private val importer = RingAudioImporter(app, app.noteRepository, RingSettingsStore(app))

    /**
     * Builds a small recording with four samples of 1000 each; only the codec varies between
     * calls.
     */
    private fun audio(codec: String) =
        DownloadedRingAudio("REC0001", ByteArray(8), null, codec, false, List(4) { 1000.toShort() }, 1u, 8000u)

    @Test
    fun aRecordingOfAnotherAccountOrAnUnknownCodecIsRefused() = runBlocking {
        ConfigManager.getInstance(app).uid = "user-1"
        // The signed-in uid is user-1 and the recording's is user-2, so the import throws with
        // this message.
        val otherAccount = runCatching { importer.importRecording(audio("adpcm-mono"), null, "user-2", Date()) }
        assertEquals("Ring account changed", otherAccount.exceptionOrNull()?.message)
        val unknownCodec = runCatching { importer.decodeAudioToFile(audio("mp3"), File(app.cacheDir, "out.m4a")) }
        assertTrue(unknownCodec.exceptionOrNull() is ConfigException)
        // With the codec accepted, an empty pcm fails with IllegalStateException rather than
        // ConfigException, so the two failures are told apart by their type.
        val noPcm = runCatching { importer.decodeAudioToFile(audio("ADPCM-DUAL").copy(pcm = emptyList()), File(app.cacheDir, "out.m4a")) }
        assertTrue(noPcm.exceptionOrNull() is IllegalStateException)
    }

    @Test
    fun aRecordingImportedAsANewNoteKeepsItsRecordingDate() = runBlocking {
        ConfigManager.getInstance(app).uid = "user-1"
        val recorded = Date(1_700_000_000_000)
        importer.importRecording(audio("adpcm-mono"), null, "user-1", recorded)
        // Selects only rows with audios set; single() requires exactly one such note.
        val notes = app.noteRepository.noteDao.rawQuery(SimpleSQLiteQuery("SELECT * FROM note WHERE audios IS NOT NULL")) as List<*>
        assertEquals(recorded, (notes.single() as NoteRecord).createTime)
    }
}
