package com.lorleto.prirelia.common.ui.billing

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.account.AccountTestSession.awaitMain
import com.lorleto.prirelia.common.ui.account.AccountTestSession.put
import com.lorleto.prirelia.common.ui.account.AccountTestSession.signedIn
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.robolectric.shadows.ShadowDialog
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.AppEdition
import unnamed.GetMorePointsHelper
import unnamed.Market
import unnamed.getAppUrl

@RunWith(RobolectricTestRunner::class)
class GetMorePointsActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * The points screen (opened as the app opens it) lists the server's points packs to an unpaid
     * user with the way to a membership; buying a pack without one ends at the membership check:
     * no order is placed, and the way to buy is the subscription screen.
     */
    @Test
    fun anUnpaidUserSeesThePacksButBuysNone() = signedIn("points@example.org") { app, config ->
        put(
            "${getAppUrl(app)}settings/app-config",
            """{"products":[{"name":"Points pack","productId":"points-10k","type":1,"totalToken":10000,"unitPrice":6.0},{"name":"Plus yearly","productId":"plus-year","type":3,"memberLevel":2,"subUnit":3,"unitPrice":89.99}]}"""
        )
        GetMorePointsHelper.startGetMorePointsActivity(app, "settings_points")
        ActivityScenario.launch<GetMorePointsActivity>(shadowOf(app).nextStartedActivity).use { scenario ->
            lateinit var list: RecyclerView
            scenario.onActivity { list = it.requireViewById(R.id.get_more_points_products) }
            awaitMain { list.adapter!!.itemCount > 0 && list.findViewHolderForAdapterPosition(0) != null }
            // Only the consumable pack is offered, with its tokens as its name.
            assertEquals(1, list.adapter!!.itemCount)
            val row = list.findViewHolderForAdapterPosition(0)!!.itemView
            assertEquals("+ 10,000", row.requireViewById<android.widget.TextView>(R.id.points_product_name).text.toString())
            scenario.onActivity { activity ->
                assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.get_more_points_purchase).visibility)
                row.requireViewById<View>(R.id.points_product_button).performClick()
            }
            awaitMain { ShadowToast.getTextOfLatestToast() != null }
            assertEquals(app.getString(R.string.purchased_product_message), ShadowToast.getTextOfLatestToast())
            val orders = URL("${getAppUrl(app)}settings/orders").openConnection() as HttpURLConnection
            assertFalse(orders.responseCode == 200 && orders.inputStream.reader().readText().contains("points-10k"))
            assertFalse(config.profile()!!.isSubscribed)
            // The screen's purchase button leads to the subscription screen.
            scenario.onActivity { activity ->
                activity.requireViewById<View>(R.id.get_more_points_purchase).performClick()
                assertEquals(BillingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            }
        }
    }

    /**
     * A member (the test's own call makes the phone's record one) buys a pack: this edition asks
     * the pay type, the server makes the order, and WeChat Pay (not on the test phone) leaves it
     * pending, so the purchase ends without success: the wait closes and the screen stays.
     */
    @Test
    fun aMembersPurchaseEndsAsTheStoreAnswers() = signedIn("member@example.org") { app, config ->
        put("${getAppUrl(app)}settings/app-config", """{"products":[{"name":"Points pack","productId":"points-10k","type":1,"totalToken":10000,"unitPrice":6.0}]}""")
        config.setProfile(config.profile()!!.copy(isSubscribed = true))
        GetMorePointsHelper.startGetMorePointsActivity(app, "settings_points")
        ActivityScenario.launch<GetMorePointsActivity>(shadowOf(app).nextStartedActivity).use { scenario ->
            lateinit var list: RecyclerView
            scenario.onActivity {
                list = it.requireViewById(R.id.get_more_points_products)
                assertEquals(View.INVISIBLE, it.requireViewById<View>(R.id.get_more_points_purchase).visibility)
            }
            awaitMain { list.findViewHolderForAdapterPosition(0) != null }
            scenario.onActivity { list.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.points_product_button).performClick() }
            awaitMain { runCatching { rule.onNodeWithText("WeChat Pay").assertExists() }.isSuccess }
            rule.onNodeWithText("WeChat Pay").performClick()
            awaitMain { runCatching { URL("${getAppUrl(app)}settings/orders").readText().contains("points-10k") }.getOrDefault(false) }
            assertTrue(URL("${getAppUrl(app)}settings/orders").readText().contains("points-10k"))
            awaitMain { ShadowDialog.getLatestDialog()?.isShowing == false }
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
            rule.onNodeWithText("WeChat Pay").assertDoesNotExist()
            scenario.onActivity { assertFalse(it.isFinishing) }
        }
    }

    /**
     * On the global edition the screen's restore link asks the store for the account's purchases;
     * the stand-in store has none, so the restore ends with nothing granted: its wait closes, the
     * user stays unpaid and the screen stays.
     */
    @Test
    fun restoringOnTheGlobalEditionEndsAsTheStoreAnswers() = signedIn("restore@example.org") { app, config ->
        put("${getAppUrl(app)}settings/app-config", """{"products":[{"name":"Plus yearly","productId":"plus-year","type":3,"memberLevel":2,"subUnit":3,"unitPrice":89.99}]}""")
        val market = AppEdition.market
        AppEdition.market = Market.Global
        try {
            GetMorePointsHelper.startGetMorePointsActivity(app, "settings_points")
            ActivityScenario.launch<GetMorePointsActivity>(shadowOf(app).nextStartedActivity).use { scenario ->
                scenario.onActivity { activity ->
                    val link = activity.requireViewById<android.widget.TextView>(R.id.get_more_points_points)
                    assertEquals(View.VISIBLE, link.visibility)
                    val text = link.text as android.text.Spanned
                    text.getSpans(0, text.length, android.text.style.ClickableSpan::class.java).single().onClick(link)
                }
                awaitMain { ShadowDialog.getLatestDialog()?.isShowing == false }
                assertFalse(ShadowDialog.getLatestDialog().isShowing)
                assertFalse(config.profile()!!.isSubscribed)
                scenario.onActivity { assertFalse(it.isFinishing) }
            }
        } finally {
            AppEdition.market = market
        }
    }
}
