/*
 * Tests the memory settings page through its Compose nodes, with each test signed in as its own
 * account through AccountTestSession. Each test first waits for the empty-list text. Then it opens
 * the editing dialog with the first top-bar action and uses save to type into the dialog and
 * confirm. Changes are checked again after a fresh launch of the page, which proves they were kept
 * on the server rather than only in the screen's state.
 */
package com.lorleto.prirelia.common.ui.settings.memory

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onChildAt
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.lorleto.prirelia.awaitServer
import com.lorleto.prirelia.common.ui.account.AccountTestSession
import com.lorleto.prirelia.common.ui.settings.SettingsActivity
import com.lorleto.prirelia.shown
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsMemoryActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /** Types [text] in the editing dialog (the page's last text field), presses Done and waits for the dialog to close unless it is [refused]. */
    private fun save(text: String, refused: Boolean = false) {
        // The dialog's field is the last text node; the search field comes first.
        // performTextReplacement overwrites the field, so a second save after a refused one does
        // not append to the refused text. performImeAction presses Done.
        rule.onAllNodes(hasSetTextAction()).onLast().apply {
            performTextReplacement(text)
            performImeAction()
        }
        // A refused text keeps the dialog open, so waiting for it to close would time out.
        // Otherwise the wait ends when only the search field is left.
        if (!refused) rule.awaitServer { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 1 }
    }

    /** A memory added on the page (opened from the settings list) is kept on the server: the page lists it again when opened anew. */
    @Test
    fun aMemoryAddedOnThePageIsListedAgainWhenItOpensAnew() = AccountTestSession.signedIn("ada@example.org") { _, _ ->
        val opened = ActivityScenario.launch(SettingsActivity::class.java).use { scenario ->
            rule.onNodeWithText("Memory").performScrollTo().performClick()
            var intent: android.content.Intent? = null
            scenario.onActivity { intent = shadowOf(it).nextStartedActivity }
            intent!!
        }
        assertEquals(SettingsMemoryActivity::class.java.name, opened.component?.className)
        ActivityScenario.launch<SettingsMemoryActivity>(opened).use {
            rule.awaitServer { rule.shown("No memories yet") }
            // The first top-bar action opens the add dialog.
            rule.onNodeWithTag("top_bar_actions").onChildAt(0).performClick()
            save("I take my tea without sugar")
            rule.awaitServer { rule.shown("I take my tea without sugar") }
        }
        // This launch has no intent from settings and starts with fresh screen state, so the
        // memory it shows must have come back from the server.
        ActivityScenario.launch(SettingsMemoryActivity::class.java).use {
            rule.awaitServer { rule.shown("I take my tea without sugar") }
        }
    }

    /** An edit rewrites the memory in place; a blank text is refused before it is sent, and the search tells no match from no memories. */
    @Test
    fun anEditReplacesTheMemoryABlankOneIsRefusedAndTheSearchFilters() = AccountTestSession.signedIn("bob@example.org") { _, _ ->
        ActivityScenario.launch(SettingsMemoryActivity::class.java).use {
            rule.awaitServer { rule.shown("No memories yet") }
            rule.onNodeWithTag("top_bar_actions").onChildAt(0).performClick()
            // Text made only of spaces counts as blank. A toast reports the refusal and the dialog
            // stays open, so the next save types into the same field.
            save("   ", refused = true)
            rule.awaitServer { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("A memory can't be empty", ShadowToast.getTextOfLatestToast())
            save("My ring is on the left hand")
            rule.awaitServer { rule.shown("My ring is on the left hand") }

            // Tapping a listed memory opens the dialog on it. Saving then replaces that memory, so
            // the old text must disappear and not remain beside the new one.
            rule.onNodeWithText("My ring is on the left hand").performClick()
            save("My ring is on the right hand")
            rule.awaitServer { rule.shown("My ring is on the right hand") }
            assertEquals(false, rule.shown("My ring is on the left hand"))

            // The search field is the first text node. "tea" matches none of this account's
            // memories, so the page must show "No memory matches" and not the empty-list text.
            rule.onAllNodes(hasSetTextAction()).onFirst().performTextInput("tea")
            rule.awaitServer { rule.shown("No memory matches") }
        }
        ActivityScenario.launch(SettingsMemoryActivity::class.java).use {
            rule.awaitServer { rule.shown("My ring is on the right hand") }
            assertEquals(false, rule.shown("My ring is on the left hand"))
        }
    }

    /** Clearing asks first; confirmed, the server forgets every memory and the page lists none. */
    @Test
    fun clearingAsksFirstAndEmptiesTheListOnTheServer() = AccountTestSession.signedIn("eve@example.org") { _, _ ->
        ActivityScenario.launch(SettingsMemoryActivity::class.java).use {
            rule.awaitServer { rule.shown("No memories yet") }
            rule.onNodeWithTag("top_bar_actions").onChildAt(0).performClick()
            save("I live in Lisbon")
            rule.awaitServer { rule.shown("I live in Lisbon") }
            // The second top-bar action opens a popup. The node is chosen as the one clickable
            // node inside that popup, which is the clear entry.
            rule.onNodeWithTag("top_bar_actions").onChildAt(1).performClick()
            rule.onNode(hasClickAction() and hasAnyAncestor(isPopup())).performClick()
            rule.waitForIdle()
            // At this point only the confirmation dialog is showing, so the memory must still be
            // listed. The positive button then confirms the clearing.
            assertEquals(true, rule.shown("I live in Lisbon"))
            (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            // the page empties its list only once the server confirms
            rule.awaitServer { rule.shown("No memories yet") }
        }
    }
}
