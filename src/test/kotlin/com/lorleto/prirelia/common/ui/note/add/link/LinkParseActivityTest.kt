/*
 * Tests the link-parsing screen against two HTTP servers. One is the app's local server, started
 * from AppStart; the other is a small JDK HttpServer on a free local port that serves one page at
 * /tea. The first test writes a note and its Article link straight into AppDatabase, opens the
 * parse screen by noteId and waits for Done. It then reads back the title, summary and tags.
 * Teardown stops both servers, cancels and clears the RegistryHolder entries and drops the
 * database singleton.
 */
package com.lorleto.prirelia.common.ui.note.add.link

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.AppStart
import com.lorleto.prirelia.FreshViewModelFactory
import com.lorleto.prirelia.common.data.db.AppDatabase
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.cancel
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
import com.lorleto.prirelia.common.ui.note.detail.NoteDetailComposeActivity
import unnamed.Article
import unnamed.BaseApplication
import unnamed.NoteOpener
import unnamed.NoteRecord
import unnamed.RegistryHolder

@RunWith(RobolectricTestRunner::class)
class LinkParseActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * This is a field initializer, and JUnit builds one instance per test method, so every test
     * gets its own server, which stop() destroys.
     */
    private val server = AppStart.startLocalServer(AppStart.appUrlPort())

    /** The linked web page. */
    private val page = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/tea") { exchange ->
            val body = "<html><head><title>Green tea</title></head><body><p>Green tea is picked, steamed and dried.</p></body></html>".toByteArray()
            // The length sent is the byte count of the body, which is the length the client reads.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    @After
    fun stop() {
        page.stop(0)
        server.destroy()
        // Entries left running by a test would outlive it, so each one is cancelled before the map
        // is emptied.
        RegistryHolder.registry.values.forEach { it.cancel() }
        RegistryHolder.registry.clear()
        val instance = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as AppDatabase?)?.close()
        instance.set(null, null)
    }

    @Test
    fun aLinkNotesPageIsReadAndSummarizedAndDoneConfirmsTheNote() {
        FreshViewModelFactory.reset()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val database = AppDatabase.getInstance(context)
        val note = NoteRecord(uid = "user", source = "web", tags = listOf("tea"))
        // The article needs the note's id and the note needs the article's id, so the note is
        // built first and its links are set afterwards.
        val article = Article("user", note.id, "http://127.0.0.1:${page.address.port}/tea")
        note.links = listOf(article.id)
        runBlocking {
            database.linkDao().updateItem(article)
            database.noteDao().updateItem(note)
        }
        val intent = Intent(context, LinkParseActivity::class.java).putExtra("noteId", note.id)
        val controller = Robolectric.buildActivity(LinkParseActivity::class.java, intent).setup()

        // Fetching and summarizing run in the background, so this allows up to 30 seconds for a
        // Done node to appear.
        rule.waitUntil(30_000) { rule.onAllNodesWithText("Done").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Done").performClick()
        // Done ends the screen, and the checks below need the note written first.
        rule.waitUntil(20_000) { controller.get().isFinishing }

        val stored = runBlocking { database.noteDao().selectByIdSuspend(note.id) }!!
        assertEquals("Green tea", stored.title)
        // The server stand-in restates the page's text it was asked to summarize.
        assertEquals("Green tea is picked, steamed and dried.", stored.summary)
        assertEquals(listOf("tea"), stored.tags)
        // Parsed, the note's tap opens its detail, not the parser again.
        val listed = runBlocking { (context as BaseApplication).noteRepository.getNote(note.id, true) }!!
        NoteOpener.open(listed, controller.get())
        assertEquals(NoteDetailComposeActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
        // The summary is also kept on the link row itself, not only on the note.
        val link = runBlocking { database.linkDao().selectById(article.id) }!!
        assertEquals("Green tea is picked, steamed and dried.", link.summary)
        // Walks the activity through the rest of its lifecycle so it does not stay alive into the
        // next test.
        controller.pause().stop().destroy()
    }

    /** A note whose links are gone closes the parse screen. */
    @Test
    fun aNoteWithoutLinksClosesTheParseScreen() {
        FreshViewModelFactory.reset()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val note = NoteRecord(uid = "user", source = "web")
        runBlocking { AppDatabase.getInstance(context).noteDao().updateItem(note) }
        val intent = Intent(context, LinkParseActivity::class.java).putExtra("noteId", note.id)
        // Only create() runs, so the screen must decide to finish during onCreate when the note
        // has no links.
        assertTrue(Robolectric.buildActivity(LinkParseActivity::class.java, intent).create().get().isFinishing)
    }
}
