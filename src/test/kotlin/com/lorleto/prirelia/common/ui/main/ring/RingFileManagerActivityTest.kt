/*
 * Tests the ring file manager screen under Robolectric, after a RingInRange has been created.
 * ringWithOneRecording scans until a result appears, connects to that single result inside
 * whileConnecting, and makes one recording on the ring. onFileManager unlocks the hardware
 * entries, turns HARDWARE_ENABLED on and opens the screen, then waits for REC0001.pcm to show
 * before it runs its block. One test stops once that list is shown. The other taps the file and
 * checks that it arrives as one note from idearing, holding a non-empty audio file.
 */
package com.lorleto.prirelia.common.ui.main.ring

import android.content.Context
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.prirelia.ring.RingInRange
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AppConfig
import unnamed.ConfigManager
import com.lorleto.prirelia.MainApplication
import java.io.File
import androidx.sqlite.db.SimpleSQLiteQuery
import unnamed.HardwareEntryAccess
import unnamed.NoteRecord
import unnamed.RemoteConfigKey
import unnamed.RingDeviceManagerHolder

@RunWith(RobolectricTestRunner::class)
class RingFileManagerActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private fun ringWithOneRecording() {
        val ring = RingInRange()
        val manager = RingDeviceManagerHolder.getInstance(ApplicationProvider.getApplicationContext())
        manager.startScan()
        // Polls every 10 ms until the scan has a result. The single() on the next line then needs
        // exactly one result and throws if the list holds more.
        while (manager.scanResults.isEmpty()) Thread.sleep(10)
        ring.whileConnecting { runBlocking { manager.connectScannedDevice(manager.scanResults.single()) } }
        // Both !! throw if connecting left no current device, or if that device has no ring
        // client.
        val client = manager.currentDevice!!.ringClient!!
        runBlocking { client.startRecording(); client.stopRecording() }
    }

    /** The ring's screens show once the hardware entries are unlocked and the server enables them. */
    private fun onFileManager(block: () -> Unit) {
        val context = ApplicationProvider.getApplicationContext<Context>()
        HardwareEntryAccess.cachedUnlocked = true
        ConfigManager.getInstance(context).configsLazy.value.value = listOf(AppConfig(RemoteConfigKey.HARDWARE_ENABLED.value, "true"))
        try {
            ActivityScenario.launch(RingFileManagerActivity::class.java).use {
                // The block runs only after some node's text contains REC0001.pcm. If none shows,
                // waitUntil throws after 20 000 ms, and that is how the listing test fails.
                rule.waitUntil(20_000) { rule.onAllNodesWithText("REC0001.pcm", substring = true).fetchSemanticsNodes().isNotEmpty() }
                block()
            }
        } finally {
            // Resetting in finally keeps the unlock out of later tests, even when the wait or the
            // block throws.
            HardwareEntryAccess.cachedUnlocked = null
        }
    }

    @Test
    fun listsTheFilesOnTheRing() {
        ringWithOneRecording()
        // The empty block means the only check is the wait inside onFileManager.
        onFileManager {}
    }

    @Test
    fun aTappedFileIsDownloadedAsAnAudioNote() {
        ringWithOneRecording()
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        ConfigManager.getInstance(app).uid = "user-1"
        // Runs a blocking raw query on each call, so the wait below can poll it. Only notes whose
        // audios column is set are counted.
        fun audioNoteIds(): List<String> = runBlocking {
            app.noteRepository.noteDao.rawQuery(SimpleSQLiteQuery("SELECT * FROM note WHERE audios IS NOT NULL")) as List<*>
        }.map { (it as NoteRecord).id }
        onFileManager {
            rule.onNodeWithText("REC0001.pcm", substring = true).performClick()
            rule.waitUntil(20_000) { audioNoteIds().isNotEmpty() }
        }
        // single() requires the tap to have made exactly one audio note.
        val note = runBlocking { app.noteRepository.getNote(audioNoteIds().single(), false) }!!
        assertEquals("user-1", note.uid)
        assertEquals("idearing", note.source)
        val audio = runBlocking { app.noteRepository.audioDao.findAllByIds(note.audios!!) }.single()
        assertTrue(File(audio.path).length() > 0)
    }
}
