package com.lorleto.prirelia.common.ui.main.assistant

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.lorleto.prirelia.AppStart
import com.lorleto.prirelia.FreshViewModelFactory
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

/** The assistant chat, started by its manifest entry (nothing in the app opens it yet). */
@RunWith(RobolectricTestRunner::class)
class AssistantChatActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private var server: Process? = null
    private var page: ActivityController<AssistantChatActivity>? = null

    @Before
    fun startServer() {
        FreshViewModelFactory.reset()
        server = AppStart.startLocalServer(AppStart.appUrlPort())
    }

    @After
    fun stopServer() {
        page?.pause()?.stop()?.destroy()
        server?.apply { destroy(); waitFor() }
    }

    private fun messages(): List<String> = rule.onAllNodesWithTag("ask_message", useUnmergedTree = true)
        .fetchSemanticsNodes().map { it.config[SemanticsProperties.Text].joinToString("") }

    /** A question asked is answered by the server's stream, shown as it arrives; the back button closes the chat. */
    @Test
    fun aQuestionIsAnsweredByTheStream() {
        page = Robolectric.buildActivity(AssistantChatActivity::class.java).setup()
        val activity = page!!.get()

        rule.onNodeWithTag("ask_input").performTextInput("What did I write about sleep?")
        rule.onNodeWithTag("ask_send").performClick()
        rule.waitUntil(15_000) { ShadowLooper.idleMainLooper(); "You asked: What did I write about sleep?" in messages() }
        assertEquals("› What did I write about sleep?", messages().first())
        rule.waitUntil(5_000) { !activity.viewModel.askViewModel.chatState.isBusy }

        rule.onNodeWithTag("assistant_chat_back").performClick()
        assertTrue(activity.isFinishing)
    }
}
