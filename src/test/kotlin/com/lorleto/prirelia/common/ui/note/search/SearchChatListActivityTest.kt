/*
 * Drives the chat list page under Robolectric and checks that a tapped chat opens on the ask page.
 * Each test signs a user in through ConfigManager, gets a chat into storage, builds
 * SearchChatListActivity, waits for the chat's title and taps it. The started intent is then read
 * from the page's shadow to check its target and session id. The second test makes its chat by
 * sending a question on the ask page against a locally started server. It then hands the list's
 * intent to a new AskActivity to see the question again.
 */
package com.lorleto.prirelia.common.ui.note.search

import android.app.Application
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.AppStart
import com.lorleto.prirelia.common.ui.ask.AskActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AgentSessionRecord
import unnamed.AppComponent
import unnamed.BaseApplication
import unnamed.ConfigManager

@RunWith(RobolectricTestRunner::class)
class SearchChatListActivityTest {
    /**
     * The empty rule launches nothing; it finds the Compose content of whichever activity
     * Robolectric builds, so each test builds its own pages.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    /** The chat list shows the signed-in user's chats and opens a tapped one on the ask page. */
    @Test
    fun aChatOfTheListOpensOnTheAskPage() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        ConfigManager.getInstance(application).uid = "user"
        ConfigManager.getInstance(application).accessToken = "token"
        // The session store comes from the application's generated component, and the record's uid
        // matches the uid set above, the user the list is opened for.
        val sessions = ((application as BaseApplication).generatedComponent() as AppComponent).sessionProvider.get()
        runBlocking { sessions.agentDao.saveSession(AgentSessionRecord(id = "s1", uid = "user", title = "Trip to Lisbon")) }

        val page = Robolectric.buildActivity(SearchChatListActivity::class.java).setup()
        // The title is not there at once, so the tap waits up to ten seconds for it to reach the
        // semantics tree; onNodeWithText fails right away on a missing node.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Trip to Lisbon").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Trip to Lisbon").performClick()

        // nextStartedActivity takes the intent the tap started off the shadow's queue, so it can
        // be read only once.
        val opened = shadowOf(page.get()).nextStartedActivity
        assertEquals(AskActivity::class.java.name, opened.component?.className)
        assertEquals("s1", opened.getStringExtra("extra_initial_session_id"))
        page.pause().stop().destroy()
    }

    /** A chat asked on the ask page, tapped in the chat list, opens on the ask page with its messages. */
    @Test
    fun aChatReopenedFromTheListShowsItsMessages() {
        // The ask page talks to a server on the app's URL port; finally destroys it and waits for
        // the process to exit whether or not the test passes.
        val server = AppStart.startLocalServer(AppStart.appUrlPort())
        try {
            val application = ApplicationProvider.getApplicationContext<Application>()
            ConfigManager.getInstance(application).uid = "user"
            ConfigManager.getInstance(application).accessToken = "token"
            val asked = Robolectric.buildActivity(AskActivity::class.java).setup()
            rule.onNodeWithTag("ask_input").performTextInput("Plan the trip")
            rule.onNodeWithTag("ask_send").performClick()
            rule.waitUntil(15_000) { rule.onAllNodesWithText("You asked: Plan the trip").fetchSemanticsNodes().isNotEmpty() }
            // Waiting for the view model to stop being busy, not only for the shown question, lets
            // the ask finish before the page is destroyed and the list is opened.
            rule.waitUntil(5_000) { !asked.get().getViewModel().chatState.isBusy }
            asked.pause().stop().destroy()

            val list = Robolectric.buildActivity(SearchChatListActivity::class.java).setup()
            rule.waitUntil(10_000) { rule.onAllNodesWithText("Plan the trip").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Plan the trip").performClick()
            val opened = shadowOf(list.get()).nextStartedActivity
            list.pause().stop().destroy()
            // The list's own intent builds the new ask page, so the session id reaches it through
            // the same extras a real start sends.
            val reopened = Robolectric.buildActivity(AskActivity::class.java, opened).setup()
            rule.waitUntil(15_000) { rule.onAllNodesWithText("You asked: Plan the trip").fetchSemanticsNodes().isNotEmpty() }
            reopened.pause().stop().destroy()
        } finally {
            server.destroy()
            server.waitFor()
        }
    }
}
