/*
 * Robolectric and Compose tests for NoteDetailComposeActivity. Records are written directly
 * through the AppDatabase DAOs and the activity is built from an intent carrying the note id. Each
 * test waits for text to appear in the composition, clicks nodes, and checks the intent the shadow
 * recorded as started next. createEmptyComposeRule lets the test build the activity itself through
 * Robolectric and still query its composition. Each test resets FreshViewModelFactory first and
 * destroys its activities at the end. The after hook closes the database singleton and empties the
 * activity's shared openNoteIds.
 */
package com.lorleto.prirelia.common.ui.note.detail

import android.content.Context
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.FreshViewModelFactory
import com.lorleto.prirelia.common.data.db.AppDatabase
import com.lorleto.prirelia.common.ui.note.image.ImageManagerActivity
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
import unnamed.NoteRecord

@RunWith(RobolectricTestRunner::class)
class NoteDetailComposeActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun closeTheSharedDatabase() {
        val instance = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as AppDatabase?)?.close()
        instance.set(null, null)
        // openNoteIds belongs to the activity class, not to an instance, so it is emptied here;
        // the last test expects it to hold only its own "n1".
        NoteDetailComposeActivity.openNoteIds.clear()
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun aNoteOpensInItsDetailAndHandsOnToItsImages() {
        FreshViewModelFactory.reset()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val database = AppDatabase.getInstance(context)
        // The title and images are set after construction. A non-empty images list is what the
        // later comment relies on to show the image action.
        val note = NoteRecord(uid = "user", content = "Buy milk and bread").apply { title = "Shopping"; images = listOf("image-1") }
        runBlocking { database.noteDao().updateItem(note) }

        // As the main screen opens a note: NoteStarter with the note's id, from a screen.
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        NoteDetailComposeActivity.NoteStarter.start(host, note.id)
        val intent = shadowOf(host).nextStartedActivity
        val controller = Robolectric.buildActivity(NoteDetailComposeActivity::class.java, intent).setup()

        // The note loads asynchronously, so the rule polls the semantics tree for up to 20 s until
        // the note's content is composed.
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Buy milk and bread").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Shopping").assertExists()
        // The first commit's top bar: its image action (shown as the note has images) first, back on the left.
        rule.onNodeWithTag("top_bar_action_0").performClick()
        // nextStartedActivity removes the recorded intent as it returns it, so each read sees only
        // launches made since the previous read.
        val opened = shadowOf(controller.get()).nextStartedActivity
        assertEquals(ImageManagerActivity::class.java.name, opened.component!!.className)
        assertEquals(note.id, opened.getStringExtra("noteId"))

        // The page's title field: a tap edits it, Enter saves the new title to the note.
        rule.onNodeWithText("Shopping").performClick()
        rule.onNodeWithText("Shopping").performTextReplacement("Groceries")
        rule.onNodeWithText("Groceries").performKeyInput { pressKey(Key.Enter) }
        // The save runs off the test thread, so the database is polled until the stored title
        // reads "Groceries" instead of being asserted once.
        rule.waitUntil(10_000) { runBlocking { database.noteDao().selectByIdSuspend(note.id)?.title } == "Groceries" }

        rule.onNodeWithTag("top_bar_back").performClick()
        // The back action finishes the activity rather than only leaving it in the background.
        assertTrue(controller.get().isFinishing)
        // The controller is driven through pause, stop and destroy so the activity's teardown runs
        // before the after hook closes the database.
        controller.pause().stop().destroy()
    }

    /**
     * The first commit's lists of a stored note: its text and each memo's content as rows; its
     * long recording in the attachments under its title once processed, "Loading…" while it is,
     * and its link, which opens the link's page.
     */
    @Test
    fun aNotesMemosAndAttachmentsShowAsTheFirstCommitListsThem() {
        FreshViewModelFactory.reset()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val database = AppDatabase.getInstance(context)
        val note = NoteRecord(uid = "user", content = "Buy milk")
        // Memo and note ids are produced when the records are constructed, so the memos can point
        // at note.id and the note can list their ids before anything is stored.
        val memo = unnamed.Memo(uid = "user", noteId = note.id, state = 2, content = "Also eggs")
        val talk = unnamed.Memo(uid = "user", noteId = note.id, state = 2, name = "talk.m4a", path = "memo", title = "Team talk", isLong = true)
        // This memo differs from talk in its state (1 against 2) and has no title; the test
        // expects it to show as "Loading…".
        val pending = unnamed.Memo(uid = "user", noteId = note.id, state = 1, name = "next.m4a", path = "memo", isLong = true)
        val link = unnamed.Article("user", note.id, "https://example.org/a").apply { title = "An article" }
        // The note holds only ids for its memos and links; the page has to resolve them from their
        // own tables.
        note.memos = listOf(memo.id, talk.id, pending.id)
        note.links = listOf(link.id)
        runBlocking {
            // The memos and the link are stored before the note that refers to them.
            listOf(memo, talk, pending).forEach { database.memoDao().updateItem(it) }
            database.linkDao().updateItem(link)
            database.noteDao().updateItem(note)
        }

        val controller = Robolectric.buildActivity(NoteDetailComposeActivity::class.java,
            android.content.Intent(context, NoteDetailComposeActivity::class.java).putExtra("id", note.id)).setup()
        // Only the memo row is awaited; the rows asserted after it are checked without a further
        // wait.
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Also eggs").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Buy milk").assertExists()
        rule.onNodeWithText("Team talk").assertExists()
        rule.onNodeWithText("Loading…").assertExists()
        rule.onNodeWithText("An article").performClick()
        val opened = shadowOf(controller.get()).nextStartedActivity
        // Tapping the link's title must start NoteLinkDetailActivity carrying the link's id as
        // "linkId".
        assertEquals(com.lorleto.prirelia.common.ui.note.detail.link.NoteLinkDetailActivity::class.java.name, opened.component!!.className)
        assertEquals(link.id, opened.getStringExtra("linkId"))
        controller.pause().stop().destroy()
    }

    /** A long recording opens the long audio page: its row (the page's onOpenLink) and, processed, its attachment (on its summary). */
    @Test
    fun aLongRecordingOpensTheLongAudioPage() {
        FreshViewModelFactory.reset()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val database = AppDatabase.getInstance(context)
        val note = NoteRecord(uid = "user", content = "Weekly sync")
        val talk = unnamed.Memo(uid = "user", noteId = note.id, state = 2, name = "talk.m4a", path = "memo", title = "Team talk", content = "We agreed", isLong = true)
        note.memos = listOf(talk.id)
        runBlocking {
            database.memoDao().updateItem(talk)
            database.noteDao().updateItem(note)
        }

        val controller = Robolectric.buildActivity(NoteDetailComposeActivity::class.java,
            android.content.Intent(context, NoteDetailComposeActivity::class.java).putExtra("id", note.id)).setup()
        rule.waitUntil(20_000) { rule.onAllNodesWithText("We agreed").fetchSemanticsNodes().isNotEmpty() }
        // Each pair is a node to tap and the prefer_summary_tab value expected. The content row
        // ("We agreed") should pass false and the title ("Team talk") true. The default given to
        // getBooleanExtra is the opposite value. For example, for "We agreed" the default is true,
        // so only an explicit false extra passes.
        for ((node, summary) in listOf("We agreed" to false, "Team talk" to true)) {
            rule.onNodeWithText(node).performClick()
            // Each iteration consumes its own launch, so the second check cannot see the first
            // tap's intent.
            val opened = shadowOf(controller.get()).nextStartedActivity
            assertEquals(com.lorleto.prirelia.common.ui.note.detail.audio.NoteLongAudioComposeActivity::class.java.name, opened.component!!.className)
            assertEquals(talk.id, opened.getStringExtra("memoId"))
            assertEquals(summary, opened.getBooleanExtra("prefer_summary_tab", !summary))
        }
        controller.pause().stop().destroy()
    }

    @Test
    fun aSecondLaunchForAnOpenNoteHandsItsSessionToTheOpenScreen() {
        FreshViewModelFactory.reset()
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Nothing is stored for "n1"; this first screen is only there to hold the note open.
        val first = Robolectric.buildActivity(NoteDetailComposeActivity::class.java,
            android.content.Intent(context, NoteDetailComposeActivity::class.java).putExtra("id", "n1")).setup()
        // No note n1 is stored: the page says it can't be found.
        rule.waitUntil(20_000) { rule.onAllNodesWithText("This note could not be found").fetchSemanticsNodes().isNotEmpty() }
        // Only create() is run: the second launch, for the same note and with a session id and the
        // push flag, is expected to finish during onCreate.
        val second = Robolectric.buildActivity(NoteDetailComposeActivity::class.java,
            android.content.Intent(context, NoteDetailComposeActivity::class.java).putExtra("id", "n1")
                .putExtra("extra_initial_session_id", "s1").putExtra("extra_push_navigation", true)).create()

        assertTrue(second.get().isFinishing)
        // The collection still holds a single "n1", so the second launch left no entry of its own.
        assertEquals(listOf("n1"), NoteDetailComposeActivity.openNoteIds.toList())
        // The handed session is kept under the note id in PendingSessionCache, carrying the
        // session id from the extra and preferLocalFirst set to true.
        val handed = unnamed.PendingSessionCache.sessions["n1"]!!
        assertEquals("s1", handed.sessionId)
        assertTrue(handed.preferLocalFirst)
        first.pause().stop().destroy()
    }
}
