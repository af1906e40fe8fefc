/*
 * Robolectric tests of the sign-in activities and the introduction screen. The first test starts
 * the local server and walks four screens in turn. Each screen is launched from the intent the
 * previous one started, which `nextStarted` collects. The test ends by logging out and killing the
 * server. The others check a pixel measurement of the introduction's drawing and the log export
 * started by a long press on the login screen's back button.
 */
package com.lorleto.prirelia.common.ui.login

import android.content.Intent
import android.net.Uri
import android.widget.Button
import android.widget.EditText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.AppStart
import com.lorleto.prirelia.MainApplication
import com.lorleto.prirelia.R
import com.lorleto.prirelia.awaitServer
import com.lorleto.prirelia.common.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.ClickDebouncer
import unnamed.ConfigManager
import unnamed.getAppUrl
import java.io.File
import java.net.URL
import net.lingala.zip4j.ZipFile

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * The application context as `MainApplication`; `ConfigManager` and the log folder are read
     * from it.
     */
    private val app = ApplicationProvider.getApplicationContext<MainApplication>()

    /**
     * A first run through the activity forms against the local server: the introduction's "Log in"
     * offers the phone or e-mail sign-in, whose login screen asks for a code and opens the code
     * screen; the code the server sent signs the new account in and opens the main screen; the
     * username screen then names the account.
     */
    @Test
    fun aFirstRunSignsANewAccountInWithASentCodeAndNamesIt() {
        // Only the first test needs the server, so it starts one itself and stops it in `finally`.
        val server = AppStart.startLocalServer(AppStart.appUrlPort())
        val config = ConfigManager.getInstance(app)
        try {
            // The `use` block returns the intent the introduction started, which the next screen
            // is launched with.
            val loginScreen = ActivityScenario.launch(IntroduceActivity::class.java).use { scenario ->
                rule.onNodeWithText("Log in").performClick()
                rule.onNodeWithText("e-mail address", substring = true, ignoreCase = true).performClick()
                nextStarted(scenario)
            }
            assertEquals(LoginActivity::class.java.name, loginScreen.component?.className)

            val codeScreen = ActivityScenario.launch<LoginActivity>(loginScreen).use { scenario ->
                rule.onNode(hasSetTextAction()).performTextInput("hana@example.org")
                rule.onNodeWithText("Send code").performClick()
                nextStarted(scenario)
            }
            assertEquals(VerificationCodeActivity::class.java.name, codeScreen.component?.className)
            assertEquals("hana@example.org", codeScreen.getStringExtra("account"))

            val mainScreen = ActivityScenario.launch<VerificationCodeActivity>(codeScreen).use { scenario ->
                val code = URL("${getAppUrl(app)}settings/codes/hana@example.org").readText().filter { it.isDigit() }
                rule.onNode(hasSetTextAction()).performTextInput(code)
                nextStarted(scenario)
            }
            assertEquals(MainActivity::class.java.name, mainScreen.component?.className)
            // A stored access token shows the code signed the account in.
            assertTrue(config.accessToken != null)

            ActivityScenario.launch(UsernameActivity::class.java).use { scenario ->
                scenario.onActivity {
                    it.findViewById<EditText>(R.id.et_username)!!.setText("Hana")
                    // Cleared so the debouncer does not drop this click as following too soon
                    // after a previous one.
                    ClickDebouncer.lastClickTime = 0L
                    it.findViewById<Button>(R.id.iv_commiter)!!.performClick()
                }
                assertEquals(MainActivity::class.java.name, nextStarted(scenario).component?.className)
                assertEquals("Hana", config.profile()?.name)
            }
        } finally {
            // In `finally`, so a failed step still leaves later tests signed out and with no
            // server running.
            config.logout()
            server.destroy()
        }
    }

    /**
     * The introduction shows its star animation: once measured, the catcher (the dark blue
     * placeholder) stands centred with its foot at 80% of the screen's height.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theIntroductionPlacesItsStarCatcher() {
        ActivityScenario.launch(IntroduceActivity::class.java).use { scenario ->
            rule.waitForIdle()
            scenario.onActivity { activity ->
                val screen = AppStart.drawView(activity.window.decorView)
                val x = screen.width / 2
                // Scans the centre column top to bottom for rows of exactly the catcher's colour.
                val catcherRows = (0 until screen.height).filter { screen.getPixel(x, it) == 0xFF1A237E.toInt() }
                assertTrue("no catcher on screen", catcherRows.isNotEmpty())
                // The last matching row plus one is the catcher's foot. For a 2000-pixel screen
                // this must land at 1600, give or take 40.
                assertEquals(screen.height * 0.8, catcherRows.last() + 1.0, screen.height * 0.02)
            }
        }
    }

    /**
     * A long press on the login screen's back button exports the app's logs: the device's log dump
     * zipped (encrypted) and offered to share.
     */
    @Test
    fun aLongPressOnBackZipsTheLogsAndOffersThemToShare() {
        ActivityScenario.launch(LoginActivity::class.java).use { scenario ->
            rule.onNodeWithContentDescription(app.getString(R.string.template_search_cancel)).performTouchInput { longClick() }
            val chooser = nextStarted(scenario)
            // The chooser carries the actual share intent in `EXTRA_INTENT`.
            val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals("application/zip", share.type)
            val uri = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
            // The zip is looked up in the app's external `Logs` folder by the last segment of the
            // shared URI.
            val zip = File(File(app.getExternalFilesDir(null), "Logs"), uri.lastPathSegment!!)
            assertTrue(ZipFile(zip).fileHeaders.any { it.fileName.startsWith("logcat_") && it.isEncrypted })
        }
    }

    /**
     * Polls until the scenario's activity has started another one and returns that intent.
     * Robolectric's `nextStartedActivity` removes the intent it returns, so the first one found is
     * kept.
     */
    private fun <A : android.app.Activity> nextStarted(scenario: ActivityScenario<A>): Intent {
        var next: Intent? = null
        rule.awaitServer {
            // `next ?:` keeps an intent already taken, so later polls cannot overwrite it with
            // null.
            scenario.onActivity { next = next ?: shadowOf(it).nextStartedActivity }
            next != null
        }
        return next!!
    }
}
