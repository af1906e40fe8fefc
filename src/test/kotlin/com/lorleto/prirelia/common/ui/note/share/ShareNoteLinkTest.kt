/*
 * Tests the note detail page's share sheet under Robolectric in three cases: sharing a note as a
 * link against a local server, exporting it as a Word file, and a publish that fails with no
 * server running. The UI tests store a note in the app database and open its detail page as
 * NoteStarter starts it from a host activity. They then open the share sheet from the top bar.
 * Results are read back from the database, from the intents the page starts, from the server
 * through plain HTTP calls and from toasts. Teardown stops the server, drops the database
 * singleton and clears the detail page's static set of open note ids, so the next test starts from
 * nothing.
 */
package com.lorleto.prirelia.common.ui.note.share

import android.app.Application
import android.content.Intent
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
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import unnamed.AppConfig
import unnamed.ConfigManager
import unnamed.NoteRecord
import unnamed.AppComponent
import unnamed.BaseApplication
import unnamed.PublishCardContinuation
import unnamed.ShareActionSheetState
import androidx.compose.runtime.mutableStateOf
import unnamed.getAppUrl
import android.net.Uri
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.apache.poi.xwpf.usermodel.XWPFDocument
import unnamed.Memo

@RunWith(RobolectricTestRunner::class)
class ShareNoteLinkTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Nullable because the server is started in startServer, and the failure test stops it early
     * and sets this to null.
     */
    private var server: Process? = null
    /**
     * Set only by openShareSheet; the failure test never opens a page, so teardown reaches it
     * through safe calls.
     */
    private var page: ActivityController<NoteDetailComposeActivity>? = null

    @Before
    fun startServer() {
        server = AppStart.startLocalServer(AppStart.appUrlPort())
    }

    @After
    fun stopServer() {
        // Under a full run Compose's test clock can still hold a finished bring-into-view request of the
        // sheet's scroll when the page goes ("uncancelled requests present"); the page is gone either way.
        runCatching { page?.pause()?.stop()?.destroy() }
        server?.apply { destroy(); waitFor() }
        // The database lives in a static INSTANCE field (read with get(null)); closing it and
        // setting it to null makes the next test's getInstance open a fresh one instead of reusing
        // this test's notes.
        val instance = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as AppDatabase?)?.close()
        instance.set(null, null)
        // openNoteIds is static and outlives a test, so it is emptied here for the next detail
        // page.
        NoteDetailComposeActivity.openNoteIds.clear()
    }

    /**
     * Blocks on the suspend query so the wait conditions below can poll the stored note.
     */
    private fun storedNote(id: String) = runBlocking { AppDatabase.getInstance(application).noteDao().selectByIdSuspend(id) }

    /** Opens the note's detail as the main screen does, and its share sheet from there. */
    private fun openShareSheet(note: NoteRecord) {
        FreshViewModelFactory.reset()
        // updateItem is what puts the note in the database here; the later storedNote(...)!! reads
        // rely on it being there.
        runBlocking { AppDatabase.getInstance(application).noteDao().updateItem(note) }
        // The server's remote configuration turns the shared link on.
        ConfigManager.getInstance(application).configsLazy.value.value = listOf(AppConfig("shared_link_enable", "true"))
        // A plain activity hosts the start; NoteStarter.start's intent is taken from its shadow
        // and given to the detail page, so the page gets the same extras a real start sends.
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        NoteDetailComposeActivity.NoteStarter.start(host, note.id)
        page = Robolectric.buildActivity(NoteDetailComposeActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        // The note's content on screen shows the page has loaded the note before the top bar is
        // used.
        rule.waitUntil(20_000) { rule.onAllNodesWithText(note.content).fetchSemanticsNodes().isNotEmpty() }
        // The first commit's top bar: the note has no images, so its share action comes first.
        rule.onNodeWithTag("top_bar_action_0").performClick()
        // The sheet is taken as open once its current_integrations item shows.
        rule.waitUntil(10_000) { rule.onAllNodesWithText(application.getString(R.string.current_integrations)).fetchSemanticsNodes().isNotEmpty() }
    }

    /** A note shared from its detail gets a link from the server, kept on the note and sent out; stopping forgets it. */
    @Test
    fun aNoteIsSharedAsALinkAndStopped() {
        val note = NoteRecord(uid = "user", content = "Three days in Lisbon").apply { title = "Trip" }
        openShareSheet(note)

        // Tapping the current_integrations item starts the publish.
        rule.onNodeWithText(application.getString(R.string.current_integrations)).performClick()
        // Both must hold before going on: a link stored on the note and a started activity. Idling
        // the main looper inside the condition runs work posted to it between polls.
        rule.waitUntil(15_000) { ShadowLooper.idleMainLooper(); !storedNote(note.id)?.publishUrl.isNullOrEmpty() && shadowOf(page!!.get()).peekNextStartedActivity() != null }
        val link = storedNote(note.id)!!.publishUrl!!
        // The link is checked only for its prefix, the app URL followed by note/share?id=.
        assertTrue(link, link.startsWith(getAppUrl(application) + "note/share?id="))
        // Sent through the system's share sheet.
        val chooser = shadowOf(page!!.get()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the send intent, whose EXTRA_TEXT must be the exact stored link.
        assertEquals(link, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        // The link's note is what a scan of the link finds: the shared summary of its token.
        val token = link.substringAfter("id=")
        // The server's shared content is the title, a newline and the note's text, so "Trip" and
        // "Three days in Lisbon" give "Trip\nThree days in Lisbon".
        assertEquals("Trip\nThree days in Lisbon", JSONObject(call("GET", "note/share/$token")).getString("content"))
        // The sheet shows the link text once it is stored.
        rule.waitUntil(5_000) { rule.onAllNodesWithText(link).fetchSemanticsNodes().isNotEmpty() }

        // The add_new_integration item is the one tapped to stop sharing.
        rule.onNodeWithText(application.getString(R.string.add_new_integration)).performClick()
        // Stopping leaves an empty stored link, not the null that a never-shared note keeps (see
        // the failure test).
        rule.waitUntil(15_000) { ShadowLooper.idleMainLooper(); storedNote(note.id)?.publishUrl == "" }
        // After stopping, the server answers 404 for the old token.
        assertEquals(404, status("note/share/$token"))
        rule.waitUntil(5_000) { rule.onAllNodesWithText(link).fetchSemanticsNodes().isEmpty() }
        // Lets pending Compose work settle before teardown destroys the page.
        rule.waitForIdle()
    }

    /** The note's Word writes its title and times, its text and its memos to a .docx and hands it to the system's share. */
    @Test
    fun aNoteIsSharedAsAWordFile() {
        // createTime is fixed so the expected "created" line below can be formatted from the same
        // value.
        val note = NoteRecord(uid = "user", content = "Three days in Lisbon", createTime = Date(0)).apply { title = "Trip" }
        val memo = Memo(uid = "user", noteId = note.id, content = "Pack light")
        // The note must list the memo's id and the memo must be stored on its own for "Pack light"
        // to reach the document.
        note.memos = listOf(memo.id)
        runBlocking { AppDatabase.getInstance(application).memoDao().updateItem(memo) }
        openShareSheet(note)

        rule.onNodeWithText("Word").performClick()
        // The Word export gets the longest wait, up to thirty seconds.
        rule.waitUntil(30_000) { ShadowLooper.idleMainLooper(); shadowOf(page!!.get()).peekNextStartedActivity() != null }
        val send = shadowOf(page!!.get()).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/docx", send.type)
        // The file is named after the title and shared from the docx folder of the external cache,
        // read directly below.
        assertEquals("/docx/Trip.docx", send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.path)
        val paragraphs = File(application.externalCacheDir, "docx/Trip.docx").inputStream().use { XWPFDocument(it).paragraphs.map { p -> p.text } }
        assertEquals("Trip", paragraphs.first())
        // The expected line uses the same string resource and pattern; Locale.ROOT keeps the
        // formatted digits off the default locale.
        val created = application.getString(R.string.record_export_create, SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(Date(0)))
        // Only the title's position is checked; the other three lines may be anywhere, and the
        // paragraph list is the failure message.
        assertTrue(paragraphs.toString(), listOf(created, "Three days in Lisbon", "Pack light").all { it in paragraphs })
        rule.waitForIdle()
    }

    /** A failed share leaves the note without a link, says so, and frees the sheet. */
    @Test
    fun aFailedShareKeepsNoLink() {
        // Stopping the server started in startServer makes the publish's request fail; setting the
        // field to null keeps teardown from stopping it twice.
        server?.apply { destroy(); waitFor() }
        server = null
        val note = NoteRecord(uid = "user", content = "Offline note")
        runBlocking { AppDatabase.getInstance(application).noteDao().updateItem(note) }
        // The sheet state is built directly from the component's chat repository, so no page is
        // opened and page stays null.
        val sheet = ShareActionSheetState(((application as BaseApplication).generatedComponent() as AppComponent).getChatRepository())
        val loading = mutableStateOf(false)

        // publish is called directly and blocked on, so the assertions see its final state.
        runBlocking { PublishCardContinuation(application, loading, sheet, note.id, note.content).publish() }

        // A failure shows networkerror_retry and leaves the link null, the result empty and both
        // the loading and busy flags false.
        assertEquals(application.getString(R.string.networkerror_retry), ShadowToast.getTextOfLatestToast())
        assertEquals(null, storedNote(note.id)!!.publishUrl)
        assertEquals(null, sheet.result.value)
        assertEquals(false, loading.value)
        assertEquals(false, sheet.isBusy.value)
    }

    /**
     * Returns the response body as text; HttpURLConnection's inputStream throws on an error
     * status, so status is used where a 404 is expected.
     */
    private fun call(method: String, path: String): String {
        val connection = URL("${getAppUrl(application)}$path").openConnection() as HttpURLConnection
        connection.requestMethod = method
        return connection.inputStream.use { it.readBytes().decodeToString() }
    }

    private fun status(path: String): Int =
        (URL("${getAppUrl(application)}$path").openConnection() as HttpURLConnection).responseCode
}
