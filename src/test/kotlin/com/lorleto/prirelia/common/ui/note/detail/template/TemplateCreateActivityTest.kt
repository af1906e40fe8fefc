/*
 * Covers the activity that creates a template from a request, typed or spoken, with the help of a
 * locally started server that answers the app's requests. Before each test the server is started
 * and its app-config reply is set to hold a create_template prompt. The ConfigManager is then
 * given a token, a user id and a profile with tokens left, and it reloads its config. The first
 * test goes from the library's Create through the draft and the editor to the saved template. The
 * others check refusal with no tokens left, feed a recorded second of sound through Robolectric's
 * AudioRecord shadow, and check that Speak gives way while another holder has claimed the
 * recording source.
 */
package com.lorleto.prirelia.common.ui.note.detail.template

import android.Manifest
import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.AppStart
import com.lorleto.prirelia.FreshViewModelFactory
import com.lorleto.prirelia.awaitMain
import com.lorleto.prirelia.common.ui.account.AccountTestSession
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowToast
import java.nio.ByteBuffer
import java.nio.ByteOrder
import unnamed.ConfigManager
import unnamed.UserProfile
import unnamed.getAppUrl
import unnamed.userPromptCache

@RunWith(RobolectricTestRunner::class)
class TemplateCreateActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private var server: Process? = null

    @Before
    fun signInWithTokens() {
        // Started before anything reads the config, since the reload below fetches from this
        // server.
        server = AppStart.startLocalServer(AppStart.appUrlPort())
        FreshViewModelFactory.reset()
        // The server's template prompt, as its configuration hands it out.
        AccountTestSession.put(getAppUrl(application) + "settings/app-config",
            """{"prompts": [{"type": "create_template", "content": "Draft a template (JSON: emoji, title, prompt) for this request{context}"}]}""")
        ConfigManager.getInstance(application).apply {
            accessToken = "token-1"; uid = "user-1"
            setProfile(UserProfile(leftToken = 100))
            // Blocks until the config, with its prompt, is loaded, so the activity finds it at
            // once.
            runBlocking { reloadConfig() }
        }
    }

    @After
    fun stopServer() {
        // Clears the audio source so a later test does not read this test's sound.
        ShadowAudioRecord.clearSource()
        // Waits for the process to exit so the port is free for the next test's server.
        server?.apply { destroy(); waitFor() }
    }

    /** The library's Create opens the creation; a typed request's AI draft, edited and saved, is among the user's templates. */
    @Test
    fun aTemplateIsCreatedFromTheAiDraft() {
        val library = Robolectric.buildActivity(TemplateLibraryActivity::class.java,
            Intent(application, TemplateLibraryActivity::class.java)).setup()
        rule.awaitMain { rule.onAllNodes(hasText("Create")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Create").performClick()
        val opened = shadowOf(library.get()).nextStartedActivity
        assertEquals(TemplateCreateActivity::class.java.name, opened.component!!.className)
        val create = Robolectric.buildActivity(TemplateCreateActivity::class.java, opened).setup()

        rule.onNode(hasSetTextAction()).performTextInput("Plan my day")
        rule.onNodeWithText("Send").performClick()
        // The AI draft can take up to 15 s; its Edit action appears only once a draft has come.
        rule.awaitMain(15_000) { rule.onAllNodes(hasText("Edit")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Edit").performClick()
        rule.awaitMain { shadowOf(create.get()).peekNextStartedActivity() != null }
        val editor = Robolectric.buildActivity(TemplateEditorActivity::class.java, shadowOf(create.get()).nextStartedActivity).setup()
        // Two text inputs hold the request once the editor has the draft, and only then is Save
        // pressed.
        rule.awaitMain { rule.onAllNodes(hasSetTextAction() and hasText("Plan my day")).fetchSemanticsNodes().size == 2 }
        rule.onNodeWithText("Save").performClick()

        rule.awaitMain(15_000) { create.get().isFinishing }
        // The saved template is named by the request and is the only entry in the user's cache.
        assertEquals(listOf("Plan my day"), ConfigManager.getInstance(application).userPromptCache.get()?.map { it.name })
        editor.pause().stop().destroy()
        library.pause().stop().destroy()
    }

    /** Without tokens left the request shows, is refused, and no draft comes. */
    @Test
    fun withoutTokensNoDraftIsAsked() {
        // Zero tokens left replaces the 100 set before the test.
        ConfigManager.getInstance(application).setProfile(UserProfile(leftToken = 0))
        val create = Robolectric.buildActivity(TemplateCreateActivity::class.java,
            Intent(application, TemplateCreateActivity::class.java)).setup()
        rule.onNode(hasSetTextAction()).performTextInput("Plan my day")
        rule.onNodeWithText("Send").performClick()

        rule.awaitMain { rule.onAllNodes(hasText("No tokens left")).fetchSemanticsNodes().isNotEmpty() }
        // The request stays on screen exactly once and no draft's Edit appears.
        assertEquals(1, rule.onAllNodes(hasText("Plan my day")).fetchSemanticsNodes().size)
        assertEquals(0, rule.onAllNodes(hasText("Edit")).fetchSemanticsNodes().size)
        create.pause().stop().destroy()
    }

    /** A spoken request, recorded from the microphone and recognized by the server, lands in the typed input. */
    @Test
    fun aSpokenRequestIsRecognizedIntoTheInput() {
        shadowOf(application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The microphone hears a second (44100 Hz, mono, 16 bit), then silence.
        val heard = ByteBuffer.allocate(88_200).order(ByteOrder.LITTLE_ENDIAN)
            .apply { repeat(44_100) { putShort(if (it % 2 == 0) 1000 else -1000) } }.array()
        var offset = 0
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                // Hands out at most sizeInBytes from where the last read stopped and returns 0
                // once the sound runs out; for example a first read of 4_096 bytes returns 4_096
                // and moves offset to 4_096.
                val count = minOf(sizeInBytes, heard.size - offset)
                heard.copyInto(audioData, offsetInBytes, offset, offset + count)
                offset += count
                return count
            }
        })
        val create = Robolectric.buildActivity(TemplateCreateActivity::class.java,
            Intent(application, TemplateCreateActivity::class.java)).setup()
        rule.onNodeWithText("Speak").performClick()
        // Waits until the whole second has been read and Done is offered.
        rule.awaitMain(15_000) { offset == heard.size && rule.onAllNodes(hasText("Done")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Done").performClick()

        // The server stand-in recognizes no speech: it answers with the recording's size.
        rule.awaitMain(15_000) {
            // The recognized text is matched by its opening only, as a substring in the input.
            rule.onAllNodes(hasSetTextAction() and hasText("(recording of ", substring = true)).fetchSemanticsNodes().isNotEmpty()
        }
        // Speak is offered again once recognition is done.
        rule.awaitMain { rule.onAllNodes(hasText("Speak")).fetchSemanticsNodes().isNotEmpty() }
        create.pause().stop().destroy()
    }

    /** While another recorder (the ring) holds the recording source, Speak records nothing and says why. */
    @Test
    fun whileAnotherRecorderHoldsTheSourceNothingIsRecorded() {
        shadowOf(application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val create = Robolectric.buildActivity(TemplateCreateActivity::class.java,
            Intent(application, TemplateCreateActivity::class.java)).setup()
        // Claims the recording source under another holder's key, and the !! requires that the
        // claim succeeds.
        val ring = create.get().helper.claim("ring-1")!!
        rule.onNodeWithText("Speak").performClick()

        rule.awaitMain { ShadowToast.getTextOfLatestToast() == "Another recording is in progress" }
        assertEquals(0, rule.onAllNodes(hasText("Done")).fetchSemanticsNodes().size)
        // The source still shows the ring's state, so Speak did not take it over.
        assertEquals(ring.state, create.get().helper.sourceState.value)
        create.pause().stop().destroy()
    }
}
