/*
 * Tests PDF sharing, whether started from the note detail's share sheet or through sharePdf from a
 * plain activity. In both, SharePdfActivity prints HTML in a web view and offers the file through
 * the system chooser. The PrintingWebView shadow, registered for the whole class by @Config,
 * reports every load as finished. Its print adapter writes a small PDF holding the loaded page's
 * text, or fails layout while layoutFails is set. Tests read the chooser's send intent, the file
 * in the external cache's pdf folder, toasts and whether the screen is finishing. Teardown
 * destroys every controller in pages and resets the shadow's flag, the profile, the server, the
 * database singleton and the open note ids.
 */
package com.lorleto.prirelia.common.ui.note.share

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.webkit.WebView
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.AppStart
import com.lorleto.prirelia.FreshViewModelFactory
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.data.db.AppDatabase
import com.lorleto.prirelia.common.ui.note.detail.NoteDetailComposeActivity
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowWebView
import unnamed.ConfigManager
import unnamed.NoteRecord
import unnamed.UserProfile
import unnamed.pendingShare
import unnamed.sharePdf
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertNull

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SharePdfActivityTest.PrintingWebView::class])
class SharePdfActivityTest {
    /**
     * Robolectric's web view loads no page and has no print engine (a device's is Chromium's): this
     * shadow reports each load as finished, and its print adapter writes a one-page PDF holding the
     * text of the page it was given, through the callbacks the app hands it.
     */
    @Implements(WebView::class)
    class PrintingWebView : ShadowWebView() {
        companion object {
            /**
             * Static so a test can switch it before the screen creates its web view; it outlives a
             * test, so stopServer sets it back to false.
             */
            var layoutFails = false
        }

        @Implementation
        override fun loadDataWithBaseURL(baseUrl: String?, data: String?, mimeType: String?, encoding: String?, historyUrl: String?) {
            performSuccessfulPageLoadClientCallbacks()
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
        }

        @Implementation
        fun createPrintDocumentAdapter(documentName: String): PrintDocumentAdapter {
            // Jsoup reduces the last loaded HTML to its text, which is how the title and content
            // reach the written file the test searches.
            val page = org.jsoup.Jsoup.parse(lastLoadDataWithBaseURL.data).text()
            return object : PrintDocumentAdapter() {
                override fun onLayout(old: PrintAttributes?, new: PrintAttributes?, signal: CancellationSignal?, callback: LayoutResultCallback, extras: Bundle?) {
                    // Set, the flag reports a layout failure; otherwise one page, with the content
                    // marked as changed so a write follows.
                    if (layoutFails) callback.onLayoutFailed("no page") else callback.onLayoutFinished(PrintDocumentInfo.Builder(documentName).setPageCount(1).build(), true)
                }

                override fun onWrite(pages: Array<out PageRange>?, destination: ParcelFileDescriptor, signal: CancellationSignal?, callback: WriteResultCallback) {
                    // The file starts with "%PDF" and carries the page text on one line, which is
                    // all the test checks of it.
                    FileOutputStream(destination.fileDescriptor).write("%PDF-1.4\n% $page\n%%EOF\n".toByteArray())
                    // Reporting all pages written lets the app's write callback finish the print.
                    callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
                }
            }
        }
    }

    @get:Rule
    val rule = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private var server: Process? = null
    /**
     * Every controller built is kept so teardown can destroy it; each destroy is wrapped in
     * runCatching so one failure doesn't skip the rest.
     */
    private val pages = mutableListOf<ActivityController<*>>()

    @Before
    fun startServer() {
        server = AppStart.startLocalServer(AppStart.appUrlPort())
    }

