/*
 * Robolectric tests for PdfViewerActivity that reach the viewer the way the app does. A page is
 * printed to PDF through sharePdf and SharePdfActivity, with PrintingWebView from
 * SharePdfActivityTest installed as a shadow. The file is imported into a stored note as a
 * document, and the note detail is started with that document id. The intent the detail starts is
 * then used to build the viewer. A local server runs on the app's URL port for each test. The
 * second test drives Rename, Share and Move and checks the files on disk and the repository.
 */
package com.lorleto.prirelia.common.ui.note.detail

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.AppStart
import com.lorleto.prirelia.FreshViewModelFactory
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.data.db.AppDatabase
import com.lorleto.prirelia.common.ui.note.share.SharePdfActivity
import com.lorleto.prirelia.common.ui.note.share.SharePdfActivityTest
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import unnamed.AppComponent
import unnamed.BaseApplication
import unnamed.FilePreview
import unnamed.NoteRecord
import unnamed.sharePdf

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SharePdfActivityTest.PrintingWebView::class])
class PdfViewerActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The process handle is held so the after hook can stop it.
     */
    private var server: Process? = null
    /**
     * Every controller a test builds is added here so the after hook can tear down whatever is
     * still alive, even when a test fails partway through.
     */
    private val pages = mutableListOf<ActivityController<*>>()

    @Before
    fun startServer() {
        server = AppStart.startLocalServer(AppStart.appUrlPort())
    }

    @After
    fun stopServer() {
        // runCatching keeps one failing teardown from stopping the rest.
        pages.forEach { runCatching { it.pause().stop().destroy() } }
        // waitFor blocks until the server process has exited, so the next test does not start
        // while it is still running.
        server?.apply { destroy(); waitFor() }
        val instance = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as AppDatabase?)?.close()
        instance.set(null, null)
        NoteDetailComposeActivity.openNoteIds.clear()
    }

    /** Prints a note's page as a PDF, keeps it as a new note's document and opens the note's detail for it. */
    private fun openPrintedPdf(): Triple<ActivityController<PdfViewerActivity>, NoteRecord, File> {
        FreshViewModelFactory.reset()
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // sharePdf only starts SharePdfActivity from the host; that intent is read back and built
        // by hand.
        sharePdf(host, "Trip", "<p class=\"contentP\">Three days in Lisbon</p>")
        val printing = Robolectric.buildActivity(SharePdfActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        pages += printing
        // Each poll idles the main looper; the wait ends when the printing screen has started
        // something, which is taken as the print being done. peek leaves the intent unconsumed.
        rule.waitUntil(30_000) { ShadowLooper.idleMainLooper(); shadowOf(printing.get()).peekNextStartedActivity() != null }
        // The printed file is expected under the external cache at pdf/ with the title as its
        // name.
        val pdf = File(application.externalCacheDir, "pdf/Trip.pdf")

        // The note's detail takes a picked file as the note's document.
        val note = NoteRecord(uid = "user", content = "Lisbon").apply { title = "Trip" }
        val document = runBlocking {
            AppDatabase.getInstance(application).noteDao().updateItem(note)
            // The second argument to getNote is true wherever its loaded documentList is read and
            // false where its documents id list is read; single() fails unless the import left
            // exactly one document.
            repository.importFile(note.id, Uri.fromFile(pdf))
            repository.getNote(note.id, true)!!.documentList!!.single()
        }

        // openDocumentId asks the detail to open that document, which it does by starting the
        // viewer without a tap.
        NoteDetailComposeActivity.NoteStarter.start(host, note.id, openDocumentId = document.id)
        val detail = Robolectric.buildActivity(NoteDetailComposeActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        pages += detail
        // idleMainLooper(100 ms) moves the looper clock forward on each poll, so delayed tasks in
        // the detail also run.
        rule.waitUntil(10_000) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); shadowOf(detail.get()).peekNextStartedActivity() != null }
        val open = shadowOf(detail.get()).nextStartedActivity
        assertEquals(PdfViewerActivity::class.java.name, open.component!!.className)
        // The viewer comes over the detail and the print, whose pages are gone from the screen.
        listOf(printing, detail).forEach { it.pause().stop().destroy() }
        pages.clear()
        val viewer = Robolectric.buildActivity(PdfViewerActivity::class.java, open).setup()
        pages += viewer
        // The viewer is ready once its composition shows the file name.
        rule.waitUntil(15_000) { rule.onAllNodesWithText("Trip.pdf").fetchSemanticsNodes().isNotEmpty() }
        return Triple(viewer, note, pdf)
    }

    /**
     * A getter, so the repository is fetched from the application's component each time it is
     * used.
     */
    private val repository get() = ((application as BaseApplication).generatedComponent() as AppComponent).getChatRepository()

    /** A PDF the app printed, kept as a note's document, opens from the note's detail in the viewer. */
    @Test
    fun aPrintedPdfOpensFromItsNoteInTheViewer() {
        val (viewer, _, pdf) = openPrintedPdf()
        var webView: WebView? = null
        rule.waitUntil(15_000) {
            // The viewer's WebView may be added later, so the search is repeated inside the wait.
            webView = findWebView(viewer.get().window.decorView)
            webView != null
        }
        val shown = shadowOf(webView).lastLoadedUrl
        // The viewer loads the app's bundled PDF viewer page, with a file argument ending in the
        // encoded preview path. Uri.encode is given "/" as an allowed character, so slashes stay
        // as they are.
        assertTrue(shown, shown.startsWith("https://appassets.androidplatform.net/assets/ask_file_preview/pdf/index.html?file="))
        assertTrue(shown, shown.endsWith(Uri.encode("ask-preview-files/documents/Trip.pdf", "/")))
        // The preview copy in the preview cache must match the printed file byte for byte.
        assertArrayEquals(pdf.readBytes(), File(FilePreview.getPreviewCacheDir(application), "documents/Trip.pdf").readBytes())
    }

    /**
     * A renamed document is shared under its new name (path characters made "_", the extension
     * kept) as a PDF; Move, once confirmed, takes it off its note into a note of its own.
     */
    @Test
    fun aRenamedDocumentIsSharedUnderItsNameAndMovesToANoteOfItsOwn() {
        val (viewer, note, _) = openPrintedPdf()
        // The preview's web view keeps a frame pending: the page's clock (and its coroutines) is advanced by hand.
        rule.mainClock.autoAdvance = false
        rule.onNodeWithText("Rename").performClick()
        val naming = ShadowDialog.getLatestDialog()
        // The new title contains "/" and ":". For sharing, each of these becomes "_", the space
        // stays, and ".pdf" is added, so the shared file is "Q1_Q2_ plan.pdf".
        naming.findViewById<EditText>(R.id.input_value)!!.setText("Q1/Q2: plan")
        naming.findViewById<View>(R.id.mb_confirm)!!.performClick()
        // The stored document title keeps the name exactly as typed; only the shared file name is
        // changed.
        rule.waitUntil(10_000) { ShadowLooper.idleMainLooper(); runBlocking { repository.getNote(note.id, true)!!.documentList!!.single().title } == "Q1/Q2: plan" }

        rule.onNodeWithText("Share").performClick()
        // With automatic advancing off, a frame is advanced by hand so the click's effects run.
        rule.mainClock.advanceTimeByFrame()
        rule.waitUntil(10_000) { ShadowLooper.idleMainLooper(); shadowOf(viewer.get()).peekNextStartedActivity() != null }
        // The share may be wrapped in a chooser; its inner intent is taken from EXTRA_INTENT when
        // present, otherwise the started intent itself is the share.
        val send = shadowOf(viewer.get()).nextStartedActivity.let { it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: it }
        assertEquals("application/pdf", send.type)
        assertEquals("/share_document/Q1_Q2_ plan.pdf", send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.path)
        assertTrue(File(application.externalCacheDir, "share_document/Q1_Q2_ plan.pdf").exists())
        // The share takes a copy: the note's own file stays.
        val kept = runBlocking { repository.getNote(note.id, true)!!.documentList!!.single() }
        // The note's copy lives under the external files directory at the document's path and
        // name.
        assertTrue(File(File(application.getExternalFilesDir(null), kept.path!!), kept.name!!).exists())

        // The document id is read before Move, since afterwards the original note no longer lists
        // it.
        val documentId = runBlocking { repository.getNote(note.id, false)!!.documents!!.single() }
        rule.onNodeWithText(application.getString(R.string.pdf_viewer_move)).performClick()
        rule.mainClock.advanceTimeByFrame()
        // Move asks for confirmation first; the wait ends once an AlertDialog is showing.
        rule.waitUntil(10_000) { ShadowLooper.idleMainLooper(); (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Each poll advances a frame and idles the looper; the viewer finishing marks the move as
        // done.
        rule.waitUntil(10_000) { rule.mainClock.advanceTimeByFrame(); ShadowLooper.idleMainLooper(); viewer.get().isFinishing }
        val moved = runBlocking { AppDatabase.getInstance(application).noteDao().selectByIdSuspend(note.id) }!!
        assertTrue(moved.documents.isNullOrEmpty())
        // The document record now points at another note through noteId. That note lists only this
        // document and takes the document's renamed title as its own.
        val document = runBlocking { repository.documentDao.fetchDocumentById(documentId) }!!
        val home = runBlocking { repository.getNote(document.noteId!!, true) }!!
        assertEquals(listOf(document.id), home.documents)
        assertEquals("Q1/Q2: plan", home.title)
    }

    /**
     * The same depth-first search as in the web-view tests: the view itself if it is a WebView,
     * otherwise the first match among its children.
     */
    private fun findWebView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findWebView(group.getChildAt(it)) } }
}
