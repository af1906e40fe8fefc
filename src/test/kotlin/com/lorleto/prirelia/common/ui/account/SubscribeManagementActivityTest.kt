package com.lorleto.prirelia.common.ui.account

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import com.lorleto.prirelia.common.ui.account.AccountTestSession.awaitMain
import com.lorleto.prirelia.common.ui.account.AccountTestSession.signedIn
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SubscribeManagementActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * The subscription page shows the plan the server's record has: a membership the phone alone
     * claims gives way to the unpaid record when the page refreshes it.
     */
    @Test
    fun thePageShowsTheServersUnpaidRecord() = signedIn("free@example.org") { _, config ->
        config.setProfile(config.profile()!!.copy(isSubscribed = true, membership = 2))
        ActivityScenario.launch(SubscribeManagementActivity::class.java).use {
            awaitMain { rule.onAllNodesWithText("Free plan").fetchSemanticsNodes().isNotEmpty() }
            rule.onAllNodesWithText("No subscription is active").fetchSemanticsNodes().single()
            assertFalse(config.profile()!!.isSubscribed)
        }
    }
}
