/*
 * Tests for the stored account history. The first adds sign-ins, then checks order and
 * de-duplication both in the stored list and on the AccountHistoryActivity screen. The second
 * writes a raw JSON list with other field names into the history's storage. It then checks that
 * reading maps the values and rewrites the stored text with a userProfile field.
 */
package com.lorleto.prirelia.common.ui.account

import android.content.Context
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AccountBinding
import unnamed.AccountHistoryItem
import unnamed.LoginProvider
import unnamed.UserProfile
import unnamed.addAccountHistory
import unnamed.getAccountHistoryState
import unnamed.getAccountHistoryItems

@RunWith(RobolectricTestRunner::class)
class AccountHistoryActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun theLatestSignInComesFirstAndEachAccountIsListedOnce() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val ada = UserProfile(uid = "u1", name = "Ada", bindings = listOf(AccountBinding(type = "email", identifier = "ada@example.org")))
        val bob = UserProfile(uid = "u2", name = "Bob", bindings = listOf(AccountBinding(type = "phone", identifier = "13912345678")))
        runBlocking {
            addAccountHistory(context, AccountHistoryItem(LoginProvider.EMAIL, ada))
            addAccountHistory(context, AccountHistoryItem(LoginProvider.PHONE, bob))
            // Ada is added again after Bob; the list then holds u1 before u2, so the repeat moved
            // her to the front and kept one entry for her.
            addAccountHistory(context, AccountHistoryItem(LoginProvider.EMAIL, ada))
            assertEquals(listOf("u1", "u2"), getAccountHistoryItems(context).map { it.userProfile?.uid })
        }
        ActivityScenario.launch(AccountHistoryActivity::class.java).use {
            // Waits up to ten seconds for the screen to draw the list.
            rule.waitUntil(10_000) { rule.onAllNodesWithText("Bob").fetchSemanticsNodes().isNotEmpty() }
            // The top edge of the one node containing the text; fetchSemanticsNode fails if no
            // node or several nodes match.
            fun top(text: String) = rule.onNodeWithText(text, substring = true).fetchSemanticsNode().boundsInRoot.top
            // A smaller top means higher on screen, so Ada is listed first.
            assertTrue(top("Ada") < top("Bob"))
            // Each account's binding identifier follows the same order as its name.
            assertTrue(top("ada@example.org") < top("13912345678"))
        }
    }

    /** A list kept in an older shape (other field names) is read by its values and kept anew. */
    @Test
    fun anOlderStoredListIsReadAndRewrittenInTheCurrentShape() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        runBlocking {
            // Writes the raw text under the same key that is read back below.
            getAccountHistoryState().write(context, "", """[{"type":"phone","user":{"uid":"u9","name":"Old","phone":"13912345678"}}]""")
            val items = getAccountHistoryItems(context)
            assertEquals(listOf("u9"), items.map { it.userProfile?.uid })
            // The login type comes from the old "type" value, "phone".
            assertEquals(LoginProvider.PHONE, items.single().loginType)
            // After the read, the stored text holds the current field name, so reading rewrote it.
            assertTrue(getAccountHistoryState().read(context, "").first()!!.contains("\"userProfile\""))
        }
    }
}
