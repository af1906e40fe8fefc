package com.lorleto.prirelia.common.ui.note.add.audio

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.AppStart
import com.lorleto.prirelia.MainApplication
import com.lorleto.prirelia.awaitMain
import com.lorleto.prirelia.common.data.db.AppDatabase
import com.lorleto.prirelia.common.service.AudioRecorderService
import com.lorleto.prirelia.common.service.RecordingService
import com.lorleto.prirelia.common.ui.main.MainActivity as SignedInMainActivity
import com.lorleto.prirelia.common.ui.note.detail.NoteDetailComposeActivity
import com.lorleto.prirelia.common.widget.audio.player.AudioPlayer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import unnamed.ConfigManager
import unnamed.MediaPlayerWithParamsShadow
import unnamed.NoteRecord
import unnamed.RecorderStatus
import unnamed.UserProfile

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MediaPlayerWithParamsShadow::class])
class AddAudioNoteActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun reset() {
        ShadowAudioRecord.clearSource()
        AudioPlayer.instance = null
        RecordingService.currentService.value = null
        RecordingService.currentRecorder.value = null
        NoteDetailComposeActivity.openNoteIds.clear()
        val instance = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as AppDatabase?)?.close()
        instance.set(null, null)
    }

    /**
     * A microphone that hears a 1000-amplitude square wave as time goes from its first read (44100 Hz,
     * mono, 16 bit), so that a slow page start doesn't count as recorded time.
     */
    private fun microphone() {
        var start = 0L
        var offset = 0L
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                if (start == 0L) start = System.nanoTime()
                val due = (System.nanoTime() - start) / 1_000_000 * 88 / 2 * 2
                val count = minOf(sizeInBytes.toLong() / 2 * 2, due - offset).toInt()
                for (i in 0 until count / 2) {
                    val sample = if (i % 2 == 0) 1000 else -1000
                    audioData[offsetInBytes + 2 * i] = (sample and 0xff).toByte()
                    audioData[offsetInBytes + 2 * i + 1] = (sample shr 8).toByte()
                }
                offset += count
                return count
            }
        })
    }

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()

    private fun signIn() {
        ConfigManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val session = ConfigManager.getInstance(app)
        session.accessToken = "token-1"
        session.uid = "user-1"
        session.setProfile(UserProfile(uid = "user-1"))
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        microphone()
    }

    /**
     * The recording page of [pageIntent] records a second and a half through the session service
     * (created and bound as the system would), Mark sets a marker, Stop and save ends it; the page closes and the
     * service stops itself. Returns what the page opened.
     */
    private fun recordOnThePage(pageIntent: Intent): Intent {
        val (page, service) = openRecordingPage(pageIntent, 1500)
        rule.onNodeWithText("Mark").performClick()
        rule.onNodeWithText("Stop and save").performClick()
        var opened: Intent? = null
        rule.awaitMain(15_000) { shadowOf(page.get()).nextStartedActivity?.also { opened = it } != null }
        assertTrue(page.get().isFinishing)
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        return opened!!
    }

    /**
     * Back within a recording's first five seconds ends the session without the stop dialog: the
     * recording stops unkept, the page closes and no recording is left to save; the notes' sync
     * runs as the page is left (a note the server holds comes in).
     */
    @Test
    fun backWithinFiveSecondsClosesThePageAndKeepsNothing() {
        val server = AppStart.startLocalServer(AppStart.appUrlPort())
        try {
            val connection = URL("http://127.0.0.1:${AppStart.appUrlPort()}/sync/notes/token-1").openConnection() as HttpURLConnection
            connection.requestMethod = "PUT"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write("""{"remote-1": {"version": 1, "deleted": false, "note": {"id": "remote-1", "uid": "user-1", "title": "From the server"}}}""".toByteArray()) }
            assertEquals(200, connection.responseCode)
            backEarly()
            rule.awaitMain(30_000) { runBlocking(Dispatchers.IO) { app.noteRepository.getNote("remote-1", false) } != null }
        } finally {
            server.destroy()
        }
    }

    /** The recording page of [pageIntent] on the session service (created and bound as the system would), once [ms] are recorded. */
    private fun openRecordingPage(pageIntent: Intent, ms: Long) = run {
        val service = Robolectric.buildService(AudioRecorderService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, AudioRecorderService::class.java), service.get().onBind(Intent())
        )
        val page = Robolectric.buildActivity(AddAudioNoteActivity::class.java, pageIntent).setup()
        var started: Intent? = null
        rule.awaitMain { shadowOf(app).nextStartedService?.also { started = it } != null }
        service.withIntent(started).startCommand(0, 1)
        rule.awaitMain(15_000) { page.get().getRecordingViewModel().recordProgress.value.first >= ms }
        page to service
    }

    /** The page's Pause pauses the session's recording (the time stands, Resume shows); Resume records on. */
    @Test
    fun pausesAndResumesOnThePage() {
        signIn()
        val (page, service) = openRecordingPage(Intent(app, AddAudioNoteActivity::class.java), 500)
        rule.onNodeWithText("Pause").performClick()
        rule.awaitMain { service.get().recorder?.recordState?.value == RecorderStatus.PAUSED }
        val paused = page.get().getRecordingViewModel().recordProgress.value.first
        rule.onNodeWithText("Resume").performClick()
        rule.awaitMain(15_000) { page.get().getRecordingViewModel().recordProgress.value.first >= paused + 500 }
        assertEquals(RecordingService.State.RECORDING, service.get().state.value)
        // The recording thread would go on reading the shared test microphone into later tests.
        runBlocking { service.get().closeSession() }
    }

    private fun backEarly() {
        signIn()
        val (page, service) = openRecordingPage(Intent(app, AddAudioNoteActivity::class.java), 500)
        page.get().onBackPressedDispatcher.onBackPressed()
        rule.awaitMain(30_000) { page.get().isFinishing }
        rule.awaitMain { shadowOf(service.get()).isStoppedBySelf }
        assertEquals(null, service.get().pathState.value)
        assertEquals(null, shadowOf(page.get()).nextStartedActivity)
    }

    /** The recording memo of the note that [player] opens: its id, source, marker and file. */
    private fun recordedMemoFile(player: Intent): File {
        assertEquals(AudioPlayActivity::class.java.name, player.component!!.className)
        val stored = runBlocking(Dispatchers.IO) { app.noteRepository.getNote(player.getStringExtra("noteId")!!, true) }!!
        val memo = stored.memoList.orEmpty().single()
        assertEquals(player.getStringExtra("memoId"), memo.id)
        assertEquals("recording", memo.source)
        // The mark set while recording stands in the memo at its time.
        assertTrue(memo.markerList.single().timestamp!! >= 1.5)
        return File(memo.getLocalFilePath(app)!!).also { assertTrue(it.length() > 0) }
    }

    /**
     * The home screen's new-record shortcut, handed to the main screen, opens the recording page;
     * its recording becomes a new note holding it.
     */
    @Test
    fun theNewRecordShortcutRecordsANewNote() {
        signIn()
        val intent = shadowOf(AppStart.launchLauncherActivity()).nextStartedActivity.putExtra("from_shortcut", "new_record")
        val main = Robolectric.buildActivity(SignedInMainActivity::class.java, intent).setup().get()
        var page: Intent? = null
        rule.awaitMain {
            page = generateSequence { shadowOf(main).nextStartedActivity }
                .firstOrNull { it.component?.className == AddAudioNoteActivity::class.java.name }
            page != null
        }
        assertFalse(page!!.getBooleanExtra("internal", true))

        val player = recordOnThePage(page!!)
        recordedMemoFile(player)
        val note = runBlocking(Dispatchers.IO) { app.noteRepository.getNote(player.getStringExtra("noteId")!!, true) }!!
        assertEquals("user-1", note.uid)
    }

    /**
     * A note's detail Record opens the recording page, which records the microphone through the
     * session service; Stop and save stores the recording as a memo of that note and opens the
     * player on it, which plays it.
     */
    @Test
    fun recordsFromANotesDetailIntoTheNoteAndPlaysIt() {
        signIn()
        val note = NoteRecord(uid = "user-1", content = "Standup").apply { title = "Monday" }
        runBlocking(Dispatchers.IO) { app.noteRepository.saveNote(note) }
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        NoteDetailComposeActivity.NoteStarter.start(host, note.id)
        val detail = Robolectric.buildActivity(NoteDetailComposeActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        rule.awaitMain { rule.onAllNodesWithText("Record").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Record").performClick()
        var pageIntent: Intent? = null
        rule.awaitMain { shadowOf(detail.get()).nextStartedActivity?.also { pageIntent = it } != null }
        assertEquals(AddAudioNoteActivity::class.java.name, pageIntent!!.component!!.className)

        val player = recordOnThePage(pageIntent!!)
        assertEquals(note.id, player.getStringExtra("noteId"))
        val file = recordedMemoFile(player)

        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(1_500, 0))
        Robolectric.buildActivity(AudioPlayActivity::class.java, player).setup()
        rule.awaitMain { AudioPlayer.getInstance().isPrepared() }
        assertEquals(1_500L, AudioPlayer.getInstance().duration)
    }
}
