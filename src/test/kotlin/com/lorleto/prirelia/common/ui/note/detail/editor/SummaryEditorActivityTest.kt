/*
 * Checks that the summary editor activity edits the right summary, chosen by its intent's extras:
 * a memo's when memoId is given, a link's when linkId is given, and otherwise the note's own. Each
 * case stores the records, builds the activity and waits for the old summary text to appear. It
 * then replaces the text in the field tagged "summary" and presses Back. Once the activity is
 * finishing, it reads the stored record back. The shared database singleton is closed and cleared
 * by reflection after every test.
 */
package com.lorleto.prirelia.common.ui.note.detail.editor

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.FreshViewModelFactory
import com.lorleto.prirelia.common.data.db.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.Article
import unnamed.Memo
import unnamed.NoteRecord

@RunWith(RobolectricTestRunner::class)
class SummaryEditorActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun closeTheSharedDatabase() {
        // Closes the database held in the private static INSTANCE field and nulls the field, so a
        // later test does not reuse this test's instance.
        val instance = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as AppDatabase?)?.close()
        instance.set(null, null)
    }

    @Test
    fun aMemosSummaryIsShownAndItsEditIsStoredOnBack() {
        FreshViewModelFactory.reset()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val database = AppDatabase.getInstance(context)
        val note = NoteRecord(uid = "user", content = "Meeting")
        val memo = Memo(uid = "user", noteId = note.id, summary = "Plan the launch")
        // The note refers to the memo by id, as the memo names the note, so both sides of the tie
        // are stored.
        note.memos = listOf(memo.id)
        runBlocking {
            database.memoDao().updateItem(memo)
            database.noteDao().updateItem(note)
        }
        val intent = Intent(context, SummaryEditorActivity::class.java).putExtra("noteId", note.id).putExtra("memoId", memo.id)
        val controller = Robolectric.buildActivity(SummaryEditorActivity::class.java, intent).setup()
        val activity = controller.get()

        rule.waitUntil(20_000) { rule.onAllNodesWithText("Plan the launch").fetchSemanticsNodes().isNotEmpty() }
        // The field is cleared first so the typed text replaces the old summary instead of being
        // added to it.
        rule.onNodeWithTag("summary").performTextClearance()
        rule.onNodeWithTag("summary").performTextInput("Launch on Monday")
        rule.onNodeWithText("Back").performClick()
        // The database is read only after the activity is finishing, since the edit is stored on
        // Back.
        rule.waitUntil(20_000) { activity.isFinishing }

        val stored = runBlocking { database.memoDao().getById(memo.id) }!!
        assertEquals("Launch on Monday", stored.summary)
        controller.pause().stop().destroy()
    }

    @Test
    fun withoutAMemoTheLinksOrElseTheNotesOwnSummaryIsEdited() {
        FreshViewModelFactory.reset()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val database = AppDatabase.getInstance(context)
        val note = NoteRecord(uid = "user", content = "Reading", summary = "A long read")
        val article = Article("user", note.id, "https://example.org/post").apply { summary = "About tests" }
        note.links = listOf(article.id)
        runBlocking {
            database.linkDao().updateItem(article)
            database.noteDao().updateItem(note)
        }
        // Runs one edit session: the intent always carries noteId and the extra lambda adds any
        // other id; it waits for the from text, types to, presses Back, waits for finishing and
        // tears the activity down before the next call.
        val edit = { extra: Intent.() -> Unit, from: String, to: String ->
            val intent = Intent(context, SummaryEditorActivity::class.java).putExtra("noteId", note.id).apply(extra)
            val controller = Robolectric.buildActivity(SummaryEditorActivity::class.java, intent).setup()
            rule.waitUntil(20_000) { rule.onAllNodesWithText(from).fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithTag("summary").performTextClearance()
            rule.onNodeWithTag("summary").performTextInput(to)
            rule.onNodeWithText("Back").performClick()
            rule.waitUntil(20_000) { controller.get().isFinishing }
            controller.pause().stop().destroy()
        }

        edit({ putExtra("linkId", article.id) }, "About tests", "About Robolectric")
        assertEquals("About Robolectric", runBlocking { database.linkDao().selectById(article.id) }!!.summary)
        // Editing with a linkId leaves the note's own summary as it was.
        assertEquals("A long read", runBlocking { database.noteDao().selectByIdSuspend(note.id) }!!.summary)

        // With no extra id the note's own summary is the one shown and edited.
        edit({}, "A long read", "A short read")
        assertEquals("A short read", runBlocking { database.noteDao().selectByIdSuspend(note.id) }!!.summary)
    }
}
