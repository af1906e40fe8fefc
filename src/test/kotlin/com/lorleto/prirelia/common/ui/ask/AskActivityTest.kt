package com.lorleto.prirelia.common.ui.ask

import androidx.compose.ui.test.junit4.createEmptyComposeRule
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
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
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
        server?.apply { destroy(); waitFor() }
    }

    /** A question asked on the ask page is answered by the server's stream, shown as it arrives. */
    @Test
    fun aQuestionIsAnsweredByTheStream() {
        page = Robolectric.buildActivity(AskActivity::class.java).setup()

        rule.onNodeWithTag("ask_input").performTextInput("What is on my list today?")
        rule.onNodeWithTag("ask_send").performClick()

        rule.waitUntil(15_000) {
            rule.onAllNodesWithText("You asked: What is on my list today?").fetchSemanticsNodes().isNotEmpty()
        }
        rule.waitUntil(5_000) { !page!!.get().getViewModel().chatState.isBusy }
    }

    /** A picked image is sent to the server's upload, and the url it answers serves the image. */
    @Test
    fun anAttachedImageIsUploaded() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        val picture = File(application.cacheDir, "picked.jpg").apply { writeBytes(ByteArray(300) { it.toByte() }) }
        val image = AskAttachment.Image(uri = Uri.fromFile(picture))

        runBlocking { image.upload(application) }

        val result = image.uploadResult.value
        assertTrue(result.toString(), result is UploadResult.Success)
        assertArrayEquals(picture.readBytes(), URL((result as UploadResult.Success).url).readBytes())
    }
}
