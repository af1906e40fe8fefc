package com.lorleto.prirelia.common.ui.settings

import android.app.Application
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.AppEdition
import unnamed.Market

@RunWith(RobolectricTestRunner::class)
class AboutComposeActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun theSettingsListOpensTheAboutPageWhichShowsTheVersionAndChecksForUpdates() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // A null version name falls back to "Unknown", the text the test then expects on the page.
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: "Unknown"
        ActivityScenario.launch(SettingsActivity::class.java).use { scenario ->
            rule.onNodeWithText("About the app").performScrollTo().performClick()
            scenario.onActivity {
                // Only the started intent is checked here; the About page itself is launched on
                // its own below.
                assertEquals(AboutComposeActivity::class.java.name, shadowOf(it).nextStartedActivity.component?.className)
            }
        }
        ActivityScenario.launch(AboutComposeActivity::class.java).use {
            rule.onNodeWithText("Version $version", substring = true).assertExists()
            rule.onNodeWithText("Check for updates").performScrollTo().performClick()
            // The server names no newer version, so the check ends saying the app is up to date.
            rule.awaitMain { ShadowToast.getTextOfLatestToast() == "You are on the latest version" }
            // The button is still there after the check ends.
            rule.onNodeWithText("Check for updates").assertExists()
        }
    }

    @Test
    fun theMainlandEditionMarksItsVersionAndCopyrightAndTheGlobalOneDoesNot() {
        // The edition is global state; it is saved and put back in finally so later tests see the
        // edition they started with.
        val market = AppEdition.market
        try {
            AppEdition.market = Market.Mainland
            ActivityScenario.launch(AboutComposeActivity::class.java).use {
                // The Mainland version text carries "-CN (", with the space and opening bracket.
                rule.onNodeWithText("-CN (", substring = true).assertExists()
                rule.onNodeWithText("Mainland edition", substring = true).assertExists()
            }
            AppEdition.market = Market.Global
            ActivityScenario.launch(AboutComposeActivity::class.java).use {
                // The Global page must still show its version, so the two absence checks don't
                // pass on a page that shows nothing.
                rule.onNodeWithText("Version ", substring = true).assertExists()
                rule.onNodeWithText("-CN", substring = true).assertDoesNotExist()
                rule.onNodeWithText("Mainland edition", substring = true).assertDoesNotExist()
            }
        } finally {
            AppEdition.market = market
        }
    }
}
