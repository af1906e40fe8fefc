package com.lorleto.prirelia.common.ui.main.assistant

import android.app.Activity
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DailyActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /** The daily page shows its date, intro and start button; its back button (the first control) closes the screen. */
    @Test
    fun thePageShowsAndItsBackButtonClosesTheScreen() {
        ActivityScenario.launch(DailyActivity::class.java).use { scenario ->
            rule.waitUntil(10_000) { rule.onAllNodesWithText("Start Daily Review").fetchSemanticsNodes().isNotEmpty() }
            rule.onAllNodesWithText("Mar.14").fetchSemanticsNodes().single()
            var activity: Activity? = null
            scenario.onActivity { activity = it }
            rule.onAllNodes(hasClickAction())[0].performClick()
            rule.waitForIdle()
            assertTrue(activity!!.isFinishing)
        }
    }
}