    @After
    fun stopServer() {
        pages.forEach { runCatching { it.pause().stop().destroy() } }
        PrintingWebView.layoutFails = false
        // Undoes the free user's profile set by aFailedPrintSharesNothingAndAFreeUserIsTold.
        ConfigManager.getInstance(application).setProfile(null)
        server?.apply { destroy(); waitFor() }
        val instance = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as AppDatabase?)?.close()
        instance.set(null, null)
        NoteDetailComposeActivity.openNoteIds.clear()
    }

    /** The note's share sheet's PDF prints the note's page and hands the file to the system's share. */
    @Test
    fun aNoteIsSharedAsAPdf() {
        FreshViewModelFactory.reset()
        val note = NoteRecord(uid = "user", content = "Three days in Lisbon").apply { title = "Trip" }
        runBlocking { AppDatabase.getInstance(application).noteDao().updateItem(note) }
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        NoteDetailComposeActivity.NoteStarter.start(host, note.id)
        val detail = Robolectric.buildActivity(NoteDetailComposeActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        pages += detail
        rule.waitUntil(20_000) { rule.onAllNodesWithText(note.content).fetchSemanticsNodes().isNotEmpty() }
        // The first commit's top bar: the note has no images, so its share action comes first.
        rule.onNodeWithTag("top_bar_action_0").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("PDF").fetchSemanticsNodes().isNotEmpty() }

        rule.onNodeWithText("PDF").performClick()
        // The PDF tap starts SharePdfActivity from the detail page; idling the looper each poll
        // runs the posted work that leads to it.
        rule.waitUntil(10_000) { ShadowLooper.idleMainLooper(); shadowOf(detail.get()).peekNextStartedActivity() != null }
        val open = shadowOf(detail.get()).nextStartedActivity
        assertEquals(SharePdfActivity::class.java.name, open.component!!.className)
        // The screen is built from the detail page's own intent, so it gets the extras the tap put
        // there.
        val printing = Robolectric.buildActivity(SharePdfActivity::class.java, open).setup()
        pages += printing

        // Printing goes through load, layout and write callbacks before the chooser is started,
        // hence up to thirty seconds.
        rule.waitUntil(30_000) { ShadowLooper.idleMainLooper(); shadowOf(printing.get()).peekNextStartedActivity() != null }
        val chooser = shadowOf(printing.get()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("application/pdf", send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The file is shared as a content URI whose authority is the package name plus
        // ".provider", with a path naming the pdf folder and the title.
        assertEquals("${application.packageName}.provider", uri.authority)
        val pdf = File(application.externalCacheDir, "pdf/Trip.pdf")
        assertEquals("/pdf/Trip.pdf", uri.path)
        val printed = pdf.readText()
        // The shadow wrote the page text into the file, so both the title and the content show up
        // in it.
        assertTrue(printed, printed.startsWith("%PDF") && "Trip" in printed && "Three days in Lisbon" in printed)
        // The screen finishes itself after handing the file to the chooser.
        rule.waitUntil(10_000) { ShadowLooper.idleMainLooper(); printing.get().isFinishing }
    }

    /** Opens the PDF screen as sharePdf does, from a plain screen. */
    private fun printFrom(title: String, html: String): ActivityController<SharePdfActivity> {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        sharePdf(host, title, html)
        return Robolectric.buildActivity(SharePdfActivity::class.java, shadowOf(host).nextStartedActivity).setup().also { pages += it }
    }

    /** A print the web view can't lay out shares nothing and closes; a free user's share says so; no request closes at once. */
    @Test
    fun aFailedPrintSharesNothingAndAFreeUserIsTold() {
        // Only the first print fails layout; the flag is cleared before the second one.
        PrintingWebView.layoutFails = true
        val failed = printFrom("Broken", "<p class=\"contentP\">text</p>")
        rule.waitUntil(30_000) { ShadowLooper.idleMainLooper(); failed.get().isFinishing }
        // Nothing was started, so nothing was shared.
        assertNull(shadowOf(failed.get()).nextStartedActivity)

        PrintingWebView.layoutFails = false
        // The profile with membership 0 is the user this test expects to get the pdf_shared_free
        // toast.
        ConfigManager.getInstance(application).setProfile(UserProfile(uid = "user-1", membership = 0))
        val shared = printFrom("Free", "<p class=\"contentP\">text</p>")
        rule.waitUntil(30_000) { ShadowLooper.idleMainLooper(); shadowOf(shared.get()).peekNextStartedActivity() != null }
        rule.waitUntil(5_000) { ShadowLooper.idleMainLooper(); ShadowToast.getTextOfLatestToast() == application.getString(R.string.pdf_shared_free) }

        // The screen forgets its request as it goes: opened again without one, it closes at once.
        rule.waitUntil(10_000) { ShadowLooper.idleMainLooper(); shared.get().isFinishing }
        shared.pause().stop().destroy()
        // Already destroyed, so it is taken out of pages to keep teardown from destroying it
        // again.
        pages -= shared
        // pendingShare is the top-level request the screen reads; it must be null once the screen
        // is gone.
        assertNull(pendingShare)
        // setup runs create through resume, and with no request the screen is already finishing by
        // then.
        val alone = Robolectric.buildActivity(SharePdfActivity::class.java).setup()
        pages += alone
        assertTrue(alone.get().isFinishing)
    }

    /** A rotation recreates the screen, which keeps its request and stays open. */
    @Test
    fun aRotatedScreenKeepsItsRequest() {
        // recreate destroys the screen and builds it again from saved state; not finishing
        // afterwards shows the request was kept across it.
        val rotated = printFrom("Turned", "<p class=\"contentP\">text</p>").recreate()
        assertTrue(!rotated.get().isFinishing)
    }
}
