/*
 * Tests the preview of a scanned shared note against the app's local server. A Before method
 * starts the server, and an After method stops it along with the open screen. Setup and checks go
 * straight to that server over HTTP through call(). A share is put under a code, the screen is
 * opened with that code and a parent folder, and after Save the server's note list is read back.
 */
package com.lorleto.prirelia.common.ui.note.add.scan

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.AppStart
import com.lorleto.prirelia.R
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import unnamed.getAppUrl

@RunWith(RobolectricTestRunner::class)
class AddPreviewActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private var server: Process? = null
    private var page: ActivityController<AddPreviewActivity>? = null

    @Before
    fun startServer() {
        server = AppStart.startLocalServer(AppStart.appUrlPort())
    }

    @After
    fun stopServer() {
        page?.pause()?.stop()?.destroy()
        // waitFor blocks until the process has exited, so the next test's server does not start
        // while this one is still running.
        server?.apply { destroy(); waitFor() }
    }

    /** A plain call to the local server's own store. */
    private fun call(method: String, path: String, json: String? = null): String {
        // The path is appended as given, with no slash added in between.
        val connection = URL("${getAppUrl(application)}$path").openConnection() as HttpURLConnection
        connection.requestMethod = method
        if (json != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(json.toByteArray()) }
        }
        // Reading the response is what sends the request. An error status makes inputStream throw,
        // which fails the test.
        return connection.inputStream.use { it.readBytes().decodeToString() }
    }

    /** A scanned share link's note, opened as the scan hands it on, is shown and saved into the user's notes. */
    @Test
    fun aScannedSharedNoteIsSavedIntoTheNotes() {
        call("PUT", "note/share/share-1", """{"title":"Trip","summary":"Three days in Lisbon","createTime":"2026-12-01 10:00:00","fileUrls":[]}""")
        val intent = Intent(application, AddPreviewActivity::class.java)
            .putExtra("code", "share-1")
            .putExtra("parentId", "folder-1")
        page = Robolectric.buildActivity(AddPreviewActivity::class.java, intent).setup()
        // The summary appears only once the share has been loaded from the server.
        rule.waitUntil(15_000) { rule.onAllNodesWithText("Three days in Lisbon").fetchSemanticsNodes().isNotEmpty() }

        rule.onNodeWithText(application.getString(R.string.add_preview_save)).performClick()
        val saved = application.getString(R.string.add_preview_saved)
        // The toast is posted to the main looper, so the looper is run on every poll to let it
        // show.
        rule.waitUntil(15_000) { ShadowLooper.idleMainLooper(); ShadowToast.getTextOfLatestToast() == saved }

        val notes = JSONArray(call("GET", "notes/"))
        // Exactly one note means the save wrote a single note, and its folderId must be the
        // parentId extra.
        assertEquals(1, notes.length())
        assertEquals("Three days in Lisbon", notes.getJSONObject(0).getString("summary"))
        assertEquals("folder-1", notes.getJSONObject(0).getString("folderId"))
        assertTrue(page!!.get().isFinishing)
    }
}
