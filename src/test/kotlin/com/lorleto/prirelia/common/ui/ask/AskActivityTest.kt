/*
 * Runs the ask page and its attachments against a local server process that is started before each
 * test and stopped after it. One test types a question and waits for the streamed answer. Another
 * uploads a picked image and reads the returned url back byte for byte. The last uploads a
 * document, asks with it attached, taps the file card in the answer and follows the started intent
 * into the preview page, checking both the downloaded copy and the viewer url its WebView loads.
 * Teardown destroys any page before it kills the server.
 */
package com.lorleto.prirelia.common.ui.ask

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.AppStart
import java.io.File
import java.net.URL
import kotlinx.coroutines.runBlocking
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AskAttachmentState
import unnamed.FilePreview
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class AskActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private var server: Process? = null
    private var page: ActivityController<AskActivity>? = null

    @Before
    fun startServer() {
        server = AppStart.startLocalServer(AppStart.appUrlPort())
    }

    @After
    fun stopServer() {
        page?.pause()?.stop()?.destroy()
        // waitFor blocks until the process has exited, so the next test's @Before, which starts a
        // server on the same port, does not start while this one is still running.
        server?.apply { destroy(); waitFor() }
    }

    /** A question asked on the ask page is answered by the server's stream, shown as it arrives. */
    @Test
    fun aQuestionIsAnsweredByTheStream() {
        page = Robolectric.buildActivity(AskActivity::class.java).setup()

        rule.onNodeWithTag("ask_input").performTextInput("What is on my list today?")
        rule.onNodeWithTag("ask_send").performClick()

        // The answer text is what the local server streams back for the question; the wait allows
        // up to 15 seconds for it.
        rule.waitUntil(15_000) {
            rule.onAllNodesWithText("You asked: What is on my list today?").fetchSemanticsNodes().isNotEmpty()
        }
        // Waiting until the chat state is no longer busy lets the stream finish before @After
        // tears the page and the server down.
        rule.waitUntil(5_000) { !page!!.get().getViewModel().chatState.isBusy }
    }

    /** A picked image is sent to the server's upload, and the url it answers serves the image. */
    @Test
    fun anAttachedImageIsUploaded() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        // it.toByte() wraps past 127 and again past 255, so index 256 becomes 0 and index 299
        // becomes 43; the content only has to be known so it can be compared afterwards.
        val picture = File(application.cacheDir, "picked.jpg").apply { writeBytes(ByteArray(300) { it.toByte() }) }
        val image = AskAttachment.Image(uri = Uri.fromFile(picture))

        // upload is a suspend call, and the test blocks on it so the result is set before it is
        // read.
        runBlocking { image.upload(application) }

        val result = image.uploadResult.value
        // The result's text becomes the failure message, so a failed upload shows why it failed.
        assertTrue(result.toString(), result is UploadResult.Success)
        assertArrayEquals(picture.readBytes(), URL((result as UploadResult.Success).url).readBytes())
    }

    /**
     * A document sent with a question comes back in the answer as a file card; tapped, it opens the
     * file preview, which downloads the file and shows it in the viewer page of its kind.
     */
    @Test
    fun aFileInTheAnswerOpensItsPreview() {
        page = Robolectric.buildActivity(AskActivity::class.java).setup()
        val activity = page!!.get()
        val picked = File(activity.cacheDir, "plan.md").apply { writeText("# Plan\nBuy milk\n") }
        val document = AskAttachment.Document(AskAttachmentState(Uri.fromFile(picked), "plan.md", "text/markdown", picked.length(), null))
        // The document is uploaded before it joins the page's content, so it is already on the
        // server when the question is sent with it.
        runBlocking { document.upload(activity) }
        activity.getViewModel().chatState.pageContent.add(document)

        rule.onNodeWithTag("ask_input").performTextInput("Read my plan")
        rule.onNodeWithTag("ask_send").performClick()
        rule.waitUntil(15_000) { rule.onAllNodesWithTag("ask_file").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("ask_file").performClick()

        // nextStartedActivity takes the intent that the tap on the file card queued.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(AskFilePreviewActivity::class.java.name, intent.component?.className)
        assertEquals("plan.md", intent.getStringExtra("filename"))
        val preview = Robolectric.buildActivity(AskFilePreviewActivity::class.java, intent).setup().get()
        // The preview stores its download as cache directory, then the fileId from the intent,
        // then the file name.
        val downloaded = File(FilePreview.getPreviewCacheDir(preview), intent.getStringExtra("fileId") + "/plan.md")
        var webView: WebView? = null
        // The test takes the WebView's appearance in the window as the sign that the preview has
        // loaded, and only then checks the download.
        rule.waitUntil(15_000) {
            webView = findWebView(preview.window.decorView)
            webView != null
        }
        assertArrayEquals(picked.readBytes(), downloaded.readBytes())
        val shown = shadowOf(webView).lastLoadedUrl
        // The markdown viewer page is served from the app's assets under the asset-loader host,
        // with the file given as a query parameter.
        assertTrue(shown, shown.startsWith("https://appassets.androidplatform.net/assets/ask_file_preview/markdown/index.html?file="))
        // Uri.encode keeps slashes unescaped, so the expected tail is the encoded relative path
        // with its separators intact.
        assertTrue(shown, shown.endsWith(Uri.encode("ask-preview-files/" + intent.getStringExtra("fileId") + "/plan.md", "/")))
        // open throws if the viewer page is not among the assets, so this checks that the loaded
        // url points at a real file.
        preview.assets.open("ask_file_preview/markdown/index.html").close()
    }

    /**
     * Depth-first search that checks the view itself and then each child in order, returning the
     * first WebView it finds or null.
     */
    private fun findWebView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findWebView(group.getChildAt(it)) } }
}
