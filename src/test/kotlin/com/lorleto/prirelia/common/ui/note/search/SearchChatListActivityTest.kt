package com.lorleto.prirelia.common.ui.note.search

import android.app.Application
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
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
    @get:Rule
    val rule = createEmptyComposeRule()

    /** The chat list shows the signed-in user's chats and opens a tapped one on the ask page. */
    @Test
    fun aChatOfTheListOpensOnTheAskPage() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        ConfigManager.getInstance(application).uid = "user"
        ConfigManager.getInstance(application).accessToken = "token"
        val sessions = ((application as BaseApplication).generatedComponent() as AppComponent).sessionProvider.get()
        runBlocking { sessions.agentDao.saveSession(AgentSessionRecord(id = "s1", uid = "user", title = "Trip to Lisbon")) }

        val page = Robolectric.buildActivity(SearchChatListActivity::class.java).setup()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Trip to Lisbon").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Trip to Lisbon").performClick()

        val opened = shadowOf(page.get()).nextStartedActivity
        assertEquals(AskActivity::class.java.name, opened.component?.className)
        assertEquals("s1", opened.getStringExtra("extra_initial_session_id"))
        page.pause().stop().destroy()
    }
}
