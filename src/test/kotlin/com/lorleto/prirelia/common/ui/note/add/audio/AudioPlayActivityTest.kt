/*
 * Robolectric tests that each way of opening a recording reaches the audio player page and
 * prepares the shared player on the right file. The ways covered are the main list, the note
 * opener for a memo-only note, the play row in a note's detail, and a direct intent for a memo
 * whose file sits in the user's audio folder. Each test writes a 16-byte file and registers
 * ShadowMediaPlayer media info for its path. The durations asserted therefore come from that info,
 * not from the bytes. The shared player is cleared after each test.
 */
package com.lorleto.prirelia.common.ui.note.add.audio

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.AppStart
import com.lorleto.prirelia.MainApplication
import com.lorleto.prirelia.common.ui.main.MainActivity as SignedInMainActivity
import com.lorleto.prirelia.common.ui.note.detail.NoteDetailComposeActivity
import com.lorleto.prirelia.awaitMain
import com.lorleto.prirelia.common.widget.audio.player.AudioPlayer
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import unnamed.AudioNote
import unnamed.AudioPlayDataSource
import unnamed.ConfigManager
import unnamed.Memo
import unnamed.MediaPlayerWithParamsShadow
import unnamed.NoteOpener
import unnamed.NoteRecord
import unnamed.UserProfile

