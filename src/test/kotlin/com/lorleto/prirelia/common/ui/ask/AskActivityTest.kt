package com.lorleto.prirelia.common.ui.ask

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.lorleto.prirelia.AppStart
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
        server?.destroy()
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
}
