/*
 * A Robolectric test of the older subscription screen against the local server. It seeds two
 * subscription products through the app config and opens the screen. It waits until both products
 * are listed, checks which one is preselected, and taps purchase. It then checks the failure
 * toast, the order now on the server, and that the profile and screen are unchanged.
 */
package com.lorleto.prirelia.common.ui.billing

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.account.AccountTestSession.awaitMain
import com.lorleto.prirelia.common.ui.account.AccountTestSession.put
import com.lorleto.prirelia.common.ui.account.AccountTestSession.signedIn
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import unnamed.getAppUrl

@RunWith(RobolectricTestRunner::class)
class InAppBillingActivityTest {
    /**
     * The older subscription screen lists the server's subscriptions with the yearly one chosen;
     * buying it orders it from the server, the store's answer (never paid) fails the purchase, and
     * the user stays without a membership.
     */
    @Test
    fun aPurchaseEndsAsTheStoreAnswers() = signedIn("older-buyer@example.org") { app, config ->
        put(
            "${getAppUrl(app)}settings/app-config",
            """{"products":[{"name":"Plus monthly","productId":"plus-month","type":3,"memberLevel":2,"subUnit":2,"unitPrice":9.99},""" +
                """{"name":"Plus yearly","productId":"plus-year","type":3,"memberLevel":2,"subUnit":3,"unitPrice":89.99}]}"""
        )
        ActivityScenario.launch(InAppBillingActivity::class.java).use { scenario ->
            var list: RecyclerView? = null
            scenario.onActivity { list = it.findViewById(R.id.billing_products) }
            // Polls until both seeded products are in the adapter; `list` is set inside
            // `onActivity` before the wait reads it.
            awaitMain { list!!.adapter!!.itemCount == 2 }
            val adapter = list!!.adapter as ProductAdapter
            // `selectedPosition` indexes `items`; the yearly product sits second in the seed, so
            // this proves the screen picked it rather than the first.
            assertEquals("plus-year", adapter.items[adapter.selectedPosition].appProduct.productId)
            scenario.onActivity { it.findViewById<TextView>(R.id.billing_purchase)!!.performClick() }
            awaitMain { ShadowToast.getTextOfLatestToast() != null }
            assertEquals(app.getString(R.string.purchase_failed), ShadowToast.getTextOfLatestToast())
            // The order reached the server even though the purchase failed.
            assertTrue(URL("${getAppUrl(app)}settings/orders").readText().contains("plus-year"))
            assertFalse(config.profile()!!.isSubscribed)
            scenario.onActivity { assertFalse(it.isFinishing) }
        }
    }
}
