package com.lorleto.prirelia.content.ui.settings

import android.app.UiModeManager
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import com.lorleto.prirelia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SettingsAppearanceFragmentTest {
    private fun open(): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, SettingsAppearanceFragment()).commitNow()
        ShadowLooper.idleMainLooper()
        return activity
    }

    private fun AppCompatActivity.radio(id: Int) = findViewById<RadioButton>(id)!!

    @Test
    fun theChosenThemeIsAppliedAndShownWhenTheScreenOpensAgain() {
        val first = open()
        // Nothing chosen yet: the theme follows the system.
        assertTrue(first.radio(R.id.system_radio).isChecked)
        first.radio(R.id.dark_radio).performClick()
        val uiModeManager = first.getSystemService(UiModeManager::class.java)
        assertEquals(UiModeManager.MODE_NIGHT_YES, shadowOf(uiModeManager).applicationNightMode)

        val again = open()
        assertTrue(again.radio(R.id.dark_radio).isChecked)
    }
}