/**
 * Registers MediaPlayerWithParamsShadow as an extra shadow for every test in this class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MediaPlayerWithParamsShadow::class])
class AudioPlayActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun releasePlayer() {
        // The player from AudioPlayer.getInstance() is shared across tests. Clearing it means the
        // next test cannot see a player that is already prepared.
        AudioPlayer.instance = null
    }

    /**
     * A note holding only a recording, tapped in the main screen's list, opens the player page,
     * whose view model loads it through the page state and hands its file, which plays.
     */
    @Test
    fun aRecordingOnlyNoteOpensFromTheListAndPlaysThroughTheViewModel() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        // Clears the ConfigManager singleton by reflection, so getInstance builds a fresh session
        // signed in as user-1.
        ConfigManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val session = ConfigManager.getInstance(app)
        session.accessToken = "token-1"
        session.uid = "user-1"
        session.setProfile(UserProfile(uid = "user-1"))
        val audio = AudioNote("user-1", "walk.m4a", 60.0, 16L, "audio", false, "", null, null, 0)
        // The file goes at the audio's own local path, which is where the player looks for it.
        val file = File(audio.getLocalFilePath(app)!!).apply { writeBytes(ByteArray(16)) }
        // Registers a 60_000 ms duration with zero preparation delay for that path.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(60_000, 0))
        val note = NoteRecord(uid = "user-1", title = "Morning walk").apply {
            // Both the id list and the object list are filled before saving.
            audios = listOf(audio.id)
            audioList = mutableListOf(audio)
        }
        // Stores the audio row, then the note, on the IO dispatcher, blocking until both are
        // written.
        runBlocking(Dispatchers.IO) {
            app.noteRepository.audioDao.updateItem(audio)
            app.noteRepository.saveNote(note)
        }

        // The intent the launcher start produces is reused to build the main screen.
        val intent = shadowOf(AppStart.launchLauncherActivity()).nextStartedActivity
        val main = Robolectric.buildActivity(SignedInMainActivity::class.java, intent).setup().get()
        // Waits up to 10 s for the list to show the note's title.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Morning walk").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Morning walk").performClick()
        val opened = shadowOf(main).nextStartedActivity
        // For a note holding only a recording, the tap must start the player page directly.
        assertEquals(AudioPlayActivity::class.java.name, opened.component?.className)

        val page = Robolectric.buildActivity(AudioPlayActivity::class.java, opened).setup().get()
        rule.awaitMain { AudioPlayer.getInstance().isPrepared() }
        // The cast throws ClassCastException if the page state is another type.
        val state = page.viewModel.audioPlayPageState as AudioPlayDataSource
        // The page state must have loaded the tapped audio.
        assertEquals(audio.id, state.audioNoteState.value?.id)
        rule.onNodeWithContentDescription("Play").performClick()
        // Runs the main looper for 2 s, so the playback position can move past 0.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(AudioPlayer.getInstance().isPlaying())
        assertTrue(AudioPlayer.getInstance().position > 0L)
    }

    /** A note holding only a memo opens the page on that memo, whose recording it loads. */
    @Test
    fun aMemoOnlyNoteOpensThePlayerOnItsMemo() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        val memo = Memo(uid = "user-1", name = "idea.m4a", path = "memo", title = "An idea")
        // Written at the memo's own local path.
        val file = File(memo.getLocalFilePath(app)!!).apply { writeBytes(ByteArray(16)) }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(30_000, 0))
        val note = NoteRecord(uid = "user-1").apply {
            memos = listOf(memo.id)
            memoList = mutableListOf(memo)
        }
        runBlocking(Dispatchers.IO) {
            app.noteRepository.memoDao.updateItem(memo)
            app.noteRepository.saveNote(note)
        }

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        NoteOpener.open(note, host)
        val opened = shadowOf(host).nextStartedActivity
        // The opener must target the memo by its id.
        assertEquals(memo.id, opened.getStringExtra("memoId"))

        Robolectric.buildActivity(AudioPlayActivity::class.java, opened).setup()
        rule.awaitMain { AudioPlayer.getInstance().isPrepared() }
        rule.onNodeWithText("An idea").assertExists()
        // 30_000 ms can only come from this memo's registered file.
        assertEquals(30_000L, AudioPlayer.getInstance().duration)
    }

    /** A note with text and a recording opens its detail, whose content row plays the recording in the player. */
    @Test
    fun aRecordingInANotesDetailOpensThePlayer() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        val audio = AudioNote("user-1", "talk.m4a", 20.0, 16L, "audio", false, "", null, null, 0)
        val file = File(audio.getLocalFilePath(app)!!).apply { writeBytes(ByteArray(16)) }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(20_000, 0))
        val note = NoteRecord(uid = "user-1", title = "A talk", content = "Notes on the talk").apply {
            audios = listOf(audio.id)
            audioList = mutableListOf(audio)
        }
        runBlocking(Dispatchers.IO) {
            app.noteRepository.audioDao.updateItem(audio)
            app.noteRepository.saveNote(note)
        }

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        NoteOpener.open(note, host)
        val detail = Robolectric.buildActivity(NoteDetailComposeActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        // The play row is tagged play_ plus the note id; the wait also covers the detail loading
        // the note.
        rule.awaitMain { rule.onAllNodesWithTag("play_${note.id}").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("play_${note.id}").performClick()
        // Clicking the row must start the player page.
        val opened = shadowOf(detail.get()).nextStartedActivity
        assertEquals(AudioPlayActivity::class.java.name, opened.component?.className)

        Robolectric.buildActivity(AudioPlayActivity::class.java, opened).setup()
        rule.awaitMain { AudioPlayer.getInstance().isPrepared() }
        assertEquals(20_000L, AudioPlayer.getInstance().duration)
    }

    /** A memo whose file is gone from its own folder plays from the user's audio folder. */
    @Test
    fun aMemoMissingFromItsFolderPlaysFromTheUsersAudioFolder() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        val memo = Memo(uid = "user-1", name = "moved.m4a", path = "memo", title = "Moved")
        // The file exists only under the external files directory at user-1/Audios, not at the
        // memo's own path.
        val file = File(app.getExternalFilesDir(null), "user-1/Audios/moved.m4a").apply {
            parentFile!!.mkdirs()
            writeBytes(ByteArray(16))
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(45_000, 0))
        val note = NoteRecord(uid = "user-1").apply {
            memos = listOf(memo.id)
            memoList = mutableListOf(memo)
        }
        runBlocking(Dispatchers.IO) {
            app.noteRepository.memoDao.updateItem(memo)
            app.noteRepository.saveNote(note)
        }

        // The intent is built directly with the same noteId and memoId extras the other openers
        // carry.
        val intent = Intent(app, AudioPlayActivity::class.java).putExtra("noteId", note.id).putExtra("memoId", memo.id)
        Robolectric.buildActivity(AudioPlayActivity::class.java, intent).setup()
        rule.awaitMain { AudioPlayer.getInstance().isPrepared() }
        // 45_000 ms shows the player prepared the file in the audio folder.
        assertEquals(45_000L, AudioPlayer.getInstance().duration)
    }
}
