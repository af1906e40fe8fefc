package com.lorleto.prirelia.common.ui.main.assistant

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
class AssistantHistoryActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /** The history lists the user's chats (here the stored ones: no server runs) and opens a tapped one on the ask page. */
    @Test
    fun aChatOfTheHistoryOpensOnTheAskPage() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        ConfigManager.getInstance(application).uid = "user"
        val sessions = ((application as BaseApplication).generatedComponent() as AppComponent).sessionProvider.get()
        runBlocking { sessions.agentDao.saveSession(AgentSessionRecord(id = "s1", uid = "user", title = "Weekly planning")) }

        val page = Robolectric.buildActivity(AssistantHistoryActivity::class.java).setup()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Weekly planning").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Weekly planning").performClick()

        val opened = shadowOf(page.get()).nextStartedActivity
        assertEquals(AskActivity::class.java.name, opened.component?.className)
        assertEquals("s1", opened.getStringExtra("extra_initial_session_id"))
        page.pause().stop().destroy()
    }
}
