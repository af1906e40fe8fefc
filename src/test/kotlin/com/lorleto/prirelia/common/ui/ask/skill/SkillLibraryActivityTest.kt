/*
 * Robolectric tests of the skill library page, run against a local server process that each test
 * starts and stops. Every test first seeds skills on that server through `skills`, then opens the
 * page and waits for a seeded name to show. It then taps Compose nodes by text or by a tag built
 * from the skill's id. Results are checked on the server through `skills` again, or through the
 * page's toast or the activity it starts. The server must be running before `skills` or `open` is
 * called, and the page is torn down before the server in `stopServer`.
 */
package com.lorleto.prirelia.common.ui.ask.skill

import android.app.Application
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.AppStart
import com.lorleto.prirelia.R
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import unnamed.getAppUrl

@RunWith(RobolectricTestRunner::class)
class SkillLibraryActivityTest {
    /**
     * The empty rule launches no activity; the tests build the page with Robolectric, and the rule
     * only finds, taps and waits on its Compose nodes.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private var server: Process? = null
    /**
     * Set by `open`; stays null in a test that never opens the page, so the `?.` chain in
     * `stopServer` skips the teardown.
     */
    private var page: ActivityController<SkillLibraryActivity>? = null

    @Before
    fun startServer() {
        // Both `skills` and the page reach this server through the base URL from `getAppUrl`.
        server = AppStart.startLocalServer(AppStart.appUrlPort())
    }

    @After
    fun stopServer() {
        // The page goes down through the lifecycle order (pause, stop, destroy) before its server
        // is killed.
        page?.pause()?.stop()?.destroy()
        // `waitFor` blocks until the process has ended, so the next test's server does not start
        // beside it.
        server?.apply { destroy(); waitFor() }
    }

    private fun open(name: String) {
        // `setup()` drives the activity through create, start and resume, so its first load from
        // the server begins here.
        page = Robolectric.buildActivity(SkillLibraryActivity::class.java).setup()
        // `fetchSemanticsNodes` returns an empty list instead of failing, so the wait can poll for
        // up to 15 seconds while the list arrives.
        rule.waitUntil(15_000) { rule.onAllNodesWithText(name).fetchSemanticsNodes().isNotEmpty() }
    }

    /** Waits for the page's toast (the main looper runs the page's answer to the view model's event). */
    private fun toastSays(text: Int) {
        val message = application.getString(text)
        // Each poll idles the main looper so the page's posted toast is actually shown before the
        // latest toast text is compared.
        rule.waitUntil(10_000) { ShadowLooper.idleMainLooper(); ShadowToast.getTextOfLatestToast() == message }
    }

    /** The library lists the server's skills; a tapped skill shows its detail, and its switch turns it off there. */
    @Test
    fun aSkillShowsItsDetailAndIsTurnedOff() {
        // The create call answers with the new skill, whose id is needed for the switch's tag
        // `skill_switch_<id>`.
        val id = skills("create", """{"name":"Trip planner","description":"Plans trips","detail_md":"Plans a trip day by day"}""")
            .getString("id")
        open("Trip planner")

        rule.onNodeWithText("Trip planner").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Plans a trip day by day").fetchSemanticsNodes().isNotEmpty() }

        rule.onNodeWithTag("skill_switch_$id").performClick()
        // Done once the server's own record reads `is_enabled` false, not when the switch looks
        // off.
        rule.waitUntil(10_000) { !skills("get", """{"id":"$id"}""").getBoolean("is_enabled") }
        toastSays(R.string.mylist_remove_reminder_success)
    }

    /** A skill turned on opens the skill editor. */
    @Test
    fun aSkillTurnedOnOpensTheEditor() {
        val id = skills("create", """{"name":"Trip planner"}""").getString("id")
        // Disabling it on the server before the page opens makes the page list it as off, so the
        // tap turns it on.
        skills("disable", """{"id":"$id"}""")
        open("Trip planner")

        rule.onNodeWithTag("skill_switch_$id").performClick()
        val library = shadowOf(page!!.get())
        // `peek` leaves the intent queued, so the next line's `nextStartedActivity` can still take
        // it.
        rule.waitUntil(10_000) { ShadowLooper.idleMainLooper(); library.peekNextStartedActivity() != null }
        assertEquals(SkillCreateActivity::class.java.name, library.nextStartedActivity.component?.className)
    }

    /** A built-in skill is not turned off: the page says so and asks the server nothing. */
    @Test
    fun aBuiltInSkillStaysOn() {
        // `is_default` true marks the skill as built-in.
        val id = skills("create", """{"name":"Daily brief","is_default":true}""").getString("id")
        open("Daily brief")

        rule.onNodeWithTag("skill_switch_$id").performClick()
        toastSays(R.string.Search_local_skill_card_cannot_delete)
        // Read straight from the server: still enabled after the tap.
        assertTrue(skills("get", """{"id":"$id"}""").getBoolean("is_enabled"))
    }

    /** A search lists the server's skills that match the query, and closing it shows the tab again. */
    @Test
    fun aSearchListsTheMatchingSkills() {
        skills("create", """{"name":"Trip planner","description":"Plans trips"}""")
        skills("create", """{"name":"Budget tracker","description":"Counts spending"}""")
        open("Budget tracker")

        rule.onNodeWithText("Search").performClick()
        // The query is lowercase while the name starts with "T", so the match the test expects
        // ignores case; "Budget tracker" and its description contain no "trip".
        rule.onNodeWithTag("skill_search").performTextInput("trip")
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Trip planner").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Budget tracker").assertDoesNotExist()

        rule.onNodeWithText("Cancel").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Budget tracker").fetchSemanticsNodes().isNotEmpty() }
    }
}

/** A skill as the local server keeps it (a plain call: the server's own store); the skill tests share it. */
internal fun skills(change: String, json: String): JSONObject {
    // The path is appended with no separator, e.g. change "get" gives
    // `<base>prirelia/agent/skills/get`.
    val url = "${getAppUrl(ApplicationProvider.getApplicationContext())}prirelia/agent/skills/$change"
    val connection = URL(url).openConnection() as HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.setRequestProperty("Content-Type", "application/json")
    connection.outputStream.use { it.write(json.toByteArray()) }
    // Reading `inputStream` sends the request and reads the reply, and `HttpURLConnection` throws
    // on an error status. `getJSONObject` throws when the reply has no `data` object.
    return JSONObject(connection.inputStream.use { it.readBytes().decodeToString() }).getJSONObject("data")
}
