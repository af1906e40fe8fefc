/*
 * Opens the file preview page from intents built by its companion, where only the file name, mime
 * type and url vary between calls. Two cases are covered. A request the page cannot preview makes
 * it finish, and a file type without a viewer is handed on as a view of its url. A download the
 * server answers with a 404 shows that status on the page. A server is started only in the test
 * that downloads, and @After stops it when one was started.
 */
package com.lorleto.prirelia.common.ui.ask

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AskFilePreviewActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private var server: Process? = null

    @After
    fun stopServer() {
        server?.apply { destroy(); waitFor() }
    }

    /**
     * Every intent uses the fileId "f1" and the same trailing arguments.
     */
    private fun intent(filename: String, mimeType: String, url: String): Intent =
        AskFilePreviewActivity.Companion.createIntent(AskFilePreviewActivity.COMPANION, context, "f1", filename, mimeType, url, 0L, null, null, 256)

    /** A request without a url shows nothing, and a file of a type with no viewer is handed to the link's app. */
    @Test
    fun aRequestThatCannotBePreviewedClosesThePage() {
        // A url made only of a space counts as missing, and the page finishes during setup.
        val missing = Robolectric.buildActivity(AskFilePreviewActivity::class.java, intent("a.md", "text/markdown", " ")).setup().get()
        assertTrue(missing.isFinishing)

        val url = "http://localhost/files/archive.zip"
        val unsupported = Robolectric.buildActivity(AskFilePreviewActivity::class.java, intent("archive.zip", "application/zip", url)).setup().get()
        assertTrue(unsupported.isFinishing)
        // The started intent carries the zip's url as its data, so the link is passed on to
        // another app and not shown here.
        assertEquals(url, shadowOf(unsupported).nextStartedActivity.dataString)
    }

    /** A file the server no longer holds shows the download's failure in place of the preview. */
    @Test
    fun aFailedDownloadShowsItsError() {
        server = AppStart.startLocalServer(AppStart.appUrlPort())
        // The app url comes from the manifest's APP_URL meta-data; any trailing slash is trimmed
        // so the path joins with a single one.
        val url = context.packageManager.getApplicationInfo(context.packageName, android.content.pm.PackageManager.GET_META_DATA)
            .metaData.getString("APP_URL")!!.trimEnd('/') + "/prirelia/files/gone"
        Robolectric.buildActivity(AskFilePreviewActivity::class.java, intent("gone.md", "text/markdown", url)).setup()

        // The download's HTTP status is what the page shows in place of the preview.
        rule.waitUntil(15_000) { rule.onAllNodesWithText("HTTP 404").fetchSemanticsNodes().isNotEmpty() }
    }
}
