/*
 * Tests the calendar account settings screen against a local server process that is started before
 * each test and stopped after it. accounts reads the stored connected accounts and, when given
 * JSON, first replaces them with it. The test uses it to seed a Google account with two calendars
 * and to check what Save wrote back. The path segment "token" matches the access token the test
 * puts in ConfigManager before it builds the seeded screen.
 */
package com.lorleto.prirelia.common.ui.todo

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.AppStart
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.ConfigManager
import unnamed.UserProfile
import unnamed.getAppUrl

@RunWith(RobolectricTestRunner::class)
class CalendarAccountSettingsActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Nullable, so stopServer does nothing if startServer never set it.
     */
    private var server: Process? = null

    @Before
    fun startServer() {
        server = AppStart.startLocalServer(AppStart.appUrlPort())
    }

    @After
    fun stopServer() {
        server?.apply { destroy(); waitFor() }
    }

    /** The user's connected accounts as the local server keeps them (its plain store). */
    private fun accounts(json: String? = null): String {
        // With json, the request becomes a PUT carrying the body as application/json. In either
        // case, reading the input stream sends the request and returns the response body as text.
        val connection = URL("${getAppUrl(application)}todo/calendar-accounts/token").openConnection() as HttpURLConnection
        if (json != null) {
            connection.requestMethod = "PUT"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(json.toByteArray()) }
        }
        return connection.inputStream.use { it.readBytes().decodeToString() }
    }

    @Test
    fun theProvidersAccountShowsItsCalendarsAndSaveStoresTheChoice() {
        // Only Google and Outlook have settings: another provider closes the screen at once.
        assertTrue(Robolectric.buildActivity(CalendarAccountSettingsActivity::class.java).setup().get().isFinishing)

        // The uid, access token and profile are set before the launch, so the screen loads the
        // account as this user.
        ConfigManager.getInstance(application).apply {
            uid = "user"
            accessToken = "token"
            setProfile(UserProfile(uid = "user"))
        }
        accounts(
            """[{"provider":"google","externalAccount":"lin@example.org","showEnabled":true,"calendars":[""" +
                """{"id":"c1","name":"Work","selected":true},{"id":"c2","name":"Family","selected":false}]}]""",
        )
        val controller = Robolectric.buildActivity(
            CalendarAccountSettingsActivity::class.java,
            Intent(application, CalendarAccountSettingsActivity::class.java).putExtra("calendar_provider", "google"),
        ).setup()
        // Waits for the seeded external account to appear. Then Work, selected in the seed, must
        // exist, and a click on Family selects it.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("lin@example.org").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Work").assertExists()
        rule.onNodeWithText("Family").performClick()
        rule.onNodeWithText("Save").performClick()
        // Save must finish the screen. Each poll drains the main looper so the save can complete.
        rule.waitUntil(10_000) {
            ShadowLooper.idleMainLooper()
            controller.get().isFinishing
        }
        val stored = accounts()
        // Accepts the serialized calendar either with spaces after the separators or without them.
        // On failure, the whole stored text is the assertion message.
        assertTrue(stored, stored.contains(""""id": "c2", "name": "Family", "selected": true""") || stored.contains(""""id":"c2","name":"Family","selected":true"""))
        controller.pause().stop().destroy()
    }
}
