/*
 * Exercises the skill editor against a local server. A page is opened for a new skill or for an
 * existing id, its text fields are filled by position, and it is saved through its last button.
 * The outcome is read from a toast or from the result extra set when the page finishes. Skills are
 * seeded on and read back from the server through the skills helper. Only one page is held at a
 * time in page, and teardown destroys it before stopping the server.
 */
package com.lorleto.prirelia.common.ui.ask.skill

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.AppStart
import com.lorleto.prirelia.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SkillCreateActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private var server: Process? = null
    /**
     * Holds only the latest page, so a test that opens a second page has to destroy the first
     * itself.
     */
    private var page: ActivityController<SkillCreateActivity>? = null

    @Before
    fun startServer() {
        server = AppStart.startLocalServer(AppStart.appUrlPort())
    }

    @After
    fun stopServer() {
        page?.pause()?.stop()?.destroy()
        server?.apply { destroy(); waitFor() }
    }

    /**
     * Without an id the intent opens a blank editor; with one, the page loads that skill. The
     * controller is stored for teardown and the activity is returned for result checks.
     */
    private fun open(skillId: String? = null): Activity {
        val intent = Intent(application, SkillCreateActivity::class.java)
        if (skillId != null) intent.putExtra(SkillCreateActivity.EXTRA_SKILL_ID, skillId)
        page = Robolectric.buildActivity(SkillCreateActivity::class.java, intent).setup()
        return page!!.get()
    }

    /**
     * Text fields are taken in tree order; the tests fill index 0 with the name and index 2 with
     * the instructions.
     */
    private fun field(index: Int) = rule.onAllNodes(hasSetTextAction())[index]

    /**
     * Relies on the save button being the last node with the Button role on the page.
     */
    private fun save() = rule.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).onLast().performClick()

    /**
     * Each check idles the main looper so a posted toast is shown before its text is compared.
     */
    private fun toastSays(message: String) =
        rule.waitUntil(10_000) { ShadowLooper.idleMainLooper(); ShadowToast.getTextOfLatestToast() == message }

    private fun resultOf(activity: Activity): String? {
        // The result intent is read only once the page is finishing, so a result set just before
        // finish is not missed.
        rule.waitUntil(10_000) { ShadowLooper.idleMainLooper(); activity.isFinishing }
        // Null when the page finished without a result intent or without the extra.
        return shadowOf(activity).resultIntent?.getStringExtra(SkillCreateActivity.EXTRA_RESULT)
    }

    /** A new skill's name and instructions are saved as a skill of the server, and the editor closes. */
    @Test
    fun aNewSkillIsCreatedOnTheServer() {
        val activity = open()
        field(0).performTextInput("Trip planner")
        field(2).performTextInput("Plan the trip day by day")
        save()

        assertEquals(SkillCreateActivity.RESULT_CREATED, resultOf(activity))
        // The first item of a keyword search is expected to be the skill just created.
        val created = skills("list", """{"keyword":"trip"}""").getJSONArray("items").getJSONObject(0)
        assertEquals("Plan the trip day by day", created.getString("body"))
    }

    /**
     * An edited skill is loaded; saving it unchanged sends nothing and says so, a change is saved
     * (only the changed field) and the editor stays open; a new skill without instructions is refused.
     */
    @Test
    fun anEditSendsOnlyItsChanges() {
        val id = skills("create", """{"name":"Budget","description":"Counts spending","body":"Add up the week"}""").getString("id")
        open(id)
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Add up the week").fetchSemanticsNodes().isNotEmpty() }

        // Nothing has been edited since the load, so this save changes no field.
        save()
        toastSays("at least one update field is required")

        field(2).performTextReplacement("Add up the month")
        save()
        toastSays(application.getString(R.string.skill_updated))
        val saved = skills("get", """{"id":"$id"}""")
        assertEquals("Add up the month", saved.getString("body"))
        assertEquals("Budget", saved.getString("name"))
        // A successful update leaves the editor open, unlike a create.
        assertFalse(page!!.get().isFinishing)

        // The edit page is destroyed by hand because open replaces page, and teardown would
        // otherwise never reach it.
        page!!.pause().stop().destroy()
        open()
        // Only the name is typed, so the instructions of this new skill stay empty.
        field(0).performTextInput("No body")
        save()
        toastSays("name and body are required")
    }

    /** A skill the server doesn't have shows the load error instead of an empty form to save over it. */
    @Test
    fun aSkillThatFailsToLoadShowsTheErrorAndNoForm() {
        // An id the server has no skill for makes the load fail.
        open("missing-skill")
        rule.waitUntil(10_000) {
            ShadowLooper.idleMainLooper()
            rule.onAllNodesWithText(application.getString(R.string.skill_create_load_failed)).fetchSemanticsNodes().isNotEmpty()
        }
        // No node can take text, so no form is shown that could be saved over the missing skill.
        assertEquals(0, rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size)
    }

    /** Deleting the edited skill, once confirmed, removes it from the server and closes the editor. */
    @Test
    fun aConfirmedDeleteRemovesTheSkill() {
        val id = skills("create", """{"name":"Old","body":"Old steps"}""").getString("id")
        val activity = open(id)
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Old steps").fetchSemanticsNodes().isNotEmpty() }

        // Opens the page's menu through its button, found by its text.
        rule.onNodeWithText("\u22ee").performClick()
        // onNode needs exactly one match: the single clickable node inside the popup menu.
        rule.onNode(hasClickAction() and hasAnyAncestor(isPopup())).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()

        // The page finishes with the deleted result only after the confirmation dialog's positive
        // button has been pressed.
        assertEquals(SkillCreateActivity.RESULT_DELETED, resultOf(activity))
        // A keyword search that finds nothing shows the server no longer has the skill.
        assertEquals(0, skills("list", """{"keyword":"old"}""").getJSONArray("items").length())
    }
}
