package com.lorleto.prirelia.common.ui.billing

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.lorleto.prirelia.awaitMain
import com.lorleto.prirelia.common.ui.account.AccountTestSession.put
import com.lorleto.prirelia.common.ui.account.AccountTestSession.signedIn
import java.net.URL
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.getAppUrl
import unnamed.LoginManager
import unnamed.PremiumDialogFragment
import unnamed.PurchaseResult
import unnamed.wechatPayPurchaseHandler
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import com.lorleto.prirelia.common.ui.settings.SettingsActivity

@RunWith(RobolectricTestRunner::class)
class BillingActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * The subscription screen (the settings list's upgrade) shows the unpaid user's free plan and the server's products; buying
     * one orders it from the server, and the store's answer (pending, never paid) leaves the
     * screen open and the user without a membership.
     */
    @Test
    fun aPurchaseEndsUnpaidAsTheStoreAnswers() = signedIn("buyer@example.org") { app, config ->
        put(
            "${getAppUrl(app)}settings/app-config",
            """{"products":[{"name":"Plus yearly","productId":"plus-year","type":3,"memberLevel":2,"subUnit":3,"unitPrice":89.99}]}"""
        )
        // The settings list's upgrade banner opens the subscription screen.
        val opened = ActivityScenario.launch(SettingsActivity::class.java).use { list ->
            rule.onAllNodesWithText("Upgrade")[1].performClick()
            var intent: Intent? = null
            list.onActivity { intent = shadowOf(it).nextStartedActivity ?: shadowOf(app).nextStartedActivity }
            intent!!
        }
        ActivityScenario.launch<BillingActivity>(opened).use { scenario ->
            rule.awaitMain { rule.onAllNodesWithText("Plus yearly", substring = true).fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Free plan").assertExists()
            rule.onNodeWithText("Subscribe").performClick()
            // The server made the order; WeChat Pay (this edition's store) leaves it pending and
            // the server never grants a membership, so the screen stays and waits, unpaid.
            rule.awaitMain { runCatching { URL("${getAppUrl(app)}settings/orders").readText().contains("plus-year") }.getOrDefault(false) }
            assertTrue(URL("${getAppUrl(app)}settings/orders").readText().contains("plus-year"))
            rule.awaitMain { runCatching { rule.onNodeWithText("Subscribe").assertIsEnabled() }.isSuccess }
            rule.onNodeWithText("Subscribe").assertIsEnabled()
            rule.onNodeWithText("Free plan").assertExists()
            assertFalse(config.profile()!!.isSubscribed)
            scenario.onActivity { activity: Activity -> assertFalse(activity.isFinishing) }
        }
    }

    /**
     * When the store answers paid (only this test's own call makes it do so), the screen shows the
     * premium dialog with the user's name and closes once the dialog is closed; the membership
     * stays the server's, which granted none.
     */
    @Test
    fun aPaidStoreAnswerShowsThePremiumDialog() = signedIn("payer@example.org") { app, config ->
        put(
            "${getAppUrl(app)}settings/app-config",
            """{"products":[{"name":"Plus yearly","productId":"plus-year","type":3,"memberLevel":2,"subUnit":3,"unitPrice":89.99}]}"""
        )
        runBlocking { LoginManager(app).updateUsername("Ada") }
        val store = wechatPayPurchaseHandler
        wechatPayPurchaseHandler = { _, _, _ -> PurchaseResult.PurchaseSuccess }
        try {
            ActivityScenario.launch(BillingActivity::class.java).use { scenario ->
                rule.awaitMain { rule.onAllNodesWithText("Plus yearly", substring = true).fetchSemanticsNodes().isNotEmpty() }
                rule.onNodeWithText("Subscribe").performClick()
                var dialog: PremiumDialogFragment? = null
                rule.awaitMain {
                    scenario.onActivity { dialog = it.supportFragmentManager.findFragmentByTag("PremiumDialogFragment") as PremiumDialogFragment? }
                    dialog?.isResumed == true
                }
                assertEquals("Thank you, Ada", dialog!!.binding.title.text.toString())
                scenario.onActivity { assertFalse(it.isFinishing) }
                scenario.onActivity { dialog!!.requireDialog().cancel() }
                var finishing = false
                rule.awaitMain { scenario.onActivity { finishing = it.isFinishing }; finishing }
                assertTrue(finishing)
                assertFalse(config.profile()!!.isSubscribed)
            }
        } finally {
            wechatPayPurchaseHandler = store
        }
    }
}
