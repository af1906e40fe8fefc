package com.lorleto.prirelia.common.ui.main.assistant

import android.app.Application
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.common.data.db.AppDatabase
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ConfigManager
import unnamed.NoteRecord

@RunWith(RobolectricTestRunner::class)
class AssistantActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /** The assistant page's drift card shows today's drift (the newest note) and opens the drift page. */
    @Test
    fun theDriftCardShowsTheNewestNoteAndOpensTheDrift() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        ConfigManager.getInstance(application).uid = "user"
        runBlocking {
            AppDatabase.getInstance(application).noteDao().insertAll(listOf(
                NoteRecord(uid = "user", content = "Call the plumber", createTime = Date(1_000)),
                NoteRecord(uid = "user", content = "Idea: a garden bench", createTime = Date(2_000)),
            ))
        }

        val page = Robolectric.buildActivity(AssistantActivity::class.java).setup()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Idea: a garden bench").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("2 notes today").assertExists()
        rule.onNodeWithText("Idea: a garden bench").performClick()
        assertEquals(ShellEchoActivity::class.java.name, shadowOf(page.get()).nextStartedActivity.component?.className)
        page.pause().stop().destroy()
    }
}
