/*
 * Robolectric and Compose tests for NoteLongAudioComposeActivity. Each test stores a memo or audio
 * record with its note through the application's noteRepository. It writes a small file at the
 * record's local path and registers a duration for that file with ShadowMediaPlayer, so the player
 * prepares and shows the remaining time. The page is started with noteId, and optionally memoId
 * and prefer_summary_tab. Tests wait with awaitMain for the prepared player and expected text,
 * drive tabs, menus, dialogs and taps, and read results back from the repository.
 */
package com.lorleto.prirelia.common.ui.note.detail.audio

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.MainApplication
import com.lorleto.prirelia.awaitMain
import com.lorleto.prirelia.common.ui.note.detail.editor.SummaryEditorActivity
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
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import unnamed.AudioNote
import unnamed.ConfigManager
import unnamed.ContactRecord
import unnamed.UserProfile
import unnamed.MediaPlayerWithParamsShadow
import unnamed.Memo
import unnamed.NoteRecord

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MediaPlayerWithParamsShadow::class])
class NoteLongAudioComposeActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun releasePlayer() {
        // The AudioPlayer singleton's instance is set to null after each test; the tests read the
        // player through getInstance.
        AudioPlayer.instance = null
    }

    /**
     * A stored note's audio memo, opened with the extras the note detail's openLongAudio puts, shows
     * its summary on the summary tab, its sentences on the transcript tab, and its recording's
     * length in the player.
     */
    @Test
    fun aMemoOpensOnItsSummaryWithItsSentencesAndPlayer() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        val memo = Memo(
            uid = "user-1", name = "meeting.m4a", path = "memo", title = "Team meeting", summary = "Budget agreed",
            sentences = """[{"text":"Hello everyone","start":0,"end":2000,"speaker":0},{"text":"Let us begin","start":2500,"end":4000,"speaker":1}]""",
        )
        // Registering 30 000 ms here is what makes the player show "-00:30" later.
        recording(memo.getLocalFilePath(app), 30_000)
        val note = NoteRecord(uid = "user-1").apply {
            memos = listOf(memo.id)
            // The note carries both the memo id and the loaded memo list.
            memoList = mutableListOf(memo)
        }
        // Storage runs on the IO dispatcher and the test blocks until it is done, before the page
        // is built.
        runBlocking(Dispatchers.IO) {
            app.noteRepository.memoDao.updateItem(memo)
            app.noteRepository.saveNote(note)
        }

        val intent = Intent(app, NoteLongAudioComposeActivity::class.java)
            .putExtra("noteId", note.id).putExtra("memoId", memo.id).putExtra("prefer_summary_tab", true)
        val page = Robolectric.buildActivity(NoteLongAudioComposeActivity::class.java, intent).setup().get()
        // The page is ready only when the player reports prepared and the countdown for the 30 s
        // recording is composed.
        rule.awaitMain { AudioPlayer.getInstance().isPrepared() && rule.onAllNodesWithText("-00:30").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("AI summary").assertExists()
        // The summary text is looked for among Android TextViews in the window rather than as a
        // Compose node.
        assertTrue(textViews(page.window.decorView).any { it.text.toString().contains("Budget agreed") })

        // The transcript's lines come from the sentences JSON; "Let us begin" is awaited, then the
        // first sentence is checked.
        rule.onNodeWithText("Transcript").performClick()
        rule.awaitMain { rule.onAllNodesWithText("Let us begin").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Hello everyone").assertExists()
    }

    /**
     * Without a memo id the page shows the note's own recording; with no summary it opens on the
     * transcript, without tabs.
     */
    @Test
    fun aNotesRecordingWithoutSummaryOpensOnItsTranscript() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        val audio = AudioNote("user-1", "lecture.m4a", 45.0, 16L, "audio", false, "", null, null, 0).apply {
            // The transcript text holds a bracketed pair before the line; the test expects only
            // "First line" to be shown.
            text = "[0,1500]First line"
        }
        // 45 000 ms shows as "-00:45".
        recording(audio.getLocalFilePath(app), 45_000)
        val note = NoteRecord(uid = "user-1").apply {
            audios = listOf(audio.id)
            audioList = mutableListOf(audio)
        }
        runBlocking(Dispatchers.IO) {
            app.noteRepository.audioDao.updateItem(audio)
            app.noteRepository.saveNote(note)
        }

        // Only noteId is passed, so the page falls back to the note's own recording.
        val intent = Intent(app, NoteLongAudioComposeActivity::class.java).putExtra("noteId", note.id)
        Robolectric.buildActivity(NoteLongAudioComposeActivity::class.java, intent).setup()
        rule.awaitMain { AudioPlayer.getInstance().isPrepared() && rule.onAllNodesWithText("First line").fetchSemanticsNodes().isNotEmpty() }
        rule.awaitMain { rule.onAllNodesWithText("-00:45").fetchSemanticsNodes().isNotEmpty() }
        // No node reads "Summary", since a note recording without a summary gets no tabs.
        assertTrue(rule.onAllNodesWithText("Summary").fetchSemanticsNodes().isEmpty())
    }

    /**
     * The more menu's find and replace: a keyword found in the transcript is replaced in the
     * sentence shown, and the edit is saved with the memo.
     */
    @Test
    fun findAndReplaceChangesTheTranscript() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        val (note, memo) = storedMemo(app)
        val intent = Intent(app, NoteLongAudioComposeActivity::class.java).putExtra("noteId", note.id).putExtra("memoId", memo.id)
        Robolectric.buildActivity(NoteLongAudioComposeActivity::class.java, intent).setup()
        rule.awaitMain { AudioPlayer.getInstance().isPrepared() && rule.onAllNodesWithText("Hello everyone").fetchSemanticsNodes().isNotEmpty() }

        // The toolbar's second action opens the more menu.
        rule.onNodeWithTag("toolbar_action_1").performClick()
        rule.onNodeWithText("Find and replace").performClick()
        // The dialog is ready when two text-settable nodes exist; the first takes the search word
        // and the second the replacement.
        rule.awaitMain { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 2 }
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("everyone")
        rule.onAllNodes(hasSetTextAction())[1].performTextInput("all")
        // The Compose clock is moved forward by 500 ms after typing and before Replace is pressed.
        rule.mainClock.advanceTimeBy(500)
        rule.onNodeWithText("Replace").performClick()

        // "Hello everyone" with "everyone" replaced by "all" reads "Hello all".
        rule.awaitMain { rule.onAllNodesWithText("Hello all").fetchSemanticsNodes().isNotEmpty() }
        // The edit is checked as saved by looking for "Hello all" in the stored memo's
        // modifiedSentences.
        rule.awaitMain {
            runBlocking(Dispatchers.IO) { app.noteRepository.getNote(note.id, true) }
                ?.memoList?.first()?.modifiedSentences.orEmpty().contains("Hello all")
        }
        // The second sentence does not contain the keyword and is expected to stay as it was.
        rule.onNodeWithText("Let us begin").assertExists()
    }

    /** The more menu's rename: the title typed in its dialog is stored on the memo. */
    @Test
    fun renameStoresTheMemosTitle() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        val (note, memo) = storedMemo(app)
        val intent = Intent(app, NoteLongAudioComposeActivity::class.java).putExtra("noteId", note.id).putExtra("memoId", memo.id)
        Robolectric.buildActivity(NoteLongAudioComposeActivity::class.java, intent).setup()
        rule.awaitMain { AudioPlayer.getInstance().isPrepared() && rule.onAllNodesWithText("Hello everyone").fetchSemanticsNodes().isNotEmpty() }

        rule.onNodeWithTag("toolbar_action_1").performClick()
        rule.onNodeWithText("Rename").performClick()
        // The rename dialog is an android.app.AlertDialog; its only EditText is found by walking
        // its window's views.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        textViews(dialog.window!!.decorView).filterIsInstance<EditText>().single().setText("Budget review")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        rule.awaitMain {
            // The rename is saved asynchronously, so the stored memo's title is polled.
            runBlocking(Dispatchers.IO) { app.noteRepository.getNote(note.id, true) }?.memoList?.first()?.title == "Budget review"
        }
    }

    /**
     * The memo's speakers' map names one of the signed-in user's contacts: that speaker's section
     * shows the contact's name, the other speaker its number.
     */
    @Test
    fun aSpeakerIsNamedFromTheContacts() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        // The signed-in profile for "user-1" is set before the page opens; the finally block
        // clears it so other tests start without it.
        ConfigManager.getInstance(app).setProfile(UserProfile(uid = "user-1", name = "Ann"))
        try {
            val contact = ContactRecord(uid = "user-1", name = "Alice Chen")
            runBlocking(Dispatchers.IO) { app.noteRepository.contactDao.updateItem(contact) }
            // The speakers JSON maps speaker key "0" to the contact's id. Speaker 0 ("Hello
            // everyone") should show "Alice Chen", and speaker 1 should show "Speaker 1".
            val (note, memo) = storedMemo(app) { speakers = """{"0":"${contact.id}"}""" }
            val intent = Intent(app, NoteLongAudioComposeActivity::class.java).putExtra("noteId", note.id).putExtra("memoId", memo.id)
            Robolectric.buildActivity(NoteLongAudioComposeActivity::class.java, intent).setup()
            // Substring matching is used because the speaker's name is part of a longer text.
            rule.awaitMain { AudioPlayer.getInstance().isPrepared() && rule.onAllNodesWithText("Alice Chen", substring = true).fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Speaker 1", substring = true).assertExists()
        } finally {
            ConfigManager.getInstance(app).setProfile(null)
        }
    }

    /** A tap on the memo's summary opens the summary editor on that note and memo. */
    @Test
    fun tappingTheSummaryOpensTheSummaryEditor() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        val (note, memo) = storedMemo(app) { summary = "Budget agreed" }
        val intent = Intent(app, NoteLongAudioComposeActivity::class.java)
            .putExtra("noteId", note.id).putExtra("memoId", memo.id).putExtra("prefer_summary_tab", true)
        val page = Robolectric.buildActivity(NoteLongAudioComposeActivity::class.java, intent).setup().get()
        // The wait is on the summary's TextView itself, since that view is the one tapped.
        rule.awaitMain { textViews(page.window.decorView).any { it.text.toString().contains("Budget agreed") } }

        textViews(page.window.decorView).first { it.text.toString().contains("Budget agreed") }.performClick()
        // The summary tap must start SummaryEditorActivity with both the note id and the memo id.
        val editor = Shadows.shadowOf(page).nextStartedActivity
        assertEquals(SummaryEditorActivity::class.java.name, editor.component?.className)
        assertEquals(note.id, editor.getStringExtra("noteId"))
        assertEquals(memo.id, editor.getStringExtra("memoId"))
    }

    /** A note with one stored memo of two sentences and its 30 s recording. */
    private fun storedMemo(app: MainApplication, configure: Memo.() -> Unit = {}): Pair<NoteRecord, Memo> {
        // configure is applied before the recording is registered and the records are stored, so
        // fields it sets, such as summary or speakers, are saved with the memo.
        val memo = Memo(
            uid = "user-1", name = "meeting.m4a", path = "memo", title = "Team meeting",
            sentences = """[{"text":"Hello everyone","start":0,"end":2000,"speaker":0},{"text":"Let us begin","start":2500,"end":4000,"speaker":1}]""",
        ).apply(configure)
        recording(memo.getLocalFilePath(app), 30_000)
        val note = NoteRecord(uid = "user-1").apply {
            memos = listOf(memo.id)
            memoList = mutableListOf(memo)
        }
        runBlocking(Dispatchers.IO) {
            app.noteRepository.memoDao.updateItem(memo)
            app.noteRepository.saveNote(note)
        }
        // The note comes first and the memo second, matching the destructuring in the tests.
        return note to memo
    }

    /** A recording of this length at the path its record plays from. */
    private fun recording(path: String?, millis: Int) {
        // The file holds 16 bytes only so the path exists; the duration comes from the registered
        // media info, not from the contents. The `!!` fails if the record gives no local path.
        val file = File(path!!).apply { writeBytes(ByteArray(16)) }
        // MediaInfo takes the duration in milliseconds and a preparation delay of 0, so the shadow
        // player prepares with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(millis, 0))
    }

    /**
     * Every TextView is collected depth-first, including EditText subclasses, which the rename
     * test then filters for.
     */
    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
