/*
 * Checks the restore-recordings page. Reached from settings, it lists the raw PCM files in the
 * user's Records folder newest first and hides their .meta format files. A tapped recording
 * becomes a note holding an M4A audio file, while the original file stays. An AAC encoder is
 * registered with ShadowMediaCodec that copies each input buffer to its output, so encoding runs
 * without a real codec. The note is read back through the page's view model and the app's note
 * repository.
 */
package com.lorleto.prirelia.common.ui.settings

import android.media.MediaFormat
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.MainApplication
import com.lorleto.prirelia.awaitMain
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowToast
import unnamed.ConfigManager
import unnamed.ExternalStorageDirs
import unnamed.NoteRecord

@RunWith(RobolectricTestRunner::class)
class RestoreAudioActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()

    @Test
    fun theSettingsListOpensThePageWhichListsTheKeptRecordingsAndRestoresOneIntoANote() {
        // Both buffer sizes are 16 KiB (16 * 1024 = 16384 bytes), and the lambda passes input
        // bytes through unchanged.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, ShadowMediaCodec.CodecConfig(16 * 1024, 16 * 1024) { input, output -> output.put(input) })
        val config = ConfigManager.getInstance(app)
        // The uid picks the user folder, and getNestedSubdir below names the same "user-1".
        config.uid = "user-1"
        // As the recorders keep them: raw PCM in the user's Records folder, the card's with its format beside it.
        val records = ExternalStorageDirs.getNestedSubdir(app, "user-1", "Records")
        // Only older.pcm gets a format file, marking it as a card recording; its lastModified is
        // the smaller of the two, so it must list second.
        File(records, "older.pcm").apply { writeBytes(ByteArray(3200) { (it % 64).toByte() }); setLastModified(1_600_000_000_000L) }
        File(records, "older.pcm.meta").writeText("sample_rate=16000\nchannel_count=1\nbit_depth=16\nsource=card\n")
        File(records, "newer.pcm").apply { writeBytes(ByteArray(3200)); setLastModified(1_700_000_000_000L) }
        try {
            ActivityScenario.launch(SettingsActivity::class.java).use { scenario ->
                rule.onNodeWithText("Restore recordings").performScrollTo().performClick()
                scenario.onActivity {
                    assertEquals(RestoreAudioActivity::class.java.name, shadowOf(it).nextStartedActivity.component?.className)
                }
            }
            ActivityScenario.launch(RestoreAudioActivity::class.java).use { scenario ->
                rule.awaitMain { rule.onAllNodesWithText("older.pcm").fetchSemanticsNodes().isNotEmpty() }
                // Newest first; the format files are not recordings.
                fun top(text: String) = rule.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top
                // A smaller top is higher on screen, so newer.pcm above older.pcm means newest
                // first.
                assertTrue(top("newer.pcm") < top("older.pcm"))
                assertTrue(rule.onAllNodesWithText("older.pcm.meta").fetchSemanticsNodes().isEmpty())

                rule.onNodeWithText("older.pcm").performClick()
                // Encoding and saving take longer, so this wait is stretched to twenty seconds.
                rule.awaitMain(20_000) { ShadowToast.getTextOfLatestToast() == "Recording restored to your notes" }
                var restored: NoteRecord? = null
                // onActivity runs on the main thread and hands the note out through the captured
                // var.
                scenario.onActivity { restored = it.viewModel.currentNote.value }
                // The repository read runs on the IO dispatcher and blocks until it returns; the
                // !! requires the note to have been saved.
                val note = runBlocking(Dispatchers.IO) { app.noteRepository.getNote(restored!!.id, true)!! }
                // The note keeps the recording's time and holds it as an M4A file of the user's; the backup stays.
                assertEquals("user-1", note.uid)
                // The note's creation time equals older.pcm's lastModified value set above.
                assertEquals(1_600_000_000_000L, note.createTime?.time)
                val audio = File(note.audioList!!.single().path!!)
                assertTrue(audio.name.endsWith(".m4a") && audio.length() > 0)
                // Restoring copies the recording; the PCM file is still in Records.
                assertTrue(File(records, "older.pcm").exists())
            }
        } finally {
            // In finally, so a failed assertion still signs the user out for later tests.
            config.logout()
        }
    }
}
