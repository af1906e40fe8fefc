package com.lorleto.prirelia.common.ui.main.assistant

import android.app.Activity
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AssistantListActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /** The list page shows its title, tabs and create button; its back row closes the screen. */
    @Test
    fun thePageShowsAndItsBackRowClosesTheScreen() {
        ActivityScenario.launch(AssistantListActivity::class.java).use { scenario ->
            rule.waitUntil(10_000) { rule.onAllNodesWithText("创建智能助手").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("全部").fetchSemanticsNode()
            var activity: Activity? = null
            scenario.onActivity { activity = it }
            rule.onNodeWithText("智能助手").performClick()
            rule.waitForIdle()
            assertTrue(activity!!.isFinishing)
        }
    }
}
