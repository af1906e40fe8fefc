/*
 * Tests the template editor activity, which shows a chat answer's markdown in a WebView page and
 * saves the page's edits, and also tests the export of such markdown to a Word document. The
 * editor tests store a note with one assistant answer, build the activity with the note and chat
 * ids, and find the page's WebView. They then speak for the page through its registered bridge.
 * First comes a ready event, which makes the activity evaluate script holding the content, then a
 * change event with the edited text. A read-only intent swaps in given content and must store
 * nothing. The export tests open the written .docx with Apache POI and check its paragraphs, runs
 * and table cells.
 */
package com.lorleto.prirelia.common.ui.note.detail.editor

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.FreshViewModelFactory
import com.lorleto.prirelia.common.data.db.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import android.net.Uri
import java.io.File
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowWebView
import unnamed.ChatMessage
import unnamed.HtmlToDocx
import unnamed.NoteRecord

@RunWith(RobolectricTestRunner::class)
class TemplateEditorActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun closeTheSharedDatabase() {
        // Closes and nulls the database held in the private static INSTANCE field, so each test
        // starts without the previous test's instance.
        val instance = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as AppDatabase?)?.close()
        instance.set(null, null)
    }

    /**
     * The WebView case comes before the ViewGroup case because WebView is a ViewGroup; otherwise
     * the search would go into the page's own children.
     */
    private fun webViewIn(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }

    /** The editor page's report to its bridge, as the page sends it. */
    private fun ShadowWebView.report(json: String) {
        // Found by reflection because the bridge is only typed as Object; the main looper is idled
        // afterwards so whatever the call posted has run when report returns.
        val bridge = getJavascriptInterface("AndroidBridge")
        bridge.javaClass.getMethod("onJsEvent", String::class.java).invoke(bridge, json)
        ShadowLooper.idleMainLooper()
    }

    /**
     * Stores a chat answer with a "## Done" heading and one list item for a new note, answer
     * before note, and returns both.
     */
    private fun noteWithAnswer(database: AppDatabase): Pair<NoteRecord, ChatMessage> {
        val note = NoteRecord(uid = "user", content = "Weekly report")
        val chat = ChatMessage(uid = "user", noteId = note.id, sender = "assistant", content = "## Done\n- shipped")
        runBlocking {
            database.chatDao().updateItem(chat)
            database.noteDao().updateItem(note)
        }
        return note to chat
    }

    @Test
    fun aChatAnswerIsLoadedIntoTheEditorAndItsEditIsStoredOnDone() {
        FreshViewModelFactory.reset()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val database = AppDatabase.getInstance(context)
        val (note, chat) = noteWithAnswer(database)
        val intent = Intent(context, TemplateEditorActivity::class.java).putExtra("noteId", note.id).putExtra("chatId", chat.id)
        val controller = Robolectric.buildActivity(TemplateEditorActivity::class.java, intent).setup()
        val activity = controller.get()
        // Idling the looper on each poll lets the load finish; the page is looked up only after
        // the chat is selected.
        rule.waitUntil(20_000) { ShadowLooper.idleMainLooper(); activity.viewModel.selectedItem.value != null }
        val page = shadowOf(webViewIn(activity.window.decorView)!!)

        page.report("""{"event":"ready","data":null}""")
        // The ready report makes the activity push the content into the page; "shipped" in the
        // last evaluated script shows the stored answer arrived.
        rule.waitUntil(20_000) { ShadowLooper.idleMainLooper(); page.lastEvaluatedJavascript.orEmpty().contains("shipped") }
        page.report("""{"event":"change","data":"## Done\n- shipped\n- tested"}""")
        rule.waitUntil(20_000) { rule.onAllNodesWithContentDescription("Done").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("Done").performClick()

        rule.waitUntil(20_000) {
            // single() also checks that saving replaced the answer rather than adding a second
            // chat row for the note.
            runBlocking { database.chatDao().selectListByType(note.id) }.single().content == "## Done\n- shipped\n- tested"
        }
        controller.pause().stop().destroy()
    }

    @Test
    fun aReadOnlyEditorShowsTheGivenContentLoadsNoChatAndOffersNoSave() {
        FreshViewModelFactory.reset()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val database = AppDatabase.getInstance(context)
        val (note, chat) = noteWithAnswer(database)
        val intent = Intent(context, TemplateEditorActivity::class.java).putExtra("noteId", note.id).putExtra("chatId", chat.id)
            .putExtra("content", "A shared summary").putExtra("readOnly", true)
        val controller = Robolectric.buildActivity(TemplateEditorActivity::class.java, intent).setup()
        val activity = controller.get()
        // There is no wait on the view model here, since the read-only editor must load no chat at
        // all.
        val page = shadowOf(webViewIn(activity.window.decorView)!!)

        page.report("""{"event":"ready","data":null}""")
        rule.waitUntil(20_000) { ShadowLooper.idleMainLooper(); page.lastEvaluatedJavascript.orEmpty().contains("A shared summary") }
        assertNull(activity.viewModel.selectedItem.value)
        page.report("""{"event":"change","data":"changed"}""")
        // waitForIdle is used instead of waitUntil because what is checked is that no Done action
        // appears after the change.
        rule.waitForIdle()
        assertEquals(0, rule.onAllNodesWithContentDescription("Done").fetchSemanticsNodes().size)
        // The stored answer keeps its original markdown.
        assertEquals("## Done\n- shipped", runBlocking { database.chatDao().selectListByType(note.id) }.single().content)
        controller.pause().stop().destroy()
    }

    /** The editor's share sheet's Word writes the answer, under its note's title, to a .docx and hands it to the system's share. */
    @Test
    fun aChatAnswerIsSharedAsAWordFile() {
        FreshViewModelFactory.reset()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val database = AppDatabase.getInstance(context)
        val (note, chat) = noteWithAnswer(database)
        // The title is set after the first save and the note is saved again, so the activity reads
        // the titled note.
        note.title = "Weekly"
        runBlocking { database.noteDao().updateItem(note) }
        val intent = Intent(context, TemplateEditorActivity::class.java).putExtra("noteId", note.id).putExtra("chatId", chat.id)
        val controller = Robolectric.buildActivity(TemplateEditorActivity::class.java, intent).setup()
        val activity = controller.get()
        // Both the note's title and the chat must be loaded, as the exported file is named and
        // headed by the title.
        rule.waitUntil(20_000) { ShadowLooper.idleMainLooper(); activity.viewModel.skillState.value?.title == "Weekly" && activity.viewModel.selectedItem.value != null }
        val page = shadowOf(webViewIn(activity.window.decorView)!!)
        page.report("""{"event":"ready","data":null}""")
        rule.waitUntil(20_000) { ShadowLooper.idleMainLooper(); page.lastEvaluatedJavascript.orEmpty().contains("shipped") }

        // The toolbar's first unlabelled action opens the share sheet over the content.
        val unlabelled = hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription) and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)
        rule.onAllNodes(unlabelled).onFirst().performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Word").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Word").performClick()

        // The export can take a while, so the wait idles the looper until some activity has been
        // started.
        rule.waitUntil(30_000) { ShadowLooper.idleMainLooper(); shadowOf(activity).peekNextStartedActivity() != null }
        // The started intent wraps the send intent in EXTRA_INTENT, and that inner intent holds
        // the file's type and stream Uri.
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/docx", send.type)
        assertEquals("/docx/Weekly.docx", send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.path)
        // The Uri path "/docx/Weekly.docx" matches a file in the external cache dir's docx folder,
        // named from the title.
        val paragraphs = File(context.externalCacheDir, "docx/Weekly.docx").inputStream().use { XWPFDocument(it).paragraphs }
        assertEquals("Weekly", paragraphs.first().text)
        // "## Done" becomes a paragraph with the text Done whose runs are all bold, and "-
        // shipped" becomes the bullet paragraph "• shipped".
        val heading = paragraphs.single { it.text == "Done" }
        assertTrue(heading.runs.all { it.isBold })
        assertTrue(paragraphs.any { it.text == "• shipped" })
        controller.pause().stop().destroy()
    }

    /** A report numbers ordered items, marks task items, leaves out missing times, and pads a table's short rows to its widest. */
    @Test
    fun aReportNumbersListsMarksTasksAndPadsTables() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val markdown = "1. one\n2. two\n\n- [x] done\n- [ ] open\n\n<table><tr><th>A</th><th>B</th></tr><tr><td>1</td></tr></table>\n"
        // Builds the report straight from markdown, without the activity; the last two arguments
        // are passed as null.
        val file = HtmlToDocx.createReport(context, "Plan", markdown, null, null)
        val document = file.inputStream().use { XWPFDocument(it) }
        // Empty paragraphs, such as those from blank lines, are dropped so only content paragraphs
        // are compared.
        val texts = document.paragraphs.map { it.text }.filter { it.isNotEmpty() }
        assertEquals(listOf("Plan", "1. one", "2. two", "☑ done", "☐ open"), texts)
        val rows = document.tables.single().rows
        // The header row has two cells and the data row only one, so both having two shows the
        // short row was padded.
        assertEquals(listOf(2, 2), rows.map { it.tableCells.size })
        assertTrue(rows[0].getCell(0).paragraphs[0].runs.all { it.isBold })
        // The padded cell holds no text.
        assertEquals("", rows[1].getCell(1).text)
    }
}
