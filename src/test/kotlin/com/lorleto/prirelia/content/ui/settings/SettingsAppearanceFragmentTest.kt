/*
 * Checks under Robolectric that the appearance settings screen applies a chosen dark theme through
 * the system's UiModeManager and shows that choice again when the screen is reopened. Each test
 * resets FreshViewModelFactory first, hosts the fragment in a bare activity through open(), and
 * puts the night mode back to automatic afterwards.
 */
package com.lorleto.prirelia.content.ui.settings

import android.app.UiModeManager
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import com.lorleto.prirelia.FreshViewModelFactory
import com.lorleto.prirelia.R
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SettingsAppearanceFragmentTest {
    @Before
    fun freshViewModels() = FreshViewModelFactory.reset()

    private fun open(): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its views exist before the looper is
        // idled.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, SettingsAppearanceFragment()).commitNow()
        // Runs work the fragment posted to the main looper, so the radios' checked states are
        // settled before a test reads them.
        ShadowLooper.idleMainLooper()
        return activity
    }

    /** The app's night mode outlives a test here (the system keeps it), so the next test starts as the system. */
    @After
    fun followTheSystemAgain() {
        ApplicationProvider.getApplicationContext<android.content.Context>()
            .getSystemService(UiModeManager::class.java)!!.setApplicationNightMode(UiModeManager.MODE_NIGHT_AUTO)
    }

    /**
     * The non-null assertion makes a missing id fail at once, not later as a null.
     */
    private fun AppCompatActivity.radio(id: Int) = findViewById<RadioButton>(id)!!

    @Test
    fun theChosenThemeIsAppliedAndShownWhenTheScreenOpensAgain() {
        val first = open()
        // Nothing chosen yet: the theme follows the system.
        assertTrue(first.radio(R.id.system_radio).isChecked)
        first.radio(R.id.dark_radio).performClick()
        val uiModeManager = first.getSystemService(UiModeManager::class.java)
        // The shadow exposes the night mode that the click set on the system service.
        assertEquals(UiModeManager.MODE_NIGHT_YES, shadowOf(uiModeManager).applicationNightMode)

        // A new activity and fragment: the dark radio is checked only if the choice was stored,
        // not kept in the first screen's views.
        val again = open()
        assertTrue(again.radio(R.id.dark_radio).isChecked)
    }
}
